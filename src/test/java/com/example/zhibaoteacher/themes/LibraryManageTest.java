package com.example.zhibaoteacher.themes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.LibraryManageActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Job 6: managing the class library (LibraryManageActivity, opened with no extras from its header "管理"). */
public class LibraryManageTest extends AppTestSupport {

    @Test
    public void addAnExampleToTheClassLibraryAndRemoveOne() throws Exception {
        LibraryManageActivity a = start(LibraryManageActivity.class);
        ListView lv = a.findViewById(R.id.lv);
        assertEquals("小班上学期", text(a, R.id.tvGrade));
        assertEquals("已添加到班本库(2/6)", text(a, R.id.tvHad));
        assertEquals("好玩的落叶", text(row(lv, 1), R.id.tvTitle));
        assertEquals("添加", text(row(lv, 1), R.id.tvChoice));

        click(row(lv, 1).findViewById(R.id.tvChoice));
        assertEquals("修改成功", toast());
        assertEquals("[\"11\"]", db().row("examples", "id", "802").getJSONArray("openby").toString());
        assertEquals("移出", text(row(lv, 1), R.id.tvChoice));
        assertEquals("已添加到班本库(3/6)", text(a, R.id.tvHad));

        click(row(lv, 2).findViewById(R.id.tvChoice));
        assertEquals("[]", db().row("examples", "id", "803").getJSONArray("openby").toString());
        assertEquals("已添加到班本库(2/6)", text(a, R.id.tvHad));
        assertEquals(6, lv.getAdapter().getCount());
    }

    @Test
    public void anotherTermAndAFailedChange() {
        LibraryManageActivity a = start(LibraryManageActivity.class);
        click(a, R.id.tvGrade);
        picker(4);
        ListView lv = a.findViewById(R.id.lv);
        assertEquals("中班上学期", text(a, R.id.tvGrade));
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("拍皮球", text(row(lv, 0), R.id.tvTitle));

        db().delete("examples", "id", "807");
        click(row(lv, 0).findViewById(R.id.tvChoice));
        assertEquals("范例不存在", toast());

        click(a, R.id.tvGrade);
        picker(7);
        assertEquals("暂无数据", toast());
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals("已添加到班本库(0/0)", text(a, R.id.tvHad));
    }

    @Test
    public void aRefreshRightAfterAnotherTermShowsEachExampleOnce() {
        LibraryManageActivity a = start(LibraryManageActivity.class);
        click(a, R.id.tvGrade);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("options1")).setValue(4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals("中班上学期", text(a, R.id.tvGrade));
        assertEquals(1, ((ListView) a.findViewById(R.id.lv)).getAdapter().getCount());
    }
}
