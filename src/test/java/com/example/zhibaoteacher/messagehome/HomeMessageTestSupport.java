package com.example.zhibaoteacher.messagehome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.zhibaoteacher.AppTestSupport;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home messages' screens: kept by their controllers, so that a screen can be returned to. */
abstract class HomeMessageTestSupport extends AppTestSupport {

    static <T extends Activity> ActivityController<T> screen(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller;
    }

    static <T extends Activity> ActivityController<T> screen(Class<T> screen) {
        return screen(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen that the app last started, which must be of that class. */
    static <T extends Activity> ActivityController<T> next(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return screen(screen, next);
    }

    /** Comes back to a screen after the one it started has closed. */
    static void back(ActivityController<?> screen) {
        screen.pause().resume();
        settle();
    }

    /** Row i of a list or grid as its adapter shows it. */
    static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, (ViewGroup) list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view that shows exactly this text in the dialog on top. */
    static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        click(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JSONObject message(String sendwordid) {
        return db().row("sendwords", "sendwordid", sendwordid);
    }

    /** What was written for a child of a message, or null. */
    static JSONObject written(String sendwordid, String childrenid) {
        for (JSONObject row : db().rows("sendword_children", "sendwordid", sendwordid)) {
            if (row.optString("childrenid").equals(childrenid)) {
                return row;
            }
        }
        return null;
    }

    static Intent detail(String sendwordid) {
        return new Intent(RuntimeEnvironment.getApplication(), MessageOfHomeDetailActivity.class).putExtra("ID", sendwordid);
    }
}
