/*
 * Tests for the example library, which opens on the first term with an added-to-examples counter.
 * The first test loads past the last page, then toggles the recommend button on two examples and
 * checks each row's openby array and the button labels. The second test seeds 21 extra examples in
 * the default term and one in another term. It checks that paging shows all of them and that a
 * chosen term survives a toggle. Toggling an example whose row is gone is refused.
 */
package com.example.zhibaoteacher.themes;

import android.widget.ListView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ThemeLibraryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 4: the theme example library by term; adding an example to the class set and removing it. */
public class ThemeLibraryTest extends AppTestSupport {

    @Test
    public void browseTheTermAndAddOrRemoveAnExample() throws Exception {
        ThemeLibraryActivity a = start(ThemeLibraryActivity.class);
        ListView lv = a.findViewById(R.id.lv);
        assertEquals("小班上学期", text(a, R.id.tvGrade));
        assertEquals("已添加到范例(1/2)", text(a, R.id.tvHad));
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals("暂无数据", toast());
        assertEquals("已添加到范例(1/2)", text(a, R.id.tvHad));
        assertEquals("秋天的树叶", text(row(lv, 0), R.id.tvTitle));
        assertEquals("取消推荐", text(row(lv, 0), R.id.tvChoice));
        assertEquals("2026-09-12  李静老师创建", text(row(lv, 1), R.id.tvTimeAndWho));

        click(row(lv, 1).findViewById(R.id.tvChoice));
        assertEquals("修改成功", toast());
        // Adding 802 puts "11" into its openby, and the counter rises to 2/2 because both listed
        // examples are now added.
        assertEquals("[\"11\"]", db().row("examples", "id", "802").getJSONArray("openby").toString());
        assertEquals("已添加到范例(2/2)", text(a, R.id.tvHad));
        assertEquals("取消推荐", text(row(lv, 1), R.id.tvChoice));

        // Removing 801 empties its openby, but the row stays listed with the button back on the
        // recommend label, so the count is still 2.
        click(row(lv, 0).findViewById(R.id.tvChoice));
        assertEquals("[]", db().row("examples", "id", "801").getJSONArray("openby").toString());
        assertEquals("推荐", text(row(lv, 0), R.id.tvChoice));
        assertEquals(2, lv.getAdapter().getCount());
    }

    @Test
    public void theChosenTermStaysAfterPagingAndAfterAChange() throws Exception {
        for (int i = 0; i < 21; i++) {
            // The ids run "900" to "9020", and all are distinct. Termtype "3" is the default term,
            // so the list ends with the two seed rows plus these 21, giving 23.
            db().insert("examples", new JSONObject().put("id", "90" + i).put("exampletype", "1").put("termtype", "3")
                    .put("title", "范例" + i).put("userid", "11"));
        }
        // This is the only example in termtype "5", so picking that term must show exactly this
        // one row.
        db().insert("examples", new JSONObject().put("id", "950").put("exampletype", "1").put("termtype", "5")
                .put("title", "中班的主题").put("userid", "12"));
        ThemeLibraryActivity a = start(ThemeLibraryActivity.class);
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(23, count(a, R.id.lv));

        click(a, R.id.tvGrade);
        picker(4);
        assertEquals("中班上学期", text(a, R.id.tvGrade));
        ListView lv = a.findViewById(R.id.lv);
        assertEquals(1, lv.getAdapter().getCount());
        // The toggle refreshes the list and must keep the chosen term: the label, the row and the
        // 1/1 counter are all for the middle-class term.
        click(row(lv, 0).findViewById(R.id.tvChoice));
        assertEquals("中班上学期", text(a, R.id.tvGrade));
        assertEquals("中班的主题", text(row(lv, 0), R.id.tvTitle));
        assertEquals("已添加到范例(1/1)", text(a, R.id.tvHad));

        // The row is removed after it is listed, so only the toggle request finds the example
        // missing.
        db().delete("examples", "id", "950");
        click(row(lv, 0).findViewById(R.id.tvChoice));
        assertEquals("范例不存在", toast());
    }
}
