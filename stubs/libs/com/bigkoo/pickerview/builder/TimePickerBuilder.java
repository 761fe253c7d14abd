// Stand-in for the Android-PickerView library (not served by Maven Central): builder for a
// date picker dialog. setType takes {year, month, day, hours, minutes, seconds}; only the
// year, month and day columns are supported, the time flags are ignored (the app asks for
// year + month). Default: year, month and day.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerView build() {
        boolean year = type.length > 0 && type[0];
        boolean month = type.length > 1 && type[1];
        boolean day = type.length > 2 && type[2];
        if (!year && !month && !day) {
            year = month = day = true;
        }
        return new TimePickerView(context, listener, year, month, day);
    }
}
