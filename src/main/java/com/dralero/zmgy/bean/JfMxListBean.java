package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 积分明细（分页）
 */
public class JfMxListBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<JfBean> data;
        private int last_page;

        public List<JfBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }

    public static class JfBean {
        private String memo;
        private String createtime;
        private String score;

        public String getMemo() {
            return memo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getScore() {
            return score;
        }
    }
}
