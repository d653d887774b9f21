/*
 * Covers changes made to a post from its own screen: text edits through the menu, the date picker,
 * the type toggle and deletion. Each change is checked against the post's replays row and, while
 * the post screen stays open, against its views. Two tests also check the need_refesh flag the
 * post screen stores once the post changed.
 */
package com.example.zhibaoteacher.detail;

import android.widget.EditText;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.EditActivityActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 2: edit the title and text, change the date, mark as works analysis, delete. */
public class EditPostTest extends DetailTestSupport {

    @Test
    public void editsTitleAndTextFromTheMenu() throws Exception {
        SchoolTimeDetailActivity detail = open("901");
        // The menu's edit item opens the editor prefilled with the stored title.
        click(menu(detail));
        tap("修改文字");
        EditActivityActivity edit = follow(EditActivityActivity.class);
        assertEquals("秋天的树叶", text(edit, R.id.etTitle));
        ((EditText) edit.findViewById(R.id.etTitle)).setText("");
        click(save(edit));
        // A blank title is refused with a toast before anything is written.
        assertEquals("请输入活动标题", toast());
        ((EditText) edit.findViewById(R.id.etTitle)).setText("落叶拼贴");
        ((EditText) edit.findViewById(R.id.etContent)).setText("用树叶拼出小刺猬。");
        click(save(edit));
        assertEquals("修改成功", toast());
        // A valid save closes the editor and writes both title and content.
        assertTrue(edit.isFinishing());
        assertEquals("落叶拼贴", replay("901").getString("title"));
        assertEquals("用树叶拼出小刺猬。", replay("901").getString("content"));
        // Editing the text leaves the theme link untouched, so the post still points at its 认识秋天
        // theme.
        assertEquals("认识秋天", db().row("themes", "id", replay("901").getString("themeid")).getString("name"));

        backToPost();
        // Going back to the post shows the new title on its screen.
        assertEquals("落叶拼贴", text(detail, R.id.tvTitle));
    }

    @Test
    public void changesTheDateOfAnUntitledPostKeepingItUntitled() throws Exception {
        SchoolTimeDetailActivity detail = open("902");
        // An empty stored title is displayed as "标题：无".
        assertEquals("标题：无", text(detail, R.id.tvTitle));
        click(detail, R.id.tvDate);
        // Only the date changes: the stored time keeps its 10:00:00 time of day, and the title is
        // written back as an empty string, not as the displayed placeholder.
        picker("year", 2026, "month", 10, "day", 3);
        assertEquals("修改成功", toast());
        assertEquals("2026-10-03 10:00:00", replay("902").getString("ctime"));
        assertEquals("", replay("902").getString("title"));
    }

    @Test
    public void marksAsWorksAnalysisAndBack() throws Exception {
        SchoolTimeDetailActivity detail = open("901");
        assertEquals("在园动态", text(detail, R.id.tvType));
        // Each confirmed tap flips replayType: 0, shown as 在园动态, becomes 1, shown as 作品分析, and a
        // second round sets it back to 0.
        click(detail, R.id.llType);
        tap("确定");
        assertEquals("设置成功", toast());
        assertEquals("1", replay("901").getString("replayType"));
        assertEquals("作品分析", text(detail, R.id.tvType));
        // Setting the type also stores need_refesh as "yes".
        assertEquals("yes", stored("need_refesh"));
        click(detail, R.id.llType);
        tap("确定");
        assertEquals("0", replay("901").getString("replayType"));
    }

    @Test
    public void deletesThePost() {
        SchoolTimeDetailActivity detail = open("903");
        click(menu(detail));
        tap("删除动态");
        // Cancelling the delete dialog leaves the post open.
        tap("取消");
        assertFalse(detail.isFinishing());
        click(menu(detail));
        tap("删除动态");
        // Confirming removes the row, closes the screen and stores need_refesh.
        tap("确定");
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
        assertNull(replay("903"));
        assertEquals("yes", stored("need_refesh"));
    }

    @Test
    public void aDeletedPostClosesWhenOpened() {
        // A post already gone from the database makes the screen toast and finish as soon as it
        // opens.
        db().delete("replays", "id", "901");
        SchoolTimeDetailActivity detail = open("901");
        assertEquals("活动不存在", toast());
        assertTrue(detail.isFinishing());
    }
}
