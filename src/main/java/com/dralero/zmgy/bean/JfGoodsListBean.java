package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 积分商品列表（分页）
 */
public class JfGoodsListBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<JfGoodsBean> data;
        private int last_page;

        public List<JfGoodsBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
