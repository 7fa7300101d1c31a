/*
 * Generic paged-list response: code and msg at the top, and a nested Page holding the items of
 * type T and the last page number.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 分页列表 {code, msg, data:{data:[...], last_page}}
 */
public class PageBean<T> {
    private String code;
    private String msg;
    private Page<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Page<T> getData() {
        return data;
    }

    public static class Page<T> {
        private List<T> data;
        /**
         * An int, so a response without last_page leaves it at 0.
         */
        private int last_page;

        public List<T> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
