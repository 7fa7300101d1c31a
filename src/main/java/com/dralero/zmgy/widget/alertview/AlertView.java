/*
 * Wraps a system AlertDialog in one of two forms, and always has a "取消" button that reports -1.
 * With a message it is a confirm dialog, and its positive button, labelled items[0], reports 0.
 * Without a message it is a list, and a tap reports the item's index. Each report passes this
 * AlertView as the first argument.
 */
package com.dralero.zmgy.widget.alertview;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示框：有 msg 时为确认框（选项 0 / 取消 -1），否则为选项列表
 */
public class AlertView {
    private final AlertDialog.Builder builder;

    public AlertView(Context context, String title, String msg, String[] items, final OnItemClickListener listener) {
        builder = new AlertDialog.Builder(context).setTitle(title)
                .setNegativeButton("取消", (dialog, which) -> listener.onItemClick(AlertView.this, -1));
        if (msg != null) {
            // In the confirm form, items must hold at least one label; only items[0] is used.
            builder.setMessage(msg).setPositiveButton(items[0], (dialog, which) -> listener.onItemClick(AlertView.this, 0));
        } else {
            builder.setItems(items, (dialog, which) -> listener.onItemClick(AlertView.this, which));
        }
    }

    /**
     * Each call builds and shows a new dialog from the same builder.
     */
    public void show() {
        builder.show();
    }
}
