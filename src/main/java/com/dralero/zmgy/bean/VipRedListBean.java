/*
 * Holds the VIP coupon list: a plain List of DataBean, not paged, each with an id, title, amounts
 * and validity times.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 会员优惠券列表 store/discounts_list
 */
public class VipRedListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * money and reduction are strings; a coupon with money 10 and reduction 100 applies once the
     * total reaches 100 and takes 10 off, after both are parsed.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String money; // 减多少
        private String reduction; // 满多少可用
        /**
         * addtime and endtime come back as raw strings with no date parsing.
         */
        private String addtime;
        private String endtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getReduction() {
            return reduction;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
