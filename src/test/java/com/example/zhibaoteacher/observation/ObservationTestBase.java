/*
 * Support for the observation-record tests under Robolectric: it grants the screens' runtime
 * permissions before each test, lists a list's rows, drives a picture grid's add cell and answers
 * the gallery, and pairs screens started for a result with their parents. asked() records the
 * parent's request in a static map keyed by the child activity, and answer() removes it and hands
 * the child's result code and intent back to the parent. So each asked() needs a later answer()
 * for the same child. assertCalls counts exact matches of a path in the backend's call log.
 */
package com.example.zhibaoteacher.observation;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.AppTestSupport;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the observation-record tests: the permissions the screens ask for, rows, dialogs, picks. */
abstract class ObservationTestBase extends AppTestSupport {
    @Before
    public void grantPermissions() {
        // Runs before every test, so the screens' own permission checks find camera, storage and
        // microphone already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    /** The rows the list shows, as its adapter makes them. */
    static List<View> rows(ListView lv) {
        List<View> rows = new ArrayList<>();
        // Bounded by the adapter's count, not the list's child views, so the result has one entry
        // per item.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            rows.add(row(lv, i));
        }
        return rows;
    }

    /**
     * Taps the grid's add cell and answers the gallery with the pictures it had preselected and new
     * ones (copies of a seed image).
     */
    static void pick(Activity screen, RecyclerView grid, List<LocalMedia> preselected, String... names) throws Exception {
        // Measures at exactly 1080 px wide with unbounded height, then lays out at the full
        // measured height, so every view holder is bound; findViewHolderForAdapterPosition returns
        // null for positions that were not laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // The add cell is taken to be the last adapter position, e.g. position 2 when the adapter
        // holds 3 items.
        click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        // A new list, so the caller's list is untouched; the new pictures follow the preselected
        // ones, in argument order.
        List<LocalMedia> picked = new ArrayList<>(preselected);
        for (String name : names) {
            File file = new File(screen.getCacheDir(), name);
            // Without a replace option, Files.copy throws if the name already exists in the cache
            // dir, so each name must be new within a test.
            Files.copy(Paths.get("stubs/backend/files/photo1.png"), file.toPath());
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setFileName(name);
            media.setMimeType("image/png");
            picked.add(media);
        }
        gallery(screen, picked);
    }

    /** Starts the screen that the parent asked a result of; answer() hands its result back. */
    static <T extends Activity> T asked(Activity parent, Class<T> screen) {
        // Takes the next recorded start-for-result request, so the same request cannot be asked
        // for twice.
        ShadowActivity.IntentForResult asked = shadowOf(parent).getNextStartedActivityForResult();
        assertNotNull("no screen was asked for a result", asked);
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        T child = start(screen, asked.intent);
        // Kept by child so answer() can give the parent the intent it originally started with.
        requests.put(child, asked);
        return child;
    }

    static void answer(Activity parent, Activity child) {
        // The child must already have called finish() before its result is delivered.
        assertEquals(true, child.isFinishing());
        // receiveResult finds the parent's request by the stored intent; remove() also drops the
        // entry, and a child not started through asked() gives null here.
        shadowOf(parent).receiveResult(requests.remove(child).intent, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        settle();
    }

    /**
     * Static, so it is shared across tests; entries leave it only through answer().
     */
    private static final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();

    /**
     * Counts exact string matches, e.g. calls [a, b, a] give 2 for path a; the path is also the
     * failure message.
     */
    static void assertCalls(int times, String path) {
        int n = 0;
        for (String call : backend.Backend.calls()) {
            n += call.equals(path) ? 1 : 0;
        }
        assertEquals(path, times, n);
    }
}
