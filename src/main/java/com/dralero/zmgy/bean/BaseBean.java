/*
 * Generic response of code, msg and untyped data; ActionBean reuses it without change.
 */
package com.dralero.zmgy.bean;

/**
 * 通用返回 {code, msg, data}
 */
public class BaseBean {
    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
