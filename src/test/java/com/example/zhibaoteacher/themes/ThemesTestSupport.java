package com.example.zhibaoteacher.themes;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.zhibaoteacher.AppTestSupport;

import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers of the themes and example-library tests: the pickers' dialogs and list rows. */
abstract class ThemesTestSupport extends AppTestSupport {

    /** Chooses the values (by tag: "options1", or "year", "month", "day") in the open picker and confirms. */
    static void pick(Object... tagsAndValues) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < tagsAndValues.length; i += 2) {
            NumberPicker picker = dialog.getWindow().getDecorView().findViewWithTag(tagsAndValues[i]);
            picker.setValue((Integer) tagsAndValues[i + 1]);
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void pick(int option) {
        pick("options1", option);
    }

    /** The row view of that position, as the list's adapter makes it (with its click listeners). */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static int count(Activity activity, int listId) {
        return ((AdapterView<?>) activity.findViewById(listId)).getAdapter().getCount();
    }
}
