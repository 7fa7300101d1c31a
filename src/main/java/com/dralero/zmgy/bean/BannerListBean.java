/*
 * Response carrying a code, a message and a list of entries, each holding only a hot_name string.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 热门搜索 home/hot_list
 */
public class BannerListBean {
    private String code;
    private String msg;
    private List<BannerBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<BannerBean> getData() {
        return data;
    }

    public static class BannerBean {
        private String hot_name;

        public String getHot_name() {
            return hot_name;
        }
    }
}
