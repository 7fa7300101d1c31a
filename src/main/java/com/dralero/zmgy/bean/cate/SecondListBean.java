/*
 * Holds the second-level category list: code, msg and a List of SecondCateBean with id,
 * classes_name and image.
 */
package com.dralero.zmgy.bean.cate;

import java.util.List;

/**
 * 二级分类列表 home/classes
 */
public class SecondListBean {
    private String code;
    private String msg;
    private List<SecondCateBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SecondCateBean> getData() {
        return data;
    }
}
