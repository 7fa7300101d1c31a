/*
 * One second-level category: an id, a name in classes_name and an image value, all strings.
 */
package com.dralero.zmgy.bean.cate;

/**
 * 二级分类
 */
public class SecondCateBean {
    private String id;
    private String classes_name;
    private String image;

    public String getId() {
        return id;
    }

    public String getClasses_name() {
        return classes_name;
    }

    public String getImage() {
        return image;
    }
}
