/* Part of the bigkoo pickerview stand-in (see BasePickerView): one column of options. */
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder builder;
    private final NumberPicker wheel;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this(builder, new NumberPicker(builder.context));
    }

    private OptionsPickerView(OptionsPickerBuilder builder, NumberPicker wheel) {
        super(builder, wheel);
        this.builder = builder;
        this.wheel = wheel;
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                builder.context.getResources().getDisplayMetrics());
        // Text size is set only from Android 10, the first level where NumberPicker has
        // setTextSize; below that the wheel keeps its default size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(size);
        }
        // three rows show, each the text size times the line spacing
        wheel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * size * builder.lineSpacingMultiplier)));
        wheel.setWrapSelectorWheel(false);
    }

    public void setPicker(List<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    @Override
    protected void onSubmit(View submit) {
        // The second and third indexes are always 0, because this stub has a single column where
        // the library offers three linked wheels.
        builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
    }
}
