/*
 * Response wrapping one JfGoodsBean as data, with a code but no message field.
 */
package com.dralero.zmgy.bean;

/**
 * 积分商品详情
 */
public class JfGoodsDetail {
    private String code;
    private JfGoodsBean data;

    public String getCode() {
        return code;
    }

    public JfGoodsBean getData() {
        return data;
    }
}
