/*
 * Holds the top-level category list: code, msg and a List of FirstCateBean, each with an id and a
 * classify_name.
 */
package com.dralero.zmgy.bean.cate;

import java.util.List;

/**
 * 一级分类列表 home/classify
 */
public class CateListBean {
    private String code;
    private String msg;
    private List<FirstCateBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<FirstCateBean> getData() {
        return data;
    }
}
