package com.example.zhibaoteacher.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.fragment.BookFragment;
import com.example.zhibaoteacher.fragment.ParentsFragment;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.AppFragmentPageAdapter;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentMessageActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvNameSexClass)
    TextView tvNameSexClass;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvBook)
    TextView tvBook;
    @BindView(R.id.llBook)
    LinearLayout llBook;
    @BindView(R.id.viewLeft)
    View viewLeft;
    @BindView(R.id.tvParent)
    TextView tvParent;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.viewRight)
    View viewRight;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.btnDel)
    Button btnDel;
    @BindView(R.id.ivBasePhoto)
    ImageView ivBasePhoto;
    @BindView(R.id.tvText)
    TextView tvText;
    AppFragmentPageAdapter appFragmentPageAdapter;
    private List<Fragment> fragmentList;
    private String CHILD_ID;
    private String CLASS_NAME;
    private String HEAD;
    private String NAME;
    private String DATE;
    private String SEX;
    private String BasePhoto;
    public static StudentMessageActivity instance;

    private String getCHILD_ID() {
        return CHILD_ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_message);
        ButterKnife.bind(this);
        instance = this;
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        CHILD_ID = intent.getStringExtra("ID");
        CLASS_NAME = intent.getStringExtra("CLASS_NAME");
        HEAD = intent.getStringExtra("HEAD");
        NAME = intent.getStringExtra("NAME");
        DATE = intent.getStringExtra("DATE");
        SEX = intent.getStringExtra("SEX");
        BasePhoto = intent.getStringExtra("PHOTO");

        if (BasePhoto.isEmpty()) {
            ivBasePhoto.setVisibility(View.GONE);
            tvText.setVisibility(View.GONE);
        } else {
            ivBasePhoto.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.VISIBLE);
            Glide.with(this).load(BasePhoto).into(ivBasePhoto);
        }

        if (!isDestroyed()) {
            Glide.with(this).load(HEAD).into(ivHead);
        }
        if (DATE.equals("")) {
            tvTime.setText("未加入");
        } else {
            tvTime.setText(DATE + "加入");
        }

        getChildInformation(CHILD_ID);
    }

    private void getChildInformation(String CHILD_ID) {
        Map<String, Object> map = new HashMap<>();
        map.put("childrenid", CHILD_ID);
        HttpClient.get(this, "https://api.example:8088/api/app/getChildreninfo", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String responseBody) {
                super.onSuccess(responseBody);
                if (!TextUtils.isEmpty(responseBody)) {
                    Log.e("获取小孩信息===", responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("msg").equals("success")) {
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            String name = jsonObject1.optString("childrenname");
                            String parentlist = jsonObject1.optString("parentlist");
                            String sex = jsonObject1.optString("sex");
                            jsonObject1.optString("age");
                            String photo = jsonObject1.optString("photo");

                            NAME = name;
                            if (sex.equals("1")) {
                                tvNameSexClass.setText(name + " 男 " + CLASS_NAME);
                            } else if (sex.equals("2")) {
                                tvNameSexClass.setText(name + " 女 " + CLASS_NAME);
                            } else {
                                tvNameSexClass.setText(name + " 男 " + CLASS_NAME);
                            }
                            if (!isDestroyed()) {
                                Glide.with(StudentMessageActivity.this).load(photo).into(ivHead);
                            }

                            ParentsFragment.instance.setList(parentlist);
                        } else {
                            Toast.makeText(StudentMessageActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(StudentMessageActivity.this, "数据解析错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(StudentMessageActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String getName() {
        return NAME;
    }

    private void initView() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new BookFragment());
        fragmentList.add(new ParentsFragment());
        appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(appFragmentPageAdapter);
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        viewLeft.setVisibility(View.VISIBLE);
                        viewRight.setVisibility(View.INVISIBLE);
                        tvBook.setTextColor(getResources().getColor(R.color.three));
                        tvParent.setTextColor(getResources().getColor(R.color.six));
                        tvBook.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvParent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        viewPage.setCurrentItem(0, false);
                        break;
                    case 1:
                        viewLeft.setVisibility(View.INVISIBLE);
                        viewRight.setVisibility(View.VISIBLE);
                        tvBook.setTextColor(getResources().getColor(R.color.six));
                        tvParent.setTextColor(getResources().getColor(R.color.three));
                        tvBook.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvParent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        viewPage.setCurrentItem(1, false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.llEdit, R.id.llBook, R.id.llParent, R.id.btnDel})
    public void onViewClicked(View view) {
        // 防止重复点击
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llEdit:
                Intent i = new Intent(this, EditStudentActivity.class);
                i.putExtra("ID", CHILD_ID);
                startActivity(i);
                break;
            case R.id.llBook:
                viewPage.setCurrentItem(0, false);
                break;
            case R.id.llParent:
                viewPage.setCurrentItem(1, false);
                break;
            case R.id.btnDel:
                BaseDialog dialog = BaseDialogManager.getInstance(this);
                dialog.setMessage("确定删除该学生吗?");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        del();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
                break;
        }
    }

    private void del() {
        Map<String, Object> map = new HashMap<>();
        map.put("childrenid", CHILD_ID);
        HttpClient.get(this, "https://api.example:8088/api/app/delChildren", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String responseBody) {
                super.onSuccess(responseBody);
                if (!TextUtils.isEmpty(responseBody)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("msg").equals("success")) {
                            Toast.makeText(StudentMessageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            StudentMessageActivity.this.finish();
                        } else {
                            Toast.makeText(StudentMessageActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(StudentMessageActivity.this, "删除结果未知,请刷新后确认", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(StudentMessageActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }
}
