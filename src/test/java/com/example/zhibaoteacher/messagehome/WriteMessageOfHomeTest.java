/*
 * Writes one text for several children of message 902 at once, from the batch screen opened
 * through the detail menu. The tests check the selection count and the refusals for empty text and
 * for no child chosen. They also check that the greeting toggle decides the prefixgreet flag
 * stored on each chosen child's row, while children not chosen keep what they had.
 */
package com.example.zhibaoteacher.messagehome;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WriteMessageOfHomeTest extends HomeMessageTestSupport {

    private static WriteMessageOfHomeActivity open(ActivityController<MessageOfHomeDetailActivity> screen) {
        click(screen.get().headTitle.getRightImage());
        tap("批量写寄语");
        return follow(WriteMessageOfHomeActivity.class);
    }

    @Test
    public void writesOneMessageForTheChosenChildren() {
        ActivityController<MessageOfHomeDetailActivity> screen = screen(MessageOfHomeDetailActivity.class, detail("902"));
        WriteMessageOfHomeActivity write = open(screen);
        // The grid has one cell per child.
        assertEquals(4, write.gridView.getAdapter().getCount());
        click(row(write.gridView, 2));
        click(row(write.gridView, 3));
        assertEquals("2", text(write.tvNumChoice));
        write.etContent.setText("新年快乐，天天开心！");
        click(write.headTitle.getRightTextView());
        assertEquals("寄语成功", toast());
        assertTrue(write.isFinishing());
        // Grid cells 2 and 3 are children 203 and 2010; with the greeting left on, both rows get
        // prefixgreet 1.
        for (String id : new String[]{"203", "2010"}) {
            assertEquals("新年快乐，天天开心！", written("902", id).optString("content"));
            assertEquals("1", written("902", id).optString("prefixgreet"));
        }
        // Child 201 was not chosen and keeps its earlier text, and child 202 still has no row.
        assertEquals("这学期你长大了很多。", written("902", "201").optString("content"));
        assertNull(written("902", "202"));

        back(screen);
        // Children 201, 203 and 2010 now have text and 202 does not, giving 3 written and 1
        // unwritten.
        assertEquals("寄语完成情况（3人已写/1人未写）", text(screen.get().tvFinishNum));
    }

    @Test
    public void needsTextAndAChildAndCanWriteForAllWithoutTheGreeting() {
        WriteMessageOfHomeActivity write = open(screen(MessageOfHomeDetailActivity.class, detail("902")));
        // The text is checked before the children, so with neither given, the empty-text refusal
        // shows first.
        click(write.headTitle.getRightTextView());
        assertEquals("寄语内容不可为空", toast());
        write.etContent.setText("谢谢大家这学期的陪伴。");
        click(write.headTitle.getRightTextView());
        assertEquals("至少选择一位孩子", toast());

        click(write.tvAllChoice);
        assertEquals("4", text(write.tvNumChoice));
        // This tap turns the greeting off, so all four rows are stored with prefixgreet 0, and
        // child 201's earlier text is overwritten.
        click(write.ivAddName);
        click(write.headTitle.getRightTextView());
        assertEquals("寄语成功", toast());
        for (String id : new String[]{"201", "202", "203", "2010"}) {
            assertEquals("谢谢大家这学期的陪伴。", written("902", id).optString("content"));
            assertEquals("0", written("902", id).optString("prefixgreet"));
        }
    }
}
