// Stand-in for the Android-PickerView library (not served by Maven Central): a date picker
// shown as an AlertDialog with NumberPicker columns for year (this year - 10 .. this year),
// month and day (only the columns asked for), starting at today. 确定 reports the chosen date
// at 00:00 together with the content view (a hidden year counts as this year, a hidden month
// or day as the first, so year + month gives the first day of that month); 取消 just closes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean showYear;
    private final boolean showMonth;
    private final boolean showDay;
    private AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener,
                          boolean showYear, boolean showMonth, boolean showDay) {
        this.context = context;
        this.listener = listener;
        this.showYear = showYear;
        this.showMonth = showMonth;
        this.showDay = showDay;
    }

    public void show() {
        if (dialog == null) dialog = create();
        dialog.show();
    }

    private AlertDialog create() {
        Calendar today = Calendar.getInstance();
        int thisYear = today.get(Calendar.YEAR);
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);

        final NumberPicker year = column(thisYear - 10, thisYear, thisYear, "年");
        final NumberPicker month = column(1, 12, today.get(Calendar.MONTH) + 1, "月");
        final NumberPicker day = column(1, daysIn(thisYear, today.get(Calendar.MONTH) + 1),
                today.get(Calendar.DAY_OF_MONTH), "日");
        NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) ->
                day.setMaxValue(daysIn(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        if (showYear) content.addView(year, columnParams());
        if (showMonth) content.addView(month, columnParams());
        if (showDay) content.addView(day, columnParams());

        return new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(showYear ? year.getValue() : thisYear,
                            showMonth ? month.getValue() - 1 : Calendar.JANUARY,
                            showDay ? day.getValue() : 1);
                    if (listener != null) listener.onTimeSelect(picked.getTime(), content);
                })
                .setNegativeButton("取消", null)
                .create();
    }

    private NumberPicker column(int min, int max, int value, final String suffix) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(v -> v + suffix);
        return picker;
    }

    private static LinearLayout.LayoutParams columnParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
