/*
 * Holds the order detail response: a code, a message and one OrderBean in data, read through
 * getters only.
 */
package com.dralero.zmgy.bean;

/**
 * 订单详情
 */
public class OrderDetailBean {
    private String code;
    private String msg;
    private OrderBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public OrderBean getData() {
        return data;
    }
}
