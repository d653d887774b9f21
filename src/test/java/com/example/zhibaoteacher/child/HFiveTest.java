package com.example.zhibaoteacher.child;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.HFiveActivity;
import com.example.zhibaoteacher.view.HeadTitle;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user agreement and the privacy policy, with the extras that the start and settings screens pass. */
public class HFiveTest extends AppTestSupport {

    private static void opens(String where, String url, String title) {
        HFiveActivity screen = start(HFiveActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HFiveActivity.class).putExtra("WHERE", where).putExtra("URL", url));
        assertEquals(title, text(((HeadTitle) screen.findViewById(R.id.headTitle)).getTitleTextView()));
        WebView page = (WebView) ((ViewGroup) screen.findViewById(R.id.webView)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void showsTheAgreementAndThePrivacyPolicy() {
        opens("YHXY", "https://platform.example/albums/use.html", "使用协议");
        opens("YSZC", "https://platform.example/albums/teachprivacy.html", "隐私政策");
    }
}
