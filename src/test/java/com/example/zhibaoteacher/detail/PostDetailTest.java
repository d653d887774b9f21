package com.example.zhibaoteacher.detail;

import android.view.View;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 1: open a post and see what it holds. */
public class PostDetailTest extends DetailTestSupport {

    @Test
    public void showsTheTeachersPost() {
        SchoolTimeDetailActivity a = open("901");
        assertEquals("秋天的树叶", text(a.findViewById(R.id.tvTitle)));
        assertEquals("所属主题：认识秋天", text(a.findViewById(R.id.tvTheme)));
        assertEquals("王老师  全班发送", text(a.findViewById(R.id.tvWhoAndHow)));
        assertEquals("2026-10-12 09:30:00 发布", text(a.findViewById(R.id.tvDate)));
        assertEquals("共3张照片，点击查看全部 >", text(a.findViewById(R.id.tvCheck)));
        assertEquals("3/4已放入成长册 查看详情", text(a.findViewById(R.id.tvInBookNum)));
        assertEquals("李朵朵的妈妈,李静", text(a.findViewById(R.id.tvLikePeople)));
        assertEquals("评论（2)", text(a.findViewById(R.id.tvCommentNum)));
        assertEquals("已智能分配 (2/3) 张照片 查看详情", text(a.findViewById(R.id.tvStatus)));
        waitFor("the voice note", () -> a.findViewById(R.id.llMp3).getVisibility() == View.VISIBLE);
    }
}
