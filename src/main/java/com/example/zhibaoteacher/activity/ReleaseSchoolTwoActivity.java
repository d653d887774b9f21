package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.CollectInfo;
import com.example.zhibaoteacher.info.ThemeInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.service.ReleaseService;
import com.example.zhibaoteacher.util.JSONUtils;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseSchoolTwoActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.rlRead)
    RelativeLayout rlRead;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.rlTo)
    RelativeLayout rlTo;
    @BindView(R.id.rlTheme)
    RelativeLayout rlTheme;
    @BindView(R.id.rlWorksAnalysis)
    RelativeLayout rlWorksAnalysis;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTo)
    TextView tvTo;
    @BindView(R.id.tvTheme)
    TextView tvTheme;
    @BindView(R.id.tvRemind)
    TextView tvRemind;

    @BindView(R.id.tvWorksAnalysis)
    TextView tvWorksAnalysis;

    private String mTtitle;
    private String mContent;

    private ListView lvTheme;
    private PopupWindow popWin = null;
    private View popView = null;
    private MyAdapter myAdapter;
    List<ThemeInfo> mList = new ArrayList<>();
    ThemeInfo mInfo;
    @BindView(R.id.tv_cover)
    TextView tvCover;

    LoadingDialog loadingDialog;
    private String coverID = "";

    private TextView tvNo;

    /**
     * 时间
     */
    TimePickerView pvDate;

    private ListView lvTX;
    private PopupWindow popWinTX = null;
    private View popViewTX = null;
    private MyAdapter2 myAdapterTX;
    List<ThemeInfo> mListTX = new ArrayList<>();
    ThemeInfo mInfoTX;

    private String themeID = "";

    List<LocalMedia> resultList = new ArrayList<>();


    File mFile;
    private static final OkHttpClient client = new OkHttpClient();
    private String USERID;
    private String CLASSID;
    private String GRADE_ID;

    private String outTime = "0";
    private String filesID = "";
    private String childrenIDs = "";
    private int item = 0;
    private int picNum = 0;

    private String unSee = "";//不可见的孩子ID
    private String exampleid = "";//班级范例ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_school_two);
        ButterKnife.bind(this);
        USERID = new LocalData().GetStringData(ReleaseSchoolTwoActivity.this, "id");
        CLASSID = new LocalData().GetStringData(ReleaseSchoolTwoActivity.this, "classid");
        GRADE_ID = new LocalData().GetStringData(ReleaseSchoolTwoActivity.this, "gradeid");
        loadingDialog = LoadingDialog.showDialog(this);

        resultList = (List<LocalMedia>) getIntent().getSerializableExtra("LIST");

        initView();
        getThemeList();
    }

    private void getThemeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("classid", CLASSID);
        HttpClient.get(ReleaseSchoolTwoActivity.this, "https://api.school-app.example:8088/api/app/getTheme", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("msg");

                        if (status.equals("success")) {
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonArray.get(i)));
                                String name = jsonObject1.optString("name");
                                String id = jsonObject1.optString("id");
                                mInfo = new ThemeInfo();
                                mInfo.setId(id);
                                mInfo.setName(name);
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ReleaseSchoolTwoActivity.this, status, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ReleaseSchoolTwoActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        mTtitle = intent.getStringExtra("TITLE");
        mContent = intent.getStringExtra("CONTENT");
        exampleid = intent.getStringExtra("ID");
        coverID = intent.getStringExtra("coverID");

        headTitle.getRightTextView().setText("确认发布");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));

        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(ReleaseSchoolTwoActivity.this, ReleaseService.class);
                intent.putExtra("TITLE", "" + mTtitle);
                intent.putExtra("CONTENT", "" + mContent);
                intent.putExtra("themeID", "" + themeID);
                intent.putExtra("exampleid", exampleid);
                intent.putExtra("themeName", "" + tvTheme.getText().toString());
                intent.putExtra("publishtime", "" + tvTime.getText().toString());
                if (unSee.equals("")) {
                    intent.putExtra("unsee", "");
                } else {
                    intent.putExtra("unsee", unSee);
                }
                intent.putExtra("remindtime", "" + outTime);
                intent.putExtra("isWorksAnalysis", isWorksAnalysis);
                if (coverID.isEmpty()) {
                    intent.putExtra("coverID", "");
                } else {
                    intent.putExtra("coverID", coverID);
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("LIST", (Serializable) resultList);
                intent.putExtras(bundle);

                startService(intent);
                if (ReleaseSchoolActivity.instance != null) {
                    ReleaseSchoolActivity.instance.finish();
                }
                if (SchoolTimeActivity.instance != null) {
                    SchoolTimeActivity.instance.finish();
                }
                finish();

            }
        });
        Calendar cal = Calendar.getInstance();// 使用日历类
        final String year = String.valueOf(cal.get(Calendar.YEAR));// 得到年份
        final String month = String.valueOf(cal.get(Calendar.MONTH) + 1);// 得到月份
        final String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));// 得到日期
        tvTime.setText(year + "-" + month + "-" + day);

        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime2(date));
            }
        }).build();

        //主题
        popView = LayoutInflater.from(this).inflate(R.layout.view_theme, null);
        popWin = new PopupWindow(popView, 500, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popWin.setOutsideTouchable(false);
        popWin.setAnimationStyle(R.style.popupAnimation2);
        popWin.setFocusable(true);
        popWin.setOutsideTouchable(true);
        popWin.setBackgroundDrawable(new ColorDrawable(0));
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.GONE);
                tvCover.setAlpha(0f);
            }
        });

        lvTheme = popView.findViewById(R.id.listView);
        tvNo = popView.findViewById(R.id.tvNo);

        myAdapter = new MyAdapter(ReleaseSchoolTwoActivity.this);
        lvTheme.setAdapter(myAdapter);

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWin.dismiss();
                tvTheme.setText("无");
                themeID = "";
            }
        });

        //提醒
        popViewTX = LayoutInflater.from(this).inflate(R.layout.view_tx, null);
        popWinTX = new PopupWindow(popViewTX, 500, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popWinTX.setOutsideTouchable(false);
        popWinTX.setAnimationStyle(R.style.popupAnimation2);
        popWinTX.setFocusable(true);
        popWinTX.setOutsideTouchable(true);
        popWinTX.setBackgroundDrawable(new ColorDrawable(0));
        popWinTX.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.GONE);
                tvCover.setAlpha(0f);
            }
        });
        lvTX = popViewTX.findViewById(R.id.listView);
        myAdapterTX = new MyAdapter2(ReleaseSchoolTwoActivity.this);
        lvTX.setAdapter(myAdapterTX);

        for (int i = 0; i < 7; i++) {
            String readTime = "不提醒";
            if (i == 0) {
                readTime = "不提醒";
            } else if (i == 1) {
                readTime = "1小时后";
            } else if (i == 2) {
                readTime = "3小时后";
            } else if (i == 3) {
                readTime = "5小时后";
            } else if (i == 4) {
                readTime = "12小时后";
            } else if (i == 5) {
                readTime = "24小时后";
            } else if (i == 6) {
                readTime = "48小时后";
            }
            mInfoTX = new ThemeInfo();
            mInfoTX.setName(readTime);
            mListTX.add(mInfoTX);
        }
        myAdapterTX.add(mListTX);
        myAdapterTX.notifyDataSetChanged();

        //设置为作品分析动态
        options1Items1.add("是");
        options1Items1.add("否");
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvWorksAnalysis.setText(options1Items1.get(options1));
                if (tvWorksAnalysis.getText().toString().equals("是")) {
                    isWorksAnalysis = "1";
                } else {
                    isWorksAnalysis = "0";
                }
            }
        })
                .setTitleText("设置为作品分析动态")
                .build();

        pvOptions1.setPicker(options1Items1);
    }


    /**
     * 根据uri真实路径
     */
    public static String getPath(final Context context, final Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // A content uri with no file path behind it is handed back as it is; opening it then fails.
        return uri.toString();
    }

    private void upload(String url, File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("needadjust", "0")
                .build();

        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    final String msg = jsonObject.optString("msg");
                    jsonObject.optString("url");
                    String fileid = jsonObject.optString("fileid");

                    if (filesID.equals("")) {
                        filesID = fileid;
                        if (resultList.get(item).getCutPath() != null && !resultList.get(item).getCutPath().equals("")) {
                            childrenIDs = resultList.get(item).getCutPath();
                        } else {
                            childrenIDs = "00000";
                        }
                    } else {
                        filesID = filesID + "," + fileid;
                        item++;
                        if (resultList.get(item).getCutPath() != null && !resultList.get(item).getCutPath().equals("")) {
                            childrenIDs = childrenIDs + "_" + resultList.get(item).getCutPath();
                        } else {
                            childrenIDs = childrenIDs + "_00000";
                        }
                    }



                    if (msg.equals("success")) {
                        final String a = filesID;
                        String[] b = new StringBuilder(a).toString().split(",");
                        if (b.length < resultList.size()) {//判断多张是否上传完
                            picNum++;
                            if (resultList.get(picNum).getPath().contains("content:")) {
                                File mFile1 = new File(getPath(ReleaseSchoolTwoActivity.this, Uri.parse(resultList.get(picNum).getPath())));
                                mFile = mFile1;
                            } else {
                                File mFile1 = new File(resultList.get(picNum).getPath());
                                mFile = mFile1;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog = LoadingDialog.setText("上传中：" + picNum + "/" + resultList.size());
                                }
                            });
                            upload("https://api.school-app.example:8088/api/app/uploadFile", mFile);
                        } else {

                            Map<String, Object> map = new HashMap<>();
                            map.put("userid", USERID);
                            map.put("classid", CLASSID);
                            map.put("type", "1");
                            map.put("themeid", themeID);
                            map.put("publishtime", tvTime.getText().toString());


                            if (unSee.equals("")) {
                                map.put("unsee", "");
                            } else {
                                map.put("unsee", unSee);
                            }
                            map.put("remindtime", outTime);
                            map.put("fileids", filesID);
                            map.put("title", mTtitle);
                            map.put("content", mContent);


                            map.put("voicefileid", "");
                            map.put("openflag", "1");
                            List<CollectInfo> mList = new ArrayList<>();
                            String[] a1 = a.split(",");
                            String[] a2 = new StringBuilder(childrenIDs).toString().split("_");
                            //将字符串数组转为实体类
                            for (int i = 0; i < a1.length; i++) {
                                CollectInfo collectInfo = new CollectInfo();
                                collectInfo.setFileid(a1[i]);

                                if (a2[i].equals("00000")) {
                                    collectInfo.setChildrenids("");
                                } else {
                                    collectInfo.setChildrenids(a2[i]);
                                }

                                mList.add(collectInfo);
                            }
                            //将实体类集合转为json字符串
                            String jsonString = JSONUtils.toJson(mList, 0);

                            map.put("collect2childrenidlist", new JSONArray(jsonString));

                            picNum = 0;
                            filesID = "";
                            HttpClient.post(ReleaseSchoolTwoActivity.this, "https://api.school-app.example:8088/api/app/addReplay", map, new HttpResponseHandler() {
                                @Override
                                public void onSuccess(String response) {
                                    super.onSuccess(response);
                                    runOnUiThread(new Runnable() {
                                        public void run() {

                                            if (loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            headTitle.getRightTextView().setEnabled(true);
                                        }
                                    });
                                    if (!TextUtils.isEmpty(response)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            final String msg = jsonObject.getString("msg");
                                            if (msg.equals("success")) {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        new LocalData().SaveData(getApplicationContext(), "need_refesh", "yes");
                                                        Toast.makeText(ReleaseSchoolTwoActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                                    }
                                                });

                                                if (ReleaseSchoolActivity.instance != null) {
                                                    ReleaseSchoolActivity.instance.finish();
                                                }
                                                finish();

                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        Toast.makeText(ReleaseSchoolTwoActivity.this, msg, Toast.LENGTH_SHORT).show();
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
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(ReleaseSchoolTwoActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public class MyAdapter extends BaseAdapter {
        private List<ThemeInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<ThemeInfo> arrayList) {
            this.mList = arrayList;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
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
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_theme, null);
                holder.tvName = view.findViewById(R.id.tvName);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final ThemeInfo mInfo = mList.get(i);
            holder.tvName.setText(mInfo.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWin.dismiss();
                    tvTheme.setText(mInfo.getName());
                    themeID = mInfo.getId();
                }
            });

            return view;
        }

        class ViewHolder {
            private TextView tvName;
        }

    }


    public class MyAdapter2 extends BaseAdapter {
        private List<ThemeInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter2(Context context) {
            this.context = context;
        }

        public void add(List<ThemeInfo> arrayList) {
            this.mList = arrayList;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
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
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_theme, null);
                holder.tvName = view.findViewById(R.id.tvName);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final ThemeInfo mInfo = mList.get(i);
            holder.tvName.setText(mInfo.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWinTX.dismiss();
                    tvRemind.setText(mInfo.getName());
                    if (mInfo.getName().equals("不提醒")) {
                        outTime = "0";
                    } else if (mInfo.getName().equals("1小时后")) {
                        outTime = "3600";
                    } else if (mInfo.getName().equals("3小时后")) {
                        outTime = "10800";
                    } else if (mInfo.getName().equals("5小时后")) {
                        outTime = "18000";
                    } else if (mInfo.getName().equals("12小时后")) {
                        outTime = "43200";
                    } else if (mInfo.getName().equals("24小时后")) {
                        outTime = "86400";
                    } else if (mInfo.getName().equals("48小时后")) {
                        outTime = "172800";
                    }
                }
            });

            return view;
        }

        class ViewHolder {
            private TextView tvName;
        }

    }

    public String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.rlRead, R.id.rlTime, R.id.rlTo, R.id.rlTheme,R.id.rlWorksAnalysis})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) {
            return;
        }
        View view2 = getWindow().peekDecorView();
        switch (view.getId()) {
            case R.id.rlRead:
                if (view2 != null) {//得到键盘管理器
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
                //在指定位置显示PopupWindow
                popWinTX.showAtLocation(rlRead, Gravity.RIGHT, 0, 0);
                tvCover.setVisibility(View.VISIBLE);
                tvCover.setAlpha(0.5f);
                break;
            case R.id.rlTime:
                if (view2 != null) {//得到键盘管理器
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
                pvDate.show();
                break;
            case R.id.rlTo:
                if (view2 != null) {//得到键盘管理器
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
                startActivityForResult(new Intent(ReleaseSchoolTwoActivity.this, ReleaseSchoolWayActivity.class), 111);
                break;
            case R.id.rlTheme:
                if (view2 != null) {//得到键盘管理器
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
                //在指定位置显示PopupWindow
                popWin.showAtLocation(rlTheme, Gravity.RIGHT, 0, 0);
                tvCover.setVisibility(View.VISIBLE);
                tvCover.setAlpha(0.5f);
                break;
            case R.id.rlWorksAnalysis:
                if (view2 != null) {//得到键盘管理器
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
                pvOptions1.show();
                break;
        }

    }

    private String isWorksAnalysis = "0";
    /**
     * 设为作品分析动态
     */
    OptionsPickerView pvOptions1;
    List<String> options1Items1 = new ArrayList<>();//第一级菜单


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 111 && resultCode == 222) {
            if (intent.getStringExtra("isAll").equals("true")) {
                tvTo.setText("全班发送");
            } else if (intent.getStringExtra("isAll").equals("false")) {
                String childIDs = intent.getStringExtra("childIDs");
                unSee = intent.getStringExtra("unSee");

                String[] a = new StringBuilder(childIDs).toString().split(",");
                tvTo.setText("指定发送（已选" + a.length + "个孩子）");

            }
        }
    }
}
