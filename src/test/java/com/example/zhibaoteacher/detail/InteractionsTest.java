package com.example.zhibaoteacher.detail;

import android.view.View;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.MessageActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** Job 9: the likes and comments on the teacher's posts, each opening its post. */
public class InteractionsTest extends DetailTestSupport {

    private static View row(MessageActivity a, int i) {
        return row(a.findViewById(R.id.lv), i);
    }

    @Test
    public void listsInteractionsAndOpensTheirPosts() {
        MessageActivity a = start(MessageActivity.class);
        assertEquals(5, count(a, R.id.lv));
        assertEquals("陈一一的奶奶", text(row(a, 0), R.id.tvWho));
        assertEquals("评论了此条动态：拍得真好。", text(row(a, 0), R.id.tvComment));
        assertEquals("李静 老师", text(row(a, 1), R.id.tvWho));
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.llLike).getVisibility());
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.cv).getVisibility());

        click(row(a, 0));
        SchoolTimeDetailActivity post = follow(SchoolTimeDetailActivity.class);
        assertEquals("户外游戏：老鹰捉小鸡。", text(post, R.id.tvContent));

        click(row(a, 4));
        assertEquals("该动态已被删除", toast());
    }

    @Test
    public void aRefreshWhileTheFirstPageIsLoadingShowsEachOnce() {
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class).create();
        MessageActivity a = screen.get();
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        screen.start().resume().visible();
        settle();
        assertEquals(5, count(a, R.id.lv));
    }
}
