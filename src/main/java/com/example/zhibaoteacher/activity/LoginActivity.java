/*
 * Signs a teacher in with a phone number and an SMS code. A tap on the get-code label posts the
 * phone number to Constant.GET_CODE; when msg is "success", it locks the label for a 60-second
 * countdown. A tap on login posts the phone number and the code to Constant.LOGIN. On success it
 * stores data.id under key "id" through LocalData, opens MainActivity and finishes this screen.
 * Both requests show the server's msg when it is not "success", and show a network toast on
 * failure. mCountDownTimer is shared with onDestroy, which cancels it.
 */
package com.example.zhibaoteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.MainActivity;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.net.Constant;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录：手机号 + 短信验证码。成功后保存老师id，进入首页。
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    /**
     * Holds only the countdown from the latest successful code request; it is null until a request
     * succeeds.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, or the @BindView ids cannot be found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvGetCode, R.id.tvLogin})
    public void onViewClicked(View view) {
        // Returns before reading any input when MyUtil.isFastClick reports a repeated tap; this
        // applies to both labels.
        if (MyUtil.isFastClick()) {
            return;
        }
        // Both fields are trimmed, so input made only of spaces counts as empty below.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tvGetCode:
                // Only emptiness is checked; the number's format is not validated here.
                if (phone.equals("")) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    getCode(phone);
                }
                break;
            case R.id.tvLogin:
                // The phone check comes first, so with both fields empty only the phone prompt is
                // shown.
                if (phone.equals("")) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (code.equals("")) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    login(phone, code);
                }
                break;
        }
    }

    private void getCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", phone);
        HttpClient.post(this, Constant.GET_CODE, map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // An empty body is ignored and the user gets no message.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // getString throws when msg is absent; the catch below only logs it, so
                        // the user sees nothing.
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            // Disabling the label blocks new code requests until onFinish enables
                            // it again.
                            tvGetCode.setEnabled(false);
                            // Runs 60 000 ms in total with 1 000 ms ticks. onTick shows the whole
                            // seconds left, using integer division: 59 500 ms shows as "59s".
                            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvGetCode.setText(millisUntilFinished / 1000 + "s");
                                }

                                @Override
                                public void onFinish() {
                                    // Restores the label text as well, because onTick replaced it
                                    // with the seconds count.
                                    tvGetCode.setEnabled(true);
                                    tvGetCode.setText("获取验证码");
                                }
                            }.start();
                        } else {
                            Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(LoginActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void login(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", phone);
        map.put("code", code);
        HttpClient.post(this, Constant.LOGIN, map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            // getJSONObject throws when data is missing, so a "success" reply
                            // without data neither saves nor navigates.
                            JSONObject data = object.getJSONObject("data");
                            // optString does not throw on a missing id; the stored value is then
                            // empty.
                            new LocalData().SaveData(LoginActivity.this, "id", data.optString("id"));
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing removes the login screen, so pressing back in MainActivity
                            // does not return here.
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(LoginActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever sent. Cancelling stops ticks that would
        // otherwise keep updating this destroyed screen's label.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
