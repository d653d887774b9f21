package com.example.zhibaoteacher.classadmin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.CreateExampleNewActivity;
import com.example.zhibaoteacher.activity.CreateThemeActivity;
import com.example.zhibaoteacher.activity.ExampleDetailActivity;
import com.example.zhibaoteacher.activity.LibraryManageActivity;
import com.example.zhibaoteacher.activity.ReleaseSchoolActivity;
import com.example.zhibaoteacher.activity.SampleActivity;
import com.example.zhibaoteacher.activity.SchoolLibraryActivity;
import com.example.zhibaoteacher.activity.SchoolLibraryNewActivity;
import com.example.zhibaoteacher.activity.ThemeManageActivity;
import com.example.zhibaoteacher.view.HeadTitle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school library (the home page's tile, no extras), the class library by term, an example's detail. */
public class ExampleLibraryTest extends AppTestSupport {

    private static String cell(Activity screen, int grid, int i) {
        return text(((AdapterView<?>) screen.findViewById(grid)).getChildAt(i), R.id.tvText);
    }

    private static View row(Activity screen, int list, int i) {
        return ((ListView) screen.findViewById(list)).getChildAt(i);
    }

    private static void pickTerm(SchoolLibraryActivity library, int term) {
        click(library, R.id.tvClass);
        picker(term);
    }

    @Test
    public void findsAnExampleByCategoryOrSearchAndPublishesIt() {
        SchoolLibraryNewActivity school = start(SchoolLibraryNewActivity.class);
        assertEquals("健康", cell(school, R.id.grid, 0));
        assertEquals("体育活动", cell(school, R.id.grid2, 1));
        assertEquals(1, count(school, R.id.lvFL));
        assertEquals("洗手歌", text(row(school, R.id.lvFL, 0), R.id.tvTitle));
        assertEquals("已选用5次", text(row(school, R.id.lvFL, 0), R.id.tvChoiceNum));

        click(((AdapterView<?>) school.findViewById(R.id.grid2)).getChildAt(1));
        assertEquals("暂无更多数据", toast());
        assertEquals(View.GONE, school.findViewById(R.id.lvFL).getVisibility());
        click(((AdapterView<?>) school.findViewById(R.id.grid)).getChildAt(1));
        assertEquals("故事", cell(school, R.id.grid2, 1));
        click(((AdapterView<?>) school.findViewById(R.id.grid2)).getChildAt(1));
        assertEquals(View.VISIBLE, school.findViewById(R.id.lvFL).getVisibility());
        assertEquals("小熊请客", text(row(school, R.id.lvFL, 0), R.id.tvTitle));

        EditText search = school.findViewById(R.id.etSearch);
        search.setText("洗手");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, school.findViewById(R.id.sm2).getVisibility());
        assertEquals(View.GONE, school.findViewById(R.id.hsv).getVisibility());
        assertEquals(1, count(school, R.id.lvSearch));
        click(row(school, R.id.lvSearch, 0).findViewById(R.id.tvChoice));
        assertTrue(school.isFinishing());
        ReleaseSchoolActivity release = follow(ReleaseSchoolActivity.class);
        assertEquals("洗手歌", text(release, R.id.etTitle));
        assertEquals("学唱洗手歌，掌握七步洗手法。", text(release, R.id.etContent));
        assertEquals("803", release.getIntent().getStringExtra("ID"));
    }

    @Test
    public void aRefreshWhileTheSearchIsLoadingShowsEachExampleOnce() {
        SchoolLibraryNewActivity school = start(SchoolLibraryNewActivity.class);
        EditText search = school.findViewById(R.id.etSearch);
        search.setText("洗手");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) school.findViewById(R.id.sm2)).autoRefresh();
        settle();
        assertEquals(1, count(school, R.id.lvSearch));
    }

    @Test
    public void browsesTheClassLibraryByTermAndPublishesFromAnExamplesDetail() {
        click(((HeadTitle) start(SchoolLibraryNewActivity.class).findViewById(R.id.headTitle)).getRightTextView());
        SchoolLibraryActivity library = follow(SchoolLibraryActivity.class);
        assertEquals("小班上学期", text(library, R.id.tvClass));
        assertEquals(6, count(library, R.id.listView));

        pickTerm(library, 4);
        assertEquals("中班上学期", text(library, R.id.tvClass));
        assertEquals(1, count(library, R.id.listView));
        click(row(library, R.id.listView, 0));
        ExampleDetailActivity detail = follow(ExampleDetailActivity.class);
        assertEquals("拍皮球", text(detail, R.id.tvTitle));
        assertEquals("练习单手连续拍皮球。", text(detail, R.id.tvContent));
        click(detail, R.id.tvChoice);
        assertTrue(detail.isFinishing());
        assertTrue(library.isFinishing());
        ReleaseSchoolActivity release = follow(ReleaseSchoolActivity.class);
        assertEquals("拍皮球", text(release, R.id.etTitle));
    }

    @Test
    public void aRefreshWhileTheListIsReloadingShowsEachExampleOnce() {
        ActivityController<SchoolLibraryActivity> library = screen(SchoolLibraryActivity.class);
        library.pause().resume();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) library.get().findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(6, count(library.get(), R.id.listView));
    }

    @Test
    public void createsAnExampleAndManagesTheLibrary() {
        ActivityController<SchoolLibraryActivity> controller = screen(SchoolLibraryActivity.class);
        SchoolLibraryActivity library = controller.get();
        click(library, R.id.llCreateExample);
        CreateExampleNewActivity create = follow(CreateExampleNewActivity.class);
        assertEquals("小班上学期", create.getIntent().getStringExtra("WHICH"));
        ((EditText) create.findViewById(R.id.etTitle)).setText("认识颜色");
        ((EditText) create.findViewById(R.id.etContent)).setText("找一找教室里红色的东西。");
        click(create, R.id.rlType);
        picker();
        click(((HeadTitle) create.findViewById(R.id.headTitle)).getRightTextView());
        assertEquals("创建成功", toast());
        back(controller);
        assertEquals(7, count(library, R.id.listView));

        click(((HeadTitle) library.findViewById(R.id.headTitle)).getRightTextView());
        follow(LibraryManageActivity.class);
        click(library, R.id.llThemeManage);
        follow(ThemeManageActivity.class);
    }

    @Test
    public void aThemeExampleStartsAThemeAndTheEndOfTheListKeepsIt() {
        SchoolLibraryActivity library = start(SchoolLibraryActivity.class);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) library.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals("暂无数据", toast());
        assertEquals(View.VISIBLE, library.findViewById(R.id.listView).getVisibility());
        assertEquals(6, count(library, R.id.listView));

        assertEquals("秋天的树叶", text(row(library, R.id.listView, 0), R.id.tvTitle));
        click(row(library, R.id.listView, 0).findViewById(R.id.tvChoice));
        Intent theme = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("CREATE2", theme.getStringExtra("WHERE"));
        assertEquals("秋天的树叶", theme.getStringExtra("TITLE"));
        assertTrue(library.isFinishing());

        pickTerm(library, 7);
        assertEquals("暂无数据", toast());
        assertEquals(View.GONE, library.findViewById(R.id.listView).getVisibility());
    }

    @Test
    public void onlyALeaderManagesTheLibrary() {
        save("position", "2");
        SchoolLibraryActivity library = start(SchoolLibraryActivity.class);
        assertEquals(View.GONE, ((HeadTitle) library.findViewById(R.id.headTitle)).getRightTextView().getVisibility());
    }

    @Test
    public void aRefreshWhileTheSampleListLoadsShowsEachOnce() {
        ActivityController<SampleActivity> sample = Robolectric.buildActivity(SampleActivity.class).create();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) sample.get().findViewById(R.id.refreshLayout)).autoRefresh();
        sample.start().resume().visible();
        settle();
        assertEquals(2, count(sample.get(), R.id.listView));
    }

    @Test
    public void theSampleListHandsBackAnExamplePickedInItsDetail() {
        SampleActivity sample = start(SampleActivity.class);
        assertEquals(2, count(sample, R.id.listView));
        assertEquals("小熊请客", text(row(sample, R.id.listView, 1), R.id.tvTitle));
        click(row(sample, R.id.listView, 1));
        ShadowActivity.IntentForResult opened = shadowOf(sample).getNextStartedActivityForResult();
        assertEquals(111, opened.requestCode);
        ExampleDetailActivity detail = start(ExampleDetailActivity.class, opened.intent);
        click(detail, R.id.tvChoice);
        assertTrue(detail.isFinishing());
        assertEquals(222, shadowOf(detail).getResultCode());

        shadowOf(sample).receiveResult(opened.intent, 222, shadowOf(detail).getResultIntent());
        assertTrue(sample.isFinishing());
        assertEquals(222, shadowOf(sample).getResultCode());
        assertEquals("小熊请客", shadowOf(sample).getResultIntent().getStringExtra("TITLE"));
        assertEquals("听故事《小熊请客》，说一说小熊请了谁。", shadowOf(sample).getResultIntent().getStringExtra("CONTENT"));
    }
}
