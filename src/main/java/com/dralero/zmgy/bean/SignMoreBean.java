/*
 * Holds the result of one sign-in: DataBean gives the streak length and the points earned, both as
 * strings that need parsing before arithmetic.
 */
package com.dralero.zmgy.bean;

/**
 * 签到结果：连续签到天数、获得积分
 */
public class SignMoreBean {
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
        private String sign_days;
        private String got_score;

        public String getSign_days() {
            return sign_days;
        }

        public String getGot_score() {
            return got_score;
        }
    }
}
