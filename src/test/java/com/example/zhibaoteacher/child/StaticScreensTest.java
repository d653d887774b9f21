package com.example.zhibaoteacher.child;

import android.widget.ListView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.HelpActivity;
import com.example.zhibaoteacher.activity.OutActivity;
import com.example.zhibaoteacher.activity.SchoolManageActivity;
import com.example.zhibaoteacher.activity.TeacherManageActivity;
import com.example.zhibaoteacher.book.GrowthVolumeConfigurationActivity;
import com.example.zhibaoteacher.view.HeadTitle;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Screens with no behaviour, or only a fixed list, in the first commit: they open with their views. */
public class StaticScreensTest extends AppTestSupport {

    @Test
    public void schoolManagementShowsItsFixedGradesAndOpensTeacherManagement() {
        SchoolManageActivity screen = start(SchoolManageActivity.class);
        ListView lv = screen.findViewById(R.id.lv);
        assertEquals(4, lv.getAdapter().getCount());
        assertEquals("年级0", text(lv.getChildAt(0), R.id.tvGradeName));
        click(((HeadTitle) screen.findViewById(R.id.headTitle)).getRightTextView());
        follow(TeacherManageActivity.class);
    }

    @Test
    public void theOtherScreensOpen() {
        assertFalse(start(HelpActivity.class).isFinishing());
        assertFalse(start(OutActivity.class).isFinishing());
        assertFalse(start(TeacherManageActivity.class).isFinishing());
        assertFalse(start(GrowthVolumeConfigurationActivity.class).isFinishing());
    }
}
