package com.example.zhibaoteacher.messagehome;

import android.view.View;

import com.example.zhibaoteacher.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MessageOfHomeDetailTest extends HomeMessageTestSupport {

    @Test
    public void showsEachChildAndSendsTheDraft() {
        ActivityController<MessageOfHomeActivity> list = screen(MessageOfHomeActivity.class);
        click(row(list.get().listView, 0));
        MessageOfHomeDetailActivity detail = follow(MessageOfHomeDetailActivity.class);
        assertEquals("期末寄语", text(detail.tvTitle));
        assertEquals(View.GONE, detail.tvTime.getVisibility());
        assertEquals("当前仅老师可见", text(detail.tvCanSee));
        assertEquals("状态：未发送", text(detail.tvStatus));
        assertEquals("寄语完成情况（1人已写/3人未写）", text(detail.tvFinishNum));
        assertEquals(4, detail.listView.getAdapter().getCount());
        View first = row(detail.listView, 0);
        assertEquals("张小明", text(first, R.id.tvName));
        assertEquals("查看寄语", text(first, R.id.tvCheck));
        assertEquals(View.GONE, first.findViewById(R.id.tvStatus).getVisibility());
        assertEquals("编写寄语", text(row(detail.listView, 3), R.id.tvCheck));

        click(detail.tvSend);
        assertEquals("发送成功", toast());
        assertTrue(detail.isFinishing());
        assertEquals("1", message("902").optString("status"));
        back(list);
        assertEquals("已发送", text(row(list.get().listView, 0), R.id.tvStatus));
    }

    @Test
    public void sentMessageShowsTheParentsRepliesAndMarksOneReadOnceOpened() {
        ActivityController<MessageOfHomeDetailActivity> screen = screen(MessageOfHomeDetailActivity.class, detail("901"));
        MessageOfHomeDetailActivity detail = screen.get();
        assertEquals("主题寄语：认识秋天", text(detail.tvTitle));
        assertEquals("主题进行时间：2026-10-01 - 2026-11-30", text(detail.tvTime));
        assertEquals("当前全员可见", text(detail.tvCanSee));
        assertEquals(View.GONE, detail.tvSend.getVisibility());
        assertEquals("寄语完成情况（4人已写/0人未写）", text(detail.tvFinishNum));
        assertEquals("老师未查阅", text(row(detail.listView, 0), R.id.tvStatus));
        assertEquals("老师已查阅", text(row(detail.listView, 1), R.id.tvStatus));
        assertEquals("家长未回复", text(row(detail.listView, 2), R.id.tvStatus));

        click(row(detail.listView, 0));
        PersonalMessageDetailActivity child = follow(PersonalMessageDetailActivity.class);
        assertEquals("谢谢老师，明明回家也在讲秋天。", text(child.tvParent));
        child.finish();
        back(screen);
        assertEquals("老师已查阅", text(row(detail.listView, 0), R.id.tvStatus));
    }

    @Test
    public void aFailedReloadOnReturnKeepsTheChildren() throws Exception {
        ActivityController<MessageOfHomeDetailActivity> screen = screen(MessageOfHomeDetailActivity.class, detail("902"));
        MessageOfHomeDetailActivity detail = screen.get();
        assertEquals(4, detail.listView.getCount());
        unreachable(() -> {
            screen.pause().resume();
            assertEquals(detail.listView.getCount(), detail.listView.getAdapter().getCount());
            settle();
        });
        assertEquals("网络连接错误,请重试", toast());
        assertEquals(4, detail.listView.getAdapter().getCount());
        assertEquals("张小明", text(row(detail.listView, 0), R.id.tvName));
    }

    @Test
    public void deletesTheMessageAfterConfirming() {
        ActivityController<MessageOfHomeActivity> list = screen(MessageOfHomeActivity.class);
        click(row(list.get().listView, 0));
        MessageOfHomeDetailActivity detail = follow(MessageOfHomeDetailActivity.class);
        click(detail.headTitle.getRightImage());
        tap("删除寄语");
        tap("确定");
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
        assertNull(message("902"));
        assertNull(written("902", "201"));
        back(list);
        assertEquals(1, list.get().listView.getAdapter().getCount());
    }

    @Test
    public void failedAnswerIsShownAndTheScreenStays() {
        MessageOfHomeDetailActivity detail = start(MessageOfHomeDetailActivity.class, detail("902"));
        db().delete("sendwords", "sendwordid", "902");
        click(detail.tvSend);
        assertEquals("寄语不存在", toast());
        assertFalse(detail.isFinishing());
    }
}
