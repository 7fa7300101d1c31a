/* Part of the bigkoo pickerview stand-in (see BasePickerView): a day between the range's ends. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final TimePickerBuilder builder;
    private final DatePicker wheel;

    public TimePickerView(TimePickerBuilder builder) {
        this(builder, new DatePicker(builder.context));
    }

    private TimePickerView(TimePickerBuilder builder, DatePicker wheel) {
        super(builder, wheel);
        this.builder = builder;
        this.wheel = wheel;
        if (builder.startDate != null) {
            wheel.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            wheel.setMaxDate(builder.endDate.getTimeInMillis());
        }
        Calendar date = builder.date;
        wheel.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View submit) {
        // Only the year, month and day come from the wheel, and the time of day is midnight; the
        // library's picker can also carry hours, minutes and seconds.
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(wheel.getYear(), wheel.getMonth(), wheel.getDayOfMonth());
        builder.listener.onTimeSelect(date.getTime(), submit);
    }
}
