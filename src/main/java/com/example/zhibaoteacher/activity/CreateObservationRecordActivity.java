package com.example.zhibaoteacher.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.zhibaoteacher.adapter.GridImageAdapterGCJL;
import com.example.zhibaoteacher.adapter.GridImageAdapterGCJLM;
import com.example.zhibaoteacher.info.RecordsInfo;
import com.example.zhibaoteacher.info.WrongInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.BaseDialogManagerPic;
import com.example.zhibaoteacher.util.BaseDialogPic;
import com.example.zhibaoteacher.util.FullyGridLayoutManager;
import com.example.zhibaoteacher.util.GlideCacheEngine;
import com.example.zhibaoteacher.util.GlideEngine;
import com.example.zhibaoteacher.util.JSONUtils;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.PermissionUtils;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.NestRecyclerView;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.mm.opensdk.utils.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CreateObservationRecordActivity extends BaseActivity {
    @BindView(R.id.etDescribe)
    EditText etDescribe;
    @BindView(R.id.recyclerView)
    NestRecyclerView recyclerView;
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvChild)
    TextView tvChild;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivSee)
    ImageView ivSee;
    @BindView(R.id.tvSee)
    TextView tvSee;
    @BindView(R.id.m1)
    ImageView m1;
    @BindView(R.id.tvPlace)
    TextView tvPlace;
    @BindView(R.id.m2)
    ImageView m2;
    @BindView(R.id.m3)
    ImageView m3;
    @BindView(R.id.tvCG)
    TextView tvCG;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvInput)
    TextView tvInput;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.mLayout)
    LinearLayout mLayout;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llSee)
    LinearLayout llSee;
    @BindView(R.id.m5)
    ImageView m5;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tvDJS)
    TextView tvDJS;
    @BindView(R.id.ivYY)
    ImageView ivYY;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.rlTC)
    RelativeLayout rlTC;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.jt1)
    ImageView jt1;
    @BindView(R.id.jt2)
    ImageView jt2;
    @BindView(R.id.jt3)
    ImageView jt3;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.llB)
    LinearLayout llB;
    @BindView(R.id.rlChild)
    RelativeLayout rlChild;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.rlDate)
    RelativeLayout rlDate;
    @BindView(R.id.rlPlace)
    RelativeLayout rlPlace;
    @BindView(R.id.rlDescribe)
    RelativeLayout rlDescribe;
    @BindView(R.id.tvDX)
    TextView tvDX;
    @BindView(R.id.tvNum)
    TextView tvNum;
    public static CreateObservationRecordActivity instance;
    private GridImageAdapterGCJLM mAdapter;

    private String USERID = "", CLASSID = "", ID = "", where = "", names = "", childrenIds = "";
    private static final String TAG = "log_pic";
    private List<LocalMedia> selectList = new ArrayList<>();
    String fileIDs = "", fileIDs2 = "", AllIDs = "", which = "";
    private int choice = 0;
    TimePickerView pvDate;
    String privacyStatus = "0", status = "1";
    private boolean isLoading = false;//防止重复提交
    private String lastUrl = "";
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_observation_record);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            clearCache();
        }
        themeId = R.style.picture_QQ_style;
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, 1, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 4), false));
        mAdapter = new GridImageAdapterGCJLM(this, onAddPicClickListener);

        if (savedInstanceState != null && ((ArrayList<LocalMedia>) savedInstanceState.<LocalMedia>getParcelableArrayList("selectorList")) != null) {
            mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        instance = this;
        loadingDialog = LoadingDialog.showDialog(this);
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        initChoicePic();
        initView();
    }

    private void initView() {
        where = getIntent().getStringExtra("where");
        names = getIntent().getStringExtra("NAMES");
        childrenIds = getIntent().getStringExtra("IDS");
        if (names != null && !names.isEmpty())
            tvChild.setText(names);
        Calendar calendar = Calendar.getInstance();
        String years = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DATE));
        String hours = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String mins = String.valueOf(calendar.get(Calendar.MINUTE));
        if (month.length() == 1)
            month = "0" + month;
        if (day.length() == 1)
            day = "0" + day;
        if (hours.length() == 1)
            hours = "0" + hours;
        if (mins.length() == 1)
            mins = "0" + mins;
        tvDate.setText(years + "-" + month + "-" + day + " " + hours + ":" + mins);
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(getTime2(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})

                .build();
        if (where.equals("0")) {
            ID = getIntent().getStringExtra("ID");
            names = getIntent().getStringExtra("NAMES");
            childrenIds = getIntent().getStringExtra("IDS");
            if (names != null && !names.isEmpty())
                tvChild.setText(names);
            tvPlace.setText(getIntent().getStringExtra("PLACE"));
            tvDate.setText(getIntent().getStringExtra("TIME"));
            getDetail();
        }
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(etDescribe.getText().length() + "/3000");
            }
        });

        animationDrawable = (AnimationDrawable) ivYY.getDrawable();

        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        setParam();
        rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                //获取屏幕的可见区域
                rl.getWindowVisibleDisplayFrame(r);
                int screenHeight = rl.getHeight();
                //键盘的高度=屏幕高度-可见区域高度
                int heightDifference = screenHeight - r.bottom;
                boolean visible = heightDifference > 200;
                if (visible) {
                    tvInput.setVisibility(View.VISIBLE);
                } else {
                    tvInput.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.llSee, R.id.rlDate, R.id.rlPlace, R.id.tvAdd, R.id.tvSubmit, R.id.tvCG, R.id.tvCancel, R.id.tvFinish, R.id.rlChild, R.id.tvInput})
    public void onClick(View view) {
        if (MyUtil.isFastClick()) return;
        View view1 = getWindow().peekDecorView();
        switch (view.getId()) {
            case R.id.tvInput:
                if (!PermissionUtils.checkPermissionsGroup(this, permission))
                    PermissionUtils.requestPermissions(this, permission, 0);
                else {
                    cancel = false;
                    tvDJS.setText("60s");
                    rlTC.setVisibility(View.VISIBLE);
                    animationDrawable.start();
                    mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            tvDJS.setText(l / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            tvDJS.setText("倒计时结束！");
                            cancel = false;
                            animationDrawable.stop();
                            rlTC.setVisibility(View.GONE);
                            mIat.stopListening();
                            mCountDownTimer.cancel();
                        }
                    }.start();
                    mIatResults.clear();
                    // 不显示听写对话框
                    int ret = mIat.startListening(mRecognizerListener);
                    if (ret != ErrorCode.SUCCESS) {
                        showTip("听写失败,错误码：" + ret);
                    }

                }
                break;
            case R.id.tvFinish:
                cancel = false;
                animationDrawable.stop();
                rlTC.setVisibility(View.GONE);
                mIat.stopListening();
                mCountDownTimer.cancel();
                break;
            case R.id.tvCancel:
                cancel = true;
                animationDrawable.stop();
                rlTC.setVisibility(View.GONE);
                mIat.cancel();
                mCountDownTimer.cancel();
                break;
            case R.id.tvCG:
                if (tvPlace.getText().toString().equals("")) {
                    Toast.makeText(this, "请选择观察地点", Toast.LENGTH_SHORT).show();
                } else if (etDescribe.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入观察实录", Toast.LENGTH_SHORT).show();
                } else {
                    status = "0";
                    loadingDialog.show();
                    judge();
                }
                break;
            case R.id.tvSubmit:
                if (tvPlace.getText().toString().equals("")) {
                    Toast.makeText(this, "请选择观察地点", Toast.LENGTH_SHORT).show();
                } else if (etDescribe.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入观察实录", Toast.LENGTH_SHORT).show();
                } else {
                    if (mLayout.getChildCount() > 0) {
                        for (int a = 0; a < mLayout.getChildCount(); a++) {
                            View view2 = mLayout.getChildAt(a);
                            NestRecyclerView recyclerView = view2.findViewById(R.id.recyclerView);
                            GridImageAdapterGCJL newAdapter = (GridImageAdapterGCJL) recyclerView.getAdapter();
                            EditText etContent = view2.findViewById(R.id.etDescribe);
                            String etContents = etContent.getText().toString();
                            if (newAdapter.getData().size() > 0 && etContents.isEmpty()) {
                                tvTips.setVisibility(View.VISIBLE);
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvTips.setVisibility(View.GONE);
                                    }
                                }, 1500);
                                break;
                            } else {
                                if (a == (mLayout.getChildCount() - 1)) {
                                    status = "1";
                                    loadingDialog.show();
                                    judge();
                                    break;
                                }
                            }
                        }

                    } else {
                        status = "1";
                        loadingDialog.show();
                        judge();
                    }
                }
                break;
            case R.id.tvAdd:
                if (mLayout.getChildCount() >= 9) {
                    Toast.makeText(this, "最多10段观察记录", Toast.LENGTH_SHORT).show();
                } else {
                    addNew();
                }
                break;
            case R.id.rlChild:
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvDate.getWindowToken(), 0);
                }
                Intent intent = new Intent(this, ChoiceChildActivity.class);
                intent.putExtra("ids", childrenIds);
                intent.putExtra("where", "2");
                startActivityForResult(intent, 111);
                break;
            case R.id.rlPlace:
                Intent intent1 = new Intent(this, ChoicePlaceActivity.class);
                startActivityForResult(intent1, 222);
                break;
            case R.id.rlDate:
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvDate.getWindowToken(), 0);
                }
                pvDate.show();
                break;
            case R.id.llSee:
                if (privacyStatus.equals("0")) {
                    privacyStatus = "1";
                    tvSee.setText("家长可见");
                    ivSee.setImageDrawable(getResources().getDrawable(R.drawable.can_see));
                } else if (privacyStatus.equals("1")) {
                    privacyStatus = "0";
                    tvSee.setText("家长不可见");
                    ivSee.setImageDrawable(getResources().getDrawable(R.drawable.cant_see));
                }
                break;
        }
    }

    private void getDetail() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("obserid", ID);
        maps.put("userid", USERID);
        maps.put("classid", CLASSID);
        Log.e("获取观察记录详情maps===", String.valueOf(maps));
        HttpClient.get(this, "https://api.school.example:8088/api/app/getObservationInfo", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    Log.e("获取观察记录详情===", response);
                    JSONObject object = null;
                    try {
                        object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            JSONObject object1 = new JSONObject(object.getString("data"));
                            String observation = object1.optString("observation");
                            JSONObject observation1 = new JSONObject(observation);
                            String place = observation1.optString("place");
                            String observerTime = observation1.optString("observerTime");
                            String status = observation1.optString("status");
                            privacyStatus = observation1.optString("privacyStatus");
                            tvSee.setText(privacyStatus.equals("1") ? "家长可见" : "家长不可见");
                            ivSee.setImageDrawable(getResources().getDrawable(privacyStatus.equals("1") ? R.drawable.can_see : R.drawable.cant_see));
                            String userName = observation1.optString("userName");
                            String className = observation1.optString("className");
                            String childs = observation1.optString("childs");
                            String records = observation1.optString("records");
                            JSONArray array = new JSONArray(records);
                            if (array.length() == 1) {
                                JSONObject o = (JSONObject) array.get(0);
                                String content = o.optString("content");
                                String files = o.optString("files");
                                JSONArray array2 = new JSONArray(files);
                                etDescribe.setText(content);

                                if (array2.length() > 0) {
                                    for (int j = 0; j < array2.length(); j++) {
                                        JSONObject o2 = (JSONObject) array2.get(j);
                                        String fileUrl = o2.optString("fileUrl");
                                        String type = o2.optString("type");
                                        String fileid = o2.optString("fileid");
                                        if (!StringHelper.IsEmpty(fileUrl)) {
                                            LocalMedia localMedia = new LocalMedia();
                                            localMedia.setPath(fileUrl);
                                            localMedia.setCutPath(type);
                                            localMedia.setFileName("old");
                                            localMedia.setCutPath(fileid);
                                            if (fileIDs.isEmpty()) {
                                                fileIDs = fileid;
                                            } else
                                                fileIDs = fileIDs + "," + fileid;
                                            selectList.add(localMedia);

                                        }
                                    }
                                    mAdapter.setList(selectList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                JSONObject jsonObject = (JSONObject) array.get(0);
                                String content = jsonObject.optString("content");
                                String files2 = jsonObject.optString("files");
                                JSONArray array2 = new JSONArray(files2);
                                etDescribe.setText(content);
                                if (array2.length() > 0) {
                                    for (int j = 0; j < array2.length(); j++) {
                                        JSONObject o2 = (JSONObject) array2.get(j);
                                        String fileUrl = o2.optString("fileUrl");
                                        String type = o2.optString("type");
                                        String fileid = o2.optString("fileid");
                                        if (!StringHelper.IsEmpty(fileUrl)) {
                                            LocalMedia localMedia = new LocalMedia();
                                            localMedia.setPath(fileUrl);
                                            localMedia.setRealPath(fileUrl);
                                            localMedia.setCutPath(type);
                                            localMedia.setFileName("old");
                                            localMedia.setCutPath(fileid);
                                            if (fileIDs.isEmpty()) {
                                                fileIDs = fileid;
                                            } else
                                                fileIDs = fileIDs + "," + fileid;
                                            selectList.add(localMedia);

                                        }
                                    }
                                    mAdapter.setList(selectList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                for (int i = 1; i < array.length(); i++) {
                                    addNew();
                                    JSONObject o = (JSONObject) array.get(i);
                                    String content2 = o.optString("content");
                                    String files = o.optString("files");
                                    JSONArray array2file = new JSONArray(files);
                                    View view = mLayout.getChildAt(i - 1);
                                    EditText etContent = view.findViewById(R.id.etDescribe);
                                    etContent.setText(content2);
                                    List<LocalMedia> selects = new ArrayList<>();
                                    if (array2file.length() > 0) {
                                        for (int k = 0; k < array2file.length(); k++) {
                                            JSONObject o2 = (JSONObject) array2file.get(k);
                                            String fileUrl = o2.optString("fileUrl");
                                            String type = o2.optString("type");
                                            String fileid = o2.optString("fileid");
                                            if (!StringHelper.IsEmpty(fileUrl)) {
                                                LocalMedia localMedia = new LocalMedia();
                                                localMedia.setPath(fileUrl);
                                                localMedia.setRealPath(fileUrl);
                                                localMedia.setCutPath(type);
                                                localMedia.setFileName("old");
                                                localMedia.setCutPath(fileid);
                                                selects.add(localMedia);
                                                if (which.isEmpty()) {
                                                    which = i - 1 + "";
                                                    AllIDs = fileid;
                                                } else {
                                                    String aa = new StringBuilder(which).toString();
                                                    String[] bb = aa.split("/");
                                                    for (int j = 0; j < bb.length; j++) {
                                                        if (((i - 1) + "").equals(bb[j])) {
                                                            String cc = new StringBuilder(AllIDs).toString();
                                                            String[] dd = cc.split("/");
                                                            dd[j] = dd[j] + "," + fileid;
                                                            StringBuilder builder = new StringBuilder();
                                                            for (int m = 0; m < dd.length; m++) {
                                                                if (m == 0) {
                                                                    builder.append(dd[m]);
                                                                } else {
                                                                    builder.append("/" + dd[m]);
                                                                }
                                                            }
                                                            AllIDs = builder.toString();
                                                            break;
                                                        } else {
                                                            if (j == (bb.length - 1)) {
                                                                which = which + "/" + (i - 1);
                                                                AllIDs = AllIDs + "/" + fileid;
                                                            }
                                                        }
                                                    }
                                                }

                                            }


                                        }
                                        NestRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                                        GridImageAdapterGCJL adapter = (GridImageAdapterGCJL) recyclerView.getAdapter();
                                        adapter.setList(selects);
                                        adapter.notifyDataSetChanged();
                                    }

                                }
                                Log.e("allIDs=====", AllIDs + "  " + which);
                            }


                        } else {
                            Toast.makeText(CreateObservationRecordActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(CreateObservationRecordActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void delMR(int position, String imAdd) {
        String str = new StringBuilder(fileIDs).toString();
        String[] s = str.split(",");
        if (selectList.get(position).getFileName().equals("old")) {
            if (s.length == 1) {
                fileIDs = "";
            } else if (fileIDs.contains(s[position] + ",")) {
                fileIDs = fileIDs.replace(s[position] + ",", "");
            } else if (fileIDs.contains("," + s[position])) {
                fileIDs = fileIDs.replace("," + s[position], "");
            }
        }
    }

    public void del(int position, String imAdd, String idd) {
        if (!AllIDs.isEmpty()) {
            for (int a = 0; a < mLayout.getChildCount(); a++) {
                View view = mLayout.getChildAt(a);
                NestRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                GridImageAdapterGCJL newAdapter = (GridImageAdapterGCJL) recyclerView.getAdapter();
                String originlStr = new StringBuilder(AllIDs).toString();
                String WHICH = new StringBuilder(which).toString();
                String[] strs = originlStr.split("/");
                if (newAdapter.getData().size() > 0) {
                    for (int b = 0; b < newAdapter.getData().size(); b++) {
                        if (newAdapter.getData().get(b).getPath().equals(imAdd)) {
                            if (newAdapter.getData().get(b).getFileName() != null) {
                                if (newAdapter.getData().get(b).getFileName().equals("old")) {
                                    if (mLayout.getChildCount() == 1) {
                                        for (int c = 0; c < strs.length; c++) {
                                            String aaa = new StringBuilder(strs[c]).toString();
                                            String[] bbb = aaa.split(",");
                                            if (bbb.length == 1) {
                                                AllIDs = "";
                                                which = "";
                                            } else if (AllIDs.contains(bbb[position] + ",")) {
                                                AllIDs = AllIDs.replace(bbb[position] + ",", "");
                                            } else if (AllIDs.contains("," + bbb[position])) {
                                                AllIDs = AllIDs.replace("," + bbb[position], "");
                                            } else if (AllIDs.contains(bbb[position] + "/")) {
                                                AllIDs = AllIDs.replace(bbb[position] + "/", "");
                                            } else if (AllIDs.contains("/" + bbb[position])) {
                                                AllIDs = AllIDs.replace("/" + bbb[position], "");
                                            }
                                            c = strs.length;
                                        }
                                    } else {
                                        String wh = new StringBuilder(WHICH).toString();
                                        String[] whs = wh.split("/");
                                        if (AllIDs.contains(idd + ",")) {
                                            AllIDs = AllIDs.replace(idd + ",", "");
                                        } else if (AllIDs.contains("," + idd)) {
                                            AllIDs = AllIDs.replace("," + idd, "");
                                        } else if (AllIDs.contains(idd + "/")) {
                                            AllIDs = AllIDs.replace(idd + "/", "");
                                            for (int c = 0; c < strs.length; c++) {
                                                if (strs[c].contains(idd)) {
                                                    if (WHICH.contains(whs[c] + "/")) {
                                                        WHICH = WHICH.replace(whs[c] + "/", "");
                                                    } else if (WHICH.contains("/" + whs[c])) {
                                                        WHICH = WHICH.replace("/" + whs[c], "");
                                                    }
                                                    which = WHICH;
                                                    c = strs.length;
                                                }
                                            }
                                        } else if (AllIDs.contains("/" + idd)) {
                                            AllIDs = AllIDs.replace("/" + idd, "");
                                            for (int c = 0; c < strs.length; c++) {
                                                if (strs[c].contains(idd)) {
                                                    if (WHICH.contains(whs[c] + "/")) {
                                                        WHICH = WHICH.replace(whs[c] + "/", "");
                                                    } else if (WHICH.contains("/" + whs[c])) {
                                                        WHICH = WHICH.replace("/" + whs[c], "");
                                                    }
                                                    which = WHICH;
                                                    c = strs.length;
                                                }
                                            }
                                        } else if (AllIDs.equals(idd)) {
                                            which = "";
                                            AllIDs = "";
                                        }
                                    }
                                }
                            }

                            b = newAdapter.getData().size();
                        }
                    }
                }
            }

        }
    }

    private void judge() {
        if (selectList.size() >= 1) {
            if (where.equals("0")) {
                int a = 0;//没有选到新增图片(都是旧图)
                for (int i = 0; i < selectList.size(); i++) {
                    if (!selectList.get(i).getFileName().equals("old")) {
                        a = 1;
                    }
                }
                if (a == 1) {
                    upLoadPic("1");
                } else {
                    judge2();
                }
            } else {
                upLoadPic("1");
            }
        } else {
            judge2();
        }
    }

    private void judge2() {
        if (mLayout.getChildCount() > 0) {
            upLoadPic("2");
        } else {
            submit();
        }
    }

    //新增观察记录
    private void submit() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("userid", USERID);
        maps.put("children", childrenIds);
        maps.put("classid", CLASSID);
        maps.put("observerTime", tvDate.getText().toString());
        maps.put("place", tvPlace.getText().toString());
        maps.put("status", status);
        maps.put("privacyStatus", privacyStatus);
        maps.put("obserid", ID);
        List<RecordsInfo> arrays = new ArrayList<>();
        if (selectList.size() > 0 && !fileIDs.isEmpty()) {
            RecordsInfo recordsInfo = new RecordsInfo();
            recordsInfo.setContent(etDescribe.getText().toString());//输入框的内容
            String s = new StringBuilder(fileIDs).toString();//图片属组
            String[] s1 = s.split(",");
            List<RecordsInfo> list = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                RecordsInfo recordsInfo2 = new RecordsInfo();
                recordsInfo2.setFileid(s1[i]);
                recordsInfo2.setType("0");
                list.add(recordsInfo2);
                recordsInfo.setFiles(list);
            }
            arrays.add(recordsInfo);
        } else {
            List<RecordsInfo> list = new ArrayList<>();
            RecordsInfo recordsInfo = new RecordsInfo();
            recordsInfo.setContent(etDescribe.getText().toString());//输入框的内容
            RecordsInfo recordsInfo3 = new RecordsInfo();
            recordsInfo3.setFileid("");
            recordsInfo3.setType("");
            list.add(recordsInfo3);//没有图片时放一个空文件项
            recordsInfo.setFiles(list);
            arrays.add(recordsInfo);
        }
        if (mLayout.getChildCount() > 0) {
            String str = new StringBuilder(which).toString();//图片属哪个输入框提示行数
            String[] s = str.split("/");
            String str2 = new StringBuilder(AllIDs).toString();//图片layoutid组
            String[] s2 = str2.split("/");
            for (int a = 0; a < mLayout.getChildCount(); a++) {
                RecordsInfo recordsInfo = new RecordsInfo();
                View view = mLayout.getChildAt(a);
                EditText etContent = view.findViewById(R.id.etDescribe);
                NestRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                GridImageAdapterGCJL newAdapter = (GridImageAdapterGCJL) recyclerView.getAdapter();
                recordsInfo.setContent(etContent.getText().toString());
                if (newAdapter.getData().size() <= 0) {//一段没有图片
                    List<RecordsInfo> list3 = new ArrayList<>();
                    RecordsInfo recordsInfo2 = new RecordsInfo();
                    recordsInfo2.setType("");
                    recordsInfo2.setFileid("");
                    list3.add(recordsInfo2);
                    recordsInfo.setFiles(list3);
                } else {
                    for (int j = 0; j < s.length; j++) {//遍历s
                        List<RecordsInfo> list2 = new ArrayList<>();
                        String aa = new StringBuilder(s2[j]).toString();//每个图片组
                        String[] ss = aa.split(",");
                        for (int k = 0; k < ss.length; k++) {
                            if (s[j].equals(a + "")) {//遍历图片都是遍历当前a的这一段输入框的
                                RecordsInfo recordsInfo2 = new RecordsInfo();
                                recordsInfo2.setType("0");
                                recordsInfo2.setFileid(ss[k]);
                                list2.add(recordsInfo2);
                                recordsInfo.setFiles(list2);
                            }
                        }
                    }


                }
                arrays.add(recordsInfo);
            }
        }
        String s1 = JSONUtils.toJson(arrays, 0);
        try {
            maps.put("records", new JSONArray(s1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!isLoading) {
            //新建观察记录
            if (AllIDs.isEmpty()) {
                isLoading = true;
                Log.e("新增观察记录mapsasasasasas===", String.valueOf(maps));
                HttpClient.post(this, "https://api.school.example:8088/api/app/addObservation", maps, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        if (!TextUtils.isEmpty(response)) {
                            Log.e("新增观察记录===", response);
                            JSONObject object = null;
                            try {
                                object = new JSONObject(response);
                                String msg = object.getString("msg");
                                if (msg.equals("success")) {
                                    Toast.makeText(CreateObservationRecordActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                                    CreateObservationRecordActivity.this.finish();
                                } else {
                                    Toast.makeText(CreateObservationRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    isLoading = false;
                                    loadingDialog.dismiss();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        super.onFailure(request, e);
                        Toast.makeText(CreateObservationRecordActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                        isLoading = false;
                        loadingDialog.dismiss();
                    }
                });

            } else {//有图片
                String str2 = new StringBuilder(AllIDs).toString();//图片layoutid组
                String[] s2 = str2.split("/");
                boolean hasPic = false;
                for (int i = 0; i < s2.length; i++) {
                    String aa = new StringBuilder(s2[i]).toString();//每个图片组
                    String[] ss = aa.split(",");
                    View view = mLayout.getChildAt(Integer.parseInt(which.split("/")[i]));
                    NestRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                    GridImageAdapterGCJL newAdapter = (GridImageAdapterGCJL) recyclerView.getAdapter();
                    if (newAdapter.getData().size() > 0) {
                        if (ss.length == newAdapter.getData().size()) {
                            hasPic = true;
                        } else {
                            hasPic = false;
                            break;
                        }
                    }
                }
                if (hasPic) {
                    isLoading = true;
                    Log.e("新增观察记录mapsasasasasas===", String.valueOf(maps));
                    HttpClient.post(this, "https://api.school.example:8088/api/app/addObservation", maps, new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            if (!TextUtils.isEmpty(response)) {
                                Log.e("新增观察记录===", response);
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(response);
                                    String msg = object.getString("msg");
                                    if (msg.equals("success")) {
                                        Toast.makeText(CreateObservationRecordActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                                        CreateObservationRecordActivity.this.finish();
                                    } else {
                                        Toast.makeText(CreateObservationRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        isLoading = false;
                                        loadingDialog.dismiss();

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            super.onFailure(request, e);
                            Toast.makeText(CreateObservationRecordActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            isLoading = false;
                            loadingDialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(CreateObservationRecordActivity.this, "提交失败,请重试", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                }

            }

        }

    }

    private GridImageAdapterGCJLM.onAddPicClickListener onAddPicClickListener = new GridImageAdapterGCJLM.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(CreateObservationRecordActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPageStrategy(false, true)
                    .isSingleDirectReturn(true)
                    .isWeChatStyle(false)
                    .isCamera(false)
                    .isZoomAnim(false)
                    .maxSelectNum(9)
                    .maxVideoSelectNum(1)
                    .recordVideoSecond(300)
                    .recordVideoMinSecond(5)
                    .videoQuality(1)
                    .videoMaxSecond(300)
                    .videoMinSecond(5)
                    .imageSpanCount(4)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .previewEggs(true)
                    .isGif(false)
                    .isWebp(true)
                    .previewImage(true)
                    .previewVideo(true)
                    .enableCrop(false)
                    .hideBottomControls(false)
                    .compress(false)
                    .compressQuality(100)
                    .synOrAsy(true)
                    .isReturnEmpty(true)
                    .isAndroidQTransform(false)
                    .setRecyclerAnimationMode(-1)
                    .isUseCustomCamera(false)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .isAutomaticTitleRecyclerTop(false)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .forResult(188); //结果回调onActivityResult code
        }
    };

    AnimationDrawable animationDrawable;
    String[] permission = {Manifest.permission.RECORD_AUDIO};

    //增加观察记录
    private void addNew() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.new_layout, null);
        ImageView ivDel = view.findViewById(R.id.ivDel);
        EditText etContent = view.findViewById(R.id.etDescribe);
        TextView tvNum = view.findViewById(R.id.tvNum);
        NestRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(etContent.getText().length() + "/3000");
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = mLayout.indexOfChild(view);
                Log.e("AllIDs=== ", AllIDs + "   " + which);
                if (!AllIDs.isEmpty()) {
                    String strs = new StringBuilder(AllIDs).toString();
                    String[] s = strs.split("/");//图片layoutid组
                    String WHICH = new StringBuilder(which).toString();
                    String[] s2 = WHICH.split("/");
                    String st = "";
                    String wh = "";
                    for (int i = 0; i < s.length; i++) {
                        if (!s2[i].equals(tag + "")) {
                            String w = Integer.parseInt(s2[i]) > tag ? (Integer.parseInt(s2[i]) - 1) + "" : s2[i];
                            if (st.isEmpty()) {
                                st = s[i];
                                wh = w;
                            } else {
                                st = st + "/" + s[i];
                                wh = wh + "/" + w;
                            }
                        }
                    }
                    AllIDs = st;
                    WHICH = wh;
                    which = WHICH;
                    Log.e("AllIDs=== ", AllIDs + "   " + which);
                }
                mLayout.removeViewAt(tag);
            }
        });
        List<LocalMedia> arrayList1 = new ArrayList<>();
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, 1, false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 4), false));
        ivDel.setTag(mLayout.getChildCount());
        GridImageAdapterGCJL adapter = new GridImageAdapterGCJL(this, new GridImageAdapterGCJL.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                int tag = mLayout.indexOfChild(view);
                choice = tag;
                PictureSelector.create(CreateObservationRecordActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(themeId)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPageStrategy(false, true)
                        .isSingleDirectReturn(true)
                        .isWeChatStyle(false)
                        .isCamera(false)
                        .isZoomAnim(false)
                        .maxSelectNum(9)
                        .maxVideoSelectNum(1)
                        .videoMaxSecond(300)
                        .videoMinSecond(5)
                        .imageSpanCount(4)
                        .openClickSound(false)
                        .selectionMedia(where.equals("0") ? arrayList1 : ((GridImageAdapterGCJL) recyclerView.getAdapter()).getData())
                        .previewEggs(true)
                        .isGif(false)
                        .isWebp(true)
                        .previewImage(true)
                        .previewVideo(true)
                        .enableCrop(false)
                        .hideBottomControls(false)
                        .compress(false)
                        .compressQuality(100)
                        .synOrAsy(true)
                        .isReturnEmpty(true)
                        .isAndroidQTransform(false)
                        .setRecyclerAnimationMode(-1)
                        .isUseCustomCamera(false)
                        .isWithVideoImage(true)
                        .isMaxSelectEnabledMask(true)
                        .isAutomaticTitleRecyclerTop(false)
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .forResult(tag); //结果回调onActivityResult code
            }
        });
        newAdapter = adapter;
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            if (selectList.size() > 0) {
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                if (mimeType == PictureConfig.TYPE_IMAGE || mimeType == PictureConfig.TYPE_VIDEO) {
                    PictureSelector.create(CreateObservationRecordActivity.this).themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                }
            }
        });
        view.setTag(mLayout.getChildCount() + 1);
        mLayout.addView(view);
    }//增加观察记录


    private void upLoadPic(String s) {
        if (s.equals("1")) {
            fileIDs = "";
            for (LocalMedia media : selectList) {
                if (media.getFileName() != null && media.getFileName().equals("old")) {
                    fileIDs = fileIDs.isEmpty() ? media.getCutPath() : fileIDs + "," + media.getCutPath();
                }
            }
            for (int p = 0; p < selectList.size(); p++) {
                if (selectList.get(p).getFileName() != null && selectList.get(p).getFileName().equals("old")) {
                    if (new StringBuilder(fileIDs).toString().split(",").length == selectList.size()) {
                        p = selectList.size();
                        judge2();
                    }
                } else {
                    Map<String, Object> maps = new HashMap<String, Object>();
                    maps.put("file", selectList.get(p).getRealPath());
                    maps.put("needadjust", "0");
                    maps.put("uploadsource", "1");
                    Log.e("上传文件maps===", String.valueOf(maps));
                    HttpClient.post(getApplicationContext(), "https://api.school.example:8088/api/app/uploadFile", maps, new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            if (!TextUtils.isEmpty(response)) {
                                Log.e("上传文件11===", response);
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(response);
                                    String msg = object.getString("msg");
                                    if (msg.equals("success")) {
                                        String code = object.optString("code");
                                        String url = object.optString("url");
                                        String fileid = object.optString("fileid");
                                        if (msg.equals("success")) {
                                            if (fileIDs.isEmpty()) {
                                                fileIDs = fileid;
                                            } else {
                                                fileIDs = fileIDs + "," + fileid;
                                            }
                                            String str = new StringBuilder(fileIDs).toString();
                                            String[] s2 = str.split(",");
                                            Log.e("======= 1 ", s2.length + "  " + fileIDs + "  " + selectList.size());
                                            if (s2.length == selectList.size()) {
                                                judge2();
                                            }
                                        } else {
                                            android.util.Log.e("上传文件===", "上传失败");

                                        }
                                    } else {
                                        android.util.Log.e("上传文件失败===", msg);
                                        Toast.makeText(CreateObservationRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        loadingDialog.dismiss();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            super.onFailure(request, e);
                            android.util.Log.e("上传文件===", String.valueOf(e));
                            Toast.makeText(CreateObservationRecordActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                        }
                    });

                }

            }

        } else if (s.equals("2")) {
            lastUrl = "";
            for (int j = 0; j < mLayout.getChildCount(); j++) {
                View view = mLayout.getChildAt(j);
                NestRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                GridImageAdapterGCJL newAdapter = (GridImageAdapterGCJL) recyclerView.getAdapter();
                if (newAdapter.getData().size() > 0) {
                    Log.e("pdpdpd ", " 111   " + j);
                    oneByOne(j);
                    j = mLayout.getChildCount();
                }
                if (j == (mLayout.getChildCount() - 1)) {
                    if (newAdapter.getData().size() <= 0) {
                        submit();
                    }
                }
            }
        }

    }

    private void oneByOne(int pp) {
        View view2 = mLayout.getChildAt(pp);
        NestRecyclerView recyclerView2 = view2.findViewById(R.id.recyclerView);
        GridImageAdapterGCJL newAdapter = (GridImageAdapterGCJL) recyclerView2.getAdapter();
        fileIDs2 = "";
        int oldNum = 0;
        for (LocalMedia media : newAdapter.getData()) {
            if (media.getRealPath() != null && media.getRealPath().contains("www.school.example")) {
                oldNum++;
            }
        }
        for (int k = 0; k < newAdapter.getData().size(); k++) {
            if (newAdapter.getData().get(k).getRealPath() != null && newAdapter.getData().get(k).getRealPath().contains("www.school.example")) {
                if (oldNum == newAdapter.getData().size() && k == (newAdapter.getData().size() - 1) && pp == (mLayout.getChildCount() - 1)) {//最后一个输入框最后一张圖
                    submit();
                    k = newAdapter.getData().size();
                } else if (oldNum == newAdapter.getData().size() && k == (newAdapter.getData().size() - 1)) {
                    for (int m = pp + 1; m < mLayout.getChildCount(); m++) {
                        View view3 = mLayout.getChildAt(m);
                        NestRecyclerView recyclerView3 = view3.findViewById(R.id.recyclerView);
                        GridImageAdapterGCJL newAdapter2 = (GridImageAdapterGCJL) recyclerView3.getAdapter();
                        if (newAdapter2.getData().size() > 0) {
                            oneByOne(m);
                            m = mLayout.getChildCount();
                        }
                        if (m == (mLayout.getChildCount() - 1)) {
                            submit();
                        }
                    }

                }

            } else {
                if (!lastUrl.contains(newAdapter.getData().get(k).getRealPath())) {
                    if (lastUrl.isEmpty()) {
                        lastUrl = newAdapter.getData().get(k).getRealPath();
                    } else
                        lastUrl = lastUrl + newAdapter.getData().get(k).getRealPath();
                    Map<String, Object> maps = new HashMap<String, Object>();
                    maps.put("file", newAdapter.getData().get(k).getRealPath());
                    maps.put("needadjust", "0");
                    maps.put("uploadsource", "1");
                    Log.e("上传文件maps===", String.valueOf(maps));
                    HttpClient.post(getApplicationContext(), "https://api.school.example:8088/api/app/uploadFile", maps, new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            if (!TextUtils.isEmpty(response)) {
                                Log.e("上传文件22===", response);
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(response);
                                    String msg = object.getString("msg");
                                    if (msg.equals("success")) {
                                        String code = object.optString("code");
                                        String url = object.optString("url");
                                        String fileid = object.optString("fileid");
                                        if (msg.equals("success")) {
                                            if (fileIDs2.isEmpty()) {
                                                fileIDs2 = fileid;
                                            } else {
                                                fileIDs2 = fileIDs2 + "," + fileid;
                                            }
                                            String[] s2 = new StringBuilder(fileIDs2).toString().split(",");

                                            int num = 0;
                                            for (int m = 0; m < newAdapter.getData().size(); m++) {
                                                if (newAdapter.getData().get(m).getRealPath().contains("www.school.example")) {
                                                    num++;
                                                }
                                            }

                                            if (s2.length == (newAdapter.getData().size() - num)) {
                                                Log.e("11111111 which=", which + "  AllIDS=" + AllIDs + "  fileIDs=" + fileIDs2);
                                                if (which.isEmpty()) {
                                                    which = pp + "";
                                                    AllIDs = fileIDs2;
                                                    Log.e("11111111 1", which + "  AllIDS=" + AllIDs + "  fileIDs=" + fileIDs2);
                                                } else {
                                                    String wh = new StringBuilder(which).toString();//7/8/9
                                                    String whs = new StringBuilder(AllIDs).toString();//x/y/z
                                                    String ppp = pp + "";
                                                    String idd = fileIDs2;
                                                    String[] s = wh.split("/");
                                                    String[] s3 = whs.split("/");
                                                    int isNew = 1;
                                                    int index = 0;
                                                    for (int g = 0; g < s.length; g++) {//查找当前段是否已有记录
                                                        if (s[g].equals(ppp)) {
                                                            isNew = 0;
                                                            index = g;
                                                            break;
                                                        }
                                                    }
                                                    if (isNew == 0) {//已有该段
                                                        String[] ids = s3[index].split(",");
                                                        int h2 = 1;
                                                        for (int h = 0; h < ids.length; h++) {
                                                            if (ids[h].equals(idd)) {
                                                                h2 = 0;
                                                                break;
                                                            }
                                                        }
                                                        if (h2 == 1) {//该段中还没有这些id
                                                            String kept = "";
                                                            for (int h = 0; h < num && h < ids.length; h++) {
                                                                kept = kept.isEmpty() ? ids[h] : kept + "," + ids[h];
                                                            }
                                                            s3[index] = kept.isEmpty() ? fileIDs2 : kept + "," + fileIDs2;
                                                        }
                                                    } else {
                                                        wh = wh + "/" + ppp;
                                                        whs = whs + "/" + idd;
                                                        s = wh.split("/");
                                                        s3 = whs.split("/");
                                                    }
                                                    String wh2 = "";
                                                    for (int h = 0; h < s.length; h++) {
                                                        if (wh2.isEmpty()) {
                                                            wh2 = s[h];
                                                        } else {
                                                            wh2 = wh2 + "/" + s[h];
                                                        }
                                                    }

                                                    String whs2 = "";
                                                    for (int h = 0; h < s3.length; h++) {
                                                        if (whs2.isEmpty()) {
                                                            whs2 = s3[h];
                                                        } else {
                                                            whs2 = whs2 + "/" + s3[h];
                                                        }
                                                    }
                                                    which = wh2;
                                                    AllIDs = whs2;
                                                    Log.e("11111111  ", which + "   " + AllIDs + "  " + fileIDs2);

                                                }

                                                if (pp == (mLayout.getChildCount() - 1)) {
                                                    submit();
                                                } else {
                                                    for (int p = pp + 1; p < mLayout.getChildCount(); p++) {
                                                        View view2 = mLayout.getChildAt(p);
                                                        NestRecyclerView recyclerView2 = view2.findViewById(R.id.recyclerView);
                                                        GridImageAdapterGCJL newAdapter = (GridImageAdapterGCJL) recyclerView2.getAdapter();
                                                        if (newAdapter.getData().size() > 0) {
                                                            oneByOne(p);
                                                            p = mLayout.getChildCount();
                                                        }
                                                        if (p == (mLayout.getChildCount() - 1)) {
                                                            submit();
                                                        }
                                                    }
                                                }


                                            }
                                        } else {
                                            android.util.Log.e("上传文件===", "上传失败");

                                        }
                                    } else {
                                        android.util.Log.e("上传文件===", msg);
                                        Toast.makeText(CreateObservationRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        loadingDialog.dismiss();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            super.onFailure(request, e);
                            android.util.Log.e("上传文件===", String.valueOf(e));
                            Toast.makeText(CreateObservationRecordActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                        }
                    });
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == 111) {
            names = data.getStringExtra("NAMES");
            childrenIds = data.getStringExtra("IDS");
            if (names != null && !names.isEmpty())
                tvChild.setText(names);
        } else if (requestCode == 222 && resultCode == 222) {
            String place = data.getStringExtra("PLACE");
            tvPlace.setText(place);
        } else {

            if (resultCode == Activity.RESULT_OK && requestCode == 188) {
                // 图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                List<WrongInfo> list = new ArrayList<>();
                int size = 0;
                for (int i = selectList.size() - 1; i >= 0; i--) {
                    String realPath;
                    if (selectList.get(i).getPath().contains("content:")) {
                        String filePath = getPath(getApplicationContext(), Uri.parse(selectList.get(i).getPath()));
                        realPath = filePath != null ? String.valueOf(new File(filePath)) : selectList.get(i).getPath();
                    } else {
                        realPath = selectList.get(i).getPath();
                    }
                    if (realPath.endsWith(".heic") || realPath.endsWith(".webp") || realPath.endsWith(".heif")
                            || realPath.endsWith(".HEIC") || realPath.endsWith(".WEBP") || realPath.endsWith(".HEIF")) {
                        WrongInfo wrongInfo = new WrongInfo();
                        wrongInfo.setUrl(selectList.get(i).getPath());
                        list.add(wrongInfo);
                        selectList.remove(i);
                        size++;
                    }
                }
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
                if (size > 0) {
                    BaseDialogPic baseDialog = BaseDialogManagerPic.getInstance(this);
                    baseDialog.setMessage("您选择的以下照片格式暂不支持");
                    baseDialog.setList(list);
                    baseDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    baseDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    baseDialog.show();
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == choice) {
                List<LocalMedia> arrayList = new ArrayList<>();
                arrayList = PictureSelector.obtainMultipleResult(data);
                setList(choice, arrayList, newAdapter);
            }
        }
    }

    GridImageAdapterGCJL newAdapter;

    public void setList(int choice, List<LocalMedia> list, GridImageAdapterGCJL adapters) {
        View view2 = mLayout.getChildAt(choice);
        NestRecyclerView recyclerView = view2.findViewById(R.id.recyclerView);
        GridImageAdapterGCJL newAdapter = (GridImageAdapterGCJL) recyclerView.getAdapter();
        List<LocalMedia> localMedias = new ArrayList<>();
        if (where.equals("0")) {
            for (int i = 0; i < newAdapter.getData().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(newAdapter.getData().get(i).getPath());
                localMedia.setRealPath(newAdapter.getData().get(i).getPath());
                localMedias.add(localMedia);
            }
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath(list.get(i).getRealPath());
                localMedia.setPath(list.get(i).getRealPath());
                localMedias.add(localMedia);
            }
            recyclerView.setAdapter(newAdapter);
            newAdapter.setList(localMedias);
            newAdapter.notifyDataSetChanged();
        } else {
            recyclerView.setAdapter(newAdapter);
            newAdapter.setList(list);
            newAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 图片选择初始化
     */
    private void initChoicePic() {
        mAdapter.setSelectMax(9);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                if (mimeType == PictureConfig.TYPE_IMAGE || mimeType == PictureConfig.TYPE_VIDEO) {
                    PictureSelector.create(CreateObservationRecordActivity.this).themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                }
            }
        });
    }

    public String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static String getPath(final Context context, final Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * 清空裁剪缓存
     */
    private void clearCache() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /* 语音 */
    private SpeechRecognizer mIat;//语音识别对象
    private Toast mToast;
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    private String resultType = "json";
    private int themeId;
    private StringBuffer buffer = new StringBuffer();


    /**
     * 初始化监听。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败，错误码：" + code + "。");
            }
        }
    };

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);

        Log.e(TAG, "last language:" + mIat.getParameter(SpeechConstant.LANGUAGE));

        // 设置语音前端点:静音超时时间
        mIat.setParameter(SpeechConstant.VAD_BOS, "10000");

        // 设置语音后端点:后端点静音检测时间
        mIat.setParameter(SpeechConstant.VAD_EOS, "10000");

        // 设置标点符号
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");

        // 设置音频保存格式和路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, getExternalFilesDir("msc").getAbsolutePath() + "/iat.wav");
    }

    private void showTip(final String str) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
        mToast.show();
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            Log.d(TAG, "onError " + error.getPlainDescription(true));
            cancel = true;
            animationDrawable.stop();
            rlTC.setVisibility(View.GONE);
            mCountDownTimer.cancel();
            showTip("未检测到语音输入");
        }

        @Override
        public void onEndOfSpeech() {
            cancel = false;
            animationDrawable.stop();
            rlTC.setVisibility(View.GONE);
            mIat.stopListening();
            mCountDownTimer.cancel();
            showTip("识别中");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            if (!cancel) {
                if (isLast) {
                    Log.d(TAG, "onResult 结束");
                }
                if (resultType.equals("json")) {//json格式
                    printResult(results);
                } else if (resultType.equals("plain")) {//plain纯文本格式
                    buffer.append(results.getResultString());
                    if (etDescribe.isFocused()) {
                        etDescribe.setText(buffer.toString());
                        etDescribe.setSelection(etDescribe.length());
                    } else {
                        for (int a = 0; a < mLayout.getChildCount(); a++) {
                            View view = mLayout.getChildAt(a);
                            EditText etDescribe2 = view.findViewById(R.id.etDescribe);
                            if (etDescribe2.isFocused()) {
                                etDescribe2.setText(buffer.toString());
                                etDescribe2.setSelection(etDescribe2.length());
                            }
                        }
                    }
                }
            }
        }


        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private android.os.CountDownTimer mCountDownTimer;
    private boolean cancel = false;

    private void printResult(RecognizerResult results) {
        String text = parseIatResult(results.getResultString());

        if (etDescribe.isFocused()) {
            etDescribe.append(text);
        } else {
            for (int a = 0; a < mLayout.getChildCount(); a++) {
                View view = mLayout.getChildAt(a);
                EditText etDescribe2 = view.findViewById(R.id.etDescribe);
                if (etDescribe2.isFocused()) {
                    etDescribe2.append(text);
                }
            }
        }

    }

    //json数据解析
    public static String parseIatResult(String json) {
        StringBuffer buffer = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                buffer.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    public static final int PERMISSION_REQUEST_CODE = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // 判断用户是否 拒绝 了某项权限
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (!allGranted) {
                // 显示提示对话框 提示用户请打开权限
                showPermissionDialog();
            }
        }
    }

    private void showPermissionDialog() {
        BaseDialog baseDialog = BaseDialogManager.getInstance(this);
        baseDialog.setMessage(getString(R.string.app_name) + getString(R.string.camera_all));
        baseDialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + "com.example.zhibaoteacher"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                // 隐藏
                dialog.dismiss();
            }
        });
        baseDialog.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 隐藏
                dialog.dismiss();
            }
        });
        baseDialog.show();
    }
}
