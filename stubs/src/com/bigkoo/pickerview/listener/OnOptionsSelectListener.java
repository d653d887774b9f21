/*
 * Stand-in for Android-PickerView's (com.bigkoo.pickerview, which no registry serves) option listener: told
 * the chosen position when the options picker's confirm button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
