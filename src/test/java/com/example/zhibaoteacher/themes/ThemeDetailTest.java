/*
 * Tests for the theme detail screen, which is opened by tapping a row of the theme management
 * list. The first test checks the header and the two posts, and that tapping a post starts
 * SchoolTimeDetailActivity. It then moves a post to another theme and confirms deleting the theme.
 * The second test removes the theme's stored row while the screen is open, so the delete is
 * refused and the screen stays.
 */
package com.example.zhibaoteacher.themes;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.example.zhibaoteacher.activity.ThemeDetailActivity;
import com.example.zhibaoteacher.activity.ThemeManageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: a theme's posts, moving one to another theme, deleting the theme. */
public class ThemeDetailTest extends AppTestSupport {

    /**
     * Row order matters: row 0 is theme 501 (the second test deletes it) and row 1 is theme 502
     * (the first test expects it gone).
     */
    private static ThemeDetailActivity open(int theme) {
        ThemeManageActivity manage = start(ThemeManageActivity.class);
        click(row(manage.findViewById(R.id.lvHadCreated), theme));
        return follow(ThemeDetailActivity.class);
    }

    private static void confirmDelete(ThemeDetailActivity a) {
        click(a, R.id.tvDel);
        // The dialog is read as the latest one shown, so nothing may open another dialog between
        // the delete click and this line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除主题吗？删除后将不可恢复，但已发布的内容不会被删除。", message(dialog));
        click(dialog.findViewById(R.id.tvPositive));
    }

    @Test
    public void movePostToAnotherThemeThenDeleteTheTheme() throws Exception {
        ThemeDetailActivity a = open(1);
        ListView lv = a.findViewById(R.id.lv);
        assertEquals("我爱我家", text(a, R.id.tvName));
        assertTrue(text(a, R.id.tvDate).endsWith("老师创建于  2026-11-28 10:00:00"));
        assertEquals("已发布的记录（2）", text(a, R.id.tvNum));
        assertEquals("活动标题：亲子阅读打卡", text(row(lv, 0), R.id.tvName));
        assertEquals("活动标题：我的家", text(row(lv, 1), R.id.tvName));

        // The started intent is only inspected here, so the detail screen is still the one under
        // test afterwards.
        click(row(lv, 1));
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SchoolTimeDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("903", post.getStringExtra("ID"));

        click(row(lv, 1).findViewById(R.id.tvChange));
        // Picker entry 0 is theme 501, the row-0 theme, so post 903 leaves theme 502 and its count
        // drops from 2 to 1.
        picker(0);
        assertEquals("修改成功", toast());
        assertEquals("501", db().row("replays", "id", "903").getString("themeid"));
        assertEquals("已发布的记录（1）", text(a, R.id.tvNum));
        assertEquals(1, lv.getAdapter().getCount());

        confirmDelete(a);
        assertEquals("删除成功", toast());
        assertTrue(a.isFinishing());
        // Theme 502 goes, but its remaining post 905 is kept with an empty themeid, as the dialog
        // text promises.
        assertEquals(null, db().row("themes", "id", "502"));
        assertEquals("", db().row("replays", "id", "905").getString("themeid"));
    }

    @Test
    public void deletingAThemeThatIsGone() {
        ThemeDetailActivity a = open(0);
        // The row is removed after the screen has loaded, so only the delete request sees that the
        // theme is missing.
        db().delete("themes", "id", "501");
        confirmDelete(a);
        assertEquals("主题不存在", toast());
        assertFalse(a.isFinishing());
    }
}
