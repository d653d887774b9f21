/*
 * Stand-in for Android-PickerView's (com.bigkoo.pickerview, which no registry serves) options picker: show()
 * opens a platform AlertDialog with the title, one NumberPicker (tag "options1") listing the items of the
 * list given to setPicker (read at each show(), so later additions to that list appear), and the buttons
 * 取消 / 确定. 确定 reports the chosen position to the listener (second and third level are always 0);
 * with an empty list there is nothing to choose and it only closes.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> items;
    private int selected;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        final int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, count)];
        Arrays.fill(names, "");
        for (int i = 0; i < count; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        final NumberPicker picker = new NumberPicker(context);
        picker.setTag("options1");
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(false);
        picker.setValue(Math.min(selected, names.length - 1));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (count > 0) {
                            selected = picker.getValue();
                            listener.onOptionsSelect(selected, 0, 0,
                                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
                        }
                    }
                })
                .show();
    }
}
