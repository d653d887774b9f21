package com.example.zhibaoteacher.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.MainActivity;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ClassAdministrationActivity;
import com.example.zhibaoteacher.activity.GrowthBookListActivity;
import com.example.zhibaoteacher.activity.LoginActivity;
import com.example.zhibaoteacher.activity.MessageActivity;
import com.example.zhibaoteacher.activity.ObservationRecordActivity;
import com.example.zhibaoteacher.activity.SchoolLibraryNewActivity;
import com.example.zhibaoteacher.activity.SchoolTimeActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.example.zhibaoteacher.fragment.HomeFragment;
import com.example.zhibaoteacher.info.AtSchoolInfo;
import com.example.zhibaoteacher.messagehome.MessageOfHomeActivity;
import com.example.zhibaoteacher.mission.MissionActivity;
import com.example.zhibaoteacher.start.StarOfDevelopmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the home page. */
public class HomeTest extends AppTestSupport {

    /** The list's row of the post with that title. */
    static View row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AtSchoolInfo) list.getAdapter().getItem(i)).getTitle().equals(title)) {
                return row(list, i);
            }
        }
        throw new AssertionError("no post " + title);
    }

    /** The class's posts that the home feed lists (all but missions). */
    static int posts(String classid) {
        int n = 0;
        for (JSONObject post : db().rows("replays", "classid", classid)) {
            n += post.optString("replayType").equals("6") ? 0 : 1;
        }
        return n;
    }

    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theTeacherTheClassAndASwitchOfClass() {
        MainActivity main = start(MainActivity.class);
        assertEquals("阳光幼儿园", text(main, R.id.tvSchool));
        assertEquals("小一班", text(main, R.id.tvClass));
        assertEquals("1", stored("support"));
        ListView feed = main.findViewById(R.id.lv);
        assertEquals(posts("101"), feed.getAdapter().getCount());
        View first = row(feed, "我的家");
        assertEquals("我的家", text(first, R.id.tvTitle));
        assertEquals("主题：我爱我家", text(first, R.id.tvTheme));
        assertEquals("指定发送", text(first, R.id.tvWay));
        assertEquals("老师", text(first, R.id.tvSF));

        click(main, R.id.tvClass);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("options1")).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("102", stored("classid"));
        assertEquals("中二班", stored("classname"));
        assertEquals("51", stored("termid"));
        assertEquals("5", stored("termtype"));
        assertEquals("中二班", text(main, R.id.tvClass));
        assertEquals(posts("102"), feed.getAdapter().getCount());
        row(feed, "认识汽车");
    }

    @Test
    public void aRefreshRightAfterASwitchOfClassShowsEachPostOnce() {
        MainActivity main = start(MainActivity.class);
        ListView feed = main.findViewById(R.id.lv);
        click(main, R.id.tvClass);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("options1")).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(posts("102"), feed.getAdapter().getCount());
    }

    /** Twelve more posts of the teacher in class 101, 第1条 … 第12条, older than the seed's. */
    static void twelvePosts() throws Exception {
        for (int i = 1; i <= 12; i++) {
            db().insert("replays", new JSONObject().put("id", "97" + i).put("classid", "101").put("userid", "11")
                    .put("type", "1").put("replayType", "0").put("themeid", "").put("title", "第" + i + "条")
                    .put("content", "").put("ctime", String.format("2026-09-%02d 09:00:00", i)).put("unsee", "")
                    .put("photos", new JSONArray()).put("individual", new JSONArray()));
        }
    }

    /** A post of the teacher in class 101 with a video and no photos, 只有视频. */
    static void aVideoOnlyPost() throws Exception {
        db().insert("replays", new JSONObject().put("id", "980").put("classid", "101").put("userid", "11")
                .put("type", "1").put("replayType", "0").put("themeid", "").put("title", "只有视频")
                .put("content", "").put("ctime", "2026-11-01 09:00:00").put("unsee", "")
                .put("photos", new JSONArray()).put("video", new JSONObject().put("videoid", "611")
                        .put("videoCoverid", "612").put("childrenids", new JSONArray()))
                .put("individual", new JSONArray()));
    }

    /** 第12条 has neither photos nor video: no picture slot; its row reused for 只有视频 shows the cover. */
    static void noPictureWithoutPhotosOrVideo(ListView list) {
        View post = row(list, "第12条");
        assertEquals(View.GONE, post.findViewById(R.id.c1).getVisibility());
        assertNotEquals(View.VISIBLE, post.findViewById(R.id.video1).getVisibility());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AtSchoolInfo) list.getAdapter().getItem(i)).getTitle().equals("只有视频")) {
                View video = list.getAdapter().getView(i, post, list);
                assertEquals(View.VISIBLE, video.findViewById(R.id.c1).getVisibility());
                assertEquals(View.VISIBLE, video.findViewById(R.id.iv1).getVisibility());
                assertEquals(View.VISIBLE, video.findViewById(R.id.video1).getVisibility());
                return;
            }
        }
        throw new AssertionError("no post 只有视频");
    }

    @Test
    public void aPostWithoutPhotosOrVideoShowsNoPicture() throws Exception {
        twelvePosts();
        aVideoOnlyPost();
        MainActivity main = start(MainActivity.class);
        noPictureWithoutPhotosOrVideo(main.findViewById(R.id.lv));
    }

    @Test
    public void theFeedComesInPagesAndOpensAPost() throws Exception {
        twelvePosts();
        MainActivity main = start(MainActivity.class);
        ListView feed = main.findViewById(R.id.lv);
        assertEquals(10, feed.getAdapter().getCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(posts("101"), feed.getAdapter().getCount());
        assertEquals("第1条", text(row(feed, posts("101") - 1), R.id.tvTitle));

        grantPermissions();
        click(row(feed, "我的家"));
        Intent open = StartTest.next();
        assertEquals(SchoolTimeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("903", open.getStringExtra("ID"));
    }

    /** Taps a post's voice note: it plays, a second tap pauses it, a third goes on. */
    static void playPauseAndGoOn(Activity screen, Object owner, View row) throws Exception {
        String path = screen.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/testsound.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Field field = owner.getClass().getDeclaredField("mPlayer");
        field.setAccessible(true);
        View gif = row.findViewById(R.id.gifMp3);
        click(row.findViewById(R.id.llMp3));
        waitFor("the voice note", () -> gif.getVisibility() == View.VISIBLE);
        MediaPlayer player = (MediaPlayer) field.get(owner);
        waitFor("playing", player::isPlaying);
        assertTrue(new File(path).length() > 0);
        click(row.findViewById(R.id.llMp3));
        waitFor("paused", () -> gif.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivMp3).getVisibility());
        assertFalse(player.isPlaying());
        click(row.findViewById(R.id.llMp3));
        waitFor("playing again", () -> gif.getVisibility() == View.VISIBLE);
        assertTrue(player.isPlaying());
    }

    @Test
    public void aPostsVoiceNotePlaysAndPauses() throws Exception {
        MainActivity main = start(MainActivity.class);
        ListView feed = main.findViewById(R.id.lv);
        View post = row(feed, "秋天的树叶");
        assertEquals(View.VISIBLE, post.findViewById(R.id.llMp3).getVisibility());
        playPauseAndGoOn(main, HomeFragment.instance, post);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachShortcutOpensItsScreen() {
        MainActivity main = start(MainActivity.class);
        Object[][] tiles = {{R.id.rlHomeMsg, MessageOfHomeActivity.class}, {R.id.rlStars, StarOfDevelopmentActivity.class},
                {R.id.rlAtSchool, SchoolTimeActivity.class}, {R.id.rlGCJL, ObservationRecordActivity.class},
                {R.id.rlGrowthBook, GrowthBookListActivity.class}, {R.id.rlMission, MissionActivity.class},
                {R.id.tvNewMessage, MessageActivity.class}, {R.id.rlKu, SchoolLibraryNewActivity.class},
                {R.id.ivArrow, ClassAdministrationActivity.class}, {R.id.tvClassAdministration, ClassAdministrationActivity.class}};
        for (Object[] tile : tiles) {
            click(main, (Integer) tile[0]);
            follow((Class<? extends Activity>) tile[1]).finish();
        }
    }

    @Test
    public void anUnknownTeacherIsSentBackToLogin() {
        save("id", "999");
        MainActivity main = start(MainActivity.class);
        assertEquals("用户不存在", toast());
        assertEquals("", stored("id"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), StartTest.next().getComponent().getClassName());
    }
}
