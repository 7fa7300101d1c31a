package com.dralero.zmgy;

import com.dralero.zmgy.bean.CouponBean;

import java.util.List;

/**
 * 我的优惠券（分页）
 */
public class CouponListBean {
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
        private List<CouponBean> data;
        private int last_page;

        public List<CouponBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
