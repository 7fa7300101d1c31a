/*
 * Response of the Alipay order request: a code, a message, and data held as a single string rather
 * than an object.
 */
package com.dralero.zmgy.bean;

/**
 * 支付宝下单：data 为交给支付宝的订单信息
 */
public class AlipayResponse {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
