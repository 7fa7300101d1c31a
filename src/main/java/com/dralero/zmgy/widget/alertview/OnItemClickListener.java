/*
 * Callback for AlertView choices; the first argument is the AlertView that was clicked.
 */
package com.dralero.zmgy.widget.alertview;

/**
 * 提示框选项点击，取消为 -1
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
