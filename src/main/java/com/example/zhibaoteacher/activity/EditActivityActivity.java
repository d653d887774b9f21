package com.example.zhibaoteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.HeadTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 编辑活动
 */

public class EditActivityActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvNum)
    TextView tvNum;
    private String ID;
    private String title, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_activity);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        content = intent.getStringExtra("CONTENT");
        ID = intent.getStringExtra("ID");
        etTitle.setText(title);
        etContent.setText(content);
        tvNum.setText(etContent.getText().length() + "/500");
        headTitle.getRightTextView().setText("保存");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        headTitle.getRightTextView().setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (etTitle.getText().toString().equals("")) {
                    Toast.makeText(EditActivityActivity.this, "请输入活动标题", Toast.LENGTH_SHORT).show();
                } else {
                    change();
                }

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(etContent.getText().length() + "/500");
            }
        });

    }

 
    //修改回复
    private void change() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", ID);
        maps.put("themeid", "");
        maps.put("fileids", "");
        maps.put("title", etTitle.getText().toString());
        maps.put("content", etContent.getText().toString());
        HttpClient.post(this, "https://api.school.example:8088/api/app/modReplay", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject js = new JSONObject(response);
                        String msg = js.getString("msg");
                        if (msg.equals("success")) {
                            new LocalData().SaveData(getApplicationContext(), "need_refesh_detail", "yes");
                            Toast.makeText(EditActivityActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(EditActivityActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(EditActivityActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
