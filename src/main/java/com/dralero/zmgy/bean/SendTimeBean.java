/*
 * Holds the delivery time slots as a list of TimeBean titles, plus a single ListBean whose text is
 * the order notice.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 配送时间段（title 如 "08:00-10:00"）和下单的温馨提示
 */
public class SendTimeBean {
    private String code;
    private String msg;
    private List<TimeBean> data;
    /**
     * Despite its name this is one object, not a collection; getList().getText() gives the notice.
     */
    private ListBean list;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<TimeBean> getData() {
        return data;
    }

    public ListBean getList() {
        return list;
    }

    public static class TimeBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class ListBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
