package com.dralero.zmgy.widget.alertview;

import android.content.Context;

/**
 * 常用提示框
 */
public class AlertViewFactory {
    private static final AlertViewFactory INSTANCE = new AlertViewFactory();

    public static AlertViewFactory getInstance() {
        return INSTANCE;
    }

    /**
     * 确认提示，确定为 0
     */
    public AlertView getAttentionAlert(Context context, String title, String msg, OnItemClickListener listener) {
        return new AlertView(context, title == null ? "提示" : title, msg, new String[]{"确定"}, listener);
    }
}
