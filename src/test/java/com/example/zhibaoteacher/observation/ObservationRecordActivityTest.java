/*
 * Checks the class's observation list: which records it shows and in what order, the fields of a
 * row, the four tabs that filter by approval status, and paging within a chosen tab. column
 * gathers one view's text from every row so that a whole column can be compared in a single
 * assertion.
 */
package com.example.zhibaoteacher.observation;

import android.view.View;
import android.widget.ListView;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ObservationRecordActivity;
import com.example.zhibaoteacher.activity.ObservationRecordDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the class's observation records, filtered by approval status, page by page. */
public class ObservationRecordActivityTest extends ObservationTestBase {

    /**
     * Rows come from rows(lv), so the returned texts follow adapter order.
     */
    private static List<String> column(ListView lv, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(lv)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    @Test
    public void listsTheClassRecordsAndFiltersThemByApproval() {
        ObservationRecordActivity screen = start(ObservationRecordActivity.class);
        ListView lv = screen.findViewById(R.id.lv);
        // Newest first; not the draft, not class 102's record.
        assertEquals(Arrays.asList("已驳回", "未审批", "已审批"), column(lv, R.id.tvStatus));
        View first = rows(lv).get(0);
        assertEquals("王芳", text(first, R.id.tvTeacherName));
        assertEquals("小一班", text(first, R.id.tvClassName));
        assertEquals("2026-10-20", text(first, R.id.tvDate));
        assertEquals("阅读区", text(first, R.id.tvPlace));
        assertEquals("王乐乐", text(first, R.id.tvChild));
        assertEquals("乐乐安静地看完了一本绘本。", text(first, R.id.tvText));
        assertEquals("老师家长均可见", text(first, R.id.tvPrivacyStatus));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivPic).getVisibility());

        // tvNot, tvOK and tvBH each leave one stored record: not approved, approved and rejected;
        // tvAll brings all three back.
        click(screen, R.id.tvNot);
        assertEquals(Arrays.asList("李静"), column(lv, R.id.tvTeacherName));
        assertEquals("仅老师可见", text(rows(lv).get(0), R.id.tvPrivacyStatus));
        click(screen, R.id.tvOK);
        assertEquals(Arrays.asList("张小明 李朵朵"), column(lv, R.id.tvChild));
        click(screen, R.id.tvBH);
        assertEquals(Arrays.asList("已驳回"), column(lv, R.id.tvStatus));
        click(screen, R.id.tvAll);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tvNo).getVisibility());
    }

    @Test
    public void pagesOfAChosenStatusStayInThatStatus() throws Exception {
        // Adds 22 records with status 1, shown as not approved, in the listed class; with the one
        // such record already stored, the tab holds 23, a page of 20 plus 3.
        for (int i = 0; i < 22; i++) {
            db().insert("observations", new JSONObject().put("obserid", db().newId()).put("userid", "12")
                    .put("classid", "101").put("children", new JSONArray().put("201"))
                    .put("observerTime", "2026-09-" + (10 + i) + " 08:00").put("place", "教室").put("status", "1")
                    .put("privacyStatus", "0").put("records", new JSONArray()));
        }
        ActivityController<ObservationRecordActivity> controller = screen(ObservationRecordActivity.class);
        ObservationRecordActivity screen = controller.get();
        ListView lv = screen.findViewById(R.id.lv);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // The All tab shows a first page of 20.
        assertEquals(20, lv.getAdapter().getCount());
        click(screen, R.id.tvNot);
        refresh.autoLoadMore();
        settle();
        assertEquals(23, lv.getAdapter().getCount());
        // The TreeSet drops repeats, so a one-element list means every loaded row, including the
        // second page, has that status.
        assertEquals(Arrays.asList("未审批"), new ArrayList<>(new TreeSet<>(column(lv, R.id.tvStatus))));

        // Back from a record's detail, the tab shows its own first page again, and then the next.
        click(rows(lv).get(0));
        follow(ObservationRecordDetailActivity.class);
        // Replays leaving and returning to the list; the tab stays selected and the list restarts
        // at its first page.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(Arrays.asList("未审批"), new ArrayList<>(new TreeSet<>(column(lv, R.id.tvStatus))));
        assertEquals(20, lv.getAdapter().getCount());
        // Runs main-looper tasks delayed by up to a second, so nothing left pending by the reload
        // holds back the load-more below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadMore();
        settle();
        assertEquals(23, lv.getAdapter().getCount());
    }
}
