/*
 * Checks MainActivity's tab wiring, its permission-denial flow and that recreating it keeps a
 * single home fragment. The publish button depends on the home fragment's state: after
 * home.upDate() it refuses with a toast and starts nothing. Permission results are fed by calling
 * onRequestPermissionsResult directly.
 */
package com.example.zhibaoteacher.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.ListView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.MainActivity;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ReleaseSchoolActivity;
import com.example.zhibaoteacher.activity.SetActivity;
import com.example.zhibaoteacher.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the main screen's home tab, centre publish button and mine tab. */
public class MainTest extends AppTestSupport {

    @Test
    public void homeTabPublishButtonAndMineTab() {
        MainActivity main = start(MainActivity.class);
        HomeFragment home = HomeFragment.instance;
        assertTrue(home.isVisible());
        assertEquals("阳光幼儿园", text(main, R.id.tvSchool));

        click(main, R.id.ivRelease);
        Intent release = StartTest.next();
        assertEquals(ReleaseSchoolActivity.class.getName(), release.getComponent().getClassName());
        assertEquals("RELEASE", release.getStringExtra("WHERE"));
        // After upDate the second tap only shows the wait toast, so StartTest.next returns null.
        home.upDate();
        click(main, R.id.ivRelease);
        assertEquals("正在上传上一条动态，请稍后", toast());
        assertNull(StartTest.next());

        click(main, R.id.rlMine);
        SetActivity set = follow(SetActivity.class);
        assertEquals("当前版本号: V 1.3.0", text(set, R.id.tvVersion));
        // Returning to the home tab must reuse the same fragment instance and show it again.
        click(main, R.id.rlHome);
        assertSame(home, HomeFragment.instance);
        assertTrue(home.isVisible());
    }

    @Test
    public void aRefusedPermissionReachesTheHomePageWhichOffersTheSettings() {
        MainActivity main = start(MainActivity.class);
        ListView feed = main.findViewById(R.id.lv);
        // Opening a post without permissions shows an explanation dialog, and its positive button
        // requests them with request code 0.
        click(row(feed, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Denying only the camera is enough to bring up the settings dialog, whose positive button
        // opens the app's details page in the system settings.
        main.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("智宝教师需要使用相机和存储权限，请在设置中开启",
                message(settings));
        click(settings.findViewById(R.id.tvPositive));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, StartTest.next().getAction());
    }

    @Test
    public void aRotatedMainScreenKeepsOneHomePage() {
        ActivityController<MainActivity> main = screen(MainActivity.class);
        // recreate rebuilds the activity as a configuration change does; exactly one HomeFragment
        // may remain, and the static instance must be the visible one.
        main.recreate();
        settle();
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).count());
        assertTrue(HomeFragment.instance.isVisible());
    }
}
