/*
 * Robolectric tests that follow a teacher through the publish flow opened from the main screen.
 * Choosing an example fills the title and text, spoken text is appended, and the picked photos
 * reach the second step's intent in order. The tagging tests tap roster children by id and save,
 * then read the tags back from each LocalMedia's cut path in the second step's LIST extra. The
 * last test sets theme, date, audience, reminder and works analysis, then checks the extras of the
 * service that 确认发布 starts and that both publish screens finish.
 */
package com.example.zhibaoteacher.publish;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.PutInBookActivity;
import com.example.zhibaoteacher.activity.ReleaseSchoolActivity;
import com.example.zhibaoteacher.activity.ReleaseSchoolTwoActivity;
import com.example.zhibaoteacher.activity.ReleaseSchoolWayActivity;
import com.example.zhibaoteacher.activity.SampleNewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: write a post, tag the children on its photos, and the second step up to 确认发布. */
public class PublishTest extends PublishTestSupport {

    @Test
    public void writesAPostWithAnExampleASpokenTextAndPhotos() throws Exception {
        ReleaseSchoolActivity release = release();
        click(release, R.id.rlFL);
        SampleNewActivity sample = follow(SampleNewActivity.class);
        // Chooses the first example; back on the publish screen its title and text fill the two
        // fields.
        click(((ListView) sample.findViewById(R.id.lvFL)).getChildAt(0).findViewById(R.id.tvChoice));
        back(sample, release);
        EditText title = release.findViewById(R.id.etTitle);
        EditText content = release.findViewById(R.id.etContent);
        assertEquals("洗手歌", text(title));
        title.setText("我们学洗手");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the content focused and this property set, voice input appends the sentence after
        // the example's text.
        System.setProperty("speech.heard", "大家都洗干净了。");
        content.requestFocus();
        click(release, R.id.tvInput);
        assertEquals(View.GONE, release.findViewById(R.id.rlTC).getVisibility());
        assertEquals("学唱洗手歌，掌握七步洗手法。大家都洗干净了。", text(content));
        // 22 is the content's length: 14 characters of the example sentence plus 8 spoken, out of
        // a limit of 2000.
        assertEquals("22/2000", text(release, R.id.tvNum));

        pick(release, photo("wash1", 80, 60), photo("wash2", 60, 80));
        // Two photos plus the add cell.
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) release.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Intent two = next(release).getIntent();
        assertEquals("我们学洗手", two.getStringExtra("TITLE"));
        assertEquals("学唱洗手歌，掌握七步洗手法。大家都洗干净了。", two.getStringExtra("CONTENT"));
        // The chosen example's id, the same one that the service test finds stored as exampleid.
        assertEquals("803", two.getStringExtra("ID"));
        assertEquals("", two.getStringExtra("coverID"));
        List<LocalMedia> list = (List<LocalMedia>) two.getSerializableExtra("LIST");
        // The picked order is kept in LIST.
        assertTrue(list.get(0).getPath().endsWith("wash1.jpg"));
        assertTrue(list.get(1).getPath().endsWith("wash2.jpg"));
    }

    @Test
    public void tagsTheChildrenOnEachPhoto() throws Exception {
        ReleaseSchoolActivity release = release();
        pick(release, photo("slide", 80, 60), photo("swing", 80, 60));
        // After tagging 201 and 202 and saving, the screen moves on to the second photo, titled
        // 2/2.
        click(cell(release, 1));
        PutInBookActivity tag = follow(PutInBookActivity.class);
        GridView roster = tag.findViewById(R.id.gridView);
        // The class roster holds four children.
        assertEquals(4, roster.getAdapter().getCount());
        click(child(roster, "201"));
        click(child(roster, "202"));
        click(tag, R.id.tvSave);
        assertEquals("2/2", text(tag, R.id.head_title));
        click(child(roster, "2010"));
        click(tag, R.id.tvSave);
        // Saving on the last photo toasts instead of moving on.
        assertEquals("已到最后一张", toast());
        // Each child's count is the number of photos it is tagged on.
        assertEquals("1", text(child(roster, "201"), R.id.tvNum));
        assertEquals("1", text(child(roster, "2010"), R.id.tvNum));
        click(tag, R.id.head_right_text);
        back(tag, release);

        List<LocalMedia> list = (List<LocalMedia>) next(release).getIntent().getSerializableExtra("LIST");
        // The tags travel in cutPath as comma-joined ids, in tap order.
        assertEquals("201,202", list.get(0).getCutPath());
        assertEquals("2010", list.get(1).getCutPath());
    }

    /** Counts, a revisited photo, thumbnails, rotations within a second and deleting the last photo. */
    @Test
    public void theTagScreenCountsEachChildsPhotosAndKeepsItsPlace() throws Exception {
        ReleaseSchoolActivity release = release();
        pick(release, photo("a", 80, 60), photo("b", 70, 50), photo("c", 60, 80));
        click(cell(release, 0));
        PutInBookActivity tag = follow(PutInBookActivity.class);
        GridView roster = tag.findViewById(R.id.gridView);
        GridView strip = tag.findViewById(R.id.grid);
        click(child(roster, "201"));
        click(tag, R.id.tvSave);
        click(child(roster, "201"));
        // A leftward fling, from x 300 to x 100 at −1000 px/s, moves to the third photo; the
        // unsaved tap on the second is dropped, so 201 still counts 1.
        tag.onFling(fling(300), fling(100), -1000, 0);
        settle();
        assertEquals("3/3", text(tag, R.id.head_title));
        assertEquals("1", text(child(roster, "201"), R.id.tvNum));
        click(child(roster, "201"));
        click(tag, R.id.tvSave);
        // After saving on the last photo, save stays disabled until another photo is chosen from
        // the strip.
        assertTrue(!tag.findViewById(R.id.tvSave).isEnabled());
        click(row(strip, 0).findViewById(R.id.iv));
        assertTrue(tag.findViewById(R.id.tvSave).isEnabled());
        click(child(roster, "201"));
        click(tag, R.id.tvSave);
        assertEquals("2", text(child(roster, "201"), R.id.tvNum));

        // quickly() keeps each rotation and strip tap within a second of the last one, past the
        // double-tap guard.
        quickly(tag.findViewById(R.id.llXZ));
        quickly(row(strip, 0).findViewById(R.id.iv));
        quickly(tag.findViewById(R.id.llXZ));
        click(row(strip, 2).findViewById(R.id.iv));
        click(tag, R.id.tvSave);
        // Deletes the photo chosen from strip cell 2, which takes its tag with it, so 201's count
        // falls back to 1.
        click(tag, R.id.llDel);
        assertTrue(tag.findViewById(R.id.tvSave).isEnabled());
        assertEquals("1", text(child(roster, "201"), R.id.tvNum));
        click(tag, R.id.llXZ);
        click(tag, R.id.tvSave);
        click(tag, R.id.head_right_text);
        back(tag, release);
        List<LocalMedia> list = (List<LocalMedia>) next(release).getIntent().getSerializableExtra("LIST");
        // One of the three photos was deleted; each remaining file holds its own rotated pixels,
        // read back through their width and height.
        assertEquals(2, list.size());
        assertEquals(60, BitmapFactory.decodeFile(list.get(0).getPath()).getWidth());
        assertEquals(50, BitmapFactory.decodeFile(list.get(1).getPath()).getHeight());
    }

    private static MotionEvent fling(float x) {
        // obtain(downTime, eventTime, action, x, y, metaState): only x differs between the fling's
        // start and end events.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 100, 0);
    }

    @Test
    public void choosesThemeDateAudienceReminderAndWorksAnalysis() throws Exception {
        ReleaseSchoolActivity release = release();
        pick(release, photo("leaf", 80, 60));
        ReleaseSchoolTwoActivity two = next(release);

        click(two, R.id.rlTheme);
        ListView themes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // The theme list is the content of the latest popup window.
        assertEquals(2, themes.getAdapter().getCount());
        row(themes, 0).performClick();
        assertEquals("认识秋天", text(two, R.id.tvTheme));

        click(two, R.id.rlTime);
        picker("year", 2026, "month", 11, "day", 20);
        assertEquals("2026-11-20", text(two, R.id.tvTime));

        click(two, R.id.rlTo);
        ReleaseSchoolWayActivity way = follow(ReleaseSchoolWayActivity.class);
        click(way, R.id.rlZD);
        GridView children = way.findViewById(R.id.gvOne);
        click(child(children, "201"));
        click(child(children, "2010"));
        click(way, R.id.head_right_text);
        back(way, two);
        // Two children ticked on the audience screen show up in the summary.
        assertEquals("指定发送（已选2个孩子）", text(two, R.id.tvTo));

        click(two, R.id.rlRead);
        ListView reminders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        row(reminders, 2).performClick();
        // The third reminder row; the service receives it as 10800, that is 3 × 3600 seconds.
        assertEquals("3小时后", text(two, R.id.tvRemind));

        click(two, R.id.rlWorksAnalysis);
        picker(0);
        // Picker row 0 is 是, which the service receives as "1".
        assertEquals("是", text(two, R.id.tvWorksAnalysis));

        click(two, R.id.head_right_text);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("501", service.getStringExtra("themeID"));
        assertEquals("认识秋天", service.getStringExtra("themeName"));
        assertEquals("2026-11-20", service.getStringExtra("publishtime"));
        // unsee holds the class's children who were not chosen.
        assertEquals("202,203", service.getStringExtra("unsee"));
        assertEquals("10800", service.getStringExtra("remindtime"));
        assertEquals("1", service.getStringExtra("isWorksAnalysis"));
        assertEquals(1, ((List<?>) service.getSerializableExtra("LIST")).size());
        // Publishing finishes both the second step and the publish screen.
        assertTrue(two.isFinishing());
        assertTrue(release.isFinishing());
    }
}
