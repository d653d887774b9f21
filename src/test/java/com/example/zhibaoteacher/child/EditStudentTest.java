package com.example.zhibaoteacher.child;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.EditStudentActivity;
import com.luck.picture.lib.PictureSelector;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A child's profile, opened from the child's page with its ID. */
public class EditStudentTest extends AppTestSupport {

    private static EditStudentActivity open(String id) {
        return start(EditStudentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditStudentActivity.class).putExtra("ID", id));
    }

    private static int shown(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static JSONObject child(String id) {
        return db().row("children", "childrenid", id);
    }

    /** Picks a picture in the gallery that 相册 opens, as PictureSelector hands it back. */
    private static void pick(EditStudentActivity screen, String cutPath) {
        click(screen, R.id.ivHead);
        LinearLayout sheet = ShadowDialog.getLatestDialog().findViewById(R.id.llContent);
        click(sheet.getChildAt(1));
        cropped(screen, cutPath);
    }

    @Test
    public void editsNameSexAndBirthday() throws Exception {
        EditStudentActivity screen = open("202");
        assertEquals("李朵朵", text(screen, R.id.etName));
        assertEquals("2022-05-18", text(screen, R.id.tvAge));
        assertEquals("13900000003", text(screen, R.id.tvNum));
        assertEquals(R.drawable.icon_selected_radio, shown(screen, R.id.ivGirl));

        ((EditText) screen.findViewById(R.id.etName)).setText("李多多");
        click(screen, R.id.llBoy);
        click(screen, R.id.rlAge);
        picker("year", 2022, "month", 6, "day", 1);
        assertEquals("2022-06-01", text(screen, R.id.tvAge));
        click(screen, R.id.btnSave);
        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals("李多多", child("202").getString("name"));
        assertEquals("1", child("202").getString("sex"));
        assertEquals("2022-06-01", child("202").getString("birthday"));

        EditStudentActivity again = open("202");
        assertEquals("李多多", text(again, R.id.etName));
        assertEquals("2022-06-01", text(again, R.id.tvAge));
        assertEquals(R.drawable.icon_selected_radio, shown(again, R.id.ivBoy));
    }

    @Test
    public void changesTheAvatar() throws Exception {
        File picture = new File("stubs/backend/files/head2.png").getAbsoluteFile();
        EditStudentActivity screen = open("201");
        String before = child("201").getString("photo");
        pick(screen, picture.getPath());
        waitFor("the new avatar", () -> !child("201").optString("photo").equals(before));
        settle();
        assertEquals("修改成功", toast());
        String photo = child("201").getString("photo");
        assertTrue(photo.startsWith(Store.FILE_URL));
        assertArrayEquals(Files.readAllBytes(picture.toPath()),
                db().file(photo.substring(Store.FILE_URL.length())).bytes);
    }

    @Test
    public void aWebpPictureIsRefused() throws Exception {
        pick(open("201"), new File("stubs/backend/files/head2.webp").getAbsolutePath());
        assertEquals("您选择的图片格式不符，请重新选择", toast());
        assertFalse(Backend.calls().contains("api/app/uploadFile"));
    }

    @Test
    public void anEmptyNameIsRefusedByTheServer() throws Exception {
        EditStudentActivity screen = open("202");
        ((EditText) screen.findViewById(R.id.etName)).setText("");
        click(screen, R.id.btnSave);
        assertEquals("请输入幼儿姓名", toast());
        assertFalse(screen.isFinishing());
        assertEquals("李朵朵", child("202").getString("name"));
    }

    @Test
    public void aChildTheServerDoesNotKnowShowsItsAnswer() {
        db().delete("children", "childrenid", "202");
        EditStudentActivity screen = open("202");
        assertEquals("学生不存在", toast());
        assertEquals("", text(screen, R.id.etName));
    }
}
