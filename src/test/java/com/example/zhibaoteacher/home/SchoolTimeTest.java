package com.example.zhibaoteacher.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.MainActivity;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ReleaseSchoolActivity;
import com.example.zhibaoteacher.activity.SchoolTimeActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.example.zhibaoteacher.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the class timeline, from the home page's tile. */
public class SchoolTimeTest extends AppTestSupport {

    @Test
    public void listsTheTeachersPostsOpensOneAndStartsANewOne() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rlAtSchool);
        SchoolTimeActivity timeline = follow(SchoolTimeActivity.class);
        ListView list = timeline.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        View post = HomeTest.row(list, "秋天的树叶");
        assertEquals("主题：认识秋天", text(post, R.id.tvTheme));
        assertEquals("全班发送", text(post, R.id.tvWay));

        HomeTest.grantPermissions();
        click(post);
        Intent open = StartTest.next();
        assertEquals(SchoolTimeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("901", open.getStringExtra("ID"));

        click(timeline, R.id.tvRelease);
        Intent release = StartTest.next();
        assertEquals(ReleaseSchoolActivity.class.getName(), release.getComponent().getClassName());
        assertEquals("RELEASE", release.getStringExtra("WHERE"));
        HomeFragment.instance.upDate();
        click(timeline, R.id.tvRelease);
        assertEquals("正在上传上一条动态，请稍后", toast());
        assertNull(StartTest.next());
    }

    @Test
    public void comingBackAfterPagingShowsTheListOnce() throws Exception {
        HomeTest.twelvePosts();
        ActivityController<SchoolTimeActivity> timeline = screen(SchoolTimeActivity.class);
        ListView list = timeline.get().findViewById(R.id.listView);
        assertEquals(10, list.getAdapter().getCount());
        ((SmartRefreshLayout) timeline.get().findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(15, list.getAdapter().getCount());
        back(timeline);
        back(timeline);
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void aRefreshWhileTheListIsReloadingShowsEachPostOnce() {
        ActivityController<SchoolTimeActivity> timeline = screen(SchoolTimeActivity.class);
        timeline.pause().resume();
        ((SmartRefreshLayout) timeline.get().findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(3, ((ListView) timeline.get().findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        HomeTest.twelvePosts();
        SchoolTimeActivity timeline = start(SchoolTimeActivity.class);
        ListView list = timeline.findViewById(R.id.listView);
        SmartRefreshLayout refresh = timeline.findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getCount());
        unreachable(() -> {
            refresh.autoLoadMore();
            settle();
        });
        assertEquals("网络连接错误,请重试", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadMore();
        settle();
        assertEquals(15, list.getAdapter().getCount());
        assertEquals("第1条", text(row(list, 14), R.id.tvTitle));
    }

    @Test
    public void aPostWithoutPhotosOrVideoShowsNoPicture() throws Exception {
        HomeTest.twelvePosts();
        HomeTest.aVideoOnlyPost();
        SchoolTimeActivity timeline = start(SchoolTimeActivity.class);
        HomeTest.noPictureWithoutPhotosOrVideo(timeline.findViewById(R.id.listView));
    }

    @Test
    public void aPostsVoiceNotePlaysAndPauses() throws Exception {
        start(MainActivity.class);
        SchoolTimeActivity timeline = start(SchoolTimeActivity.class);
        ListView list = timeline.findViewById(R.id.listView);
        HomeTest.playPauseAndGoOn(timeline, timeline, HomeTest.row(list, "秋天的树叶"));
    }
}
