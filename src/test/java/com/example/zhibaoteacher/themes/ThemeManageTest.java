/*
 * Tests for the theme management screen, using a class list of two classes saved before each test.
 * The screen opens on the first class and shows its themes with post counts, plus the posts that
 * have no theme. Moving such a post into a theme updates both lists. A move of a post deleted
 * meanwhile is refused, and picking the second class reloads both lists for it.
 */
package com.example.zhibaoteacher.themes;

import android.widget.ListView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ThemeManageActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 1: the class's themes and its posts that have none; moving a post into a theme. */
public class ThemeManageTest extends AppTestSupport {

    @Before
    public void classesOfTheTeacher() {
        // The screen opens on the first entry (101, 小一班), and the class picker indexes into this
        // list.
        save("sf", "[{\"classid\":\"101\",\"classname\":\"小一班\"},{\"classid\":\"102\",\"classname\":\"中二班\"}]");
    }

    @Test
    public void moveAPostIntoATheme() throws Exception {
        ThemeManageActivity a = start(ThemeManageActivity.class);
        ListView themes = a.findViewById(R.id.lvHadCreated);
        ListView noTheme = a.findViewById(R.id.lvNoTheme);
        assertEquals("小一班", text(a, R.id.tvClass));
        assertEquals("认识秋天", text(row(themes, 0), R.id.tvName));
        assertEquals("1条记录", text(row(themes, 0), R.id.tvNum));
        assertEquals("2条记录", text(row(themes, 1), R.id.tvNum));
        assertEquals(1, noTheme.getAdapter().getCount());
        assertEquals("活动标题：无", text(row(noTheme, 0), R.id.tvName));
        assertEquals("2026-10-15 10:00:00 发布", text(row(noTheme, 0), R.id.tvDate));

        click(row(noTheme, 0).findViewById(R.id.tvChoice));
        // Picker entry 0 is theme 501, shown first as 认识秋天, so its count goes from 1 to 2 and the
        // no-theme list empties.
        picker(0);
        assertEquals("修改成功", toast());
        assertEquals("501", db().row("replays", "id", "902").getString("themeid"));
        assertEquals("2条记录", text(row(themes, 0), R.id.tvNum));
        assertEquals(0, noTheme.getAdapter().getCount());
    }

    @Test
    public void anotherClassAndAFailedMove() {
        ThemeManageActivity a = start(ThemeManageActivity.class);
        // Post 902 is deleted after the list has loaded, so moving it into theme entry 1 fails
        // with the not-found toast.
        db().delete("replays", "id", "902");
        click(row(a.findViewById(R.id.lvNoTheme), 0).findViewById(R.id.tvChoice));
        picker(1);
        assertEquals("活动不存在", toast());

        click(a, R.id.tvClass);
        // Entry 1 is 中二班, which has one theme, 交通工具, and no posts without a theme.
        picker(1);
        assertEquals("中二班", text(a, R.id.tvClass));
        assertEquals(1, count(a, R.id.lvHadCreated));
        assertEquals("交通工具", text(row(a.findViewById(R.id.lvHadCreated), 0), R.id.tvName));
        assertEquals(0, count(a, R.id.lvNoTheme));
    }
}
