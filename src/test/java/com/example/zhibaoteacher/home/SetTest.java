package com.example.zhibaoteacher.home;

import android.content.Intent;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.MainActivity;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ComplainActivity;
import com.example.zhibaoteacher.activity.FeedBackActivityActivity;
import com.example.zhibaoteacher.activity.HFiveActivity;
import com.example.zhibaoteacher.activity.LoginActivity;
import com.example.zhibaoteacher.activity.OutActivity;
import com.example.zhibaoteacher.activity.SetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: the settings, opened from the main screen's mine tab. */
public class SetTest extends AppTestSupport {

    static SetActivity settings() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rlMine);
        return follow(SetActivity.class);
    }

    @Test
    public void clearsTheCache() throws Exception {
        MainActivity main = start(MainActivity.class);
        File cached = new File(main.getCacheDir(), "image_cache");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            f.setLength(3 * 1024 * 1024);
        }
        click(main, R.id.rlMine);
        SetActivity set = follow(SetActivity.class);
        assertNotEquals("0.00MB", text(set, R.id.tvHC));
        click(set, R.id.rlClear);
        assertEquals("确定要清除缓存吗?", message(ShadowDialog.getLatestDialog()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        assertFalse(cached.exists());
        assertEquals("0.00MB", text(set, R.id.tvHC));
        click(set, R.id.rlClear);
        assertEquals("暂无缓存", toast());
    }

    @Test
    public void opensTheAgreementsFeedbackComplaintAndOut() {
        SetActivity set = settings();
        click(set, R.id.tvXY);
        Intent page = StartTest.next();
        assertEquals(HFiveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("YHXY", page.getStringExtra("WHERE"));
        assertEquals("https://platform.example/albums/use.html", page.getStringExtra("URL"));
        click(set, R.id.tvYS);
        page = StartTest.next();
        assertEquals("YSZC", page.getStringExtra("WHERE"));
        assertEquals("https://platform.example/albums/teachprivacy.html", page.getStringExtra("URL"));
        click(set, R.id.rlFK);
        follow(FeedBackActivityActivity.class);
        click(set, R.id.rlJB);
        follow(ComplainActivity.class);
        click(set, R.id.rlOut);
        follow(OutActivity.class);
    }

    @Test
    public void logOutClosesEveryScreenAndOpensLogin() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rlMine);
        SetActivity set = follow(SetActivity.class);
        click(set, R.id.rlFK);
        FeedBackActivityActivity feedback = follow(FeedBackActivityActivity.class);
        click(set, R.id.tvQuit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        assertTrue(main.isFinishing());
        assertTrue(feedback.isFinishing());
        assertTrue(set.isFinishing());
        assertEquals("", stored("id"));
        follow(LoginActivity.class);
    }
}
