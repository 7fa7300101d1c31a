/*
 * Part of the bigkoo pickerview stand-in (see view/BasePickerView): the settings both builders share,
 * with their chained setters. Sizes are in sp.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

public class PickerOptions<B extends PickerOptions<B>> {
    public final Context context;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;

    protected PickerOptions(Context context) {
        this.context = context;
    }

    public B setCancelText(String text) {
        textContentCancel = text;
        return self();
    }

    public B setSubmitText(String text) {
        textContentConfirm = text;
        return self();
    }

    public B setCancelColor(int color) {
        textColorCancel = color;
        return self();
    }

    public B setSubmitColor(int color) {
        textColorConfirm = color;
        return self();
    }

    public B setTitleBgColor(int color) {
        bgColorTitle = color;
        return self();
    }

    public B setSubCalSize(int size) {
        textSizeSubmitCancel = size;
        return self();
    }

    public B setContentTextSize(int size) {
        textSizeContent = size;
        return self();
    }

    /** The height of a wheel row, as a multiple of the content text size. */
    public B setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return self();
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }
}
