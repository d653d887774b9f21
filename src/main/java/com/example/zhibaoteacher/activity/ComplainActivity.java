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

/**
 * 投诉建议
 */
public class ComplainActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSend)
    public void onViewClicked() {
        if (MyUtil.isFastClick()) return;
        if (etContent.getText().toString().equals("")) {
            Toast.makeText(ComplainActivity.this, "请输入投诉内容", Toast.LENGTH_SHORT).show();
            return;
        }
        String userId = new LocalData().GetStringData(this, "id");
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        map.put("content", etContent.getText().toString());
        HttpClient.post(this, "https://feedback.example:8088/api/app/complain", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("msg").equals("success")) {
                            Toast.makeText(ComplainActivity.this, "你的投诉已提交！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(ComplainActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ComplainActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ComplainActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ComplainActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
