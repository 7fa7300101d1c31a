/* Part of the bigkoo pickerview stand-in (see view/BasePickerView): the date picker's submit callback. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
