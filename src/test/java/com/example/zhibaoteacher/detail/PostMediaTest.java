/*
 * Adds and removes photos and videos on a post through the grid's add cell and delete buttons. The
 * gallery's answer is fed back the way the picture library packs it. Checks cover the replays row,
 * the files rows and the list of backend calls from Backend.calls(). Images are real PNG files in
 * the cache directory, so their size and format reach the upload; the video gets a registered
 * frame, so the cover screen has a picture to take.
 */
package com.example.zhibaoteacher.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.example.zhibaoteacher.video.SelectCoverActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import backend.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: add photos from the gallery and remove one; add a video with its cover and remove it. */
public class PostMediaTest extends DetailTestSupport {

    /**
     * Writes a solid green w by h bitmap as a PNG at quality 100 into the cache directory and
     * returns its path. The width and height are what the refusal test varies, for example 40 by
     * 200.
     */
    private static String picture(String name, int w, int h) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Sets both path fields to the same file. The mime type is what marks the item as an image or
     * a video.
     */
    private static LocalMedia media(String path, String mime) {
        LocalMedia m = new LocalMedia();
        m.setPath(path);
        m.setRealPath(path);
        m.setMimeType(mime);
        return m;
    }

    /** The gallery opened from the add cell answers with the picked media, as the library does. */
    private static void pick(SchoolTimeDetailActivity a, LocalMedia... picked) {
        // The add cell is the grid's last item, so its position is the item count minus one. With
        // three photos the grid holds four items, so the position is 3.
        click(cell(a, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1));
        // The gallery is started for a result. The same start is also queued on the application,
        // so it is taken off there and later getNextStartedActivity checks do not see it.
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Answers with RESULT_OK and the picked list; calling pick with nothing sends an empty
        // list.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked))));
    }

    /**
     * Counts the entries in the stored post's photos array.
     */
    private static int photos(String id) {
        return replay(id).optJSONArray("photos").length();
    }

    @Test
    public void addsPhotosAndRemovesOne() throws Exception {
        SchoolTimeDetailActivity a = open("901");
        pick(a, media(picture("a.png", 120, 90), "image/png"), media(picture("b.png", 90, 120), "image/png"));
        // The upload finishes off the main thread, so the test polls the database until 3 + 2 = 5
        // photos are stored, then lets pending main-thread work run before reading the link text.
        waitFor("the photos added", () -> photos("901") == 5);
        settle();
        assertEquals("共5张照片，点击查看全部 >", text(a, R.id.tvCheck));

        click(cell(a, 1).findViewById(R.id.grid_del));
        assertEquals("删除成功", toast());
        assertEquals(4, photos("901"));
        // After deleting cell 1, the stored list starts with 602 and 603, and the link text counts
        // four.
        assertEquals("602", replay("901").getJSONArray("photos").getJSONObject(0).getString("fileid"));
        assertEquals("603", replay("901").getJSONArray("photos").getJSONObject(1).getString("fileid"));
        assertEquals("共4张照片，点击查看全部 >", text(a, R.id.tvCheck));
    }

    @Test
    public void confirmingTheGalleryWithNothingPickedAddsNothing() throws Exception {
        SchoolTimeDetailActivity a = open("901");
        pick(a);
        settle();
        assertEquals(3, photos("901"));
        // An empty pick reaches no upload at all.
        assertFalse(Backend.calls().contains("api/app/uploadFile"));
    }

    @Test
    public void aPostKeepsItsLastPicture() throws Exception {
        SchoolTimeDetailActivity a = open("903");
        // A post's only picture cannot be deleted: a toast refuses and the count stays 1.
        click(cell(a, 0).findViewById(R.id.grid_del));
        assertEquals("动态内至少保留一张图片/视频", toast());
        assertEquals(1, photos("903"));
    }

    @Test
    public void photosTheServerRefusesAreNotAdded() throws Exception {
        SchoolTimeDetailActivity a = open("901");
        // Picks a 40 by 200 PNG and a HEIC file, then confirms the dialog that follows.
        pick(a, media(picture("long.png", 40, 200), "image/png"), media(picture("c.heic", 50, 50), "image/heic"));
        tap("确定");
        // The refusal arrives later as a dialog, so its message is polled.
        waitFor("the refusal", () -> "您添加的照片宽高比例不符合标准或格式不支持，请重新选择".equals(
                message(ShadowDialog.getLatestDialog())));
        assertEquals(3, photos("901"));
        // One upload call is recorded and addFileToReplay is never called, so the post keeps its
        // three photos.
        assertEquals(1, Collections.frequency(Backend.calls(), "api/app/uploadFile"));
        assertFalse(Backend.calls().contains("api/app/addFileToReplay"));
    }

    @Test
    public void addsAVideoWithItsCoverAndRemovesIt() throws Exception {
        // Copies the sample video into the cache and registers a blue 160 by 120 frame at time 0
        // for that path, giving the cover screen a frame to read.
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4").getPath();
        Files.copy(new File("stubs/backend/files/video1.mp4").toPath(), new File(path).toPath());
        Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(path), 0, frame);

        SchoolTimeDetailActivity a = open("901");
        pick(a, media(path, "video/mp4"));
        // A picked video makes the post screen start the cover chooser for a result. The test
        // starts that screen itself with the same intent and later hands its result back to the
        // post.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectCoverActivity cover = start(SelectCoverActivity.class, chooser);
        click(save(cover));
        // The cover screen answers with result code 100 and the cover's id, which the post stores
        // as videoCoverid on a JPEG files row.
        assertEquals(100, shadowOf(cover).getResultCode());
        shadowOf(a).receiveResult(chooser, 100, shadowOf(cover).getResultIntent());
        waitFor("the video added", () -> replay("901").optJSONObject("video") != null);
        String coverid = replay("901").getJSONObject("video").getString("videoCoverid");
        assertEquals(shadowOf(cover).getResultIntent().getStringExtra("coverID"), coverid);
        assertEquals("image/jpeg", db().row("files", "fileid", coverid).getString("type"));
        // The stored video file has the same byte length as the picked file.
        assertEquals(new File(path).length(), db().fileById(replay("901").getJSONObject("video").getString("videoid")).bytes.length);
        // The grid then holds five items: the video, three photos and the add cell.
        waitFor("the post shown again", () -> ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 5);
        assertEquals("添加成功", toast());

        // The video sits in cell 0. Deleting it clears the stored video, and the three photos
        // stay.
        click(cell(a, 0).findViewById(R.id.grid_del));
        waitFor("the video removed", () -> replay("901").optJSONObject("video") == null);
        assertEquals(3, photos("901"));
    }

    @Test
    public void aVideoWithoutAFrameGetsNoCover() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCoverActivity.class);
        // A path with no file and no registered frame behind it.
        intent.putExtra("path", new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.mp4").getPath());
        SelectCoverActivity cover = start(SelectCoverActivity.class, intent);
        click(save(cover));
        // Saving there only raises a toast, and no backend call of any kind is recorded.
        assertEquals("无法读取视频画面", toast());
        assertEquals("[]", Backend.calls().toString());
    }
}
