package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.view.HeadTitle;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成长册
 */

public class GrowthBookActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.headTitle)
    HeadTitle headTitle;


    String id = "";
    private String title, repID = "";
    private long exitTime = 0;//需要再按一次退出时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth_book);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("ID");
        title = getIntent().getStringExtra("title");
        headTitle.getTitleTextView().setText(title);

        getBook();
    }

    private void getBook() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("bookid", id);
        maps.put("roleType", "1");
        maps.put("repid", repID);

        HttpClient.get(this, "https://growbook.example:8088/api/app/getGrowbookInfo", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String status = object.getString("msg");
                        if (status.equals("success")) {
                            String groupInfo = object.getString("data");
                            JSONObject object1 = new JSONObject(groupInfo);
                            String bookurl = object1.optString("bookurl");

                            initWebView(webView);
                            webView.loadUrl(bookurl);

                        } else {
                            String reason = object.getString("reason");
                            Toast.makeText(GrowthBookActivity.this, reason, Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(GrowthBookActivity.this, "数据解析错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(GrowthBookActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 配置网页
    private void initWebView(final WebView webView) {

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setTextZoom(100);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);// 支持javaScript
        webSettings.setAppCacheEnabled(false);// 不使用缓存
        webSettings.setUseWideViewPort(true);// 扩大比例
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webView.addJavascriptInterface(new MyJavascriptInterface(this), "isAndroid");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();
    }

    /**
     * 两次返回退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出成长册", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            GrowthBookActivity.this.finish();
        }
    }

    public class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context maddress) {
            this.context = maddress;
        }

        @JavascriptInterface
        public void addTab(String studentList) {
            //点击添加标签按钮
            Intent intent = new Intent(GrowthBookActivity.this, ReleaseSchoolActivity.class);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void editTab(String publicType, String infoID) {
            //点击修改按钮
            Log.e("qqqqqq修改 ", publicType + "  x  " + infoID);
            if (publicType.equals("0")) {

            } else if (publicType.equals("1")) {
                Intent intent = new Intent(GrowthBookActivity.this, SchoolTimeDetailActivity.class);
                intent.putExtra("ID", infoID);
                startActivity(intent);
            }
            finish();
        }
    }

}
