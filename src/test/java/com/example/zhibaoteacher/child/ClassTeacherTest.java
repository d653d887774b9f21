package com.example.zhibaoteacher.child;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ClassTeacherActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ClassTeacherTest extends AppTestSupport {

    /** The "teachers" extra as class administration passes it: getClassinfo's raw teacherlist. */
    static String teacherlist() throws Exception {
        try (InputStream in = new URL("https://api.school.example:8088/api/app/getClassinfo?classid=" + CLASS).openStream()) {
            String answer = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            return new JSONObject(answer).getJSONObject("data").getString("teacherlist");
        }
    }

    @Test
    public void listsTheClassTeachersAndDialsOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassTeacherActivity.class)
                .putExtra("teachers", teacherlist());
        ClassTeacherActivity screen = start(ClassTeacherActivity.class, intent);
        GridView grid = screen.findViewById(R.id.gridView);
        assertEquals(2, grid.getChildCount());
        assertEquals("王芳", text(grid.getChildAt(0), R.id.tvName));
        assertEquals("班主任", text(grid.getChildAt(0), R.id.tvJob));
        // no nickname: the name shows
        View li = grid.getChildAt(1);
        assertEquals("李静", text(li, R.id.tvName));
        assertEquals("配班老师", text(li, R.id.tvJob));

        click(li.findViewById(R.id.ivPhone));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定拨打13800000002吗?", message(ask));
        click(ask.findViewById(R.id.tvNegative));
        assertFalse(ask.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        click(li.findViewById(R.id.ivPhone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }
}
