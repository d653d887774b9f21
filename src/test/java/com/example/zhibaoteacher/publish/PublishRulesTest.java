/*
 * Robolectric tests of the guards and edge cases on the publish screens. One set checks the
 * guards: a post without media toasts and opens nothing, voice input first asks for the microphone
 * and then toasts when nothing was heard, and the chosen-children audience won't confirm without a
 * child. The tag-screen tests pick a video and photos, confirm the cover screen and open the tag
 * screen from the first cell. They check quick rotations, children whose ids prefix one another,
 * and adding a child to an already tagged item.
 */
package com.example.zhibaoteacher.publish;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.PutInBook2Activity;
import com.example.zhibaoteacher.activity.ReleaseSchoolActivity;
import com.example.zhibaoteacher.activity.ReleaseSchoolWayActivity;
import com.example.zhibaoteacher.video.SelectCoverActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the publish jobs rest on. */
public class PublishRulesTest extends PublishTestSupport {

    @Test
    public void aPostNeedsAPhotoOrVideo() {
        ReleaseSchoolActivity release = release();
        click(release, R.id.head_right_text);
        assertEquals("请添加照片或视频", toast());
        // No next activity means the tap did not move on to the second step.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void voiceInputNeedsTheMicrophoneAndSomethingSaid() {
        ReleaseSchoolActivity release = release();
        click(release, R.id.tvInput);
        // RECORD_AUDIO is not granted at first, so the first tap only requests it and the input
        // panel stays hidden.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(release).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.GONE, release.findViewById(R.id.rlTC).getVisibility());

        // Once granted there is no speech.heard property, which nothingHeard() clears after each
        // test, so the tap reports that nothing was heard and the content stays empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(release, R.id.tvInput);
        assertEquals("未检测到语音输入", toast());
        assertEquals(View.GONE, release.findViewById(R.id.rlTC).getVisibility());
        assertEquals("", text(release, R.id.etContent));
    }

    @Test
    public void chosenChildrenAudienceNeedsAChild() {
        ReleaseSchoolWayActivity way = start(ReleaseSchoolWayActivity.class);
        // Switches to the chosen-children audience and confirms without ticking anyone, so the
        // screen must stay open.
        click(way, R.id.rlZD);
        click(way, R.id.head_right_text);
        assertEquals("请选择接收该动态的家长", toast());
        assertFalse(way.isFinishing());
    }

    /** The tag screen for a video and photos, as the publish screen opens it. */
    private PutInBook2Activity tagScreen(ReleaseSchoolActivity release, LocalMedia... picked) {
        // Picking a video opens the cover screen first; confirming and going back returns to the
        // publish screen before the first cell opens tagging.
        pick(release, picked);
        SelectCoverActivity cover = follow(SelectCoverActivity.class);
        click(cover, R.id.head_right_text);
        back(cover, release);
        click(cell(release, 0));
        return follow(PutInBook2Activity.class);
    }

    @Test
    public void photosRotatedWithinOneSecondKeepTheirOwnPictures() throws Exception {
        ReleaseSchoolActivity release = release();
        PutInBook2Activity tag = tagScreen(release, video("swings", 8000), photo("bench", 80, 60), photo("slide", 70, 50));
        // Items 1 and 2 are the two photos, item 0 being the video; each is rotated with
        // quickly(), so only 600 ms pass between taps.
        for (int item = 1; item <= 2; item++) {
            ((ViewPager) tag.findViewById(R.id.viewpage)).setCurrentItem(item);
            quickly(tag.findViewById(R.id.llXZ));
        }
        // Lets the queued rotation work finish before saving.
        settle();
        click(tag, R.id.head_right_text);
        back(tag, release);
        List<LocalMedia> list = (List<LocalMedia>) next(release).getIntent().getSerializableExtra("LIST");
        // A quarter turn swaps width and height: bench 80×60 reads 60 wide and slide 70×50 reads
        // 50, so neither file took the other's picture.
        assertEquals(60, BitmapFactory.decodeFile(list.get(1).getPath()).getWidth());
        assertEquals(50, BitmapFactory.decodeFile(list.get(2).getPath()).getWidth());
    }

    @Test
    public void aChildIsNotTakenForAnotherWhoseIdHoldsItsOwn() throws Exception {
        PutInBook2Activity tag = tagScreen(release(), video("swings", 8000), photo("bench", 80, 60));
        GridView roster = tag.findViewById(R.id.gridView);
        // "201" is a prefix of "2010"; tagging 2010 must leave 201 unmarked, with no count shown.
        click(child(roster, "2010"));
        click(tag, R.id.tvSave);
        assertEquals(View.GONE, child(roster, "201").findViewById(R.id.tvNum).getVisibility());
        assertEquals("1", text(child(roster, "2010"), R.id.tvNum));

        ((ViewPager) tag.findViewById(R.id.viewpage)).setCurrentItem(0);
        settle();
        // Back on the video, only 2010's head highlight shows.
        assertEquals(View.INVISIBLE, child(roster, "201").findViewById(R.id.ivHeadBg).getVisibility());
        assertEquals(View.VISIBLE, child(roster, "2010").findViewById(R.id.ivHeadBg).getVisibility());
    }

    @Test
    public void aChildAddedToATaggedItemKeepsTheChildrenItHad() throws Exception {
        PutInBook2Activity tag = tagScreen(release(), video("swings", 8000), photo("bench", 80, 60));
        GridView roster = tag.findViewById(R.id.gridView);
        click(child(roster, "2010"));
        click(tag, R.id.tvSave);
        ((ViewPager) tag.findViewById(R.id.viewpage)).setCurrentItem(0);
        settle();
        // Adding 201 to an item already saved with 2010 must keep 2010 as well, so both counts
        // read 1.
        click(child(roster, "201"));
        click(tag, R.id.tvSave);
        assertEquals("1", text(child(roster, "201"), R.id.tvNum));
        assertEquals("1", text(child(roster, "2010"), R.id.tvNum));
    }
}
