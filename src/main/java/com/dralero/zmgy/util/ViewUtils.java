/*
 * Static helpers that act only on the views and context passed in; none keeps state between calls.
 */
package com.dralero.zmgy.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dralero.zmgy.R;

import java.util.ArrayList;

/**
 * 控件工具
 */
public class ViewUtils {

    /** The placeholder shows while the picture loads, and stays when the address is empty or the load fails. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.image_placeholder).into(imageView);
    }

    public static void closeKeyboard(Context context) {
        // context must be an Activity, or the cast throws; with no focused view the keyboard is
        // left alone.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 金额输入最多两位小数
     */
    public static void limitTwoDecimal(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12.3456 has its dot at index 2 and four digits after it, so
                // characters from index 5 on are cut, leaving 12.34.
                int dot = s.toString().indexOf('.');
                if (dot >= 0 && s.length() - dot - 1 > 2) {
                    // Deleting inside afterTextChanged fires the watcher again, and that pass
                    // finds two decimals and stops.
                    s.delete(dot + 3, s.length());
                }
            }
        });
    }

    public static void previewPics(Context context, ArrayList<String> photos, int position) {
        // Passes the list and start index straight to PicUtils.startPrew.
        PicUtils.startPrew(context, photos, position);
    }
}
