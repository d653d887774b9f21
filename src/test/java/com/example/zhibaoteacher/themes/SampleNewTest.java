package com.example.zhibaoteacher.themes;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.SampleNewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: picking a subject example by category or by search; it goes back to the caller as result 222. */
public class SampleNewTest extends AppTestSupport {

    private static void assertHandedBack(SampleNewActivity a, String id, String title) throws Exception {
        assertTrue(a.isFinishing());
        assertEquals(222, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(id, result.getStringExtra("ID"));
        assertEquals(title, result.getStringExtra("TITLE"));
        assertEquals(title, db().row("examples", "id", id).getString("title"));
        assertEquals(db().row("examples", "id", id).getString("content"), result.getStringExtra("CONTENT"));
        assertEquals("", result.getStringExtra("WHERE"));
    }

    @Test
    public void pickByCategory() throws Exception {
        SampleNewActivity a = start(SampleNewActivity.class);
        GridView grid = a.findViewById(R.id.grid);
        GridView grid2 = a.findViewById(R.id.grid2);
        ListView lvFL = a.findViewById(R.id.lvFL);
        assertEquals("语言", text(row(grid, 1), R.id.tvText));
        assertEquals("体育活动", text(row(grid2, 1), R.id.tvText));
        assertEquals("洗手歌", text(row(lvFL, 0), R.id.tvTitle));
        assertEquals("已选用5次", text(row(lvFL, 0), R.id.tvChoiceNum));

        click(row(grid, 1).findViewById(R.id.tvText));
        assertEquals("暂无更多数据", toast());
        assertEquals(View.GONE, lvFL.getVisibility());
        assertEquals("故事", text(row(grid2, 1), R.id.tvText));
        click(row(grid2, 1).findViewById(R.id.tvText));
        assertEquals(View.VISIBLE, lvFL.getVisibility());
        assertEquals(1, lvFL.getAdapter().getCount());
        click(row(lvFL, 0).findViewById(R.id.tvChoice));
        assertHandedBack(a, "804", "小熊请客");
    }

    @Test
    public void pickBySearch() throws Exception {
        SampleNewActivity a = start(SampleNewActivity.class);
        EditText search = a.findViewById(R.id.etSearch);
        search.setText("故事");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.sm2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.hsv).getVisibility());
        ListView lvSearch = a.findViewById(R.id.lvSearch);
        assertEquals(1, lvSearch.getAdapter().getCount());

        search.setText("风筝");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("暂无更多数据", toast());
        assertEquals(View.GONE, lvSearch.getVisibility());

        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.hsv).getVisibility());
        assertEquals("洗手歌", text(row(a.findViewById(R.id.lvFL), 0), R.id.tvTitle));

        search.setText("小熊");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        click(row(lvSearch, 0).findViewById(R.id.tvChoice));
        assertHandedBack(a, "804", "小熊请客");
    }

    @Test
    public void aRefreshWhileAListIsReloadingShowsEachExampleOnce() {
        SampleNewActivity a = start(SampleNewActivity.class);
        EditText search = a.findViewById(R.id.etSearch);
        ListView lvFL = a.findViewById(R.id.lvFL);
        int examples = lvFL.getAdapter().getCount();
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((SmartRefreshLayout) a.findViewById(R.id.sm1)).autoRefresh();
        settle();
        assertEquals(examples, lvFL.getAdapter().getCount());

        search.setText("故事");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((SmartRefreshLayout) a.findViewById(R.id.sm2)).autoRefresh();
        settle();
        assertEquals(1, ((ListView) a.findViewById(R.id.lvSearch)).getAdapter().getCount());
    }
}
