/*
 * Builds the app's standard AlertViews through a single shared instance. Each method only fixes
 * the title, message and labels; the callers show the result and handle the reported position.
 * That position is 0 for confirm, -1 for cancel, and the index of a list item.
 */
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
        // A null title becomes "提示". Passing a null msg here would give a list dialog with one
        // "确定" item, not a confirm dialog.
        return new AlertView(context, title == null ? "提示" : title, msg, new String[]{"确定"}, listener);
    }

    /**
     * 清除缓存确认，确定为 0
     */
    public AlertView getCacheAlert(Context context, OnItemClickListener listener) {
        return getAttentionAlert(context, null, "确定清除缓存吗？", listener);
    }

    /**
     * 选择图片来源：相册为 0，拍照为 1
     */
    public AlertView getPhotoTypeAlertView(Context context, OnItemClickListener listener) {
        // The list form of AlertView reports 0 for 相册, 1 for 拍照 and -1 for 取消.
        return new AlertView(context, "选择图片", null, new String[]{"相册", "拍照"}, listener);
    }
}
