/*
 * Event with one int type; an instance whose type is never set keeps 0, which hides the entry.
 */
package com.dralero.zmgy.bean.event;

/**
 * 我的页小程序入口显示与否：1 显示，其他隐藏
 */
public class ShowMenuEvent {
    private int type;

    public int getType() {
        return type;
    }
}
