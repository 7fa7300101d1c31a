/*
 * Holds a return or exchange response: a code and one GoodsBean in data, with getters only.
 */
package com.dralero.zmgy.bean;

/**
 * 退换货商品详情：商品、订单号、申请状态 falg 和申请时的图片
 */
public class OrderReturnBean {
    private String code;
    private GoodsBean data;

    public String getCode() {
        return code;
    }

    public GoodsBean getData() {
        return data;
    }
}
