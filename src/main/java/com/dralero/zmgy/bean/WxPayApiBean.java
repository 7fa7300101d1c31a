/*
 * Holds the WeChat Pay order response; its result object has the same seven parameters as
 * WxPayBean, which PayUtils copies into a PayReq.
 */
package com.dralero.zmgy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单：result 为调起微信支付的参数
 */
public class WxPayApiBean {
    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String appid;
        private String noncestr;
        /**
         * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
         * "package" onto it; without this annotation Gson would look for a key named packageX and
         * leave the field null.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
