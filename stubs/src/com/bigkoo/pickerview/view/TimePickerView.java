/*
 * Stand-in for Android-PickerView's (com.bigkoo.pickerview, which no registry serves) time picker: show()
 * opens a platform AlertDialog with a row of NumberPickers tagged "year", "month", "day", "hour", "minute",
 * "second" (only those that setType shows are visible; the hidden ones keep their values) and the buttons
 * 取消 / 确定. It starts at the time the picker was built, then at the last date chosen; 确定 reports the
 * chosen Date to the listener. The day range follows the chosen year and month.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final Context context;
    private final boolean[] type;
    private final OnTimeSelectListener listener;
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker[] pickers = new NumberPicker[TAGS.length];
        for (int i = 0; i < TAGS.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setTag(TAGS[i]);
            pickers[i].setMinValue(RANGES[i][0]);
            pickers[i].setMaxValue(RANGES[i][1]);
            pickers[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            pickers[i].setVisibility(i < type.length && type[i] ? View.VISIBLE : View.GONE);
            row.addView(pickers[i]);
        }
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
                pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        pickers[0].setOnValueChangedListener(days);
        pickers[1].setOnValueChangedListener(days);
        days.onValueChange(pickers[1], 0, 0);
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        date.set(Calendar.DAY_OF_MONTH, 1);
                        for (int i = 0; i < TAGS.length; i++) {
                            int value = pickers[i].getValue() - (i == 1 ? 1 : 0);
                            date.set(FIELDS[i], i == 2 ? Math.min(value, date.getActualMaximum(FIELDS[i])) : value);
                        }
                        listener.onTimeSelect(date.getTime(),
                                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
                    }
                })
                .show();
    }
}
