package com.example.zhibaoteacher.mission;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parent-child missions: listed, published, opened, deleted, their completion seen and reminded. */
public class MissionTest extends AppTestSupport {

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
    public void requirementEditsAreKeptOnConfirmAndDroppedOnBack() {
        AddMissionActivity add = start(AddMissionActivity.class);
        click(add, R.id.rlRequirement);
        RecordActivity record = follow(RecordActivity.class);
        click(record, R.id.ivText);
        click(record, R.id.ivPic);
        assertEquals("图片为必选项", toast());
        click(record.headTitle.getBackLinearLayout());
        back(add, record);
        assertEquals("记录时必须有图片", text(add.tvRequirement));

        click(add, R.id.rlRequirement);
        record = follow(RecordActivity.class);
        assertEquals("1", record.text);
        click(record, R.id.ivText);
        click(record, R.id.ivVoice);
        click(record.headTitle.getRightTextView());
        back(add, record);
        assertEquals("记录时必须有文字,图片,语音", text(add.tvRequirement));
    }

    /** Picks the theme at that position in the side list. */
    static void chooseTheme(AddMissionActivity add, int position) {
        click(add, R.id.rlTheme);
        PopupWindow pop = ReflectionHelpers.getField(add, "popWin");
        ListView list = pop.getContentView().findViewById(R.id.listView);
        click(list.getAdapter().getView(position, null, list));
    }

    /** Taps the add cell and hands back the files as PictureSelector's gallery would. */
    static void pick(AddMissionActivity add, File... files) {
        click(add.recyclerView.getChildAt(add.recyclerView.getChildCount() - 1));
        ShadowActivity.IntentForResult gallery = shadowOf(add).getNextStartedActivityForResult();
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(f.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        settle();
    }

    static File file(String name, byte[] bytes) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    static File photo(String name) throws Exception {
        return file(name, Files.readAllBytes(Paths.get("stubs/backend/files/photo1.png")));
    }

    /** Hands the finished child screen's result back to the screen that started it. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
