/*
 * Stand-in for bigkoo pickerview (com.bigkoo.pickerview), the wheel pickers PersonActivity uses. A
 * picker is a dialog at the bottom of the screen: a title bar with cancel and submit, over the
 * platform's own wheel (NumberPicker for options, DatePicker for dates). Submit hands the choice to
 * the listener and closes the dialog; cancel only closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    private final Dialog dialog;

    protected BasePickerView(PickerOptions<?> options, View content) {
        LinearLayout title = new LinearLayout(options.context);
        title.setBackgroundColor(options.bgColorTitle);
        TextView cancel = button(options, options.textContentCancel, options.textColorCancel);
        TextView submit = button(options, options.textContentConfirm, options.textColorConfirm);
        title.addView(cancel);
        title.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1));
        title.addView(submit);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(title);
        root.addView(content);
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dialog.dismiss();
        });
    }

    private static TextView button(PickerOptions<?> options, String text, int color) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        button.setPadding(40, 30, 40, 30);
        return button;
    }

    /** Hands the wheel's choice to the listener. */
    protected abstract void onSubmit(View submit);

    public void show() {
        dialog.show();
    }
}
