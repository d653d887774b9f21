/*
 * Drives the screen for writing a new observation record from end to end. It covers the list's add
 * button, the child chooser, the place chooser, typed or voice-entered text in the main field and
 * in added sections, and picked pictures. Each test then submits or saves a draft and checks the
 * stored JSON row, the list and the detail screen. The helpers chain the screens in the order the
 * app needs them: newRecord returns the writing screen, place fills in the place through the
 * chooser it opens, section reaches an added section, and say fills a focused field through the
 * voice button. In db(), the records array holds the main field first and then one entry per added
 * section.
 */
package com.example.zhibaoteacher.observation;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ChoiceChildActivity;
import com.example.zhibaoteacher.activity.ChoicePlaceActivity;
import com.example.zhibaoteacher.activity.CreateObservationRecordActivity;
import com.example.zhibaoteacher.activity.DraftsActivity;
import com.example.zhibaoteacher.activity.ObservationRecordActivity;
import com.example.zhibaoteacher.activity.ObservationRecordDetailActivity;
import com.example.zhibaoteacher.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: a new observation record, with sections, photos, voice, children and place; submitted or kept as a draft. */
public class CreateObservationRecordActivityTest extends ObservationTestBase {
    /**
     * Passed to pick as the pictures a grid already holds when it has none yet; the detail test
     * passes the grid's current data instead.
     */
    private static final List<LocalMedia> NONE = Collections.emptyList();

    @After
    public void hearNothing() {
        // say sets this property before tapping the voice button, so clearing it after each test
        // keeps one test's heard words from reaching the next.
        System.clearProperty("speech.heard");
    }

    /** From the list's add button through the children chosen, to the new record's screen. */
    private CreateObservationRecordActivity newRecord(String... children) {
        click(start(ObservationRecordActivity.class), R.id.ivAdd);
        ChoiceChildActivity choice = follow(ChoiceChildActivity.class);
        // Every row whose name equals a requested child is clicked once per match, so each name
        // should appear once in the list and once in the arguments.
        for (View row : rows(choice.findViewById(R.id.lv))) {
            for (String child : children) {
                if (text(row, R.id.tvName).equals(child)) {
                    click(row);
                }
            }
        }
        // The counter shows how many were selected, so two names give 已选2人; a name that matched no
        // row makes this check fail.
        assertEquals("已选" + children.length + "人", text(choice.findViewById(R.id.rl), R.id.tvNum));
        click(choice, R.id.tvSure);
        return follow(CreateObservationRecordActivity.class);
    }

    /**
     * Opens the place chooser from the writing screen, finds the group row by its title, clicks
     * the cell in that group's grid whose name matches, and hands the chooser's result back to
     * screen through answer; asked is how the test gets hold of the chooser the click started.
     */
    private static void place(CreateObservationRecordActivity screen, String group, String name) {
        click(screen, R.id.rlPlace);
        ChoicePlaceActivity places = asked(screen, ChoicePlaceActivity.class);
        for (View row : rows(places.findViewById(R.id.lv))) {
            if (text(row, R.id.tvName).equals(group)) {
                GridView gv = row.findViewById(R.id.gv);
                // Cells are reached by adapter position, since each group lays out its places in
                // its own GridView inside the list row.
                for (int i = 0; i < gv.getAdapter().getCount(); i++) {
                    View cell = row(gv, i);
                    if (text(cell, R.id.tvName).equals(name)) {
                        click(cell);
                    }
                }
            }
        }
        answer(screen, places);
    }

    /**
     * mLayout holds only the added sections, not the main description field, so index 0 is the
     * first added section and becomes the second entry of records.
     */
    private static View section(CreateObservationRecordActivity screen, int index) {
        return ((LinearLayout) screen.findViewById(R.id.mLayout)).getChildAt(index);
    }

    private static String say(EditText into, String words) {
        // Focus is set first so the voice button's words go into this field rather than another;
        // the section fields rely on this.
        into.requestFocus();
        System.setProperty("speech.heard", words);
        click(((android.app.Activity) into.getContext()).findViewById(R.id.tvInput));
        // Returns the whole field text, which is whatever was typed before followed by the heard
        // words.
        return text(into);
    }

    @Test
    public void submitsARecordOfSeveralSectionsThatTheListAndDetailShow() throws Exception {
        CreateObservationRecordActivity screen = newRecord("张小明", "陈一一");
        String children = text(screen, R.id.tvChild);
        // Each chosen child is shown on its own line as name, sex and an age in years.
        assertTrue(children, children.matches("张小明\\(男/\\d+岁\\)\n陈一一\\(女/\\d+岁\\)"));
        place(screen, "室内", "美工区");
        assertEquals("美工区", text(screen, R.id.tvPlace));

        ((EditText) screen.findViewById(R.id.etDescribe)).setText("明明在搭积木，");
        assertEquals("明明在搭积木，一一在旁边帮忙。", say(screen.findViewById(R.id.etDescribe), "一一在旁边帮忙。"));
        assertEquals(View.GONE, screen.findViewById(R.id.rlTC).getVisibility());
        pick(screen, screen.findViewById(R.id.recyclerView), NONE, "main.png");
        // Three added sections plus the main field make the four entries checked in records below.
        click(screen, R.id.tvAdd);
        click(screen, R.id.tvAdd);
        click(screen, R.id.tvAdd);
        // Voice input into section 0 lands in records[1], the first entry after the main field.
        say(section(screen, 0).findViewById(R.id.etDescribe), "搭好后两人一起数了积木。");
        ((EditText) section(screen, 1).findViewById(R.id.etDescribe)).setText("最后搭成了一座桥。");
        // Two pictures in section 1 give records[2] two files, while section 2 has text only, so
        // records[3] has no files.
        pick(screen, section(screen, 1).findViewById(R.id.recyclerView), NONE, "bridge1.png", "bridge2.png");
        ((EditText) section(screen, 2).findViewById(R.id.etDescribe)).setText("收拾积木也很认真。");
        // Tapping llSee extends visibility to parents, stored as privacyStatus 1; a record left
        // alone keeps 0, as the draft test shows.
        click(screen, R.id.llSee);
        assertEquals("家长可见", text(screen, R.id.tvSee));
        // Submitting stores status 1, which the list shows as not yet approved; a draft stores
        // status 0.
        click(screen, R.id.tvSubmit);

        assertEquals("创建成功", toast());
        assertTrue(screen.isFinishing());
        JSONObject kept = db().rows("observations", "place", "美工区").get(1);
        assertEquals("1", kept.getString("status"));
        assertEquals("1", kept.getString("privacyStatus"));
        assertEquals("[\"201\",\"2010\"]", kept.getJSONArray("children").toString());
        JSONArray records = kept.getJSONArray("records");
        assertEquals(4, records.length());
        assertEquals("明明在搭积木，一一在旁边帮忙。", records.getJSONObject(0).getString("content"));
        assertEquals(1, records.getJSONObject(0).getJSONArray("files").length());
        assertEquals("搭好后两人一起数了积木。", records.getJSONObject(1).getString("content"));
        assertEquals(0, records.getJSONObject(1).getJSONArray("files").length());
        assertEquals(2, records.getJSONObject(2).getJSONArray("files").length());
        assertEquals(0, records.getJSONObject(3).getJSONArray("files").length());
        // The second picture's fileid must resolve to a stored file, so the id saved in the record
        // refers to an uploaded picture.
        assertNotNull(db().fileById(records.getJSONObject(2).getJSONArray("files").getJSONObject(1).getString("fileid")));

        ObservationRecordActivity list = start(ObservationRecordActivity.class);
        // Row 0 is the newest record, the one just submitted; the list joins the children's names
        // with a space.
        View row = rows(list.findViewById(R.id.lv)).get(0);
        assertEquals("明明在搭积木，一一在旁边帮忙。", text(row, R.id.tvText));
        assertEquals("未审批", text(row, R.id.tvStatus));
        assertEquals("张小明 陈一一", text(row, R.id.tvChild));
        click(row);
        ObservationRecordDetailActivity detail = follow(ObservationRecordDetailActivity.class);
        // The detail list has one row per entry of records.
        assertEquals(4, count(detail, R.id.lv));
        assertEquals("观察地点：美工区", text(detail, R.id.tvPlace));
    }

    @Test
    public void keepsADraftWithACustomPlace() {
        CreateObservationRecordActivity screen = newRecord("李朵朵");
        click(screen, R.id.rlPlace);
        ChoicePlaceActivity places = asked(screen, ChoicePlaceActivity.class);
        // The second group's last grid cell is the custom entry: it opens a popup with a text
        // field instead of choosing a place.
        GridView gv = rows(places.findViewById(R.id.lv)).get(1).findViewById(R.id.gv);
        click(row(gv, gv.getAdapter().getCount() - 1));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.etDD)).setText("走廊");
        click(popup.getContentView().findViewById(R.id.tvSure));
        answer(screen, places);
        assertEquals("走廊", text(screen, R.id.tvPlace));
        ((EditText) screen.findViewById(R.id.etDescribe)).setText("朵朵在走廊排队很安静。");
        // tvCG keeps the record as a draft, with status 0 and, since llSee was not tapped,
        // privacyStatus 0.
        click(screen, R.id.tvCG);

        assertEquals("创建成功", toast());
        JSONObject kept = db().row("observations", "place", "走廊");
        assertEquals("0", kept.optString("status"));
        assertEquals("0", kept.optString("privacyStatus"));
    }

    @Test
    public void aDraftSeenByParentsReopensAndIsSubmittedSo() {
        CreateObservationRecordActivity screen = newRecord("李朵朵");
        place(screen, "户外", "沙水区");
        ((EditText) screen.findViewById(R.id.etDescribe)).setText("朵朵在沙水区挖了一条小河。");
        // Visibility is set before saving the draft so the test can check that it survives
        // reopening from the drafts list and a later submit.
        click(screen, R.id.llSee);
        click(screen, R.id.tvCG);
        DraftsActivity drafts = start(DraftsActivity.class);
        // The drafts list may hold other drafts, so the row is found by the start of its text
        // rather than by position.
        click(rows(drafts.findViewById(R.id.lv)).stream().filter(r -> text(r, R.id.tvText).startsWith("朵朵")).findFirst().get());
        CreateObservationRecordActivity draft = follow(CreateObservationRecordActivity.class);
        assertEquals("家长可见", text(draft, R.id.tvSee));
        click(draft, R.id.tvSubmit);
        assertEquals("1", db().row("observations", "place", "沙水区").optString("privacyStatus"));
    }

    @Test
    public void asksForChildrenPlaceAndText() {
        click(start(ObservationRecordActivity.class), R.id.ivAdd);
        ChoiceChildActivity choice = follow(ChoiceChildActivity.class);
        // Confirming with no child selected stops on the chooser with a prompt; the checks that
        // follow run in the order children, place, custom place name, text.
        click(choice, R.id.tvSure);
        assertEquals("请选择观察对象", toast());
        click(rows(choice.findViewById(R.id.lv)).get(0));
        click(choice, R.id.tvSure);
        CreateObservationRecordActivity screen = follow(CreateObservationRecordActivity.class);
        click(screen, R.id.tvSubmit);
        assertEquals("请选择观察地点", toast());
        click(screen, R.id.rlPlace);
        ChoicePlaceActivity places = asked(screen, ChoicePlaceActivity.class);
        GridView gv = rows(places.findViewById(R.id.lv)).get(0).findViewById(R.id.gv);
        // The custom cell confirmed with an empty field is refused with its own prompt.
        click(row(gv, gv.getAdapter().getCount() - 1));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvSure));
        assertEquals("请输入观察地点", toast());
        // The chooser is closed without an answer, then a place is chosen the normal way.
        places.finish();
        place(screen, "户外", "操场");
        click(screen, R.id.tvCG);
        assertEquals("请输入观察实录", toast());
        // None of the refused attempts reached the add request.
        assertCalls(0, "api/app/addObservation");
    }

    @Test
    public void aRefusedRecordCanBeSentAgain() {
        CreateObservationRecordActivity screen = newRecord("李朵朵");
        place(screen, "户外", "沙水区");
        ((EditText) screen.findViewById(R.id.etDescribe)).setText("朵朵在沙水区挖了一条小河。");
        // The children row with id 202 is saved so it can be put back; while it is missing, the
        // submit is answered that the child does not exist and the screen stays open for another
        // try.
        JSONObject child = db().row("children", "childrenid", "202");
        db().delete("children", "childrenid", "202");
        click(screen, R.id.tvSubmit);
        assertEquals("幼儿不存在", toast());
        assertEquals(false, screen.isFinishing());

        // Restoring the row lets the same screen, with its content kept, submit successfully.
        db().insert("children", child);
        click(screen, R.id.tvSubmit);
        assertEquals("创建成功", toast());
        assertNotNull(db().row("observations", "place", "沙水区"));
    }

    @Test
    public void aRefusedRecordWithPicturesIsSentAgainWithEachPictureOnce() throws Exception {
        CreateObservationRecordActivity screen = newRecord("李朵朵");
        pick(screen, screen.findViewById(R.id.recyclerView), NONE, "river.png");
        place(screen, "户外", "沙水区");
        ((EditText) screen.findViewById(R.id.etDescribe)).setText("朵朵在沙水区挖了一条小河。");
        click(screen, R.id.tvAdd);
        ((EditText) section(screen, 0).findViewById(R.id.etDescribe)).setText("又在河上搭了一座桥。");
        pick(screen, section(screen, 0).findViewById(R.id.recyclerView), NONE, "bridge.png");
        JSONObject child = db().row("children", "childrenid", "202");
        db().delete("children", "childrenid", "202");
        // The first submit is refused after the pictures were picked; the retry must still attach
        // exactly one file to each entry, so no picture is added twice.
        click(screen, R.id.tvSubmit);
        assertEquals("幼儿不存在", toast());

        db().insert("children", child);
        click(screen, R.id.tvSubmit);
        assertEquals("创建成功", toast());
        JSONArray records = db().row("observations", "place", "沙水区").getJSONArray("records");
        assertEquals(1, records.getJSONObject(0).getJSONArray("files").length());
        assertEquals(1, records.getJSONObject(1).getJSONArray("files").length());
    }

    @Test
    public void aDraftsPictureStaysWithItsSectionWhenATextOnlySectionBeforeItIsDeleted() throws Exception {
        // The draft is written straight into the store with three entries, and only the third
        // carries a picture, fileid 603.
        String id = db().newId();
        db().insert("observations", new JSONObject().put("obserid", id).put("userid", TEACHER)
                .put("classid", CLASS).put("children", new JSONArray().put("201")).put("observerTime", "2026-11-05 09:00")
                .put("place", "阅读区").put("status", "0").put("privacyStatus", "0").put("records", new JSONArray(
                        "[{'content':'明明在看书。','files':[]},{'content':'看了很久。','files':[]},"
                                + "{'content':'画了书里的小熊。','files':[{'fileid':'603','type':'0'}]}]")));
        DraftsActivity drafts = start(DraftsActivity.class);
        click(rows(drafts.findViewById(R.id.lv)).stream().filter(r -> text(r, R.id.tvText).startsWith("明明在看书")).findFirst().get());
        CreateObservationRecordActivity draft = follow(CreateObservationRecordActivity.class);
        // On reopening, the first entry fills the main field and the other two become sections 0
        // and 1, so deleting section 0 removes the second, text-only entry.
        click(section(draft, 0).findViewById(R.id.ivDel));
        click(draft, R.id.tvSubmit);

        assertEquals("创建成功", toast());
        JSONArray records = db().row("observations", "obserid", id).getJSONArray("records");
        // Two entries remain, and the picture stays with the text it belonged to, now at index 1.
        assertEquals(2, records.length());
        assertEquals("画了书里的小熊。", records.getJSONObject(1).getString("content"));
        assertEquals("603", records.getJSONObject(1).getJSONArray("files").getJSONObject(0).getString("fileid"));
    }

    @Test
    public void aSectionKeepsItsPicturesAndDeleteButtonAfterAnEarlierOneGoes() throws Exception {
        CreateObservationRecordActivity screen = newRecord("张小明");
        LinearLayout sections = screen.findViewById(R.id.mLayout);
        // Adds three sections with texts 第2段 to 第4段, where i + 2 is the section's place counting
        // the main field as 1.
        for (int i = 0; i < 3; i++) {
            click(screen, R.id.tvAdd);
            ((EditText) section(screen, i).findViewById(R.id.etDescribe)).setText("第" + (i + 2) + "段");
        }
        // After section 0 goes, the former sections 1 and 2 sit at 0 and 1; the picture goes into
        // the one holding 第4段 and must show in that grid alone.
        click(section(screen, 0).findViewById(R.id.ivDel));
        pick(screen, section(screen, 1).findViewById(R.id.recyclerView), NONE, "late.png");
        assertEquals(1, ((GridImageAdapter) ((RecyclerView) section(screen, 1).findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        // Deleting the new section 0 must still work after the reindexing and leave only 第4段.
        click(section(screen, 0).findViewById(R.id.ivDel));
        assertEquals(1, sections.getChildCount());
        assertEquals("第4段", text(section(screen, 0), R.id.etDescribe));
    }
}
