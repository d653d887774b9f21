package com.example.zhibaoteacher.start;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.info.AssessmentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.ActionSheetDialog;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.SmartPopupWindow;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;
import com.example.zhibaoteacher.view.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级发展评估
 */
public class AssessmentDetailActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.rlHealthy)
    RelativeLayout rlHealthy;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.lvHealthy)
    ListViewForScrollView lvHealthy;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rlLanguage)
    RelativeLayout rlLanguage;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.lvLanguage)
    ListViewForScrollView lvLanguage;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rlSociology)
    RelativeLayout rlSociology;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.lvSociology)
    ListViewForScrollView lvSociology;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.rlScience)
    RelativeLayout rlScience;
    @BindView(R.id.tvNum4)
    TextView tvNum4;
    @BindView(R.id.lvScience)
    ListViewForScrollView lvScience;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.rlArt)
    RelativeLayout rlArt;
    @BindView(R.id.tvNum5)
    TextView tvNum5;
    @BindView(R.id.lvArt)
    ListViewForScrollView lvArt;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tvDB)
    TextView tvDB;
    @BindView(R.id.lvStudents)
    GridViewForScrollView lvStudents;
    TextView tv1, tv2, tv3, tv4, tv5;

    public MyAdapter myAdapter;
    public MyAdapterItem adapterHealthy;
    public MyAdapterItem adapterLanguage;
    public MyAdapterItem adapterSociology;
    public MyAdapterItem adapterScience;
    public MyAdapterItem adapterArt;

    public String ID = "";
    private int all = 0;
    public int hadDB = 0;

    AssessmentInfo mInfo;
    AssessmentInfo mInfoHealthy;
    AssessmentInfo mInfoLanguage;
    AssessmentInfo mInfoSociology;
    AssessmentInfo mInfoScience;
    AssessmentInfo mInfoArt;

    List<AssessmentInfo> mList = new ArrayList<>();
    List<AssessmentInfo> mListHealthy = new ArrayList<>();
    List<AssessmentInfo> mListLanguage = new ArrayList<>();
    List<AssessmentInfo> mListSociology = new ArrayList<>();
    List<AssessmentInfo> mListScience = new ArrayList<>();
    List<AssessmentInfo> mListArt = new ArrayList<>();

    public View mPopupContentViewRight;
    SmartPopupWindow popupWindowRight;
    TextView tvDel;

    private boolean openHealthy = false;
    private boolean openLanguage = false;
    private boolean openSociology = false;
    private boolean openScience = false;
    private boolean openArt = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_detail);
        ButterKnife.bind(this);
        headTitle.getRightImage().setImageDrawable(getResources().getDrawable(R.drawable.more_choose));
        headTitle.getRightImage().setVisibility(View.VISIBLE);
        headTitle.getRightLinearlayout().setVisibility(View.VISIBLE);

        headTitle.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog(AssessmentDetailActivity.this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("编辑评星", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(AssessmentDetailActivity.this, EditStarActivity.class);
                                        intent.putExtra("ID", ID);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("删除评星", ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        final BaseDialog baseDialog = BaseDialogManager.getInstance(AssessmentDetailActivity.this);
                                        baseDialog.setMessage("确定删除该评星吗?删除后将不可恢复");
                                        baseDialog.setPositiveButton("确定", new DialogInterface
                                                .OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                HashMap<String, Object> map = new HashMap<String, Object>();
                                                map.put("assessid", ID);
                                                HttpClient.get(AssessmentDetailActivity.this, "https://n.assess-host.example:8088/api/assess/delAssess", map, new HttpResponseHandler() {
                                                    @Override
                                                    public void onSuccess(String response) {
                                                        super.onSuccess(response);
                                                        if (!TextUtils.isEmpty(response)) {
                                                            try {
                                                                JSONObject jsonObject = new JSONObject(response);
                                                                String msg = jsonObject.getString("msg");
                                                                if (msg.equals("success")) {
                                                                    Toast.makeText(AssessmentDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                                                    finish();
                                                                } else {
                                                                    Toast.makeText(AssessmentDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Request request, IOException e) {
                                                        super.onFailure(request, e);
                                                        Toast.makeText(AssessmentDetailActivity.this,
                                                                "网络连接错误,请重试", Toast
                                                                        .LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        });
                                        baseDialog.setNegativeButton("取消", new DialogInterface
                                                .OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        baseDialog.show();

                                    }
                                }).show();
            }
        });
        initView();
        ID = getIntent().getStringExtra("ID");
    }

    private void initView() {
        myAdapter = new MyAdapter(AssessmentDetailActivity.this);
        lvStudents.setAdapter(myAdapter);

        adapterHealthy = new MyAdapterItem(AssessmentDetailActivity.this);
        lvHealthy.setAdapter(adapterHealthy);

        adapterLanguage = new MyAdapterItem(AssessmentDetailActivity.this);
        lvLanguage.setAdapter(adapterLanguage);

        adapterSociology = new MyAdapterItem(AssessmentDetailActivity.this);
        lvSociology.setAdapter(adapterSociology);

        adapterScience = new MyAdapterItem(AssessmentDetailActivity.this);
        lvScience.setAdapter(adapterScience);

        adapterArt = new MyAdapterItem(AssessmentDetailActivity.this);
        lvArt.setAdapter(adapterArt);

        mPopupContentViewRight = getLayoutInflater().inflate(R.layout.popup_test, null);
        tvDel = (TextView) mPopupContentViewRight.findViewById(R.id.tvDel);
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowRight.dismiss();
                final BaseDialog baseDialog = BaseDialogManager.getInstance(AssessmentDetailActivity.this);
                baseDialog.setMessage("确定删除该评估吗?");
                baseDialog.setPositiveButton("确定", new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("assessid", ID);
                        HttpClient.get(AssessmentDetailActivity.this, "https://n.assess-host.example:8088/api/assess/delAssess", map, new
                                HttpResponseHandler() {
                                    @Override
                                    public void onSuccess(String response) {
                                        super.onSuccess(response);
                                        if (!TextUtils.isEmpty(response)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                String msg = jsonObject.getString("msg");
                                                if (msg.equals("success")) {
                                                    Toast.makeText(AssessmentDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                } else {
                                                    Toast.makeText(AssessmentDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        super.onFailure(request, e);
                                        Toast.makeText(AssessmentDetailActivity.this,
                                                "网络连接错误,请重试", Toast
                                                        .LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
                baseDialog.setNegativeButton("取消", new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                baseDialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getDetail();
    }

    private void getDetail() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("assessid", ID);
        HttpClient.get(AssessmentDetailActivity.this, "https://n.assess-host.example:8088/api/assess/getAssessInfo", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mListHealthy.clear();
                mListLanguage.clear();
                mListSociology.clear();
                mListScience.clear();
                mListArt.clear();
                mList.clear();
                adapterHealthy.notifyDataSetChanged();
                adapterLanguage.notifyDataSetChanged();
                adapterSociology.notifyDataSetChanged();
                adapterScience.notifyDataSetChanged();
                adapterArt.notifyDataSetChanged();
                myAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            JSONArray assessdeflist = new JSONArray(data.getString("assessdeflist"));
                            for (int i = 0; i < assessdeflist.length(); i++) {
                                JSONObject Obj = new JSONObject(String.valueOf(assessdeflist.get(i)));
                                String id = Obj.optString("id");
                                String sublist = Obj.optString("sublist");
                                if (id.equals("1")) {
                                    if (sublist.equals("[]")) {//不显示
                                        rlHealthy.setVisibility(View.GONE);
                                    } else {
                                        rlHealthy.setVisibility(View.VISIBLE);
                                        JSONArray sublistJSON = new JSONArray(sublist);
                                        for (int j = 0; j < sublistJSON.length(); j++) {
                                            JSONObject obj = new JSONObject(String.valueOf(sublistJSON.get(j)));
                                            String name = obj.optString("name");
                                            String content = obj.optString("content");
                                            String idItem = obj.optString("id");

                                            mInfoHealthy = new AssessmentInfo();
                                            mInfoHealthy.setId(idItem);
                                            mInfoHealthy.setName(name);
                                            mInfoHealthy.setContent(content);
                                            mListHealthy.add(mInfoHealthy);
                                        }
                                        tvNum1.setText(mListHealthy.size() + "项评估内容");
                                        adapterHealthy.add(mListHealthy);
                                        adapterHealthy.notifyDataSetChanged();
                                    }
                                } else if (id.equals("2")) {
                                    if (sublist.equals("[]")) {//不显示
                                        rlLanguage.setVisibility(View.GONE);
                                    } else {
                                        rlLanguage.setVisibility(View.VISIBLE);
                                        JSONArray sublistJSON = new JSONArray(sublist);
                                        for (int j = 0; j < sublistJSON.length(); j++) {
                                            JSONObject obj = new JSONObject(String.valueOf(sublistJSON.get(j)));
                                            String name = obj.optString("name");
                                            String content = obj.optString("content");
                                            String idItem = obj.optString("id");

                                            mInfoLanguage = new AssessmentInfo();
                                            mInfoLanguage.setId(idItem);
                                            mInfoLanguage.setName(name);
                                            mInfoLanguage.setContent(content);
                                            mListLanguage.add(mInfoLanguage);
                                        }
                                        tvNum2.setText(mListLanguage.size() + "项评估内容");
                                        adapterLanguage.add(mListLanguage);
                                        adapterLanguage.notifyDataSetChanged();
                                    }
                                } else if (id.equals("3")) {
                                    if (sublist.equals("[]")) {//不显示
                                        rlSociology.setVisibility(View.GONE);
                                    } else {
                                        rlSociology.setVisibility(View.VISIBLE);
                                        JSONArray sublistJSON = new JSONArray(sublist);
                                        for (int j = 0; j < sublistJSON.length(); j++) {
                                            JSONObject obj = new JSONObject(String.valueOf(sublistJSON.get(j)));
                                            String name = obj.optString("name");
                                            String content = obj.optString("content");
                                            String idItem = obj.optString("id");

                                            mInfoSociology = new AssessmentInfo();
                                            mInfoSociology.setId(idItem);
                                            mInfoSociology.setName(name);
                                            mInfoSociology.setContent(content);
                                            mListSociology.add(mInfoSociology);
                                        }
                                        tvNum3.setText(mListSociology.size() + "项评估内容");
                                        adapterSociology.add(mListSociology);
                                        adapterSociology.notifyDataSetChanged();
                                    }
                                } else if (id.equals("4")) {
                                    if (sublist.equals("[]")) {//不显示
                                        rlScience.setVisibility(View.GONE);
                                    } else {
                                        rlScience.setVisibility(View.VISIBLE);
                                        JSONArray sublistJSON = new JSONArray(sublist);
                                        for (int j = 0; j < sublistJSON.length(); j++) {
                                            JSONObject obj = new JSONObject(String.valueOf(sublistJSON.get(j)));
                                            String name = obj.optString("name");
                                            String content = obj.optString("content");
                                            String idItem = obj.optString("id");

                                            mInfoScience = new AssessmentInfo();
                                            mInfoScience.setId(idItem);
                                            mInfoScience.setName(name);
                                            mInfoScience.setContent(content);
                                            mListScience.add(mInfoScience);
                                        }
                                        tvNum4.setText(mListScience.size() + "项评估内容");
                                        adapterScience.add(mListScience);
                                        adapterScience.notifyDataSetChanged();
                                    }
                                } else if (id.equals("5")) {
                                    if (sublist.equals("[]")) {//不显示
                                        rlArt.setVisibility(View.GONE);
                                    } else {
                                        rlArt.setVisibility(View.VISIBLE);
                                        JSONArray sublistJSON = new JSONArray(sublist);
                                        for (int j = 0; j < sublistJSON.length(); j++) {
                                            JSONObject obj = new JSONObject(String.valueOf(sublistJSON.get(j)));
                                            String name = obj.optString("name");
                                            String content = obj.optString("content");
                                            String idItem = obj.optString("id");

                                            mInfoArt = new AssessmentInfo();
                                            mInfoArt.setId(idItem);
                                            mInfoArt.setName(name);
                                            mInfoArt.setContent(content);
                                            mListArt.add(mInfoArt);
                                        }
                                        tvNum5.setText(mListArt.size() + "项评估内容");
                                        adapterArt.add(mListArt);
                                        adapterArt.notifyDataSetChanged();
                                    }
                                }
                            }
                            hadDB = 0;
                            JSONArray childrenlist = new JSONArray(data.getString("childrenlist"));
                            for (int i = 0; i < childrenlist.length(); i++) {
                                JSONObject Obj = new JSONObject(String.valueOf(childrenlist.get(i)));
                                String childrenid = Obj.optString("childrenid");
                                String notdoneCount = Obj.optString("notdoneCount");
                                String sex = Obj.optString("sex");
                                String name = Obj.optString("name");
                                String photo = Obj.optString("photo");
                                if (notdoneCount.equals("0")) {
                                    hadDB++;
                                }
                                mInfo = new AssessmentInfo();
                                mInfo.setChildrenid(childrenid);
                                mInfo.setNotdoneCount(notdoneCount);
                                mInfo.setSex(sex);
                                mInfo.setName(name);
                                mInfo.setPhoto(photo);
                                mList.add(mInfo);
                            }
                            tvDB.setText("已达标评估(" + hadDB + "/" + childrenlist.length() + ")");
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(AssessmentDetailActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(AssessmentDetailActivity.this,
                        "网络连接错误,请重试", Toast
                                .LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.rlHealthy, R.id.rlLanguage, R.id.rlSociology, R.id.rlScience, R.id.rlArt})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) {//防抖判断
            return;
        }
        switch (view.getId()) {
            case R.id.rlHealthy:
                if (openHealthy == true) {
                    openHealthy = false;
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
                    lvHealthy.setVisibility(View.GONE);
                } else {
                    openHealthy = true;
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    lvHealthy.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rlLanguage:
                if (openLanguage == true) {
                    openLanguage = false;
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
                    lvLanguage.setVisibility(View.GONE);
                } else {
                    openLanguage = true;
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    lvLanguage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rlSociology:
                if (openSociology == true) {
                    openSociology = false;
                    iv3.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
                    lvSociology.setVisibility(View.GONE);
                } else {
                    openSociology = true;
                    iv3.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    lvSociology.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rlScience:
                if (openScience == true) {
                    openScience = false;
                    iv4.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
                    lvScience.setVisibility(View.GONE);
                } else {
                    openScience = true;
                    iv4.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    lvScience.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rlArt:
                if (openArt == true) {
                    openArt = false;
                    iv5.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
                    lvArt.setVisibility(View.GONE);
                } else {
                    openArt = true;
                    iv5.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    lvArt.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //    学生列表
    public class MyAdapter extends BaseAdapter {

        private List<AssessmentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<AssessmentInfo> mlist) {
            mList = mlist;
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_assessment_students, null);
                holder.tvName = (TextView) view.findViewById(R.id.tvName);
                holder.ivHead = (RoundedImageView) view.findViewById(R.id.ivHead);
                holder.tvStatus = (TextView) view.findViewById(R.id.tvStatus);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final AssessmentInfo assessmentInfo = mList.get(i);
            holder.tvName.setText(assessmentInfo.getName());
            if (assessmentInfo.getNotdoneCount().equals("0")) {
                holder.tvStatus.setText("全部做到了");
                holder.tvStatus.setTextColor(getResources().getColor(R.color.blue));
                holder.tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten_kuan));
            } else {
                holder.tvStatus.setText(assessmentInfo.getNotdoneCount() + "项需进步");
                holder.tvStatus.setTextColor(getResources().getColor(R.color.orangek));
                holder.tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_yuan_orange_ten_kuan));
            }

            Glide
                    .with(AssessmentDetailActivity.this)
                    .load(assessmentInfo.getPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.pic_head))
                    .into(holder.ivHead);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AssessmentDetailActivity.this, ChildrenAssessInfoMainActivity.class);
                    intent.putExtra("ID", ID);
                    intent.putExtra("CHILD_ID", assessmentInfo.getChildrenid());
                    intent.putExtra("NAME", assessmentInfo.getName());
                    intent.putExtra("PHOTO", assessmentInfo.getPhoto());
                    startActivity(intent);
                }
            });
            return view;
        }

        class ViewHolder {
            TextView tvName;
            RoundedImageView ivHead;
            TextView tvStatus;
        }
    }

    //    评估内容列表
    public class MyAdapterItem extends BaseAdapter {

        private List<AssessmentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapterItem(Context context) {
            this.context = context;
        }

        public void add(List<AssessmentInfo> mlist) {
            mList = mlist;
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_item_assessment, null);
                holder.tvName = (TextView) view.findViewById(R.id.tvName);
                holder.tvContent = (TextView) view.findViewById(R.id.tvContent);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            AssessmentInfo assessmentInfo = mList.get(i);
            holder.tvName.setText(assessmentInfo.getName());
            holder.tvContent.setText(assessmentInfo.getContent());
            return view;
        }

        class ViewHolder {
            TextView tvName;
            TextView tvContent;
        }
    }
}
