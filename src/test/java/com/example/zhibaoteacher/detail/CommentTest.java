/*
 * Drives the like and comment controls of post 901 and checks both the screen and the replaymsgs
 * rows in the test database. Likes are type "2" rows and comments are type "1" rows. The write
 * helper types into the latest dialog and presses send, so each call acts on whichever input
 * dialog the previous click opened.
 */
package com.example.zhibaoteacher.detail;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Job 3: like, comment, reply to a comment, delete a comment. */
public class CommentTest extends DetailTestSupport {

    private static List<JSONObject> msgs(String type) {
        // Loads every message of post 901, then drops the rows of another type. Since optString
        // gives "" for a missing key, rows without a type are dropped as well.
        List<JSONObject> all = db().rows("replaymsgs", "replayid", "901");
        all.removeIf(m -> !m.optString("type").equals(type));
        return all;
    }

    /**
     * Reads rows of the comment list, overloading the shared row helper for this screen.
     */
    private static View row(SchoolTimeDetailActivity a, int i) {
        return row(a.findViewById(R.id.lvComment), i);
    }

    private static void write(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        click(dialog.findViewById(R.id.send));
    }

    @Test
    public void likesAndUnlikes() {
        SchoolTimeDetailActivity a = open("901");
        // Liking adds a third like row and appends the current user, 王芳, to the end of the names.
        click(a, R.id.ivLike);
        assertEquals(3, msgs("2").size());
        assertEquals("3", text(a, R.id.tvNumLike));
        assertEquals("李朵朵的妈妈,李静,王芳", text(a, R.id.tvLikePeople));
        // Tapping the like count takes the like back, which leaves two rows and a count of 2.
        click(a, R.id.tvNumLike);
        assertEquals(2, msgs("2").size());
        assertEquals("2", text(a, R.id.tvNumLike));
    }

    @Test
    public void commentsRepliesAndDeletes() {
        SchoolTimeDetailActivity a = open("901");
        assertEquals("张小明的妈妈", text(row(a, 0), R.id.tvWho));
        click(a, R.id.tvComment);
        // An empty text is refused with a toast, and the dialog stays usable for the next write.
        write("");
        assertEquals("评论内容不可为空", toast());
        write("明天继续观察。");
        assertEquals("评论成功", toast());
        // Worked count: the two existing comments plus the new one gives 3.
        assertEquals("评论（3)", text(a, R.id.tvCommentNum));
        // The new comment is the third type-1 row, index 2. It is kept so its deletion can be
        // checked by id.
        JSONObject mine = msgs("1").get(2);
        assertEquals("明天继续观察。", mine.optString("content"));

        // Row 1 belongs to the current user, so a reply to it is refused.
        click(row(a, 1));
        assertEquals("无法回复自己的评论", toast());
        click(row(a, 0));
        assertEquals("回复张小明妈妈", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).getHint().toString());
        write("欢迎常来看看。");
        assertEquals("回复成功", toast());
        // The reply is stored as a fourth type-1 row whose replaytoid, 951, points at the comment
        // shown in row 0.
        assertEquals("951", msgs("1").get(3).optString("replaytoid"));

        // A long press on another person's comment is refused, while row 2 offers a delete dialog.
        row(a, 0).performLongClick();
        assertEquals("无法删除他人的评论", toast());
        row(a, 2).performLongClick();
        tap("删除");
        assertEquals("删除成功", toast());
        assertNull(db().row("replaymsgs", "id", mine.optString("id")));
        // The count reads 3 again: two existing comments, plus the new comment and the reply,
        // minus the deleted one.
        assertEquals("评论（3)", text(a, R.id.tvCommentNum));
    }

    @Test
    public void aPostWithoutCommentsHidesTheirRows() {
        // Post 903 has no comments or likes, so both sections are hidden and the screen still
        // stays open.
        SchoolTimeDetailActivity a = open("903");
        assertEquals(View.GONE, a.findViewById(R.id.llComment).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llLike).getVisibility());
        assertFalse(a.isFinishing());
    }
}
