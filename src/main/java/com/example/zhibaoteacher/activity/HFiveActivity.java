/*
 * Shows a web page in the imported WebView, with a header title chosen from the WHERE extra and
 * the page taken from the URL extra. onCreate binds the views, sets the title, configures the
 * WebView through initWebView and only then loads the URL, so the settings already apply to that
 * page.
 */
package com.example.zhibaoteacher.activity;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class HFiveActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.webView)
    WebView webView;
    private String where;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_five);
        ButterKnife.bind(this);
        where = getIntent().getStringExtra("WHERE");
        // Each known WHERE value picks a header title (usage agreement, privacy policy, details);
        // for BANNER the URL is also logged, and any other value keeps the layout's title.
        if (where.equals("YHXY")) {
            headTitle.getTitleTextView().setText("使用协议");
        } else if (where.equals("YSZC")) {
            headTitle.getTitleTextView().setText("隐私政策");
        } else if (where.equals("BANNER")) {
            headTitle.getTitleTextView().setText("详情");
            Log.e("url===", getIntent().getStringExtra("URL"));
        }
        url = getIntent().getStringExtra("URL");
        initWebView(webView);
        webView.loadUrl(url);
    }

    /**
     * Enables images, JavaScript, app cache, wide viewport and DOM storage, and turns off zoom and
     * the vertical scroll bar. It reads settings from both the parameter and the webView field;
     * onCreate passes the field, so both refer to the same view.
     */
    private void initWebView(WebView webview) {
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setBlockNetworkImage(false);
        webview.setVerticalScrollBarEnabled(false);
        // 启用JS
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

    }
}
