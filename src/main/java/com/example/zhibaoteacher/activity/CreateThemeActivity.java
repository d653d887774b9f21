package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateThemeActivity extends BaseActivity {

    TimePickerView pvStartTime, pvEndTime;
    private String USER, USERID = "", GRADEID = "", GRADENAME = "", CLASS_ID = "", TERM_TYPE;
    private String where,ID, NAME, CONTENT, STARTTIME, ENDTIME, GRADEIDC, GRADENAMEC;
    private String CONTENT1, TITLE1;
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rlChange)
    RelativeLayout rlChange;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.iv2)
    ImageView iv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_theme);
        ButterKnife.bind(this);
        USERID = new LocalData().GetStringData(this, "id");
        GRADEID = new LocalData().GetStringData(this, "gradeid");
        GRADENAME = new LocalData().GetStringData(this, "gradename");
        TERM_TYPE = new LocalData().GetStringData(this, "termtype");
        CLASS_ID = getIntent().getStringExtra("CLASSID");

        if (TERM_TYPE.equals("1")) {
            tvGrade.setText("托班上学期");
        } else if (TERM_TYPE.equals("2")) {
            tvGrade.setText("托班下学期");
        } else if (TERM_TYPE.equals("3")) {
            tvGrade.setText("小班上学期");
        } else if (TERM_TYPE.equals("4")) {
            tvGrade.setText("小班下学期");
        } else if (TERM_TYPE.equals("5")) {
            tvGrade.setText("中班上学期");
        } else if (TERM_TYPE.equals("6")) {
            tvGrade.setText("中班下学期");
        } else if (TERM_TYPE.equals("7")) {
            tvGrade.setText("大班上学期");
        } else if (TERM_TYPE.equals("8")) {
            tvGrade.setText("大班下学期");
        }

        initView();
    }

    // 初始化
    private void initView() {
        where = getIntent().getStringExtra("WHERE");
        if (where.equals("CREATE")) {
            headTitle.getTitleTextView().setText("创建主题");
        } else if (where.equals("CREATE2")) {
            headTitle.getTitleTextView().setText("创建主题");
            Intent intent = getIntent();
            CONTENT1 = intent.getStringExtra("CONTENT");
            TITLE1 = intent.getStringExtra("TITLE");
            CLASS_ID = new LocalData().GetStringData(this, "classid");
            etName.setText(TITLE1);
            etContent.setText(CONTENT1);
        } else {
            headTitle.getTitleTextView().setText("修改主题");
            Intent intent = getIntent();
            ID = intent.getStringExtra("ID");
            NAME = intent.getStringExtra("NAME");
            CONTENT = intent.getStringExtra("CONTENT");
            STARTTIME = intent.getStringExtra("STARTTIME");
            USER = intent.getStringExtra("USER");
            ENDTIME = intent.getStringExtra("ENDTIME");
            GRADEIDC = intent.getStringExtra("GRADEID");
            GRADENAMEC = intent.getStringExtra("GRADENAME");
            etName.setText(NAME);
            etContent.setText(CONTENT);
            tvStartTime.setText(STARTTIME);
            tvEndTime.setText(ENDTIME);
            if (TERM_TYPE.equals("1")) {
                tvGrade.setText("托班上学期");
            } else if (TERM_TYPE.equals("2")) {
                tvGrade.setText("托班下学期");
            } else if (TERM_TYPE.equals("3")) {
                tvGrade.setText("小班上学期");
            } else if (TERM_TYPE.equals("4")) {
                tvGrade.setText("小班下学期");
            } else if (TERM_TYPE.equals("5")) {
                tvGrade.setText("中班上学期");
            } else if (TERM_TYPE.equals("6")) {
                tvGrade.setText("中班下学期");
            } else if (TERM_TYPE.equals("7")) {
                tvGrade.setText("大班上学期");
            } else if (TERM_TYPE.equals("8")) {
                tvGrade.setText("大班下学期");
            }

        }
        headTitle.getRightTextView().setText("确定");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        headTitle.getRightTextView().setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isFastClick()) {
                } else {
                    if (etName.getText().toString().equals("")) {
                        Toast.makeText(CreateThemeActivity.this, "请输入主题名", Toast.LENGTH_SHORT).show();
                    } else if (etContent.getText().toString().equals("")) {
                        Toast.makeText(CreateThemeActivity.this, "请输入对该主题的描述", Toast.LENGTH_SHORT).show();
                    } else if (tvStartTime.getText().toString().equals("开始日期")) {
                        Toast.makeText(CreateThemeActivity.this, "请选择主题开始日期", Toast.LENGTH_SHORT).show();
                    } else if (tvEndTime.getText().toString().equals("结束日期")) {
                        Toast.makeText(CreateThemeActivity.this, "请选择主题结束日期", Toast.LENGTH_SHORT).show();
                    } else if (tvStartTime.getText().toString().equals(tvEndTime.getText().toString())) {
                        Toast.makeText(CreateThemeActivity.this, "开始和结束日期不可为同一天", Toast.LENGTH_SHORT).show();
                    } else if (tvStartTime.getText().toString().compareTo(tvEndTime.getText().toString()) > 0) {
                        Toast.makeText(CreateThemeActivity.this, "结束日期不可早于开始日期", Toast.LENGTH_SHORT).show();
                    } else {
                        if (where.startsWith("CREATE")) {
                            createTheme();
                        } else {
                            changeTheme();
                        }
                    }
                }
            }
        });
        //时间选择器
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTime.setText(getTime2(date));
            }
        }).build();
        //时间选择器
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTime.setText(getTime2(date));
            }
        }).build();
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(etContent.getText().length() + "/500");
            }
        });
        tvNum.setText(etContent.getText().length() + "/500");
    }

    // 修改主题
    private void changeTheme() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", ID);
        map.put("userid", USERID);
        map.put("name", etName.getText().toString());
        map.put("content", etContent.getText().toString());
        map.put("start_time", tvStartTime.getText().toString());
        map.put("end_time", tvEndTime.getText().toString());
        map.put("gradeid", GRADEIDC);
        HttpClient.post(this, "https://api.school.example:8088/api/app/modTheme", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            if (ThemeDetailActivity.instance != null) {
                                ThemeDetailActivity.instance.finish();
                            }
                            Toast.makeText(CreateThemeActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            CreateThemeActivity.this.finish();
                        } else {
                            Toast.makeText(CreateThemeActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(CreateThemeActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 创建主题
    private void createTheme() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("name", etName.getText().toString());
        map.put("content", etContent.getText().toString());
        map.put("start_time", tvStartTime.getText().toString());
        map.put("end_time", tvEndTime.getText().toString());
        map.put("gradeid", GRADEID);
        map.put("classid", CLASS_ID);
        HttpClient.post(this, "https://api.school.example:8088/api/app/addTheme", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            Toast.makeText(CreateThemeActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                            CreateThemeActivity.this.finish();
                        } else {
                            Toast.makeText(CreateThemeActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(CreateThemeActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.rlChange, R.id.tvEndTime, R.id.tvStartTime})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) {
            return;
        }
        View v = getWindow().peekDecorView();
        switch (view.getId()) {
            case R.id.rlChange:
                Toast.makeText(this, "创建时，均以老师/年级组长所在的当前学期创建。不可更改", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tvStartTime:
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                }
                pvStartTime.show();
                break;
            case R.id.tvEndTime:
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                }
                pvEndTime.show();
                break;
        }
    }
}
