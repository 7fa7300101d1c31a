/*
 * One shape for a points goods in lists and in its detail. Every field, price included, is a
 * string, and give is a string here rather than a boolean as in GoodsBean.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 积分商品：列表项与详情
 */
public class JfGoodsBean {
    private String id;
    private String image;
    private String goods_name;
    private String intro;
    private String price;
    /**
     * A list of pictures, kept beside the single image field.
     */
    private List<String> goods_image;
    private String type;
    private String give;
    private String goods_nature;
    private String details;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getIntro() {
        return intro;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getGoods_image() {
        return goods_image;
    }

    public String getType() {
        return type;
    }

    public String getGive() {
        return give;
    }

    public String getGoods_nature() {
        return goods_nature;
    }

    public String getDetails() {
        return details;
    }
}
