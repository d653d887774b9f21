/*
 * Tests for CreateThemeActivity, both creating a theme and editing one. Creation is started from
 * theme management, or pre-filled with TITLE, CONTENT and WHERE "CREATE2", and editing is reached
 * through the theme detail screen. Each save is checked through its toast, the stored themes row
 * and whether the screens close. The last test walks every field check in the order the screen
 * reports them.
 */
package com.example.zhibaoteacher.themes;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.CreateThemeActivity;
import com.example.zhibaoteacher.activity.ThemeDetailActivity;
import com.example.zhibaoteacher.activity.ThemeManageActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 2: creating a theme (from theme management, or pre-filled from the class library) and editing one. */
public class CreateThemeTest extends AppTestSupport {

    /**
     * Sets both dates in March 2027 on the given days, and they are stored as 2027-03-dd.
     */
    private static void dates(CreateThemeActivity a, int startDay, int endDay) {
        click(a, R.id.tvStartTime);
        picker("year", 2027, "month", 3, "day", startDay);
        click(a, R.id.tvEndTime);
        picker("year", 2027, "month", 3, "day", endDay);
    }

    @Test
    public void createAThemeForTheClass() throws Exception {
        // Creation from management defaults the grade to the class's current term; the counter
        // reads 6 of 500 for the six characters of "找一找春天。".
        ThemeManageActivity manage = start(ThemeManageActivity.class);
        click(manage, R.id.head_right_text);
        CreateThemeActivity a = follow(CreateThemeActivity.class);
        assertEquals("创建主题", text(a, R.id.head_title));
        assertEquals("小班上学期", text(a, R.id.tvGrade));
        ((EditText) a.findViewById(R.id.etName)).setText("春天来了");
        ((EditText) a.findViewById(R.id.etContent)).setText("找一找春天。");
        assertEquals("6/500", text(a, R.id.tvNum));
        dates(a, 1, 31);
        click(a, R.id.head_right_text);

        assertEquals("创建成功", toast());
        assertTrue(a.isFinishing());
        JSONObject theme = db().row("themes", "name", "春天来了");
        // classid 101 and gradeid 11 come from the signed-in class, not from anything typed.
        assertEquals("101", theme.getString("classid"));
        assertEquals("11", theme.getString("gradeid"));
        assertEquals("2027-03-01", theme.getString("start_time"));
        assertEquals("2027-03-31", theme.getString("end_time"));
        // Resume is invoked by hand so that management reloads its list; the new theme appears in
        // row 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(manage);
        settle();
        assertEquals("春天来了", text(row(manage.findViewById(R.id.lvHadCreated), 2), R.id.tvName));
    }

    @Test
    public void editATheme() throws Exception {
        ThemeManageActivity manage = start(ThemeManageActivity.class);
        // Row 0 is theme 501; a successful edit closes both the editor and the detail, and leaves
        // the untouched end date at 2026-11-30.
        click(row(manage.findViewById(R.id.lvHadCreated), 0));
        ThemeDetailActivity detail = follow(ThemeDetailActivity.class);
        click(detail, R.id.tvEdit);
        CreateThemeActivity a = follow(CreateThemeActivity.class);
        assertEquals("修改主题", text(a, R.id.head_title));
        assertEquals("认识秋天", text(a, R.id.etName));
        assertEquals("2026-10-01", text(a, R.id.tvStartTime));
        ((EditText) a.findViewById(R.id.etName)).setText("认识秋天的果实");
        click(a, R.id.head_right_text);

        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());
        assertTrue(detail.isFinishing());
        JSONObject theme = db().row("themes", "id", "501");
        assertEquals("认识秋天的果实", theme.getString("name"));
        assertEquals("2026-11-30", theme.getString("end_time"));

        // After 501 is deleted, reopening the editor with the same intent and saving is refused
        // with the theme-not-found toast, and the screen stays open.
        db().delete("themes", "id", "501");
        a = start(CreateThemeActivity.class, a.getIntent());
        click(a, R.id.head_right_text);
        assertEquals("主题不存在", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void createFromAClassLibraryExample() throws Exception {
        // TITLE and CONTENT pre-fill the form, and the theme is still stored against class 101.
        CreateThemeActivity a = start(CreateThemeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateThemeActivity.class).putExtra("TITLE", "秋天的树叶").putExtra("CONTENT", "收集落叶。").putExtra("WHERE", "CREATE2"));
        assertEquals("秋天的树叶", text(a, R.id.etName));
        dates(a, 2, 20);
        click(a, R.id.head_right_text);
        assertEquals("创建成功", toast());
        JSONObject theme = db().row("themes", "start_time", "2027-03-02");
        assertEquals("秋天的树叶", theme.getString("name"));
        assertEquals("收集落叶。", theme.getString("content"));
        assertEquals("101", theme.getString("classid"));
    }

    @Test
    public void theFieldsItChecks() {
        CreateThemeActivity a = start(CreateThemeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateThemeActivity.class).putExtra("WHERE", "CREATE").putExtra("CLASSID", CLASS));
        // One save per expected message; each case fills exactly the field just reported, so the
        // next save reaches the next check, and equal start and end days produce the same-day
        // message.
        String[] said = {"请输入主题名", "请输入对该主题的描述", "请选择主题开始日期", "请选择主题结束日期", "开始和结束日期不可为同一天"};
        for (String expected : said) {
            click(a, R.id.head_right_text);
            assertEquals(expected, toast());
            switch (expected) {
                case "请输入主题名":
                    ((EditText) a.findViewById(R.id.etName)).setText("雨");
                    break;
                case "请输入对该主题的描述":
                    ((EditText) a.findViewById(R.id.etContent)).setText("听雨声。");
                    break;
                case "请选择主题开始日期":
                    click(a, R.id.tvStartTime);
                    picker("year", 2027, "month", 4, "day", 5);
                    break;
                case "请选择主题结束日期":
                    click(a, R.id.tvEndTime);
                    picker("year", 2027, "month", 4, "day", 5);
                    break;
            }
        }
        // An end day before the start day gives its own message, and the themes table keeps its
        // three seeded rows.
        click(a, R.id.tvEndTime);
        picker("year", 2027, "month", 4, "day", 1);
        click(a, R.id.head_right_text);
        assertEquals("结束日期不可早于开始日期", toast());
        assertEquals(3, db().table("themes").length());
    }
}
