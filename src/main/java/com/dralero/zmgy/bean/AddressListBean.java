package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 地址列表（分页）
 */
public class AddressListBean {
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
        private List<AddressBean> data;
        private int last_page;

        public List<AddressBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
