/*
 * Tests for creating an example on CreateExampleNewActivity, which is opened with a WHICH extra.
 * One test follows a successful save through to the stored row and the class library list. The
 * other walks the field checks in the order the screen reports them, and then a save the backend
 * refuses because the stored user does not exist.
 */
package com.example.zhibaoteacher.themes;

import android.content.Intent;
import android.widget.EditText;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.CreateExampleNewActivity;
import com.example.zhibaoteacher.activity.LibraryManageActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 5: creating an example (CreateExampleNewActivity, started with WHICH by both example libraries). */
public class CreateExampleTest extends AppTestSupport {

    /**
     * WHICH may be a term label or, as the second test shows, a title that pre-fills etTitle.
     */
    private static CreateExampleNewActivity open(String which) {
        return start(CreateExampleNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateExampleNewActivity.class).putExtra("WHICH", which));
    }

    @Test
    public void createAParentChildExampleForTheTermOfTheClassLibrary() throws Exception {
        CreateExampleNewActivity a = open("中班上学期");
        // tvQZ selects the parent-child kind, and picker(1) takes its second category; the example
        // is stored with exampletype "3" and categoryid "741".
        click(a, R.id.tvQZ);
        click(a, R.id.rlType);
        picker(1);
        assertEquals("亲子运动-户外运动", text(a, R.id.tvType));
        ((EditText) a.findViewById(R.id.etTitle)).setText("一起放风筝");
        ((EditText) a.findViewById(R.id.etContent)).setText("周末和孩子一起放风筝。");
        // The content "周末和孩子一起放风筝。" is 10 characters plus the full stop, hence 11 of 500.
        assertEquals("11/500", text(a, R.id.tvNum));
        click(a, R.id.head_right_text);

        assertEquals("创建成功", toast());
        assertTrue(a.isFinishing());
        JSONObject e = db().row("examples", "title", "一起放风筝");
        assertEquals("3", e.getString("exampletype"));
        assertEquals("5", e.getString("termtype"));
        assertEquals("741", e.getString("categoryid"));
        assertEquals("周末和孩子一起放风筝。", e.getString("content"));
        assertEquals("11", e.getString("userid"));

        // Saving termtype "5" makes the library open on that term, where the new example appears
        // in row 1.
        save("termtype", "5");
        LibraryManageActivity library = start(LibraryManageActivity.class);
        assertEquals("一起放风筝", text(row(library.findViewById(R.id.lv), 1), R.id.tvTitle));
    }

    @Test
    public void theFieldsItChecksAndAFailedAnswer() {
        // A stored id of 99 makes the final save fail with the backend's user-not-found message.
        save("id", "99");
        CreateExampleNewActivity a = open("洗手");
        assertEquals("洗手", text(a, R.id.etTitle));
        ((EditText) a.findViewById(R.id.etTitle)).setText("");
        click(a, R.id.head_right_text);
        assertEquals("请输入范例标题", toast());
        ((EditText) a.findViewById(R.id.etTitle)).setText("洗手的顺序");
        click(a, R.id.head_right_text);
        assertEquals("请输入范例内容", toast());
        ((EditText) a.findViewById(R.id.etContent)).setText("按七步洗手。");
        click(a, R.id.head_right_text);
        assertEquals("请选择分类", toast());

        click(a, R.id.iv1);
        picker(0);
        assertEquals("健康-身体保健", text(a, R.id.tvType));
        // Switching to the ivQZ kind clears the chosen category back to its prompt, so a category
        // must be picked again after tvZY.
        click(a, R.id.ivQZ);
        assertEquals("请选择分类", text(a, R.id.tvType));
        click(a, R.id.tvZY);
        click(a, R.id.tvType);
        picker(0);
        click(a, R.id.head_right_text);
        assertEquals("用户不存在", toast());
        assertFalse(a.isFinishing());
        assertEquals(null, db().row("examples", "title", "洗手的顺序"));
    }
}
