package com.example.zhibaoteacher.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opening a class post as the app does, and the parts of its screens. */
public abstract class DetailTestSupport extends AppTestSupport {

    private static ActivityController<SchoolTimeDetailActivity> detail;

    /** The post screen, started with the post's id as every starter does. */
    protected static SchoolTimeDetailActivity open(String replayid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolTimeDetailActivity.class);
        intent.putExtra("ID", replayid);
        detail = screen(SchoolTimeDetailActivity.class, intent);
        return detail.get();
    }

    /** The post screen comes to the front again (the screen it opened has closed). */
    protected static void backToPost() {
        back(detail);
    }

    /** The title bar's right image (the post's menu) or text (a screen's save). */
    protected static View menu(Activity a) {
        return a.findViewById(R.id.head_right_image);
    }

    protected static View save(Activity a) {
        return a.findViewById(R.id.head_right_text);
    }

    protected static String title(Activity a) {
        return text(a, R.id.head_title);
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
}
