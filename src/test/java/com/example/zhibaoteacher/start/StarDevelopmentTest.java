/*
 * Robolectric tests for the star-development screens: the class's assessment list, creating one,
 * choosing items per domain, the detail screen with edit and delete, and scoring one child. Each
 * test starts a screen with the shared support helpers, taps its views, and then checks on-screen
 * text, toasts and the rows that db() reads back from the backend's tables. The choice screen's
 * result is handed to the creating screen explicitly with receiveResult. Several tests delete a
 * stored row between steps so that the next backend answer is a refusal.
 */
package com.example.zhibaoteacher.start;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Star development: the class's assessments, created, opened, edited, deleted and scored per child. */
public class StarDevelopmentTest extends AppTestSupport {

    @Test
    public void listsTheClassAssessmentsAndOpensOne() {
        // The seeded class has two assessments; row 0 is the end-of-term one and row 1 is the
        // theme one whose id is 901.
        StarOfDevelopmentActivity list = start(StarOfDevelopmentActivity.class);
        ListView lv = list.findViewById(R.id.listView);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("期末评估", text(row(lv, 0), R.id.tvTitle));
        assertEquals("2026-12-25 | 李静老师创建", text(row(lv, 0), R.id.tvTimeAndWho));
        assertEquals("主题评估：认识秋天", text(row(lv, 1), R.id.tvTitle));

        // Opening row 1 passes the assessment id as the "ID" extra, and the detail's achieved
        // counter reads 1 of 4.
        click(row(lv, 1));
        AssessmentDetailActivity detail = follow(AssessmentDetailActivity.class);
        assertEquals("901", detail.getIntent().getStringExtra("ID"));
        assertEquals("已达标评估(1/4)", text(detail, R.id.tvDB));
    }

    @Test
    public void createsAThemeAssessmentWithTheItemsChosenPerDomain() throws Exception {
        StarOfDevelopmentActivity list = start(StarOfDevelopmentActivity.class);
        // The header's right text opens the creation screen; its HAD field must carry "501", the
        // theme value handed over by the list.
        click(right(list.headTitle));
        CreateStarDevelopmentActivity create = follow(CreateStarDevelopmentActivity.class);
        assertEquals("501", create.HAD);
        // The theme picker offers a single theme, and tapping its row view selects it; its id,
        // 502, is what the stored row is later found by.
        click(create, R.id.rlTheme);
        assertEquals(1, create.myAdapter.getCount());
        click(create.myAdapter.getView(0, null, null));
        assertEquals("我爱我家", text(create, R.id.tvThemeName));

        click(create, R.id.rlHealthy);
        ChoiceAssessmentActivity choice = follow(ChoiceAssessmentActivity.class);
        assertEquals("健康", text(choice.headTitle.getTitleTextView()));
        ListView items = choice.findViewById(R.id.lv);
        // The health domain offers three items; row 0 arrives ticked and row 2 does not. After
        // tapping rows 0 and 2 and confirming, the creator reports two items, stored as category
        // ids 1001 and 1003.
        assertEquals(3, items.getAdapter().getCount());
        assertEquals("身心状况", text(row(items, 0), R.id.tvTitle));
        assertEquals(View.VISIBLE, row(items, 0).findViewById(R.id.ivChoiced).getVisibility());
        assertEquals(View.GONE, row(items, 2).findViewById(R.id.ivChoiced).getVisibility());
        click(row(items, 0));
        click(row(items, 2));
        click(right(choice.headTitle));
        // The choice screen's result code and intent are delivered to the creator by hand,
        // otherwise tvNumHealthy would not update.
        shadowOf(create).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("已选择2项", text(create, R.id.tvNumHealthy));
        // llBookNo is chosen before saving, and the stored collectflag is then checked as "0".
        click(create, R.id.llBookNo);
        click(create, R.id.rlTime);
        // Month 11 is shown as "-11-", so the month value passed to the picker appears unchanged
        // in the date text and in publishtime.
        picker("year", 2026, "month", 11, "day", 5);
        assertEquals("2026-11-05", text(create, R.id.tvTime));

        click(right(create.headTitle));
        assertEquals("创建成功", toast());
        assertTrue(create.isFinishing());
        // The new row is found by the chosen theme id; assesstype "1" marks a theme assessment.
        JSONObject made = db().row("assessments", "themeid", "502");
        assertEquals("1", made.getString("assesstype"));
        assertEquals("0", made.getString("collectflag"));
        assertEquals("[\"1001\",\"1003\"]", made.getJSONArray("categoryids").toString());
        assertEquals("2026-11-05", made.getString("publishtime"));

        // A fresh list now holds three rows, with the new theme assessment in row 0.
        ListView lv = start(StarOfDevelopmentActivity.class).findViewById(R.id.listView);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("主题评估：我爱我家", text(row(lv, 0), R.id.tvTitle));
    }

    @Test
    public void createAsksForAThemeThenAnItemAndAnEndOfTermOneNeedsNoTheme() throws Exception {
        // Starting directly with an empty HAD means no theme is preselected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateStarDevelopmentActivity.class);
        CreateStarDevelopmentActivity create = start(CreateStarDevelopmentActivity.class, intent.putExtra("HAD", ""));
        // Saves are checked in order: first a missing theme, then, once llQM hides the theme row,
        // a missing item; neither refusal reaches addAssess.
        click(right(create.headTitle));
        assertEquals("请先选择主题", toast());
        click(create, R.id.llQM);
        assertEquals(View.GONE, create.rlTheme.getVisibility());
        click(right(create.headTitle));
        assertEquals("请选择具体评估项", toast());
        assertFalse(Backend.calls().contains("api/assess/addAssess"));

        chooseTheSecondArtItem(create);
        click(right(create.headTitle));
        assertEquals("创建成功", toast());
        // The end-of-term kind is stored with assesstype "2" and an empty themeid.
        JSONObject made = db().row("assessments", "categoryids", "[\"5002\"]");
        assertEquals("2", made.getString("assesstype"));
        assertEquals("", made.getString("themeid"));
    }

    /**
     * Opens the art domain, ticks its row 1, confirms, and delivers the result back; that item is
     * stored as category id 5002.
     */
    private static void chooseTheSecondArtItem(CreateStarDevelopmentActivity create) {
        click(create, R.id.rlArt);
        ChoiceAssessmentActivity choice = follow(ChoiceAssessmentActivity.class);
        click(row((ListView) choice.findViewById(R.id.lv), 1));
        click(right(choice.headTitle));
        shadowOf(create).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
    }

    /**
     * A theme picked before switching to end-of-term must not be sent, so the stored themeid stays
     * empty.
     */
    @Test
    public void anEndOfTermAssessmentSendsNoThemePickedBefore() throws Exception {
        click(right(start(StarOfDevelopmentActivity.class).headTitle));
        CreateStarDevelopmentActivity create = follow(CreateStarDevelopmentActivity.class);
        click(create, R.id.rlTheme);
        click(create.myAdapter.getView(0, null, null));
        click(create, R.id.llQM);
        chooseTheSecondArtItem(create);
        click(right(create.headTitle));
        assertEquals("创建成功", toast());
        assertEquals("", db().row("assessments", "categoryids", "[\"5002\"]").getString("themeid"));
    }

    @Test
    public void detailShowsItemsAndChildrenThenEditsAndDeletes() throws Exception {
        // Domain counters show 2 items for health and 1 for tvNum5; the health list stays hidden
        // until rlHealthy is tapped.
        AssessmentDetailActivity detail = start(AssessmentDetailActivity.class, detail("901"));
        assertEquals("2项评估内容", text(detail, R.id.tvNum1));
        assertEquals("1项评估内容", text(detail, R.id.tvNum5));
        assertEquals(View.GONE, detail.lvHealthy.getVisibility());
        click(detail, R.id.rlHealthy);
        assertEquals(View.VISIBLE, detail.lvHealthy.getVisibility());
        assertEquals("动作发展", text(row(detail.lvHealthy, 1), R.id.tvName));
        // The second child's status reads 5 items needing progress before any scoring; the scoring
        // test expects 4 afterwards.
        assertEquals("全部做到了", text(row(detail.lvStudents, 0), R.id.tvStatus));
        assertEquals("5项需进步", text(row(detail.lvStudents, 1), R.id.tvStatus));

        // The header's right image opens a menu, and tap selects an entry by its text.
        click(detail.headTitle.getRightImage());
        tap("编辑评星");
        EditStarActivity edit = follow(EditStarActivity.class);
        assertEquals("主题评估", text(edit, R.id.tvType));
        assertEquals("认识秋天", text(edit, R.id.tvThemeName));
        assertEquals("2026-10-20", text(edit, R.id.tvTime));
        // After llBookNo is chosen on the edit screen, saving stores collectflag "0" for 901 and
        // closes the editor.
        click(edit, R.id.llBookNo);
        click(right(edit.headTitle));
        assertEquals("编辑成功", toast());
        assertTrue(edit.isFinishing());
        assertEquals("0", db().row("assessments", "assessid", "901").getString("collectflag"));

        // Deleting asks for confirmation; afterwards both the assessment row and every score row
        // for 901 are gone, and the detail closes.
        click(detail.headTitle.getRightImage());
        tap("删除评星");
        tap("确定");
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
        assertNull(db().row("assessments", "assessid", "901"));
        assertTrue(db().rows("assessscores", "assessid", "901").isEmpty());
    }

    @Test
    public void scoresAChildWithStarsAndTheScoreComesBack() throws Exception {
        AssessmentDetailActivity detail = start(AssessmentDetailActivity.class, detail("901"));
        // Row 1 is the child whose id is 202, as the score rows checked below show.
        click(row(detail.lvStudents, 1));
        ChildrenAssessInfoMainActivity child = follow(ChildrenAssessInfoMainActivity.class);
        assertEquals("李朵朵", text(child, R.id.tvName));
        // Before scoring, health shows 0 of 2 achieved and the next domain 1 of 1; the radar holds
        // 33 and 100 for those two domains and 0 for the other three.
        assertEquals("达成0/2条", text(child, R.id.tvNum1));
        assertEquals("达成1/1条", text(child, R.id.tvNum2));
        assertEquals(Arrays.asList(33.0, 100.0, 0.0, 0.0, 0.0), radar(child));

        // Three stars on health row 1 write score "3" as that child's third score row, and the
        // health counter moves to 1 of 2.
        click(row(child.lvHealthy, 1).findViewById(R.id.iv3));
        assertEquals("3", db().rows("assessscores", "childrenid", "202").get(2).getString("score"));
        assertEquals("达成1/2条", text(child, R.id.tvNum1));

        // Reopening with the same intent reloads from the backend: the counter stays at 1 of 2,
        // the health value rises from 33 to 83, star 3 draws full, and the detail's status for
        // that child drops from 5 to 4.
        ChildrenAssessInfoMainActivity again = start(ChildrenAssessInfoMainActivity.class, child.getIntent());
        assertEquals("达成1/2条", text(again, R.id.tvNum1));
        assertEquals(Arrays.asList(83.0, 100.0, 0.0, 0.0, 0.0), radar(again));
        ImageView star3 = row(again.lvHealthy, 1).findViewById(R.id.iv3);
        assertEquals(R.drawable.star_full, shadowOf(star3.getDrawable()).getCreatedFromResId());
        assertEquals("4项需进步", text(row(start(AssessmentDetailActivity.class, detail("901")).lvStudents, 1), R.id.tvStatus));
    }

    @Test
    public void failedAnswersAreShownAndNothingCloses() {
        // Both screens load first, and then the assessment is deleted, so the next score and the
        // next save are refused: scoring shows a retry toast, and the editor shows the backend's
        // message and stays open.
        ChildrenAssessInfoMainActivity child = start(ChildrenAssessInfoMainActivity.class,
                detail("901").putExtra("CHILD_ID", "202").putExtra("NAME", "李朵朵"));
        EditStarActivity edit = start(EditStarActivity.class, detail("901"));
        db().delete("assessments", "assessid", "901");
        click(row(child.lvHealthy, 0).findViewById(R.id.iv3));
        assertTrue(ShadowToast.showedToast("评分失败请重试"));
        click(right(edit.headTitle));
        assertEquals("评估不存在", toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aRefusedReloadEmptiesTheOpenListsWithoutACrash() {
        // The controller is kept so that back(screen) can drive the lifecycle; three domain lists
        // are expanded before the assessment is deleted, so the reload that follows is refused,
        // and the open lists must end up empty without a crash.
        ActivityController<AssessmentDetailActivity> screen = screen(AssessmentDetailActivity.class, detail("901"));
        AssessmentDetailActivity detail = screen.get();
        click(detail, R.id.rlHealthy);
        click(detail, R.id.rlLanguage);
        click(detail, R.id.rlArt);
        db().delete("assessments", "assessid", "901");
        back(screen);
        assertEquals("评估不存在", toast());
        click(detail, R.id.rlLanguage);
        assertEquals(0, detail.lvArt.getChildCount());
    }

    @Test
    public void savingBeforeTheDetailHasAnsweredKeepsTheStoredFlag() throws Exception {
        // The screen is built directly and not settled, so the save runs before the detail request
        // answers; the stored flag of 902 must stay "0" and a loading toast appears instead.
        EditStarActivity edit = Robolectric.buildActivity(EditStarActivity.class, detail("902")).create().start().resume().get();
        right(edit.headTitle).performClick();
        settle();
        assertEquals("0", db().row("assessments", "assessid", "902").getString("collectflag"));
        assertEquals("正在加载,请稍候", toast());
    }

    /**
     * Other tests also start the edit and child screens with this intent, relying on its ID extra.
     */
    private Intent detail(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), AssessmentDetailActivity.class).putExtra("ID", id);
    }

    /**
     * The header's right text is the save or create action on these screens.
     */
    private static TextView right(HeadTitle headTitle) {
        return headTitle.getRightTextView();
    }

    /**
     * Reads the radar view's private data list by reflection; it holds one value per domain, five
     * here.
     */
    private static List<Double> radar(ChildrenAssessInfoMainActivity a) {
        return ReflectionHelpers.getField(a.radarView, "data");
    }
}
