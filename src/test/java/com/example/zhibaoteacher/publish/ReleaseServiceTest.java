package com.example.zhibaoteacher.publish;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.PutInBook2Activity;
import com.example.zhibaoteacher.activity.PutInBookActivity;
import com.example.zhibaoteacher.activity.ReleaseSchoolActivity;
import com.example.zhibaoteacher.activity.ReleaseSchoolTwoActivity;
import com.example.zhibaoteacher.activity.SampleNewActivity;
import com.example.zhibaoteacher.activity.SchoolTimeActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.example.zhibaoteacher.fragment.HomeFragment;
import com.example.zhibaoteacher.service.ReleaseService;
import com.example.zhibaoteacher.video.SelectCoverActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayInputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.Backend;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the service publishes in the background, with its strip on the home page. */
public class ReleaseServiceTest extends PublishTestSupport {

    private void publishPhotos(LocalMedia... photos) {
        ReleaseSchoolActivity release = release();
        pick(release, photos);
        publish(next(release));
    }

    private View home(int id) {
        return main.get().findViewById(id);
    }

    private static String title(ListView list, int position) {
        return text(row(list, position), R.id.tvTitle);
    }

    /** Runs the main thread's queue a turn at a time (the uploads go on meanwhile) until the condition holds. */
    private static void step(String what, BooleanSupplier condition) throws InterruptedException {
        for (int turn = 0; !condition.getAsBoolean(); turn++) {
            if (turn == 3000) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** A tap on the strip while the uploads go on (a second after the last tap, as a user's). */
    private void tapNow(int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        home(id).performClick();
    }

    @Test
    public void compressesAndUploadsThePhotosThenPostsThemWithTheirTags() throws Exception {
        LocalMedia big = photo("kite", 2000, 1500);
        ReleaseSchoolActivity release = release();
        click(release, R.id.rlFL);
        SampleNewActivity sample = follow(SampleNewActivity.class);
        click(((ListView) sample.findViewById(R.id.lvFL)).getChildAt(0).findViewById(R.id.tvChoice));
        back(sample, release);
        ((TextView) release.findViewById(R.id.etTitle)).setText("放风筝");
        pick(release, big, photo("ball", 80, 60));
        click(cell(release, 0));
        PutInBookActivity tag = follow(PutInBookActivity.class);
        click(child((GridView) tag.findViewById(R.id.gridView), "2010"));
        click(tag, R.id.tvSave);
        click(tag, R.id.llXZ);
        click(tag, R.id.head_right_text);
        back(tag, release);
        publish(next(release));

        JSONObject post = published();
        assertEquals("放风筝", post.getString("title"));
        assertEquals("803", post.getString("exampleid"));
        assertEquals("6", db().row("examples", "id", "803").getString("usettimes"));
        JSONArray photos = post.getJSONArray("photos");
        assertEquals(2, photos.length());
        assertEquals("[\"2010\"]", photos.getJSONObject(0).getJSONArray("childrenids").toString());
        assertEquals("[]", photos.getJSONObject(1).getJSONArray("childrenids").toString());
        assertEquals(1000, ImageIO.read(new ByteArrayInputStream(db().fileById(photos.getJSONObject(0).getString("fileid")).bytes)).getWidth());
        assertEquals(60, ImageIO.read(new ByteArrayInputStream(db().fileById(photos.getJSONObject(1).getString("fileid")).bytes)).getWidth());
        waitFor("the strip to close", () -> home(R.id.rlUP).getVisibility() == View.GONE);
        assertEquals("动态发布完成", toast());
        assertEquals("0", HomeFragment.instance.getStatus());

        click(home(R.id.rlAtSchool));
        SchoolTimeActivity timeline = follow(SchoolTimeActivity.class);
        ListView posts = timeline.findViewById(R.id.listView);
        assertEquals("放风筝", title(posts, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(posts.getChildAt(0));
        assertEquals("放风筝", text(follow(SchoolTimeDetailActivity.class), R.id.tvTitle));
        back(main);
        assertEquals("放风筝", title((ListView) home(R.id.lv), 0));
    }

    @Test
    public void transcodesTheVideoAndUploadsItWithItsCover() throws Exception {
        ReleaseSchoolActivity release = release();
        pick(release, photo("sand", 80, 60), video("sandpit", 51L << 20));
        SelectCoverActivity cover = follow(SelectCoverActivity.class);
        click(cover, R.id.head_right_text);
        back(cover, release);
        click(cell(release, 1));
        PutInBook2Activity tag = follow(PutInBook2Activity.class);
        assertEquals(View.VISIBLE, tag.findViewById(R.id.ivPlay).getVisibility());
        GridView roster = tag.findViewById(R.id.gridView);
        click(child(roster, "2010"));
        click(tag, R.id.tvSave);
        click(child(roster, "201"));
        click(tag, R.id.tvSave);
        click(tag, R.id.llXZ);
        click(tag, R.id.head_right_text);
        back(tag, release);
        publish(next(release));

        JSONObject video = published().getJSONObject("video");
        assertEquals(db().row("files", "name", "cover.jpg").getString("fileid"), video.getString("videoCoverid"));
        assertEquals("[\"2010\"]", video.getJSONArray("childrenids").toString());
        assertTrue(db().fileById(video.getString("videoid")).bytes.length < 1 << 20);
        JSONArray photos = db().table("replays").getJSONObject(db().table("replays").length() - 1).getJSONArray("photos");
        assertEquals("[\"201\"]", photos.getJSONObject(0).getJSONArray("childrenids").toString());
        assertEquals(60, ImageIO.read(new ByteArrayInputStream(db().fileById(photos.getJSONObject(0).getString("fileid")).bytes)).getWidth());
    }

    @Test
    public void transcodesAVideoWhoseFileNameHasASpace() throws Exception {
        ReleaseSchoolActivity release = release();
        pick(release, photo("sand", 80, 60), video("my video", 51L << 20));
        SelectCoverActivity cover = follow(SelectCoverActivity.class);
        click(cover, R.id.head_right_text);
        back(cover, release);
        publish(next(release));
        assertTrue(db().fileById(published().getJSONObject("video").getString("videoid")).bytes.length < 1 << 20);
    }

    @Test
    public void pausesAndContinues() throws Exception {
        publishPhotos(photo("a", 80, 60), photo("b", 80, 60), photo("c", 80, 60));
        TextView progress = (TextView) home(R.id.tvNum);
        step("a photo uploaded", () -> text(progress).startsWith("["));
        tapNow(R.id.tvStop);
        settle();
        assertEquals("继续", text(home(R.id.tvStop)));
        assertFalse(Backend.calls().contains("api/app/addReplay"));

        click(home(R.id.tvStop));
        assertEquals(3, published().getJSONArray("photos").length());
    }

    @Test
    public void cancels() throws Exception {
        publishPhotos(photo("a", 80, 60), photo("b", 80, 60), photo("c", 80, 60));
        TextView progress = (TextView) home(R.id.tvNum);
        step("a photo uploaded", () -> text(progress).startsWith("["));
        tapNow(R.id.tvCancel);
        assertEquals("已取消", toast());
        assertEquals(View.GONE, home(R.id.rlUP).getVisibility());
        waitFor("the home page to take posts again", () -> HomeFragment.instance.getStatus().equals("0"));
        assertFalse(Backend.calls().contains("api/app/addReplay"));
    }

    private static String dialog() {
        View message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
        return message == null ? "" : text(message);
    }

    @Test
    public void aPhotoTheServerRefusesShowsItsDialog() throws Exception {
        publishPhotos(photo("banner", 400, 100));
        waitFor("the dialog", () -> dialog().equals("您发布的该动态照片宽高比例不符合标准或格式不支持，请重新选择"));
        assertEquals(View.GONE, home(R.id.rlUP).getVisibility());
        assertEquals("0", HomeFragment.instance.getStatus());
        assertFalse(Backend.calls().contains("api/app/addReplay"));
    }

    @Test
    public void aPostTheServerCannotTakeShowsItsDialogAndTheNextPostGoesAlone() throws Exception {
        ReleaseSchoolActivity release = release();
        pick(release, photo("first", 80, 60));
        ReleaseSchoolTwoActivity two = next(release);
        JSONObject removed = db().row("classes", "classid", CLASS);
        db().delete("classes", "classid", CLASS);
        publish(two);
        waitFor("the dialog", () -> dialog().equals("动态发布失败，请稍后重试"));

        db().insert("classes", removed);
        publishPhotos(photo("second", 60, 80));
        assertEquals(1, published().getJSONArray("photos").length());
    }

    private Backend.Route standInUploads;

    /** The stand-in's own answer to an upload. */
    private Backend.Route standInUploads() throws Exception {
        if (standInUploads == null) {
            Field routes = Backend.class.getDeclaredField("routes");
            routes.setAccessible(true);
            standInUploads = ((Map<String, Backend.Route>) routes.get(null)).get("api/app/uploadFile");
        }
        return standInUploads;
    }

    /** The uploads are answered by the route until the test ends. */
    private void uploadsAnswer(Backend.Route route) throws Exception {
        standInUploads();
        Backend.route("api/app/uploadFile", route);
    }

    @After
    public void standInUploadsAgain() {
        if (standInUploads != null) {
            Backend.route("api/app/uploadFile", standInUploads);
        }
    }

    private static int uploads() {
        return Collections.frequency(Backend.calls(), "api/app/uploadFile");
    }

    /** A video whose first bytes are blanked: neither ffmpeg nor the server can read it. */
    private static LocalMedia brokenVideo(String name, long size) throws Exception {
        LocalMedia video = video(name, size);
        try (RandomAccessFile file = new RandomAccessFile(video.getRealPath(), "rw")) {
            file.write(new byte[4096]);
        }
        return video;
    }

    private void publishVideo(LocalMedia video) {
        ReleaseSchoolActivity release = release();
        pick(release, video);
        SelectCoverActivity cover = follow(SelectCoverActivity.class);
        click(cover, R.id.head_right_text);
        back(cover, release);
        publish(next(release));
    }

    @Test
    public void theSystemRestartingTheServiceWithNoIntentStopsIt() {
        ReleaseService service = Robolectric.buildService(ReleaseService.class).create().get();
        service.onStartCommand(null, Service.START_FLAG_RETRY, 1);
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(ReleaseService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void aPhotoAnsweredWithAnErrorPageIsTriedTenTimesThenLeft() throws Exception {
        uploadsAnswer((req, s) -> "<html><body><h1>502 Bad Gateway</h1></body></html>");
        publishPhotos(photo("a", 80, 60));
        step("the photo to be left", () -> uploads() >= 10 && HomeFragment.instance.getStatus().equals("0"));
        settle();
        assertEquals(10, uploads());
        assertEquals(View.GONE, home(R.id.rlUP).getVisibility());
        assertFalse(Backend.calls().contains("api/app/addReplay"));
    }

    @Test
    public void anUploadThatFailsAfterTheUserCancelledIsLeftAlone() throws Exception {
        Backend.Route standIn = standInUploads();
        CountDownLatch underway = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        AtomicInteger count = new AtomicInteger();
        uploadsAnswer((req, s) -> {
            if (count.incrementAndGet() == 2) {
                underway.countDown();
                answer.await(10, TimeUnit.SECONDS);
            }
            return standIn.answer(req, s);
        });
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            publishPhotos(photo("a", 80, 60), photo("b", 80, 60), photo("c", 80, 60));
            step("the second photo's upload underway", () -> underway.getCount() == 0);
            tapNow(R.id.tvCancel);
            Field field = ReleaseService.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            client.dispatcher().cancelAll();
            answer.countDown();
            step("the upload to fail", () -> client.dispatcher().runningCallsCount() == 0);
            settle();
        } finally {
            answer.countDown();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals("[]", crashes.toString());
        assertEquals(2, uploads());
        assertFalse(Backend.calls().contains("api/app/addReplay"));
    }

    @Test
    public void aVideoThatCannotBeTranscodedShowsTheFailureDialog() throws Exception {
        publishVideo(brokenVideo("broken", 51L << 20));
        waitFor("the dialog", () -> dialog().equals("动态发布失败，请稍后重试"));
        assertEquals(View.GONE, home(R.id.rlUP).getVisibility());
        assertFalse(Backend.calls().contains("api/app/addReplay"));
    }

    @Test
    public void aVideoTheServerRefusesShowsTheFailureDialog() throws Exception {
        publishVideo(brokenVideo("refused", 1L << 20));
        waitFor("the dialog", () -> dialog().equals("动态发布失败，请稍后重试"));
        assertEquals(View.GONE, home(R.id.rlUP).getVisibility());
        assertFalse(Backend.calls().contains("api/app/addReplay"));
    }
}
