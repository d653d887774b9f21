package com.example.zhibaoteacher.mission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.adapter.GridImageCanDelAdapter;
import com.example.zhibaoteacher.info.ThemeInfo;
import com.example.zhibaoteacher.info.WrongInfo;
import com.example.zhibaoteacher.listener.DragListener;
import com.example.zhibaoteacher.listener.OnItemLongClickListener;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.BaseDialogManagerPic;
import com.example.zhibaoteacher.util.BaseDialogPic;
import com.example.zhibaoteacher.util.FullyGridLayoutManager;
import com.example.zhibaoteacher.util.GlideCacheEngine;
import com.example.zhibaoteacher.util.GlideEngine;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.HeadTitle;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//添加作业
public class AddMissionActivity extends BaseActivity {

    private static final String TAG = "log_pic";
    private static final OkHttpClient client = new OkHttpClient();

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTheme)
    TextView tvTheme;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvRequirement)
    TextView tvRequirement;
    @BindView(R.id.tvTo)
    TextView tvTo;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rlTheme)
    RelativeLayout rlTheme;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.rlAdd)
    RelativeLayout rlAdd;
    @BindView(R.id.rlRemind)
    RelativeLayout rlRemind;
    @BindView(R.id.rlRequirement)
    RelativeLayout rlRequirement;
    @BindView(R.id.rlTO)
    RelativeLayout rlTO;

    private MyAdapter myAdapter;
    private MyAdapter2 myAdapterTX;

    private ListView lvTheme;
    private ListView lvTX;
    //是否全班发送
    private boolean allStudent = true;
    private boolean isUpward;
    ThemeInfo mInfo;
    ThemeInfo mInfoTX;
    TextView tvNo;
    TimePickerView pvBirthTime;
    LoadingDialog loadingDialog;//对话框
    private String USERID;
    private String CLASSID;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    private String childrenIDs = "";
    private String exampleID = "";
    private String filesID = "";
    private int item = 0;
    List<ThemeInfo> mList = new ArrayList<ThemeInfo>();
    List<ThemeInfo> mListTX = new ArrayList<ThemeInfo>();
    private int maxSelectNum = 3;// 图片最大可选数量
    private boolean needScaleBig = true;
    private boolean  needScaleSmall = true;
    File mFile;
    private GridImageCanDelAdapter mAdapter;
    private DragListener mDragListener;
    private ItemTouchHelper mItemTouchHelper;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int themeId;
    private String outTime = "0";
    private String pic = "2";
    private int picNum = 0;

    /**
     * 预览页删除图片后，同步移除列表中的对应项
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && "com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle b = intent.getExtras();
                if (b != null) {
                    int position = b.getInt("position");
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mission);
        ButterKnife.bind(this);

        themeId = R.style.picture_QQ_style;
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL,false));
        // 设置网格间距
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));

        mAdapter = new GridImageCanDelAdapter(this, onAddPicClickListener);
        if (savedInstanceState != null && (ArrayList<LocalMedia>) savedInstanceState.<LocalMedia>getParcelableArrayList("selectorList") != null) {
            mAdapter.setList((ArrayList<LocalMedia>) savedInstanceState.<LocalMedia>getParcelableArrayList("selectorList"));
        }

        initPic();

        initView();

        getThemeList();
    }

    /**
     * 初始化界面
     *
     */
    private void initView() {
        USERID = new LocalData().GetStringData(AddMissionActivity.this,"id");
        CLASSID = new LocalData().GetStringData(AddMissionActivity.this,"classid");

        loadingDialog = LoadingDialog.showDialog(this);

        //正文输入框的监听事件
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(etContent.getText().length()+"/500");
            }
        });

        //由于时间默认是当前时间  所以把tvTime设为当前时间
        Calendar cal = Calendar.getInstance();
        String year = String.valueOf(cal.get(Calendar.YEAR));
        String month = String.valueOf(cal.get(Calendar.MONTH)+1);
        String date = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        tvTime.setText(year+"-"+month+"-"+date);

        //时间选择器
        pvBirthTime = new TimePickerBuilder(AddMissionActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选中事件回调
                final String btTime = getTime2(date);
                tvTime.setText(btTime);
            }
        }).build();

        //主题选择的PopupWindow
        popView = LayoutInflater.from(this).inflate(R.layout.view_theme,null);
        popWin = new PopupWindow(popView,500, ViewGroup.LayoutParams.MATCH_PARENT,true);
        popWin.setOutsideTouchable(false);
        popWin.setAnimationStyle(R.style.popupAnimation2);
        popWin.setFocusable(true);
        popWin.setOutsideTouchable(true);
        popWin.setBackgroundDrawable(new ColorDrawable(0));
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.GONE);
                tvCover.setAlpha(0);
            }
        });

        lvTheme = (ListView)popView.findViewById(R.id.listView);
        tvNo = (TextView)popView.findViewById(R.id.tvNo);
        tvNo.setVisibility(View.INVISIBLE);
        //主题选择时的适配器myAdapter
        myAdapter = new MyAdapter(AddMissionActivity.this);
        lvTheme.setAdapter(myAdapter);

        //提醒时间选择的PopupWindow
        popViewTX = LayoutInflater.from(this).inflate(R.layout.view_tx,null);
        popWinTX = new PopupWindow(popViewTX,500, ViewGroup.LayoutParams.MATCH_PARENT,true);
        popWinTX.setOutsideTouchable(false);
        popWinTX.setAnimationStyle(R.style.popupAnimation2);
        popWinTX.setFocusable(true);
        popWinTX.setOutsideTouchable(true);
        popWinTX.setBackgroundDrawable(new ColorDrawable(0));
        popWinTX.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.GONE);
                tvCover.setAlpha(0);
            }
        });

        lvTX = (ListView)popViewTX.findViewById(R.id.listView);
        //提醒时选择的适配器myAdapterTX
        myAdapterTX = new MyAdapter2(AddMissionActivity.this);
        lvTX.setAdapter(myAdapterTX);
        for (int i = 0; i < 7; i++) {
            String name = "不提醒";
            if (i == 0) {
                name = "不提醒";
            } else if (i == 1) {
                name = "1小时后";
            } else if (i == 2) {
                name = "3小时后";
            } else if (i == 3) {
                name = "5小时后";
            } else if (i == 4) {
                name = "12小时后";
            } else if (i == 5) {
                name = "24小时后";
            } else if (i == 6) {
                name = "48小时后";
            } else {
                name = "不提醒";
            }
            mInfoTX = new ThemeInfo();
            mInfoTX.setName(name);
            mListTX.add(mInfoTX);
        }
        myAdapterTX.add(mListTX);
        myAdapterTX.notifyDataSetChanged();

        //右上角发表按钮的点击事件
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setText("发布");
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isFastClick()) {
                    return;
                }

                headTitle.getRightTextView().setEnabled(false);
                //如果标题为空
                if (StringHelper.IsEmpty(etTitle.getText().toString())) {
                    Toast.makeText(AddMissionActivity.this,"请输入任务名称",Toast.LENGTH_SHORT).show();
                    headTitle.getRightTextView().setEnabled(true);
                }//如果正文为空
                else if (StringHelper.IsEmpty(etContent.getText().toString())) {
                    Toast.makeText(AddMissionActivity.this,"请输入任务描述",Toast.LENGTH_SHORT).show();
                    headTitle.getRightTextView().setEnabled(true);
                }
                else if(themeID.equals("")){
                    Toast.makeText(AddMissionActivity.this, "请选择所属主题", Toast.LENGTH_SHORT).show();
                    headTitle.getRightTextView().setEnabled(true);
                }
                else {
                    //若图片不存在
                    if (selectList.size()<=0) {
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }

                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("userid", USERID);
                        map.put("classid", CLASSID);
                        map.put("type", "6");
                        map.put("themeid", themeID);
                        map.put("publishtime", tvTime.getText().toString());
                        map.put("unsee", unSeeChild);//不可见学生
                        map.put("remindtime", outTime);
                        map.put("fileids","");
                        map.put("title", etTitle.getText().toString());
                        map.put("content", etContent.getText().toString());
                        map.put("voicefileid", "");
                        map.put("openflag", "1");
                        if (childrenIDs.equals("")) {
                            map.put("targetchildrenids","");
                        } else {
                            map.put("targetchildrenids",childrenIDs);
                        }
                        map.put("exampleid", exampleID);
                        if (outTime.equals("0")) {
                            map.put("remindflag","0");
                        } else {
                            map.put("remindflag","1");
                        }
                        map.put("task_type",task_type);

                        //发布作业
                        picNum = 0;
                        filesID = "";
                        HttpClient.post(AddMissionActivity.this.getApplicationContext(), "https://api.school.example:8088/api/app/addReplay", map, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                super.onSuccess(response);
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                if (!TextUtils.isEmpty(response)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        String msg = jsonObject.getString("msg");
                                        if (msg.equals("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(AddMissionActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            finish();
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    headTitle.getRightTextView().setEnabled(true);
                                                    Toast.makeText(AddMissionActivity.this,"发布失败，请重试",Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                super.onFailure(request, e);
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                headTitle.getRightTextView().setEnabled(true);
                                Toast.makeText(AddMissionActivity.this.getApplicationContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    //若照片存在时
                    else {
                        picNum = 0;
                        filesID = "";
                        if (selectList.get(picNum).getCompressPath() != null &&
                                !selectList.get(picNum).getCompressPath().equals("") && !selectList.get(picNum).getCompressPath().contains(".0")) {
                            if (selectList.get(picNum).getCompressPath().contains("content:")) {
                                Uri Uri0  = Uri.parse(selectList.get(picNum).getCompressPath());
                                mFile = new File(String.valueOf(getPath(getApplicationContext(), Uri0)));
                            }
                            else {
                                mFile = new File(selectList.get(picNum).getCompressPath());
                            }
                        } else {
                            if (selectList.get(picNum).getPath().contains("content:")) {
                                Uri Uri0  = Uri.parse(selectList.get(picNum).getPath());
                                mFile = new File(String.valueOf(getPath(getApplicationContext(),Uri0)));
                            } else {
                                mFile = new File(selectList.get(picNum).getPath());
                            }
                        }
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        picNum = 0;
                        upload("https://api.school.example:8088/api/app/uploadFile",mFile);
                    }
                }
            }
        });
    }

    public static String getPath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try {
                String[] projection = { MediaStore.Images.Media.DATA };
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                try {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);//获取绝对路径
                    if (cursor.moveToFirst()) {
                        return cursor.getString(column_index);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                // Log it
                Log.e(TAG, String.valueOf(e));
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    //上传图片
    private void upload(String url, File file) {
        Request request = new Request.Builder()
                .url(url)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
                        .addFormDataPart("needadjust","0")
                        .addFormDataPart("uploadsource","1")
                        .build())
                .build();

        //异步请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject json_result = null;
                try {
                    json_result = new JSONObject(response.body().string());
                    String msg = json_result.optString("msg");
                    String down_url = json_result.optString("url");
                    String fileid = json_result.optString("fileid");

                    if (filesID.equals("")) {
                        filesID = fileid;
                    } else {
                        filesID = filesID + "," + fileid;
                        item++;
                    }


                    if (msg.equals("success")) {
                        StringBuilder sb = new StringBuilder(filesID);
                        String[] arrstr = sb.toString().split(",");

                        if (arrstr.length < selectList.size()) {
                               picNum++;
                            if (selectList.get(picNum).getCompressPath() != null &&
                                    !selectList.get(picNum).getCompressPath().equals("") && !selectList.get(picNum).getCompressPath().contains(".0")) {
                                if (selectList.get(picNum).getCompressPath().contains("content:")) {
                                    Uri Uri0 = Uri.parse(selectList.get(picNum).getCompressPath());
                                    mFile = new File(String.valueOf(getPath(getApplicationContext(), Uri0)));
                                }
                                else {
                                    mFile = new File(selectList.get(picNum).getCompressPath());
                                }
                            } else {
                                if (selectList.get(picNum).getPath().contains("content:")) {
                                    Uri Uri0 = Uri.parse(selectList.get(picNum).getPath());
                                    mFile = new File(String.valueOf(getPath(getApplicationContext(), Uri0)));
                                } else {
                                    mFile = new File(selectList.get(picNum).getPath());
                                }
                            }

                            upload("https://api.school.example:8088/api/app/uploadFile", mFile);
                        } else {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("userid", USERID);
                            map.put("classid", CLASSID);
                            map.put("type", "6");
                            map.put("themeid", themeID);
                            map.put("publishtime", tvTime.getText().toString());
                            map.put("unsee", unSeeChild);//不可见学生
                            map.put("remindtime", outTime);
                            map.put("fileids", filesID);
                            map.put("title", etTitle.getText().toString());
                            map.put("content", etContent.getText().toString());
                            map.put("voicefileid", "");
                            map.put("openflag", "1");
                            if (childrenIDs.equals("")) {
                                map.put("targetchildrenids","");
                            } else {
                                map.put("targetchildrenids",childrenIDs);
                            }
                            map.put("exampleid", exampleID);
                            if (outTime.equals("0")) {
                                map.put("remindflag","0");
                            } else {
                                map.put("remindflag","1");
                            }
                            map.put("task_type",task_type);

                            //发布作业
                            picNum = 0;
                            filesID = "";
                            HttpClient.post(AddMissionActivity.this.getApplicationContext(), "https://api.school.example:8088/api/app/addReplay", map, new HttpResponseHandler() {
                                @Override
                                public void onSuccess(String response) {
                                    super.onSuccess(response);
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    if (!TextUtils.isEmpty(response)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            String msg = jsonObject.getString("msg");
                                            if (msg.equals("success")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(AddMissionActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                                finish();
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        headTitle.getRightTextView().setEnabled(true);
                                                        Toast.makeText(AddMissionActivity.this,"发布失败，请重试",Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    super.onFailure(request, e);
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    headTitle.getRightTextView().setEnabled(true);
                                    Toast.makeText(AddMissionActivity.this.getApplicationContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        uploadFailed(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    uploadFailed("发布失败，请重试");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("======",String.valueOf(e));
                uploadFailed("发布失败，请重试");
            }
        });
    }

    private void uploadFailed(final String message) {
        filesID = "";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                headTitle.getRightTextView().setEnabled(true);
                Toast.makeText(AddMissionActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String unSeeChild = "";
    private String text = "1";
    private String voice = "1";
    private String task_type = "2";

    @OnClick({R.id.rlAdd, R.id.rlTheme, R.id.rlTime, R.id.rlRemind, R.id.rlRequirement, R.id.rlTO})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) {
            return;
        }

        View localView = this.getWindow().peekDecorView();

        switch (view.getId()) {
            case R.id.rlAdd://添加作业
                if (null != localView) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
                Intent intent = new Intent(AddMissionActivity.this, MissionLibraryActivity.class);
                startActivityForResult(intent,123);
                break;
            case R.id.rlTheme://选择主题
                if (null != localView) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
                popWin.showAtLocation(rlTheme, Gravity.RIGHT, 0, 0);
                tvCover.setVisibility(View.VISIBLE);
                tvCover.setAlpha((float) 0.5);
                break;
            case R.id.rlTime://选择时间
                if (null != localView) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
                pvBirthTime.show();
                break;
            case R.id.rlRemind://提醒时间
                if (null != localView) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
                popWinTX.showAtLocation(rlRemind, Gravity.RIGHT, 0, 0);
                tvCover.setVisibility(View.VISIBLE);
                tvCover.setAlpha((float) 0.5);
                break;
            case R.id.rlRequirement://完成要求
                if (null != localView) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
                intent = new Intent(AddMissionActivity.this, RecordActivity.class);
                intent.putExtra("text",text);
                intent.putExtra("pic",pic);
                intent.putExtra("voice",voice);
                Log.e("task_type1===",text + " " + pic + " " + voice);
                startActivityForResult(intent,666);
                break;
            case R.id.rlTO:
                if (null != localView) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
                intent = new Intent(AddMissionActivity.this, MissionToActivity.class);
                startActivityForResult(intent,1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 222) {
            String isAll = data.getStringExtra("isAll");

            if (isAll.equals("true")) {
                allStudent = true;
                unSeeChild = childrenIDs = "";
                tvTo.setText("全班发送");
            } else if (isAll.equals("false")) {
                allStudent = false;
                String childids = data.getStringExtra("childIDs");
                unSeeChild = data.getStringExtra("unSee");
                childrenIDs = childids;
                tvTo.setText("指定发送");
            }
        } else if (requestCode == 123 && resultCode == 321) {
            etTitle.setText(data.getStringExtra("TITLE"));
            etContent.setText(data.getStringExtra("CONTENT"));
            exampleID = data.getStringExtra("ID");
        } else if (requestCode == 666 && resultCode == 333 && data.getStringExtra("pd").equals("yes")) {
            text = data.getStringExtra("text");
            pic = data.getStringExtra("pic");
            voice = data.getStringExtra("voice");

            if (text.equals("2")) {
                task_type = "1";
                tvRequirement.setText("记录时必须有文字");
                if (pic.equals("2") && voice.equals("2")) {
                    task_type = "1,2,3";
                    tvRequirement.setText("记录时必须有文字,图片,语音");
                } else if (pic.equals("2")) {
                    task_type = "1,2";
                    tvRequirement.setText("记录时必须有文字,图片");
                } else if (voice.equals("2")) {
                    task_type = "1,3";
                    tvRequirement.setText("记录时必须有文字,语音");
                }
            } else {
                if (pic.equals("2")) {
                    task_type = "2";
                    tvRequirement.setText("记录时必须有图片");
                    if (voice.equals("2")) {
                        task_type = "2,3";
                        tvRequirement.setText("记录时必须有图片,语音");
                    }
                } else if (voice.equals("2")) {
                    task_type = "4";
                    tvRequirement.setText("记录时必须有语音");
                } else {
                    if (text.equals("1") && pic.equals("1") && voice.equals("1")) {
                        task_type = "0";
                        tvRequirement.setText("不限记录格式");
                    }
                }
            }
            Log.e("task_type_yes===",task_type);
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);

            Log.e("size===",selectList.size() + "  ");
            String path = "";
            List<WrongInfo> listWrong = new ArrayList<>();
            int num = 0;
            for (int i = selectList.size() - 1; i >= 0; i--) {
                if (selectList.get(i).getPath().contains("content:")) {
                    Uri Uri0  = Uri.parse(selectList.get(i).getPath());
                    path = String.valueOf(getPath(getApplicationContext(), Uri0));
                    Log.e("size===",selectList.size() + "  " + path);
                } else {
                    path = selectList.get(i).getPath();
                }

                if (path.endsWith(".heic") || path.endsWith(".webp") || path.endsWith(".heif") || path.endsWith(".HEIC") || path.endsWith(".WEBP") || path.endsWith(".HEIF")) {
                    WrongInfo mWrongInfo = new WrongInfo();
                    mWrongInfo.setUrl(selectList.get(i).getPath());
                    listWrong.add(mWrongInfo);
                    selectList.remove(i);
                    num++;
                }
            }
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();

            //若有不支持格式的照片，弹窗提示
            if (num > 0) {
                BaseDialogPic baseDialogPic = BaseDialogManagerPic.getInstance(this);
                baseDialogPic.setMessage("您选择的以下照片格式暂不支持");
                baseDialogPic.setList(listWrong);
                baseDialogPic.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                baseDialogPic.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                baseDialogPic.show();
            }
        }
    }

    public String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String themeID = "";
    private View popView = null;
    private View popViewTX = null;
    private PopupWindow popWin = null;
    private PopupWindow popWinTX = null;

    //主题列表
    private void getThemeList() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("classid",CLASSID);

        HttpClient.get(this, "https://api.school.example:8088/api/app/getTheme", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {

                            JSONArray data = new JSONArray(jsonObject.getString("data"));
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jo = new JSONObject(String.valueOf(data.get(i)));

                                String name = jo.optString("name");
                                String id = jo.optString("id");

                                mInfo = new ThemeInfo();
                                mInfo.setId(id);
                                mInfo.setName(name);
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(AddMissionActivity.this,msg,Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(AddMissionActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public class MyAdapter2 extends BaseAdapter {

        private List<ThemeInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter2(Context context) {
            this.context = context;
        }

        public void add(List<ThemeInfo> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, R.layout.item_theme, null);
                viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final ThemeInfo themeInfo = (ThemeInfo) mList.get(i);

            viewHolder.tvName.setText(themeInfo.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWinTX.dismiss();
                    tvRemind.setText(themeInfo.getName());

                    if (themeInfo.getName().equals("不提醒")) {
                        outTime = "0";
                    } else if (themeInfo.getName().equals("1小时后")) {
                        outTime = "3600";
                    } else if (themeInfo.getName().equals("3小时后")) {
                        outTime = "10800";
                    } else if (themeInfo.getName().equals("5小时后")) {
                        outTime = "18000";
                    } else if (themeInfo.getName().equals("12小时后")) {
                        outTime = "43200";
                    } else if (themeInfo.getName().equals("24小时后")) {
                        outTime = "86400";
                    } else if (themeInfo.getName().equals("48小时后")) {
                        outTime = "172800";
                    }
                }
            });
            return view;
        }

        class ViewHolder {
            public TextView tvName;
        }
    }

    public class MyAdapter extends BaseAdapter {

        private List<ThemeInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<ThemeInfo> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, R.layout.item_theme, null);
                viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final ThemeInfo themeInfo = (ThemeInfo) mList.get(i);

            viewHolder.tvName.setText(themeInfo.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWin.dismiss();
                    tvTheme.setText(themeInfo.getName());
                    themeID = themeInfo.getId();
                }
            });
            return view;
        }

        class ViewHolder {
            private TextView tvName;
        }
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * 初始化图片列表
     */
    private void initPic() {
        mAdapter.setSelectMax(3);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                List<LocalMedia> selectList = mAdapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                    // 视频(2)和音频(3)不预览
                    if (mediaType != 2 && mediaType != 3) {
                        PictureSelector.create(AddMissionActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                    }
                }
            }
        });

         mAdapter.setItemLongClickListener(new OnItemLongClickListener() {
             @Override
             public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                 //如果item不是最后一个，则执行拖拽
                 needScaleBig = true;
                 needScaleSmall = true;
                 int size = mAdapter.getData().size();
                 if (size != maxSelectNum) {
                     mItemTouchHelper.startDrag(holder);
                     return;
                 }

                 if (holder.getLayoutPosition() != size - 1) {
                     mItemTouchHelper.startDrag(holder);
                 }
             }
        });

        //拖拽状态监听
        mDragListener = new DragListener() {
            @Override
            public void deleteState(boolean isDelete) {

            }
            @Override
            public void dragState(boolean isStart) {

            }
        };
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                try {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    if (target.getItemViewType() != 1) {
                        if (fromPosition < toPosition) {
                            //依次向后交换
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            //依次向前交换
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(fromPosition, toPosition);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }
            /**
             * 重写拖拽可用
             */
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder.getItemViewType() != 1 && null != mDragListener) {
                    if (needScaleBig) {
                        viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);
                        needScaleBig = false;
                        needScaleSmall = false;
                    }
                    if (needScaleSmall)
                        viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100);
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            /**
             * item被选中时候回调
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                int type = 1;
                if (viewHolder != null) {
                    type = viewHolder.getItemViewType();
                }
                if (type != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && null != mDragListener) {
                        mDragListener.dragState(true);
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }



            /**
             * 拖拽结束后.还原初始状态
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }
            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        // 注册广播
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    //最多3张图片
    private GridImageCanDelAdapter.onAddPicClickListener onAddPicClickListener = new GridImageCanDelAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //多选模式图片选择
            PictureSelector.create(AddMissionActivity.this)
                    .openGallery(PictureMimeType.ofImage())//图片多选配置接口
                    .theme(themeId)//主题样式设置 具体参考 values/styles
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .selectionMode(2)//多选
                    .isPageStrategy(false,true)
                    .isSingleDirectReturn(true)//单选模式下是否直接返回
                    .isWeChatStyle(false)//微信风格选择样式
                    .isCamera(false)//是否显示拍照按钮
                    .isZoomAnim(false)//图片列表点击 缩放效果 默认true
                    .maxSelectNum(3)//最大多选数量
                    .minSelectNum(1)//最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 传入已选图片
                    .previewEggs(true)
                    .isGif(false)// 是否显示gif
                    .isWebp(true)
                    .previewImage(true)//是否可以预览图片
                    .enableCrop(false)//是否裁剪  单选有效
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .compress(false)// 是否压缩
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .compressQuality(100)//压缩图片保存质量 0~100
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .isReturnEmpty(true)//没有图片点击确定提示
                    .isAndroidQTransform(false)//是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效,默认处理
                    .setRecyclerAnimationMode(-1)// RecyclerView 动画模式
                    .isUseCustomCamera(false)
                    .isWithVideoImage(false)// 支持同时选择图片和视频 minSelectNum默认失效
                    .isMaxSelectEnabledMask(true)//选择数到了最大阀值列表是否启用蒙层效果
                    .isAutomaticTitleRecyclerTop(false)//连续点击跳动到第一条
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 配置缓存加载引擎，如微信朋友圈预览无缝切换
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    public void resetState() {
        if (null != mDragListener) {
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
        }
        isUpward = false;
    }
}
