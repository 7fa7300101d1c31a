/*
 * Holds the store's text content in one response: DataBean has one String per agreement, VIP
 * description, rule text and contact phone, read by getters only.
 */
package com.dralero.zmgy.bean;

/**
 * 商城文本：协议、会员说明、规则、客服电话
 */
public class VipDescBean {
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

    /**
     * A flat bag of seventeen Strings with no nesting; any key the response omits stays null, so a
     * caller showing one of these texts gets null when it is absent.
     */
    public static class DataBean {
        /**
         * Two phone values exist, phone and vip_phone, and each getter returns its value as stored
         * with no formatting.
         */
        private String phone;
        private String user_text;
        private String regard_text;
        private String user_privacy;
        private String direction_text;
        private String store_text;
        private String vip_referral;
        private String register_text;
        private String vip_integral;
        private String birthday_text;
        private String vip_goods;
        private String vip_discounts;
        private String vip_welfare;
        private String vip_month;
        private String vip_phone;
        private String rebate_text;
        private String sign_text;

        public String getPhone() {
            return phone;
        }

        public String getUser_text() {
            return user_text;
        }

        public String getRegard_text() {
            return regard_text;
        }

        public String getUser_privacy() {
            return user_privacy;
        }

        public String getDirection_text() {
            return direction_text;
        }

        public String getStore_text() {
            return store_text;
        }

        public String getVip_referral() {
            return vip_referral;
        }

        public String getRegister_text() {
            return register_text;
        }

        public String getVip_integral() {
            return vip_integral;
        }

        public String getBirthday_text() {
            return birthday_text;
        }

        public String getVip_goods() {
            return vip_goods;
        }

        public String getVip_discounts() {
            return vip_discounts;
        }

        public String getVip_welfare() {
            return vip_welfare;
        }

        public String getVip_month() {
            return vip_month;
        }

        public String getVip_phone() {
            return vip_phone;
        }

        public String getRebate_text() {
            return rebate_text;
        }

        public String getSign_text() {
            return sign_text;
        }
    }
}
