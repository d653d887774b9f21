package com.example.zhibaoteacher.mission;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.ItemTouchHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parent-child missions: listed, published, opened, deleted, their completion seen and reminded. */
public class MissionTest extends AppTestSupport {

    @Test
    public void listsTheClassMissions() {
        MissionActivity list = start(MissionActivity.class);
        assertEquals(1, list.lv.getAdapter().getCount());
        View row = row(list.lv, 0);
        assertEquals("亲子阅读打卡", text(row, R.id.tvTitle));
        assertEquals("主题：我爱我家", text(row, R.id.tvThemeName));
        assertEquals("2026-12-05 08:00:00 王芳老师发布", text(row, R.id.tvTimeAndWho));
        assertEquals("全班发送", text(row, R.id.tvTo));
        assertEquals("1/4人已完成", text(row, R.id.tvFinish));
        click(row);
        assertEquals("905", follow(MissionDetailActivity.class).getIntent().getStringExtra("ID"));
    }

    @Test
    public void publishesAMissionWithDraggedPicturesThemeRequirementAndRecipients() throws Exception {
        MissionActivity list = start(MissionActivity.class);
        click(list.headTitle.getRightTextView());
        AddMissionActivity add = follow(AddMissionActivity.class);
        add.etTitle.setText("种一颗豆子");
        add.etContent.setText("和孩子一起种豆子，每天观察并记录它的变化。");
        pick(add, photo("a.png"), photo("b.png"), photo("c.png"));
        assertEquals(3, add.recyclerView.getAdapter().getItemCount());
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(ReflectionHelpers.getField(add, "mItemTouchHelper"), "mCallback");
        drag.onMove(add.recyclerView, add.recyclerView.findViewHolderForAdapterPosition(0), add.recyclerView.findViewHolderForAdapterPosition(2));
        chooseTheme(add, 0);
        assertEquals("认识秋天", text(add.tvTheme));

        click(add, R.id.rlRequirement);
        RecordActivity record = follow(RecordActivity.class);
        click(record, R.id.ivVoice);
        click(record.headTitle.getRightTextView());
        back(record, add);
        assertEquals("记录时必须有图片,语音", text(add.tvRequirement));

        click(add, R.id.rlTO);
        MissionToActivity to = follow(MissionToActivity.class);
        click(to, R.id.rlZD);
        click(to.headTitle.getRightTextView());
        assertEquals("请选择接收该任务的家长", toast());
        click(to.myAdapter.getView(0, null, to.gvOne));
        click(to.myAdapter.getView(3, null, to.gvOne));
        click(to.headTitle.getRightTextView());
        back(to, add);
        assertEquals("指定发送", text(add.tvTo));

        click(add, R.id.rlRemind);
        PopupWindow remind = ReflectionHelpers.getField(add, "popWinTX");
        ListView times = remind.getContentView().findViewById(R.id.listView);
        click(row(times, 1));
        click(add.headTitle.getRightTextView());
        waitFor("the mission to be published", add::isFinishing);
        assertEquals("发布成功", toast());

        JSONObject made = db().row("replays", "title", "种一颗豆子");
        assertEquals("6", made.getString("type"));
        assertEquals("501", made.getString("themeid"));
        assertEquals("2,3", made.getString("task_type"));
        assertEquals("201,2010", made.getString("targetchildrenids"));
        assertEquals("202,203", made.getString("unsee"));
        assertEquals("3600", made.getString("remindtime"));
        List<String> order = new ArrayList<>();
        for (int i = 0; i < made.getJSONArray("photos").length(); i++) {
            order.add(db().row("files", "fileid", made.getJSONArray("photos").getJSONObject(i).getString("fileid")).getString("name"));
        }
        assertEquals(Arrays.asList("b.png", "c.png", "a.png"), order);

        list = start(MissionActivity.class);
        assertEquals(2, list.lv.getAdapter().getCount());
        View row = row(list.lv, text(row(list.lv, 0), R.id.tvTitle).equals("种一颗豆子") ? 0 : 1);
        assertEquals("种一颗豆子", text(row, R.id.tvTitle));
        assertEquals("指定发送", text(row, R.id.tvTo));
        assertEquals("0/2人已完成", text(row, R.id.tvFinish));
        click(row);
        MissionDetailActivity detail = follow(MissionDetailActivity.class);
        assertEquals("家长记录要求：必须有图片，语音", text(detail.tvYQ));
        assertEquals("已完成（0/2)", text(detail.tvHadFinish));
        click(detail.tvCheck);
        CompletionStatusActivity status = follow(CompletionStatusActivity.class);
        assertEquals("未完成2人", text(status.tvNotNum));
        assertEquals("张小明", ((StudentInfo) status.gvNot.getAdapter().getItem(0)).getName());
        assertEquals("陈一一", ((StudentInfo) status.gvNot.getAdapter().getItem(1)).getName());
    }

    @Test
    public void aRefreshWhileALibraryListIsReloadingShowsEachTextOnce() {
        MissionLibraryActivity library = start(MissionLibraryActivity.class);
        int texts = library.lvFL.getAdapter().getCount();
        library.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((SmartRefreshLayout) library.findViewById(R.id.sm1)).autoRefresh();
        settle();
        assertEquals(texts, library.lvFL.getAdapter().getCount());

        library.etSearch.setText("跳绳");
        library.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((SmartRefreshLayout) library.findViewById(R.id.sm2)).autoRefresh();
        settle();
        assertEquals(1, library.lvSearch.getAdapter().getCount());
    }

    @Test
    public void publishesAMissionWithATextFromTheLibrary() throws Exception {
        AddMissionActivity add = start(AddMissionActivity.class);
        click(add, R.id.rlAdd);
        MissionLibraryActivity library = follow(MissionLibraryActivity.class);
        assertEquals("小班上学期", text(library.headTitle.getRightTextView()));
        assertEquals(3, library.grid.getAdapter().getCount());
        assertEquals("和爸爸妈妈一起读绘本", text(row(library.lvFL, 0), R.id.tvTitle));
        assertEquals("已选用2次", text(row(library.lvFL, 0), R.id.tvChoiceNum));
        click(row(library.grid, 1));
        assertEquals(1, library.lvFL.getAdapter().getCount());
        assertEquals("亲子跳绳", text(row(library.lvFL, 0), R.id.tvTitle));
        library.etSearch.setText("跳绳");
        library.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, library.lvSearch.getVisibility());
        assertEquals(1, library.lvSearch.getAdapter().getCount());
        click(row(library.lvSearch, 0).findViewById(R.id.tvChoice));
        back(library, add);
        assertEquals("亲子跳绳", text(add.etTitle));
        assertEquals("周末和孩子一起跳绳十分钟。", text(add.etContent));

        chooseTheme(add, 1);
        click(add.headTitle.getRightTextView());
        assertEquals("发布成功", toast());
        JSONObject made = db().row("replays", "title", "亲子跳绳");
        assertEquals("806", made.getString("exampleid"));
        assertEquals("502", made.getString("themeid"));
        assertEquals("2", made.getString("task_type"));
        assertEquals("", made.getString("targetchildrenids"));
        assertEquals(0, made.getJSONArray("photos").length());
        assertEquals("1", db().row("examples", "id", "806").getString("usettimes"));
    }

    @Test
    public void opensAMissionAndDeletesIt() {
        ActivityController<MissionActivity> list = screen(MissionActivity.class);
        click(row(list.get().lv, 0));
        MissionDetailActivity detail = follow(MissionDetailActivity.class);
        list.pause().stop();
        assertEquals("家长记录要求：必须有文字", text(detail.tvYQ));
        assertEquals("所属主题：我爱我家", text(detail.tvTheme));
        assertEquals("王芳  全班发送", text(detail.tvWhoAndHow));
        assertEquals(View.GONE, detail.llPic.getVisibility());
        assertEquals("已完成（1/4)", text(detail.tvHadFinish));
        View answer = row(detail.listView, 0);
        assertEquals("李朵朵", text(answer, R.id.tvName));
        assertEquals("今晚和朵朵读了《我的家》，她画了全家福。", text(answer, R.id.tvContent));
        click(answer);
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SchoolTimeDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("907", post.getStringExtra("ID"));

        click(detail.headTitle.getRightImage());
        click(((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.llContent)).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
        assertNull(db().row("replays", "id", "905"));
        assertNull(db().row("replays", "id", "907"));
        list.restart().start().resume();
        settle();
        assertEquals("暂无亲子任务", toast());
        assertEquals(0, list.get().lv.getChildCount());
    }

    @Test
    public void aRefreshWhileTheListIsReloadingShowsEachMissionOnce() {
        ActivityController<MissionActivity> screen = screen(MissionActivity.class);
        screen.pause().resume();
        screen.get().refreshLayout.autoRefresh();
        settle();
        assertEquals(1, screen.get().lv.getAdapter().getCount());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        for (int i = 1; i <= 30; i++) {
            db().insert("replays", new JSONObject().put("id", db().newId()).put("classid", "101").put("userid", "11")
                    .put("type", "6").put("replayType", "6").put("themeid", "502").put("title", "任务" + i)
                    .put("content", "").put("ctime", String.format("2026-11-%02d 08:00:00", i)).put("unsee", "")
                    .put("voicefileid", "").put("photos", new JSONArray()).put("individual", new JSONArray())
                    .put("task_type", "1"));
        }
        MissionActivity list = start(MissionActivity.class);
        assertEquals(30, list.lv.getAdapter().getCount());
        unreachable(() -> {
            list.refreshLayout.autoLoadMore();
            settle();
        });
        assertEquals("网络连接错误,请重试", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.refreshLayout.autoLoadMore();
        settle();
        assertEquals(31, list.lv.getAdapter().getCount());
        assertEquals("任务1", text(row(list.lv, 30), R.id.tvTitle));
    }

    @Test
    public void aMissionDeletedMeanwhileClosesItsDetail() {
        MissionActivity list = start(MissionActivity.class);
        HashMap<String, Object> byOther = new HashMap<>();
        byOther.put("userid", "12");
        byOther.put("replayid", "905");
        HttpClient.post(list, "https://server.example:8088/api/app/delReplay", byOther, new HttpResponseHandler());
        settle();
        click(row(list.lv, 0));
        MissionDetailActivity detail = follow(MissionDetailActivity.class);
        assertEquals("任务不存在", toast());
        assertTrue(detail.isFinishing());
        assertEquals("yes", stored("need_refesh"));
    }

    @Test
    public void seesWhoCompletedAMissionAndRemindsTheOthers() throws Exception {
        MissionDetailActivity detail = start(MissionDetailActivity.class, detail("905"));
        click(detail.tvCheck);
        CompletionStatusActivity status = follow(CompletionStatusActivity.class);
        assertEquals("已完成1人", text(status.tvHadFinish));
        assertEquals("李朵朵", ((StudentInfo) status.gvHad.getAdapter().getItem(0)).getName());
        assertEquals("未完成3人", text(status.tvNotNum));
        click(status.tvTX);
        assertEquals("发送成功", toast());
        assertTrue(status.isFinishing());
        List<String> reminded = new ArrayList<>();
        for (int i = 0; i < db().table("reminders").length(); i++) {
            reminded.add(db().table("reminders").getJSONObject(i).getString("childrenid"));
        }
        assertEquals(Arrays.asList("201", "203", "2010"), reminded);
        assertEquals("[\"401\",\"402\"]", db().row("reminders", "childrenid", "201").getJSONArray("parentids").toString());
    }

    @Test
    public void remindingNeedsAnUnfinishedChildAndAnExistingMission() {
        Intent intent = detail("905").setClass(RuntimeEnvironment.getApplication(), CompletionStatusActivity.class);
        CompletionStatusActivity status = start(CompletionStatusActivity.class, new Intent(intent)
                .putExtra("answerReplayList", "[{\"childrenid\":\"202\",\"children_name\":\"李朵朵\",\"status\":\"1\"}]"));
        click(status.tvTX);
        assertEquals("暂无未完成该任务的家长", toast());
        assertFalse(Backend.calls().contains("api/app/notifyReplay"));

        db().delete("replays", "id", "905");
        status = start(CompletionStatusActivity.class, new Intent(intent)
                .putExtra("answerReplayList", "[{\"childrenid\":\"201\",\"children_name\":\"张小明\",\"status\":\"0\"}]"));
        click(status.tvTX);
        assertEquals("任务不存在", toast());
        assertFalse(status.isFinishing());
        assertEquals(0, db().table("reminders").length());
    }

    @Test
    public void publishChecksTitleContentAndThemeAndStopsOnAFailedUpload() throws Exception {
        AddMissionActivity add = start(AddMissionActivity.class);
        TextView publish = add.headTitle.getRightTextView();
        click(publish);
        assertEquals("请输入任务名称", toast());
        add.etTitle.setText("看月亮");
        click(publish);
        assertEquals("请输入任务描述", toast());
        add.etContent.setText("和孩子一起看月亮，说说月亮的形状。");
        click(publish);
        assertEquals("请选择所属主题", toast());
        chooseTheme(add, 0);
        pick(add, file("moon.png", "not a picture".getBytes()));
        click(publish);
        waitFor("the upload's answer", publish::isEnabled);
        assertEquals("文件格式不支持", toast());
        assertFalse(Backend.calls().contains("api/app/addReplay"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void aRetryAfterARefusedSecondPictureUploadsTheRightPictures() throws Exception {
        AddMissionActivity add = start(AddMissionActivity.class);
        TextView publish = add.headTitle.getRightTextView();
        add.etTitle.setText("看月亮");
        add.etContent.setText("和孩子一起看月亮，说说月亮的形状。");
        chooseTheme(add, 0);
        pick(add, photo("a.png"), file("moon.png", "not a picture".getBytes()), photo("b.png"));
        click(publish);
        waitFor("the upload's answer", publish::isEnabled);
        assertEquals("文件格式不支持", toast());
        click(add.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.grid_del));
        click(publish);
        waitFor("the mission to be published", add::isFinishing);
        JSONArray photos = db().row("replays", "title", "看月亮").getJSONArray("photos");
        assertEquals(2, photos.length());
        assertEquals("a.png", db().row("files", "fileid", photos.getJSONObject(0).getString("fileid")).getString("name"));
        assertEquals("b.png", db().row("files", "fileid", photos.getJSONObject(1).getString("fileid")).getString("name"));
    }

    @Test
    public void aMissionNeedingTextAndVoiceSaysSo() throws Exception {
        db().row("replays", "id", "905").put("task_type", "1,3");
        MissionDetailActivity detail = start(MissionDetailActivity.class, detail("905"));
        assertEquals("家长记录要求：必须有文字，语音", text(detail.tvYQ));
    }

    @Test
    public void aSearchWithoutResultsAfterOneWithResultsShowsTheCategoriesAgain() {
        click(start(AddMissionActivity.class), R.id.rlAdd);
        MissionLibraryActivity library = follow(MissionLibraryActivity.class);
        library.etSearch.setText("跳绳");
        library.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, library.lvSearch.getVisibility());
        library.etSearch.setText("滑雪");
        library.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("暂无更多数据", toast());
        assertEquals(View.GONE, library.lvSearch.getVisibility());
        assertEquals(View.VISIBLE, library.lvFL.getVisibility());
    }

    @Test
    public void requirementEditsAreKeptOnConfirmAndDroppedOnBack() {
        AddMissionActivity add = start(AddMissionActivity.class);
        click(add, R.id.rlRequirement);
        RecordActivity record = follow(RecordActivity.class);
        click(record, R.id.ivText);
        click(record, R.id.ivPic);
        assertEquals("图片为必选项", toast());
        click(record.headTitle.getBackLinearLayout());
        back(record, add);
        assertEquals("记录时必须有图片", text(add.tvRequirement));

        click(add, R.id.rlRequirement);
        record = follow(RecordActivity.class);
        assertEquals("1", record.text);
        click(record, R.id.ivText);
        click(record, R.id.ivVoice);
        click(record.headTitle.getRightTextView());
        back(record, add);
        assertEquals("记录时必须有文字,图片,语音", text(add.tvRequirement));
    }

    static Intent detail(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), MissionDetailActivity.class).putExtra("ID", id);
    }

    @Test
    public void choosingTheWholeClassAfterSomeChildrenSendsToTheWholeClass() throws Exception {
        AddMissionActivity add = start(AddMissionActivity.class);
        add.etTitle.setText("饭后散步");
        add.etContent.setText("晚饭后和孩子散步十分钟。");
        chooseTheme(add, 0);
        click(add, R.id.rlTO);
        MissionToActivity to = follow(MissionToActivity.class);
        click(to, R.id.rlZD);
        click(to.myAdapter.getView(0, null, to.gvOne));
        click(to.headTitle.getRightTextView());
        back(to, add);
        click(add, R.id.rlTO);
        to = follow(MissionToActivity.class);
        click(to, R.id.rlAll);
        click(to.headTitle.getRightTextView());
        back(to, add);
        assertEquals("全班发送", text(add.tvTo));
        click(add.headTitle.getRightTextView());
        waitFor("the mission to be published", add::isFinishing);
        assertEquals("", db().row("replays", "title", "饭后散步").getString("targetchildrenids"));
    }

    @Test
    public void aCategoryWithoutSubcategoriesShowsItsOwnExamples() {
        click(start(AddMissionActivity.class), R.id.rlAdd);
        MissionLibraryActivity library = follow(MissionLibraryActivity.class);
        assertEquals(1, library.lvFL.getAdapter().getCount());
        click(row(library.grid, 2));
        assertEquals("亲子手工", text(row(library.grid, 2), R.id.tvText));
        assertEquals(0, library.lvFL.getAdapter().getCount());
    }

    /** Picks the theme at that position in the side list. */
    static void chooseTheme(AddMissionActivity add, int position) {
        click(add, R.id.rlTheme);
        PopupWindow pop = ReflectionHelpers.getField(add, "popWin");
        ListView list = pop.getContentView().findViewById(R.id.listView);
        click(row(list, position));
    }

    /** Taps the add cell and hands back the files as PictureSelector's gallery would. */
    static void pick(AddMissionActivity add, File... files) {
        click(add.recyclerView.getChildAt(add.recyclerView.getChildCount() - 1));
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(f.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        gallery(add, picked);
    }

    static File file(String name, byte[] bytes) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    static File photo(String name) throws Exception {
        return file(name, Files.readAllBytes(Paths.get("stubs/backend/files/photo1.png")));
    }
}
