/* Part of the bigkoo pickerview stand-in (see view/BasePickerView): the options picker's submit callback. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
