/*
 * Response for one gift's detail page: a code, a message and a DataBean with the gift's pictures,
 * name, intro, type, price, spec and detail text.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 赠品详情，give_type 为 "1" 时价格是积分
 */
public class GiveDetailBean {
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
     * Unlike GiveBean, it carries a list of pictures and a type, but no id or times.
     */
    public static class DataBean {
        private List<String> give_images;
        private String give_name;
        private String give_intro;
        /**
         * Kept as a string, so any test for the points case compares it with "1" as text.
         */
        private String give_type;
        private String give_price;
        private String give_nature;
        private String give_details;

        public List<String> getGive_images() {
            return give_images;
        }

        public String getGive_name() {
            return give_name;
        }

        public String getGive_intro() {
            return give_intro;
        }

        public String getGive_type() {
            return give_type;
        }

        public String getGive_price() {
            return give_price;
        }

        public String getGive_nature() {
            return give_nature;
        }

        public String getGive_details() {
            return give_details;
        }
    }
}
