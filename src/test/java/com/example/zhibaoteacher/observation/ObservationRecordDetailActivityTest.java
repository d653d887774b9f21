/*
 * Opens the newest record in the list in the detail screen, checks its header and entries, then
 * edits it through the header menu and finally deletes it. The edit goes through the writing
 * screen: the first entry fills the main field and later entries fill the sections. A picture is
 * removed and a new one picked, and the submit updates the same stored row rather than adding one.
 * The last test opens the detail by an id whose record is already gone.
 */
package com.example.zhibaoteacher.observation;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.CreateObservationRecordActivity;
import com.example.zhibaoteacher.activity.ObservationRecordActivity;
import com.example.zhibaoteacher.activity.ObservationRecordDetailActivity;
import com.example.zhibaoteacher.adapter.GridImageAdapter;
import com.example.zhibaoteacher.view.HeadTitle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 4: a record opened from the list, edited (text, a photo removed and one added) and deleted. */
public class ObservationRecordDetailActivityTest extends ObservationTestBase {

    /**
     * Row 0 is the newest record in the list, and the tests expect it to be record 903.
     */
    private static ObservationRecordDetailActivity openFirst() {
        ObservationRecordActivity list = start(ObservationRecordActivity.class);
        click(rows(list.findViewById(R.id.lv)).get(0));
        return follow(ObservationRecordDetailActivity.class);
    }

    /**
     * Returns the picture adapter of a view's recyclerView, used to count the pictures in a detail
     * row.
     */
    private static GridImageAdapter grid(View view) {
        return (GridImageAdapter) ((RecyclerView) view.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void opensEditsAndDeletesARecord() throws Exception {
        ObservationRecordDetailActivity detail = openFirst();
        assertEquals("王芳老师", text(detail, R.id.tvName));
        assertEquals("小一班", text(detail, R.id.tvClass));
        assertTrue(text(detail, R.id.tvChild).matches("观察对象：王乐乐\\(男/\\d+岁\\)"));
        assertEquals("观察时间：2026-10-20 15:00", text(detail, R.id.tvDate));
        assertEquals("观察地点：阅读区", text(detail, R.id.tvPlace));
        ListView lv = detail.findViewById(R.id.lv);
        // The record has two entries, and the first holds one picture.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(1, grid(rows(lv).get(0)).getData().size());

        click(((HeadTitle) detail.findViewById(R.id.headTitle)).getRightTextView());
        tap("编辑");
        // Choosing edit closes the detail and opens the writing screen filled from the record.
        assertTrue(detail.isFinishing());
        CreateObservationRecordActivity edit = follow(CreateObservationRecordActivity.class);
        EditText text = edit.findViewById(R.id.etDescribe);
        assertEquals("乐乐安静地看完了一本绘本。", text.getText().toString());
        assertEquals("看完后主动给同伴讲了故事。", text(((ViewGroup) edit.findViewById(R.id.mLayout)).getChildAt(0), R.id.etDescribe));
        text.setText("乐乐安静地看完了两本绘本。");
        RecyclerView photos = edit.findViewById(R.id.recyclerView);
        // Removes the first picture, then picks a new one on top of what the grid still holds.
        click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_del));
        pick(edit, photos, ((GridImageAdapter) photos.getAdapter()).getData(), "more.png");
        click(edit, R.id.tvSubmit);
        assertEquals("创建成功", toast());

        JSONObject kept = db().row("observations", "obserid", "903");
        JSONArray records = kept.getJSONArray("records");
        assertEquals("乐乐安静地看完了两本绘本。", records.getJSONObject(0).getString("content"));
        assertEquals(1, records.getJSONObject(0).getJSONArray("files").length());
        // The one file left is the new upload, not the removed picture 602.
        assertNotEquals("602", records.getJSONObject(0).getJSONArray("files").getJSONObject(0).getString("fileid"));
        assertEquals("看完后主动给同伴讲了故事。", records.getJSONObject(1).getString("content"));
        // The table still holds six rows, so the edit changed row 903 in place.
        assertEquals(6, db().table("observations").length());

        detail = openFirst();
        assertEquals("乐乐安静地看完了两本绘本。", text(rows(detail.findViewById(R.id.lv)).get(0), R.id.etDescribe));
        assertEquals(1, grid(rows(detail.findViewById(R.id.lv)).get(0)).getData().size());

        click(((HeadTitle) detail.findViewById(R.id.headTitle)).getRightTextView());
        // Delete asks for confirmation; after it, the detail closes and row 903 is gone.
        tap("删除该观察记录");
        tap("确定");
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
        assertNull(db().row("observations", "obserid", "903"));
    }

    @Test
    public void aRecordDeletedMeanwhileIsNotShown() {
        db().delete("observations", "obserid", "901");
        // The detail takes the record id from the ID extra.
        ObservationRecordDetailActivity detail = start(ObservationRecordDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ObservationRecordDetailActivity.class).putExtra("ID", "901"));
        assertEquals("观察记录不存在", toast());
        // With the record gone, the screen shows the not-found message and no entries.
        assertEquals(0, count(detail, R.id.lv));
    }
}
