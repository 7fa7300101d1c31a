/*
 * Selection helpers over GoodsBean lists; each method walks the whole list in order, and a null
 * list throws NullPointerException.
 */
package com.dralero.zmgy.ui;

import com.dralero.zmgy.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车、收藏列表的选择：是否选了、全选或全不选、选中的 id
 */
public class CartHelper {

    /**
     * Stops at the first selected item; an empty list gives false.
     */
    public static boolean hasSelect(List<GoodsBean> list) {
        for (GoodsBean item : list) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public static void setSelect(List<GoodsBean> list, boolean selected) {
        for (GoodsBean item : list) {
            item.setSelected(selected);
        }
    }

    /**
     * Keeps list order; with nothing selected it returns an empty list, never null.
     */
    public static List<String> getSelectCarIds(List<GoodsBean> list) {
        List<String> ids = new ArrayList<>();
        for (GoodsBean item : list) {
            if (item.isSelected()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }
}
