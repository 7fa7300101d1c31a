/*
 * Response carrying a code, a message and the user as data; serializing it works only if UserBean
 * is serializable too.
 */
package com.dralero.zmgy.bean;

import java.io.Serializable;

/**
 * 登录、个人信息返回
 */
public class LoginBean implements Serializable {
    private String code;
    private String msg;
    private UserBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserBean getData() {
        return data;
    }
}
