package com.example.zhibaoteacher.observation;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.AppTestSupport;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    /** The rows the list shows, as its adapter makes them. */
    static List<View> rows(ListView lv) {
        List<View> rows = new ArrayList<>();
        ListAdapter adapter = lv.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, lv));
        }
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The view under root that shows exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the choice of that text in the dialog shown last. */
    static void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(withText(dialog.getWindow().getDecorView(), text));
    }

    /**
     * Taps the grid's add cell and answers the gallery with the pictures it had preselected and new
     * ones (copies of a seed image).
     */
    static void pick(Activity screen, RecyclerView grid, List<LocalMedia> preselected, String... names) throws Exception {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the gallery was not opened", gallery);
        List<LocalMedia> picked = new ArrayList<>(preselected);
        for (String name : names) {
            File file = new File(screen.getCacheDir(), name);
            Files.copy(Paths.get("stubs/backend/files/photo1.png"), file.toPath());
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setFileName(name);
            media.setMimeType("image/png");
            picked.add(media);
        }
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        settle();
    }

    /** Starts the screen that the parent asked a result of; answer() hands its result back. */
    static <T extends Activity> T asked(Activity parent, Class<T> screen) {
        ShadowActivity.IntentForResult asked = shadowOf(parent).getNextStartedActivityForResult();
        assertNotNull("no screen was asked for a result", asked);
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        T child = start(screen, asked.intent);
        requests.put(child, asked);
        return child;
    }

    static void answer(Activity parent, Activity child) {
        assertEquals(true, child.isFinishing());
        shadowOf(parent).receiveResult(requests.remove(child).intent, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        settle();
    }

    private static final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();

    static void assertCalls(int times, String path) {
        int n = 0;
        for (String call : backend.Backend.calls()) {
            n += call.equals(path) ? 1 : 0;
        }
        assertEquals(path, times, n);
    }
}
