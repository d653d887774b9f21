package com.example.zhibaoteacher.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.ObservationRecordInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.PermissionUtils;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 观察记录
 */
public class ObservationRecordActivity extends BaseActivity{



    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvNot)
    TextView tvNot;
    @BindView(R.id.tvOK)
    TextView tvOK;
    @BindView(R.id.tvBH)
    TextView tvBH;
    @BindView(R.id.lv)
    ListView lv;

    private MyAdapter myAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int mPage = 1;
    private int mRequestSeq = 0;
    private String mStatus = "1,2,3";
    List<ObservationRecordInfo> mList = new ArrayList<>();
    ObservationRecordInfo mInfo;
    LoadingDialog loadingDialog;
    @BindView(R.id.tvNo)
    TextView tvNo;
    private String CLASSID = "";
    private String USERID = "";

    public static final int PERMISSION_REQUEST_CODE = 0;
    String[] permission = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observation_record);
        ButterKnife.bind(this);
        USERID = new LocalData().GetStringData(ObservationRecordActivity.this, "id");
        CLASSID = new LocalData().GetStringData(ObservationRecordActivity.this, "classid");

        loadingDialog = LoadingDialog.showDialog(this);
        LoadingDialog.setText("Loading...");

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the detail or add screens, and
        // reloads the first page of the chosen tab.
        mPage = 1;
        getList(mPage,mStatus);
    }

    private void init() {
        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);

        //刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(ObservationRecordActivity.this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(ObservationRecordActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                // A pull-down resets paging to the first page; finishRefresh only ends the spinner
                // after 500 ms and does not wait for the response.
                getList(mPage,mStatus);
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // mPage is advanced before the request; if the server reports anything but
                // success, onSuccess steps it back so the same page is asked for again.
                mPage++;
                getList(mPage,mStatus);
                refreshlayout.finishLoadMore(500);
            }
        });

        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("草稿箱");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionUtils.checkPermissionsGroup(ObservationRecordActivity.this, permission)) {
                    BaseDialog mDialog = BaseDialogManager.getInstance(ObservationRecordActivity.this);
                    mDialog.setMessage("查看观察记录草稿箱需要获取您的相机、录音、存储权限，以此访问相册资源，语音输入以及存储照片到本地相册中");
                    mDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionUtils.requestPermissions(ObservationRecordActivity.this, permission, PERMISSION_REQUEST_CODE);
                        }
                    });
                    mDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    mDialog.show();
                } else {
                    Intent intent = new Intent(ObservationRecordActivity.this, DraftsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取列表
     */
    private void getList(int page, String status) {
        mStatus = status;
        Map<String, String> params = new HashMap<>();
        params.put("userid",USERID);
        params.put("classid",CLASSID);

        // Page 1 maps to offset 0 and empties the shared list first, so a refresh or tab switch
        // replaces rows instead of appending them.
        if (page == 1) {
            params.put("offset","0");
            // Clearing happens before the request returns, so the list briefly holds nothing until
            // onSuccess appends the new rows.
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
        } else {
            // Later pages are 1-based in mPage but offset is zero-based: page 3 becomes 2, giving
            // offset 40 with limit 20, so rows 41 to 60.
            page--;
            params.put("offset",""+page*20);
        }
        params.put("limit","20");
        params.put("status",status);
        params.put("privacyStatus","");
        // The callback runs later, so it captures the adjusted page here; on page 1 it stays 1 and
        // drives the empty-state check below.
        final int finalPage = page;
        final int seq = mRequestSeq;

        HttpClient.get(this, "https://api.example:8088/api/app/getObservationList", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(result)) {
                    Log.e("获取观察记录列表===",result);
                    try {
                        JSONObject object = new JSONObject(result);
                        String msg = object.getString("msg");
                        // Only the literal "success" counts as a good reply; any other msg text is
                        // shown to the user as a toast.
                        if (msg.equals("success")) {
                            JSONObject jsonObject = new JSONObject(object.getString("data"));
                            JSONArray array = new JSONArray(jsonObject.optString("observations"));
                            String id;
                            String place;
                            String time;
                            String userName;
                            String className;
                            String childs;
                            String children;
                            String record;
                            String picUrl;
                            String status;
                            String privacyStatus;
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jObject = (JSONObject) array.get(i);
                                //观察记录id
                                id = jObject.optString("obserid");
                                //活动地点
                                place = jObject.optString("place");
                                //发布状态（0是草稿 1 是等待审批 2 审批通过 3是驳回）
                                status = jObject.optString("status");
                                //可见状态（1老师家长均可见，0仅老师可见）
                                privacyStatus = jObject.optString("privacyStatus");
                                //观察时间
                                time = jObject.optString("observerTime");
                                //发布教师名称
                                userName = jObject.optString("userName");
                                //班级名称
                                className = jObject.optString("className");
                                //相关幼儿
                                childs = jObject.optString("childs");
                                // childs and records are read as strings and parsed again; a
                                // missing key gives an empty string, which throws JSONException
                                // and drops the whole page, since the catch is outside the loop.
                                JSONArray childArray = new JSONArray(childs);
                                children = "";
                                for (int j = 0; j < childArray.length(); j++) {
                                    JSONObject cObject = (JSONObject) childArray.get(j);
                                    String childName = cObject.optString("name");
                                    // Joins child names with single spaces in arrival order: names
                                    // A, B, C give "A B C"; no children gives "".
                                    if (!children.equals("")) {
                                        childName = children + " " + childName;
                                    }
                                    children = childName;
                                }

                                //观察详情
                                String records = jObject.optString("records");
                                JSONArray recordArray = new JSONArray(records);
                                record = "";
                                picUrl = "";
                                for (int j = 0; j < recordArray.length(); j++) {
                                    JSONObject reObject = (JSONObject) recordArray.get(j);
                                    String descriptions = reObject.optString("content");
                                    // Takes the first record whose content is not empty and only
                                    // that record's first file as the picture; records with empty
                                    // content are skipped even if they have files.
                                    if (!StringHelper.IsEmpty(descriptions)) {
                                        record = descriptions;

                                        JSONArray ppArray = new JSONArray(reObject.optString("files"));
                                        if (ppArray.length() > 0) {
                                            JSONObject tObject = (JSONObject) ppArray.get(0);
                                            String fileUrl = tObject.optString("fileUrl");
                                            if (!StringHelper.IsEmpty(fileUrl)) {
                                                picUrl = fileUrl;
                                            }
                                        }
                                        // Setting j to the length ends the loop after the first
                                        // non-empty record.
                                        j = recordArray.length();
                                    }
                                }

                                mInfo = new ObservationRecordInfo();
                                mInfo.setId(id);
                                mInfo.setPlace(place);
                                mInfo.setTime(time);
                                mInfo.setPrivacyStatus(privacyStatus);
                                mInfo.setStatus(status);
                                mInfo.setUserName(userName);
                                mInfo.setClassName(className);
                                mInfo.setChildren(children);
                                mInfo.setRecord(record);
                                mInfo.setPicUrl(picUrl);
                                mList.add(mInfo);
                            }
                            // The adapter holds the same list object as the activity, so later
                            // clears and appends show up in the adapter without calling add again.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                            // The "no data" view is shown only for an empty first page; an empty
                            // later page keeps the rows already loaded.
                            if (mList.size() == 0 && finalPage == 1) {
                                tvNo.setVisibility(View.VISIBLE);
                            } else {
                                tvNo.setVisibility(View.GONE);
                            }
                        } else {
                            if (finalPage == 1 && mList.size() <= 0) {
                                tvNo.setVisibility(View.VISIBLE);
                            } else {
                                tvNo.setVisibility(View.GONE);
                            }
                            // Undoes the increment from load-more so a failed page is not skipped;
                            // on page 1 this can take mPage to 0.
                            mPage--;
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(ObservationRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (seq == mRequestSeq) {
                    mPage--;
                }
                Toast.makeText(ObservationRecordActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.ivAdd,R.id.tvAll,R.id.tvNot,R.id.tvOK,R.id.tvBH})
    public void onClick(View v) {
        // Debounces taps so a double tap does not start two screens or two requests.
        if (MyUtil.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.ivAdd://添加
                // Adding, opening drafts and opening a record all need camera, storage and
                // recording permission; without it only the explanation dialog is shown and
                // nothing opens.
                if (!PermissionUtils.checkPermissionsGroup(ObservationRecordActivity.this, permission)) {
                    BaseDialog mDialog = BaseDialogManager.getInstance(ObservationRecordActivity.this);
                    mDialog.setMessage("发布观察记录需要获取您的相机、录音、存储权限，以此访问相册资源，语音输入以及存储照片到本地相册中");
                    mDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionUtils.requestPermissions(ObservationRecordActivity.this, permission, PERMISSION_REQUEST_CODE);
                        }
                    });
                    mDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    mDialog.show();
                } else {
                    Intent intent = new Intent(this, ChoiceChildActivity.class);
                    intent.putExtra("names","");
                    intent.putExtra("where","1");
                    startActivity(intent);
                }
                break;
            case R.id.tvAll:
                // Each tab restarts at page 1; status "1" is waiting for approval, "2" approved
                // and "3" rejected, per the field comment in the parser.
                mPage = 1;
                getList(mPage,"1,2,3");
                // change resets all four tabs to the grey style and ignores its argument; the
                // chosen tab is then highlighted on the lines after it.
                change("1");
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackground(getResources().getDrawable(R.drawable.bg_blue_ten));
                break;
            case R.id.tvNot:
                mPage = 1;
                getList(mPage,"1");
                change("2");
                tvNot.setTextColor(getResources().getColor(R.color.white));
                tvNot.setBackground(getResources().getDrawable(R.drawable.bg_blue_ten));
                break;
            case R.id.tvOK:
                mPage = 1;
                getList(mPage,"2");
                change("3");
                tvOK.setTextColor(getResources().getColor(R.color.white));
                tvOK.setBackground(getResources().getDrawable(R.drawable.bg_blue_ten));
                break;
            case R.id.tvBH:
                mPage = 1;
                getList(mPage,"3");
                change("4");
                tvBH.setTextColor(getResources().getColor(R.color.white));
                tvBH.setBackground(getResources().getDrawable(R.drawable.bg_blue_ten));
                break;
        }
    }

    private void change(String code) {
        tvAll.setTextColor(getResources().getColor(R.color.six));
        tvAll.setBackground(getResources().getDrawable(R.drawable.bg_gray_ten));
        tvNot.setTextColor(getResources().getColor(R.color.six));
        tvNot.setBackground(getResources().getDrawable(R.drawable.bg_gray_ten));
        tvOK.setTextColor(getResources().getColor(R.color.six));
        tvOK.setBackground(getResources().getDrawable(R.drawable.bg_gray_ten));
        tvBH.setTextColor(getResources().getColor(R.color.six));
        tvBH.setBackground(getResources().getDrawable(R.drawable.bg_gray_ten));
    }

    /**
     * List adapter for observation records; each row opens the record's detail when permissions
     * are granted.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<ObservationRecordInfo> mList = new ArrayList<>();


        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps a reference to the given list rather than a copy.
         */
        public void add(List<ObservationRecordInfo> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            if (mList != null)
                return mList.size();
            else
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
            ViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, R.layout.item_observation_record,null);
                viewHolder.tvTeacherName = view.findViewById(R.id.tvTeacherName);
                viewHolder.ivPic = view.findViewById(R.id.ivPic);
                viewHolder.tvClassName = view.findViewById(R.id.tvClassName);
                viewHolder.tvPrivacyStatus = view.findViewById(R.id.tvPrivacyStatus);
                viewHolder.tvText = view.findViewById(R.id.tvText);
                viewHolder.tvDate = view.findViewById(R.id.tvDate);
                viewHolder.tvPlace = view.findViewById(R.id.tvPlace);
                viewHolder.tvChild = view.findViewById(R.id.tvChild);
                viewHolder.tvStatus = view.findViewById(R.id.tvStatus);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final ObservationRecordInfo mInfo = mList.get(i);

            // Shows only the date part of the time: "2020-01-02  10:00" or "2020-01-02 10:00" both
            // give "2020-01-02"; a value without a space is shown whole.
            if (mInfo.getTime().contains("  ")) {
                int index = mInfo.getTime().indexOf("  ");
                viewHolder.tvDate.setText(mInfo.getTime().substring(0,index));
            } else if (mInfo.getTime().contains(" ")) {
                int index = mInfo.getTime().indexOf(" ");
                viewHolder.tvDate.setText(mInfo.getTime().substring(0,index));
            } else {
                viewHolder.tvDate.setText(mInfo.getTime());
            }
            // Privacy values other than "1" and "0" set no text, so a recycled row may keep the
            // previous row's label; the same applies to status below.
            if (mInfo.getPrivacyStatus().equals("1")) {
                viewHolder.tvPrivacyStatus.setText("老师家长均可见");
            } else if (mInfo.getPrivacyStatus().equals("0")) {
                viewHolder.tvPrivacyStatus.setText("仅老师可见");
            }

            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            if (mInfo.getStatus().equals("0")) {
                viewHolder.tvStatus.setText("草稿");
            } else if (mInfo.getStatus().equals("1")) {
                viewHolder.tvStatus.setText("未审批");
            } else if (mInfo.getStatus().equals("2")) {
                viewHolder.tvStatus.setText("已审批");
            } else if (mInfo.getStatus().equals("3")) {
                viewHolder.tvStatus.setText("已驳回");
            }


            viewHolder.tvPlace.setText(mInfo.getPlace());
            viewHolder.tvTeacherName.setText(mInfo.getUserName());
            viewHolder.tvClassName.setText(mInfo.getClassName());
            viewHolder.tvChild.setText(mInfo.getChildren());
            viewHolder.tvText.setText(mInfo.getRecord());

            // Rows without a picture hide the image view so recycled rows do not show an old
            // picture.
            if (mInfo.getPicUrl() != null && !mInfo.getPicUrl().equals("")) {
                viewHolder.ivPic.setVisibility(View.VISIBLE);
                Glide.with(ObservationRecordActivity.this).load(mInfo.getPicUrl()).into(viewHolder.ivPic);
            } else {
                viewHolder.ivPic.setVisibility(View.GONE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyUtil.isFastClick())
                        return;
                    if (!PermissionUtils.checkPermissionsGroup(ObservationRecordActivity.this, permission)) {
                        BaseDialog mDialog = BaseDialogManager.getInstance(ObservationRecordActivity.this);
                        mDialog.setMessage("查看观察记录需要获取您的相机、录音、存储权限，以此访问相册资源，语音输入以及存储照片到本地相册中");
                        mDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PermissionUtils.requestPermissions(ObservationRecordActivity.this, permission, PERMISSION_REQUEST_CODE);
                            }
                        });
                        mDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        mDialog.show();
                    } else {
                        Intent intent = new Intent(ObservationRecordActivity.this, ObservationRecordDetailActivity.class);
                        // The detail screen receives the record id under the key "ID".
                        intent.putExtra("ID",mInfo.getId());
                        startActivity(intent);
                    }
                }
            });

            return view;
        }

        class ViewHolder {
            private TextView tvTeacherName;
            private ImageView ivPic;
            private TextView tvClassName;
            private TextView tvPrivacyStatus;
            private TextView tvText;
            private TextView tvDate;
            private TextView tvPlace;
            private TextView tvChild;
            private TextView tvStatus;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made from this screen is handled; if any permission is refused, the
        // user is offered the app settings page.
        if (requestCode == ObservationRecordActivity.PERMISSION_REQUEST_CODE) {
            boolean hasAllGranded = true;
            // An empty result array, as when the request is cancelled, counts as all granted and
            // shows no dialog.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranded = false;
                    break;
                }
            }

            if (!hasAllGranded) {
                showPermissionDialog();
            }
        }
    }

    private void showPermissionDialog() {
        BaseDialog mDialog = BaseDialogManager.getInstance(ObservationRecordActivity.this);
        mDialog.setMessage(getString(R.string.app_name) + getString(R.string.camera_qx_ly));
        mDialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // Opens the settings page of this package name as written here, not the one read
                // at runtime.
                intent.setData(Uri.parse("package:" + "com.example.zhibaoteacher"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        mDialog.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mDialog.show();
    }
}
