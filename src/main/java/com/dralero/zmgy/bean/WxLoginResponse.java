/*
 * Holds the result of a third-party login or phone binding: DataBean carries the mobile_bind flag
 * and the session token.
 */
package com.dralero.zmgy.bean;

/**
 * 第三方登录、绑定手机号返回
 */
public class WxLoginResponse {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * "0" 未绑定手机号
         */
        private String mobile_bind;
        private String token;

        /**
         * Returns text, so the check is "0".equals(getMobile_bind()) rather than a numeric
         * compare.
         */
        public String getMobile_bind() {
            return mobile_bind;
        }

        public String getToken() {
            return token;
        }
    }
}
