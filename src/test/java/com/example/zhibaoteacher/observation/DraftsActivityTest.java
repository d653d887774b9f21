package com.example.zhibaoteacher.observation;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.CreateObservationRecordActivity;
import com.example.zhibaoteacher.activity.DraftsActivity;
import com.example.zhibaoteacher.activity.ObservationRecordActivity;
import com.example.zhibaoteacher.adapter.GridImageAdapter;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 2: the teacher's drafts, opened to go on writing, and deleted. */
public class DraftsActivityTest extends ObservationTestBase {

    @Test
    public void listsOpensAndDeletesTheTeachersDrafts() {
        ObservationRecordActivity records = start(ObservationRecordActivity.class);
        click(((HeadTitle) records.findViewById(R.id.headTitle)).getRightTextView());
        DraftsActivity drafts = follow(DraftsActivity.class);
        ListView lv = drafts.findViewById(R.id.lv);
        // Only this teacher's draft of this class.
        assertEquals(1, lv.getAdapter().getCount());
        View row = rows(lv).get(0);
        assertEquals("明明午睡前自己叠好了衣服。", text(row, R.id.tvText));
        assertEquals("2026-11-02", text(row, R.id.tvDate));
        assertEquals("仅老师可见", text(row, R.id.tvPrivacyStatus));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvDel).getVisibility());

        click(row);
        CreateObservationRecordActivity draft = follow(CreateObservationRecordActivity.class);
        assertEquals("教室", text(draft, R.id.tvPlace));
        assertEquals("2026-11-02 10:00", text(draft, R.id.tvDate));
        assertEquals(true, text(draft, R.id.tvChild).startsWith("张小明(男/"));
        assertEquals("明明午睡前自己叠好了衣服。", text(draft, R.id.etDescribe));
        assertEquals(1, ((GridImageAdapter) ((RecyclerView) draft.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        draft.finish();

        click(row.findViewById(R.id.tvDel));
        tap("确定");
        assertNull(db().row("observations", "obserid", "904"));
        assertEquals("删除成功", toast());
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.tvNo).getVisibility());
    }

    @Test
    public void afterBackOrADeleteTheNextPageFollowsTheFirst() throws Exception {
        for (int i = 0; i < 24; i++) {
            db().insert("observations", new JSONObject().put("obserid", db().newId()).put("userid", TEACHER)
                    .put("classid", CLASS).put("children", new JSONArray().put("201")).put("observerTime", "2026-09-10 08:00")
                    .put("place", "教室").put("status", "0").put("privacyStatus", "0").put("records", new JSONArray()));
        }
        ActivityController<DraftsActivity> drafts = screen(DraftsActivity.class);
        ListView lv = drafts.get().findViewById(R.id.lv);
        SmartRefreshLayout refresh = drafts.get().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        settle();
        assertEquals(25, lv.getAdapter().getCount());
        click(rows(lv).get(0));
        follow(CreateObservationRecordActivity.class).finish();
        back(drafts);
        assertEquals(20, lv.getAdapter().getCount());
        refresh.autoLoadMore();
        settle();
        assertEquals(25, lv.getAdapter().getCount());

        click(rows(lv).get(0).findViewById(R.id.tvDel));
        tap("确定");
        assertEquals(20, lv.getAdapter().getCount());
        refresh.autoLoadMore();
        settle();
        assertEquals(24, lv.getAdapter().getCount());
    }

    @Test
    public void aRefreshWhileTheListIsReloadingShowsEachDraftOnce() {
        ActivityController<DraftsActivity> drafts = screen(DraftsActivity.class);
        drafts.pause().resume();
        ((SmartRefreshLayout) drafts.get().findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(1, ((ListView) drafts.get().findViewById(R.id.lv)).getAdapter().getCount());
    }

    @Test
    public void deletingADraftThatIsGoneShowsTheAnswer() {
        DraftsActivity drafts = start(DraftsActivity.class);
        View row = rows(drafts.findViewById(R.id.lv)).get(0);
        db().delete("observations", "obserid", "904");
        click(row.findViewById(R.id.tvDel));
        tap("确定");
        assertEquals("观察记录不存在", toast());
    }
}
