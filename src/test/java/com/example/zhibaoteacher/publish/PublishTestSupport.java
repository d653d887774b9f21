package com.example.zhibaoteacher.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.MainActivity;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ReleaseSchoolActivity;
import com.example.zhibaoteacher.activity.ReleaseSchoolTwoActivity;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.service.ReleaseService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The publish flow as the main screen's centre button opens it, with real picked files. */
@Config(qualifiers = "w360dp-h1400dp")
public abstract class PublishTestSupport extends AppTestSupport {
    protected ActivityController<MainActivity> main;
    private int replays;
    private ServiceController<ReleaseService> service;
    private int starts;

    @After
    public void nothingHeard() {
        System.clearProperty("speech.heard");
    }

    /** The main screen, whose centre button opens the publish screen. */
    protected ReleaseSchoolActivity release() {
        replays = db().table("replays").length();
        if (main == null) {
            main = screen(MainActivity.class);
        }
        click(main.get(), R.id.ivRelease);
        return follow(ReleaseSchoolActivity.class);
    }

    /** A photo of w×h in the app's cache dir (noise, so that a big one is worth compressing). */
    protected static LocalMedia photo(String name, int w, int h) throws Exception {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(w * 31 + h);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        ImageIO.write(image, "jpg", file);
        return media(file, "image/jpeg");
    }

    /** A 2 s video made by ffmpeg, padded to the given size; the platform's decoder sees its first frame. */
    protected static LocalMedia video(String name, long size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".mp4");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-t", "2", "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        try (RandomAccessFile padded = new RandomAccessFile(file, "rw")) {
            padded.setLength(size);
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 0, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        return media(file, "video/mp4");
    }

    private static LocalMedia media(File file, String type) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(type);
        return media;
    }

    /** The grid's add cell opens the gallery, which answers with the picked files. */
    protected static void pick(ReleaseSchoolActivity release, LocalMedia... picked) {
        click(cell(release, ((RecyclerView) release.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1));
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        shadowOf(release).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked))));
        settle();
    }

    protected static View cell(ReleaseSchoolActivity release, int position) {
        RecyclerView grid = release.findViewById(R.id.recyclerView);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The cell of a child (by id) in a grid of the class's children. */
    protected static View child(AdapterView<?> roster, String childrenid) {
        for (int i = 0; i < roster.getAdapter().getCount(); i++) {
            if (((StudentInfo) roster.getAdapter().getItem(i)).getChildrenid().equals(childrenid)) {
                return roster.getChildAt(i - roster.getFirstVisiblePosition());
            }
        }
        fail("no child " + childrenid);
        return null;
    }

    /** Clicks past the app's double-tap guard, but without the real time that click() lets pass. */
    protected static void quickly(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    protected static ReleaseSchoolTwoActivity next(ReleaseSchoolActivity release) {
        click(release, R.id.head_right_text);
        return follow(ReleaseSchoolTwoActivity.class);
    }

    /**
     * 确认发布 starts the service, run as the system runs a started service: it lives until it is
     * stopped by its name, and a new start reaches the one that runs.
     */
    protected void publish(ReleaseSchoolTwoActivity two) {
        click(two, R.id.head_right_text);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReleaseService.class.getName(), started.getComponent().getClassName());
        for (Intent stop; (stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            if (service != null && stop.getComponent().getClassName().equals(ReleaseService.class.getName())) {
                service.destroy();
                service = null;
            }
        }
        if (service == null) {
            service = Robolectric.buildService(ReleaseService.class, started).create();
        }
        service.withIntent(started).startCommand(0, ++starts);
    }

    /** The newest class post, once the one being published has been added. */
    protected JSONObject published() throws Exception {
        waitFor("the post", () -> db().table("replays").length() > replays);
        return db().table("replays").getJSONObject(replays);
    }
}
