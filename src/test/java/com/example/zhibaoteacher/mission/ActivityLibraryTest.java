package com.example.zhibaoteacher.mission;

import android.view.View;
import android.widget.ListView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ActivityLibraryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The subject-activity example library: browsed by term, an example added to or taken out of the set. */
public class ActivityLibraryTest extends AppTestSupport {

    @Test
    public void browsesByTermAndAddsOrRemovesAnExample() throws Exception {
        ActivityLibraryActivity library = start(ActivityLibraryActivity.class);
        ListView lv = library.findViewById(R.id.lv);
        assertEquals("小班上学期", text(library, R.id.tvGrade));
        assertEquals("已添加到范例(1/2)", text(library, R.id.tvHad));
        ((SmartRefreshLayout) library.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals("暂无数据", toast());
        assertEquals("已添加到范例(1/2)", text(library, R.id.tvHad));
        View washing = row(lv, 0);
        assertEquals("洗手歌", text(washing, R.id.tvTitle));
        assertEquals("2026-09-15  王芳老师创建", text(washing, R.id.tvTimeAndWho));
        assertEquals("移出", text(washing, R.id.tvChoice));
        click(washing.findViewById(R.id.tvChoice));
        assertEquals("修改成功", toast());
        assertEquals("[]", db().row("examples", "id", "803").getJSONArray("openby").toString());
        assertEquals("已添加到范例(0/2)", text(library, R.id.tvHad));
        assertEquals("添加", text(row(lv, 0), R.id.tvChoice));

        click(library, R.id.rl1);
        picker(4);
        assertEquals("中班上学期", text(library, R.id.tvGrade));
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("拍皮球", text(row(lv, 0), R.id.tvTitle));
        click(row(lv, 0).findViewById(R.id.tvChoice));
        assertEquals("修改成功", toast());
        assertEquals("[\"11\"]", db().row("examples", "id", "807").getJSONArray("openby").toString());
        assertEquals("中班上学期", text(library, R.id.tvGrade));
        assertEquals("已添加到范例(1/1)", text(library, R.id.tvHad));
        assertEquals("移出", text(row(lv, 0), R.id.tvChoice));
    }

    @Test
    public void aRefreshWhileTheListIsReloadingShowsEachExampleOnce() {
        ActivityController<ActivityLibraryActivity> library = screen(ActivityLibraryActivity.class);
        ListView lv = library.get().findViewById(R.id.lv);
        assertEquals(2, lv.getAdapter().getCount());
        library.pause().resume();
        ((SmartRefreshLayout) library.get().findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(2, lv.getAdapter().getCount());
    }
}
