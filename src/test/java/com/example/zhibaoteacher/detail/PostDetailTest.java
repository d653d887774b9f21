package com.example.zhibaoteacher.detail;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.adapter.GridImageAdapter;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static org.junit.Assert.assertEquals;

/** Job 1: open a post and see what it holds. */
public class PostDetailTest extends DetailTestSupport {

    @Test
    public void showsTheTeachersPost() {
        SchoolTimeDetailActivity a = open("901");
        assertEquals("秋天的树叶", text(a, R.id.tvTitle));
        assertEquals("所属主题：认识秋天", text(a, R.id.tvTheme));
        assertEquals("王芳  全班发送", text(a, R.id.tvWhoAndHow));
        assertEquals("2026-10-12 09:30:00 发布", text(a, R.id.tvDate));
        assertEquals("共3张照片，点击查看全部 >", text(a, R.id.tvCheck));
        assertEquals("3/4已放入成长册 查看详情", text(a, R.id.tvInBookNum));
        assertEquals("李朵朵的妈妈,李静", text(a, R.id.tvLikePeople));
        assertEquals("评论（2)", text(a, R.id.tvCommentNum));
        assertEquals("已智能分配 (2/3) 张照片 查看详情", text(a, R.id.tvStatus));
        waitFor("the voice note", () -> a.findViewById(R.id.llMp3).getVisibility() == View.VISIBLE);
        File voice = new File(a.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "testsound.mp3");
        assertEquals(db().fileById("613").bytes.length, voice.length());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(a, R.id.ivPlay);
        assertEquals(View.VISIBLE, a.findViewById(R.id.gifMp3).getVisibility());
        click(a, R.id.gifMp3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivMp3).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.gifMp3).getVisibility());
    }

    @Test
    public void showsTheVideoFirstAndAParentsPostAsAFamilyPost() {
        SchoolTimeDetailActivity a = open("902");
        assertEquals("标题：无", text(a, R.id.tvTitle));
        assertEquals("所属主题：无", text(a, R.id.tvTheme));
        assertEquals("作品分析", text(a, R.id.tvType));
        assertEquals("https://www.school.example:8088/files/video1.mp4", ((GridImageAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData().get(0).getVideo());

        a = open("904");
        assertEquals("家庭时光详情", title(a));
        assertEquals("张小明的妈妈  全班发送", text(a, R.id.tvWhoAndHow));
        assertEquals(View.GONE, a.findViewById(R.id.llType).getVisibility());
        assertEquals("1", text(a, R.id.tvNumLike));
    }

    @Test
    public void aPostDeletedMeanwhileCannotBeLiked() {
        SchoolTimeDetailActivity a = open("903");
        db().delete("replays", "id", "903");
        click(a, R.id.ivLike);
        assertEquals("活动不存在", toast());
        assertEquals(0, db().rows("replaymsgs", "replayid", "903").size());
    }
}
