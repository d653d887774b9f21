/*
 * Collects free-text feedback, posts it with the locally stored user id, and closes the screen
 * once the server replies with msg "success". ButterKnife binds the fields and the send handler
 * only after the layout is set in onCreate, so they can be used only from then on.
 */
package com.example.zhibaoteacher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivityActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_activity);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSend)
    public void onViewClicked() {
        // Rapid repeat taps are ignored before any validation or request is made.
        if (MyUtil.isFastClick()) return;
        // Only an exactly empty field is rejected; text made only of spaces is still sent.
        if (etContent.getText().toString().equals("")) {
            Toast.makeText(FeedBackActivityActivity.this, "请输入反馈意见", Toast.LENGTH_SHORT).show();
            return;
        }
        // The user id is read from local storage under the key "id" and sent as "userid" alongside
        // the content.
        String userId = new LocalData().GetStringData(this, "id");
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        map.put("content", etContent.getText().toString());
        HttpClient.post(this, "https://feedback.example:8088/api/app/feedback", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Any other msg is shown and leaves the screen open; an empty body or
                        // unparseable JSON leaves it open with no message. A missing "msg" key
                        // throws JSONException, which is only logged.
                        if (jsonObject.getString("msg").equals("success")) {
                            Toast.makeText(FeedBackActivityActivity.this, "你反馈的意见已提交！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(FeedBackActivityActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(FeedBackActivityActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
