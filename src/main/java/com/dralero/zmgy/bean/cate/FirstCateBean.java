/*
 * One top-level category: its id and its display name classify_name, both strings.
 */
package com.dralero.zmgy.bean.cate;

/**
 * 一级分类
 */
public class FirstCateBean {
    private String id;
    private String classify_name;

    public String getId() {
        return id;
    }

    public String getClassify_name() {
        return classify_name;
    }
}
