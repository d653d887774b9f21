package com.example.zhibaoteacher.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/** Opening a class post as the app does, and answering its dialogs. */
public abstract class DetailTestSupport extends AppTestSupport {

    private static ActivityController<SchoolTimeDetailActivity> detail;

    /** The post screen, started with the post's id as every starter does. */
    protected static SchoolTimeDetailActivity open(String replayid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolTimeDetailActivity.class);
        intent.putExtra("ID", replayid);
        detail = Robolectric.buildActivity(SchoolTimeDetailActivity.class, intent).setup();
        settle();
        return detail.get();
    }

    /** The post screen comes to the front again (the screen it opened has closed). */
    protected static void backToPost() {
        detail.pause().resume();
        settle();
    }

    /** The title bar's right image (the post's menu) or text (a screen's save). */
    protected static View menu(Activity a) {
        return a.findViewById(R.id.head_right_image);
    }

    protected static View save(Activity a) {
        return a.findViewById(R.id.head_right_text);
    }

    protected static String title(Activity a) {
        return text(a.findViewById(R.id.head_title));
    }

    /** The cell at that place of a screen's picture grid, laid out. */
    protected static View cell(Activity a, int i) {
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.getLayoutManager().findViewByPosition(i);
    }

    protected static JSONObject replay(String id) {
        return db().row("replays", "id", id);
    }

    /** Clicks the view showing that text in the dialog shown last (a dialog button or sheet item). */
    protected static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", view);
        click(view);
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
