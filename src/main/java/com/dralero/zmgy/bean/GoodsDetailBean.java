/*
 * Response wrapping a single GoodsBean as data, together with the code and message.
 */
package com.dralero.zmgy.bean;

/**
 * 商品详情 home/goods_detail
 */
public class GoodsDetailBean {
    private String code;
    private String msg;
    private GoodsBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GoodsBean getData() {
        return data;
    }
}
