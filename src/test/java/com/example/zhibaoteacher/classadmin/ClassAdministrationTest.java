/*
 * Drives class administration for the class the tests run in: the header and its counts, the child
 * rows with their parent count and comparison-photo state, the teacher grid and the page-count
 * link. From a row it opens the child's page, whose tabs show growth books and parents, and from
 * that page it edits or deletes the child. A picked face photo goes first to the upload and then
 * to the face check, and every refusal leaves basePhoto empty. Permissions are granted before each
 * test; the last test takes back the camera and face support and points the saved classid at an
 * unknown class.
 */
package com.example.zhibaoteacher.classadmin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ClassAdministrationActivity;
import com.example.zhibaoteacher.activity.ClassTeacherActivity;
import com.example.zhibaoteacher.activity.EditStudentActivity;
import com.example.zhibaoteacher.activity.GrowbooksPagesActivity;
import com.example.zhibaoteacher.activity.GrowthBookActivity;
import com.example.zhibaoteacher.activity.StudentMessageActivity;
import com.example.zhibaoteacher.fragment.BookFragment;
import com.example.zhibaoteacher.fragment.ParentsFragment;
import com.example.zhibaoteacher.view.HeadTitle;
import com.luck.picture.lib.PictureSelector;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Class administration, opened from the home page with no extras; a child's page opened from it. */
public class ClassAdministrationTest extends AppTestSupport {

    /**
     * Camera and storage are granted up front because the detail and photo paths ask for them
     * before doing anything else; the last test denies the camera again to reach the explanation
     * dialog.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Finds a child's row by its shown name rather than by its position, so tests do not depend on
     * list order; only laid-out rows are searched, and a name that is not found fails the test at
     * once.
     */
    static View row(Activity screen, String name) {
        ListView lv = screen.findViewById(R.id.lv);
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (text(lv.getChildAt(i), R.id.tvName).equals(name)) {
                return lv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Opens the child's page that class administration started. On a phone the page's first frame, which
     * makes the pager's tabs, comes before the answer to its request; the stand-in on this machine is
     * quicker, so it is held until the page is laid out.
     */
    static StudentMessageActivity openChild(Activity screen, String name) {
        click(row(screen, name).findViewById(R.id.tvDetail));
        // The tap starts the child's page through the application, so the intent is taken from the
        // application's queue of started activities and then used to build the page.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudentMessageActivity.class.getName(), next.getComponent().getClassName());
        StudentMessageActivity child;
        // settle runs after this block, once the lock on db() is free again, so the held answer
        // reaches the page only after setup has built its tabs.
        synchronized (db()) {
            child = Robolectric.buildActivity(StudentMessageActivity.class, next).setup().get();
        }
        settle();
        return child;
    }

    /** The list of the child's page's tab. */
    static ListView tab(StudentMessageActivity child, Class<?> fragment) {
        // Looks the tab up by fragment class, so it finds it whatever its position in the pager;
        // the fragment's view must already exist, which holds once openChild has settled the page.
        for (Fragment f : child.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView().findViewById(R.id.lv);
            }
        }
        throw new AssertionError("no tab " + fragment);
    }

    /**
     * optString gives "" when the field is absent, and the refusal tests compare against that "".
     */
    private static String basePhoto(String child) {
        return db().row("children", "childrenid", child).optString("basePhoto");
    }

    /** Picks a picture for the child's comparison photo, as PictureSelector hands back its crop. */
    private static void pickFace(ClassAdministrationActivity screen, String child, String cutPath) {
        // Taps the row's upload button, then the first entry of the sheet's llContent, and cropped
        // then delivers cutPath as the picker's result.
        click(row(screen, child).findViewById(R.id.tvUpPic));
        LinearLayout sheet = ShadowDialog.getLatestDialog().findViewById(R.id.llContent);
        click(sheet.getChildAt(0));
        cropped(screen, cutPath);
    }

    @Test
    public void showsTheClassItsChildrenAndTeachers() {
        ClassAdministrationActivity screen = start(ClassAdministrationActivity.class);
        assertEquals("小一班", text(screen, R.id.tvClassName));
        assertEquals("王芳", text(screen, R.id.tvTeacherName));
        // Four children, one of them unused; the tips line is visible because the saved support
        // flag is not "0" in this test.
        assertEquals("班级学生4人 (1人未使用)", text(screen, R.id.tvStudentsNum));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvTips).getVisibility());
        View ming = row(screen, "张小明");
        // Each row shows its parent count and whether a comparison photo exists; the upload
        // button's text follows that state and changes once a photo is saved, as the upload test
        // checks.
        assertEquals("关联2位家长", text(ming, R.id.tvParent));
        assertEquals("暂无对比照片", text(ming, R.id.tvHad));
        assertEquals("上传对比照", text(ming, R.id.tvUpPic));
        assertEquals("已上传对比照片", text(row(screen, "李朵朵"), R.id.tvHad));
        assertEquals("关联0位家长", text(row(screen, "王乐乐"), R.id.tvParent));

        // The teacher bar opens the class's teachers, two of them, and the second cell is checked
        // by name.
        click(screen, R.id.rlTeacher);
        GridView teachers = follow(ClassTeacherActivity.class).findViewById(R.id.gridView);
        assertEquals(2, teachers.getChildCount());
        assertEquals("李静", text(teachers.getChildAt(1), R.id.tvName));

        click(((HeadTitle) screen.findViewById(R.id.headTitle)).getRightTextView());
        follow(GrowbooksPagesActivity.class);
    }

    @Test
    public void opensAChildWithItsParentsAndGrowthBooks() {
        ClassAdministrationActivity screen = start(ClassAdministrationActivity.class);
        StudentMessageActivity child = openChild(screen, "张小明");
        // Opening a child saves its id under "childid", which the parents tab reads.
        assertEquals("201", stored("childid"));
        View page = child.getWindow().getDecorView();
        assertEquals("张小明 男 小一班", text(page, R.id.tvNameSexClass));
        assertEquals("2026-09-01 08:00:00加入", text(page, R.id.tvTime));
        // This child has no comparison photo, so the photo view is gone; the delete test checks
        // the opposite for child 202.
        assertEquals(View.GONE, child.findViewById(R.id.ivBasePhoto).getVisibility());

        ListView books = tab(child, BookFragment.class);
        assertEquals(2, books.getChildCount());
        // The first book is the current term's, and it alone shows the tvNow marker.
        assertEquals("小班上学期（2026秋）", text(books.getChildAt(0), R.id.tvClass));
        assertEquals(View.VISIBLE, books.getChildAt(0).findViewById(R.id.tvNow).getVisibility());
        assertEquals("托班下学期（2026春）", text(books.getChildAt(1), R.id.tvClass));
        assertEquals(View.GONE, books.getChildAt(1).findViewById(R.id.tvNow).getVisibility());

        // Tapping llParent switches to the parents tab, and viewRight turns visible to mark it.
        click(child, R.id.llParent);
        assertEquals(View.VISIBLE, child.findViewById(R.id.viewRight).getVisibility());
        ListView parents = tab(child, ParentsFragment.class);
        assertEquals(2, parents.getChildCount());
        assertEquals("明明妈妈", text(parents.getChildAt(0), R.id.tvName));

        // A book row opens that book in the web view, at the files base URL with its bookid; the
        // title is the child's name followed by the fixed suffix.
        click(books.getChildAt(1));
        GrowthBookActivity book = follow(GrowthBookActivity.class);
        assertEquals("张小明的成长册", text(((HeadTitle) book.findViewById(R.id.headTitle)).getTitleTextView()));
        assertEquals(Store.FILE_URL + "growbook.html?bookid=1105",
                shadowOf((android.webkit.WebView) ((ViewGroup) book.findViewById(R.id.webView)).getChildAt(0))
                        .getLastLoadedUrl());
    }

    @Test
    public void editsOrDeletesAChild() {
        // A controller is kept instead of a bare activity so the screen can be brought back after
        // the delete; the checks after back show that it reloads its list.
        ActivityController<ClassAdministrationActivity> admin = screen(ClassAdministrationActivity.class);
        ClassAdministrationActivity screen = admin.get();
        StudentMessageActivity child = openChild(screen, "李朵朵");
        assertEquals(View.VISIBLE, child.findViewById(R.id.ivBasePhoto).getVisibility());
        click(child, R.id.llEdit);
        // The edit screen receives the child's id as the ID extra.
        assertEquals("202", follow(EditStudentActivity.class).getIntent().getStringExtra("ID"));

        // Delete first asks for confirmation; only the positive button sends the request, after
        // which the page closes and the child's row is gone from the store.
        click(child, R.id.btnDel);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该学生吗?", message(ask));
        click(ask.findViewById(R.id.tvPositive));
        assertEquals("删除成功", toast());
        assertTrue(child.isFinishing());
        assertNull(db().row("children", "childrenid", "202"));

        back(admin);
        // The total drops from four to three while the unused count stays at one.
        assertEquals("班级学生3人 (1人未使用)", text(screen, R.id.tvStudentsNum));
        assertEquals(3, ((ListView) screen.findViewById(R.id.lv)).getChildCount());
    }

    @Test
    public void uploadsAComparisonPhotoThatTheCheckTakes() throws Exception {
        ClassAdministrationActivity screen = start(ClassAdministrationActivity.class);
        // The path is relative to the directory the tests run in, so they expect to run where the
        // stubs folder lives.
        File photo = new File("stubs/backend/files/photo1.png").getAbsoluteFile();
        pickFace(screen, "张小明", photo.getPath());
        // The upload and the check finish after the tap returns, so the test polls the call log
        // until the check has been made, then settles the answer onto the screen.
        waitFor("the check", () -> Backend.calls().contains("api/app/checkFacePhoto"));
        settle();
        assertEquals("上传成功", toast());
        // basePhoto holds a URL under FILE_URL; stripping that prefix gives the stored file's key,
        // and its bytes must equal the picked file's, byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), db().file(basePhoto("201").substring(Store.FILE_URL.length())).bytes);
        assertEquals("已上传对比照片", text(row(screen, "张小明"), R.id.tvHad));
        assertEquals("更换对比照", text(row(screen, "张小明"), R.id.tvUpPic));
    }

    @Test
    public void aPhotoTheCheckRefusesAsksForAnother() {
        ClassAdministrationActivity screen = start(ClassAdministrationActivity.class);
        // This picture is uploaded, but the face check refuses it: the screen shows a toast plus a
        // dialog, and basePhoto stays empty.
        pickFace(screen, "张小明", new File("stubs/backend/files/head1.png").getAbsolutePath());
        waitFor("the check", () -> Backend.calls().contains("api/app/checkFacePhoto"));
        settle();
        assertEquals("照片质量不达标", toast());
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("照片质量不达标，请上传单人正脸无遮挡照片", message(again));
        assertEquals("", basePhoto("201"));
        // Confirming the dialog opens the picture sheet again so that another photo can be chosen.
        click(again.findViewById(R.id.tvPositive));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.llContent) != null);

        // A webp pick is rejected by its format before any upload, so uploadFile was called once
        // in this test, for the png alone.
        pickFace(screen, "王乐乐", new File("stubs/backend/files/head1.webp").getAbsolutePath());
        assertEquals("您选择的图片格式不符，请重新选择", toast());
        assertEquals(1, Collections.frequency(Backend.calls(), "api/app/uploadFile"));
    }

    @Test
    public void aPhotoTheUploadRefusesShowsWhy() throws Exception {
        ClassAdministrationActivity screen = start(ClassAdministrationActivity.class);
        // A 320 by 80 picture has a 4:1 ratio, which the upload refuses; the face check is then
        // never called, and the toast is the upload's error text.
        File wide = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        ImageIO.write(new BufferedImage(320, 80, BufferedImage.TYPE_INT_RGB), "png", wide);
        pickFace(screen, "张小明", wide.getPath());
        waitFor("the upload", () -> Backend.calls().contains("api/app/uploadFile"));
        settle();
        assertEquals("图片宽高比例不符合标准", toast());
        assertEquals("", basePhoto("201"));
        assertFalse(Backend.calls().contains("api/app/checkFacePhoto"));
    }

    @Test
    public void sharesTheInvitationPoster() {
        ClassAdministrationActivity screen = start(ClassAdministrationActivity.class);
        // The invitation poster is requested as soon as the screen opens, before the add button is
        // tapped.
        assertTrue(Backend.calls().contains("api/app/getInvitePic"));
        click(screen, R.id.tvAdd);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("邀请加入小一班", text(pop.getContentView(), R.id.tvTitle));
        // tv_cover turns visible while the popup is showing.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_cover).getVisibility());
        click(pop.getContentView().findViewById(R.id.llShare));
        assertFalse(pop.isShowing());
        // Sharing dismisses the popup first; with no client installed to share to, the screen
        // reports that instead.
        assertEquals("您还未安装微信客户端", toast());
    }

    @Test
    public void withoutFaceSupportOrPermissionsOrItsClass() {
        // Saving support as "0" hides the tips line and each row's upload button.
        save("support", "0");
        // With the camera denied, the detail button shows the permission explanation dialog
        // instead of starting the child's page.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ClassAdministrationActivity screen = start(ClassAdministrationActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.tvTips).getVisibility());
        assertEquals(View.GONE, row(screen, "张小明").findViewById(R.id.tvUpPic).getVisibility());
        click(row(screen, "张小明").findViewById(R.id.tvDetail));
        assertEquals("查看详情需要获取您的相机、存储权限，以此访问相册资源，以及存储照片到本地相册中",
                message(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // An unknown classid makes the server answer with its error, shown as a toast.
        save("classid", "999");
        start(ClassAdministrationActivity.class);
        assertEquals("班级不存在", toast());
    }
}
