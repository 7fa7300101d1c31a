package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 赠品列表（分页）
 */
public class GiveListBean {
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
        private List<GiveBean> data;
        private int last_page;

        public List<GiveBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
