/*
 * Opens the message list and checks its two rows, newest date first. The first is the draft with 3
 * children still unwritten; the second is the sent theme message with every child written, whose
 * count is hidden. The screen's had field holds 501, matching the theme of the sent message.
 */
package com.example.zhibaoteacher.messagehome;

import android.view.View;

import com.example.zhibaoteacher.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MessageOfHomeTest extends HomeMessageTestSupport {

    @Test
    public void listsTheClassMessagesNewestFirst() {
        MessageOfHomeActivity list = start(MessageOfHomeActivity.class);
        assertEquals(2, list.listView.getAdapter().getCount());
        View draft = row(list.listView, 0);
        assertEquals("期末寄语", text(draft, R.id.tvTitle));
        assertEquals("3", text(draft, R.id.tvNum));
        assertEquals("个孩子未寄语", text(draft, R.id.tvJyStatus));
        assertEquals("草稿", text(draft, R.id.tvStatus));
        // Each row's footer joins the date and the creator's name with a vertical bar.
        assertEquals("2027-1-20 | 李静老师创建", text(draft, R.id.tvTimeAndWho));
        View sent = row(list.listView, 1);
        assertEquals("主题寄语：认识秋天", text(sent, R.id.tvTitle));
        assertEquals(View.GONE, sent.findViewById(R.id.tvNum).getVisibility());
        assertEquals("已全部寄语", text(sent, R.id.tvJyStatus));
        assertEquals("已发送", text(sent, R.id.tvStatus));
        assertEquals("2026-11-30 | 王芳老师创建", text(sent, R.id.tvTimeAndWho));
        assertEquals("501", list.had);
    }
}
