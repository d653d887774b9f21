/*
 * Exercises the screen where a teacher writes or edits one child's part of message 902. child()
 * opens it directly, passing the message id, child id and name as extras. The first test reaches
 * it from the detail list instead, so the detail's count can be checked after going back. The
 * tests show how the stored content and the prefixgreet flag relate to the greeting shown in the
 * editor, and which inputs are refused.
 */
package com.example.zhibaoteacher.messagehome;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PersonalMessageDetailTest extends HomeMessageTestSupport {

    private static PersonalMessageDetailActivity child(String sendwordid, String childrenid, String name) {
        return start(PersonalMessageDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PersonalMessageDetailActivity.class).putExtra("ID", sendwordid).putExtra("CHILD_ID", childrenid)
                .putExtra("NAME", name));
    }

    @Test
    public void writesTheMessageForOneChild() {
        ActivityController<MessageOfHomeDetailActivity> screen = screen(MessageOfHomeDetailActivity.class, detail("902"));
        click(row(screen.get().listView, 1));
        PersonalMessageDetailActivity child = follow(PersonalMessageDetailActivity.class);
        // Child 202 has nothing written yet, so the editor opens enabled with the save label, and
        // the message's signature is shown after a dash.
        assertTrue(child.etTeacher.isEnabled());
        assertEquals("保存", text(child.tvChange));
        assertEquals("——李老师", text(child.tvSM));
        assertEquals(View.VISIBLE, child.llP.getVisibility());

        child.etTeacher.setText("朵朵这学期学会了自己穿衣服。");
        // The counter counts characters against a 400 limit: this sentence is 13 characters plus
        // its full stop, so 14.
        assertEquals("14/400", text(child.tvNum));
        click(child.tvChange);
        assertEquals("寄语成功", toast());
        assertTrue(child.isFinishing());
        assertEquals("朵朵这学期学会了自己穿衣服。", written("902", "202").optString("content"));
        // The text does not start with the greeting, so prefixgreet is stored as 0.
        assertEquals("0", written("902", "202").optString("prefixgreet"));

        back(screen);
        assertEquals("寄语完成情况（2人已写/2人未写）", text(screen.get().tvFinishNum));
        assertEquals("查看寄语", text(row(screen.get().listView, 1), com.example.zhibaoteacher.R.id.tvCheck));
    }

    @Test
    public void greetingIsShownInTheTextAndSavedAsAFlag() {
        PersonalMessageDetailActivity child = child("902", "201", "张小明");
        // An existing text is shown read-only. Its prefixgreet is set, so its stored content
        // appears with the greeting for this child in front.
        assertEquals("亲爱的张小明小朋友：这学期你长大了很多。", text(child.etTeacher));
        assertFalse(child.etTeacher.isEnabled());

        // The first tap switches the editor on; the second tap saves.
        click(child.tvChange);
        assertTrue(child.etTeacher.isEnabled());
        child.etTeacher.setText("亲爱的张小明小朋友：你是个爱笑的孩子。");
        click(child.tvChange);
        assertEquals("寄语成功", toast());
        // The leading greeting is cut from the saved content and kept only as prefixgreet 1.
        assertEquals("你是个爱笑的孩子。", written("902", "201").optString("content"));
        assertEquals("1", written("902", "201").optString("prefixgreet"));
        // Child 2010 starts with the same digits as 201 yet gets no row, so the save matched the
        // child id exactly.
        assertNull(written("902", "2010"));
    }

    @Test
    public void theGreetingTypedAgainInTheBodyIsKept() {
        PersonalMessageDetailActivity child = child("902", "201", "张小明");
        click(child.tvChange);
        child.etTeacher.setText("亲爱的张小明小朋友：老师想说，亲爱的张小明小朋友：你真棒！");
        click(child.tvChange);
        assertEquals("寄语成功", toast());
        // Only the greeting at the very start is removed; the same words later in the body are
        // kept.
        assertEquals("老师想说，亲爱的张小明小朋友：你真棒！", written("902", "201").optString("content"));
        assertEquals("1", written("902", "201").optString("prefixgreet"));
    }

    @Test
    public void anEmptyEditIsRefusedAndTheEditorStaysOpen() {
        PersonalMessageDetailActivity child = child("902", "201", "张小明");
        click(child.tvChange);
        child.etTeacher.setText("");
        click(child.tvChange);
        assertEquals("寄语内容不可为空", toast());
        // After the refusal the editor stays enabled with the save label, so the teacher can type
        // again.
        assertTrue(child.etTeacher.isEnabled());
        assertEquals("保存", text(child.tvChange));
    }

    @Test
    public void emptyTextIsRefusedAndAFailedAnswerKeepsTheScreen() {
        PersonalMessageDetailActivity child = child("902", "202", "李朵朵");
        click(child.tvChange);
        assertEquals("寄语内容不可为空", toast());
        assertNull(written("902", "202"));

        db().delete("sendwords", "sendwordid", "902");
        click(child.tvChange);
        child.etTeacher.setText("朵朵真棒。");
        click(child.tvChange);
        // With message 902 deleted, the save fails with the backend's message and the screen stays
        // open.
        assertEquals("寄语不存在", toast());
        assertFalse(child.isFinishing());
    }
}
