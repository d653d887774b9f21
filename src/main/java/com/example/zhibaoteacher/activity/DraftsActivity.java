package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.ObservationRecordInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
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
 * Description: 草稿
 */

public class DraftsActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvNo)
    TextView tvNo;

    private int mPage = 1;
    private int mRequestSeq = 0;

    ObservationRecordInfo mInfo;
    List<ObservationRecordInfo> mList = new ArrayList<>();
    private MyAdapter myAdapter;
    private String CLASSID = "";
    private String USERID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drafts);
        ButterKnife.bind(this);
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
 
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getList(mPage = 1);
    }

    private void init() {
        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);

        // 设置刷新头和加载尾
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // 设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                getList(mPage);
                refreshlayout.finishRefresh(500);
            }
        });


        // 设置上拉加载更多监听器
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                getList(mPage);
                refreshlayout.finishLoadMore(500);
            }
        });


    }

    //获取观察记录草稿列表
    private void getList(int page) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", USERID);
        maps.put("classid", CLASSID);
        if (page == 1) {
            maps.put("offset", "0");
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
        } else {
            page--;
            maps.put("offset", 20 * page + "");
        }
        maps.put("limit", "20");
        maps.put("status", "0");
        maps.put("privacyStatus", "");
        final int finalPage = page;
        final int seq = mRequestSeq;
        HttpClient.get(this, "https://api.school.example:8088/api/app/getObservationList", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    Log.e("获取观察记录草稿列表===", response);
                    try {
                        JSONObject js = new JSONObject(response);
                        String msg = js.getString("msg");
                        if (msg.equals("success")) {
                            JSONObject obj = new JSONObject(js.getString("data"));
                            JSONArray jsonArray = new JSONArray(obj.optString("observations"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objs = (JSONObject) jsonArray.get(i);
                                String obserid = objs.optString("obserid");
                                String place = objs.optString("place");
                                String status = objs.optString("status");
                                String privacyStatus = objs.optString("privacyStatus");
                                String observerTime = objs.optString("observerTime");
                                String userName = objs.optString("userName");
                                String className = objs.optString("className");
                                String childs = objs.optString("childs");
                                JSONArray jsonArrays = new JSONArray(childs);
                                String kidsName = "";
                                String kidsAll = "";
                                String ids = "";
                                for (int j = 0; j < jsonArrays.length(); j++) {
                                    JSONObject objsss = (JSONObject) jsonArrays.get(j);
                                    String childName = objsss.optString("name");
                                    String age = objsss.optString("age");
                                    String gender = objsss.optString("gender");
                                    String childId = objsss.optString("childid");
                                    String sex = "";
                                    if (gender.equals("2")) {
                                        sex = "女";
                                    } else {
                                        sex = "男";
                                    }
                                    if (kidsName.equals("")) {
                                        kidsName = childName;
                                    } else {
                                        kidsName += " " + childName;
                                    }
                                    if (kidsAll.equals("")) {
                                        kidsAll = childName + "(" + sex + "/" + age + ")";
                                    } else {
                                        kidsAll += "\n" + childName + "(" + sex + "/" + age + ")";
                                    }
                                    if (ids.isEmpty()) {
                                        ids = childId;
                                    } else {
                                        ids += "," + childId;
                                    }
                                }
                                String records = objs.optString("records");
                                JSONArray jsonArrayss = new JSONArray(records);
                                String content = "";
                                String picUrl = "";
                                for (int k = 0; k < jsonArrayss.length(); k++) {
                                    JSONObject objss = (JSONObject) jsonArrayss.get(k);
                                    String text = objss.optString("content");
                                    if (!StringHelper.IsEmpty(text)) {
                                        JSONArray jsonArray1 = new JSONArray(objss.optString("files"));
                                        if (jsonArray1.length() > 0) {
                                            JSONObject object = (JSONObject) jsonArray1.get(0);
                                            String pic = object.optString("fileUrl");
                                            if (!StringHelper.IsEmpty(pic)) {
                                                picUrl = pic;
                                            }
                                        }
                                        k = jsonArrayss.length();
                                        content = text;
                                    }
                                }
                                mInfo = new ObservationRecordInfo();
                                mInfo.setId(obserid);
                                mInfo.setPlace(place);
                                mInfo.setTime(observerTime);
                                mInfo.setPrivacyStatus(privacyStatus);
                                mInfo.setStatus(status);
                                mInfo.setUserName(userName);
                                mInfo.setClassName(className);
                                mInfo.setChildren(kidsName);
                                mInfo.setRecord(content);
                                mInfo.setPicUrl(picUrl);
                                mInfo.setAllChild(kidsAll);
                                mInfo.setChildrenIds(ids);
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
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
                            DraftsActivity.this.mPage -= 1;
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(DraftsActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        DraftsActivity.this.mPage -= 1;
                        myAdapter.add(mList);
                        myAdapter.notifyDataSetChanged();
                        if (mList.size() <= 0) {
                            tvNo.setVisibility(View.VISIBLE);
                        } else {
                            tvNo.setVisibility(View.GONE);
                        }
                        Toast.makeText(DraftsActivity.this, "数据异常,请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (seq == mRequestSeq) {
                    DraftsActivity.this.mPage -= 1;
                }
                Toast.makeText(DraftsActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });


    }


    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<ObservationRecordInfo> mList = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<ObservationRecordInfo> mList) {
            this.mList = mList;
        }


        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_observation_record, null);
                holder.tvTeacherName = (TextView) convertView.findViewById(R.id.tvTeacherName);
                holder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
                holder.tvClassName = (TextView) convertView.findViewById(R.id.tvClassName);
                holder.tvPrivacyStatus = (TextView) convertView.findViewById(R.id.tvPrivacyStatus);
                holder.tvText = (TextView) convertView.findViewById(R.id.tvText);
                holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
                holder.tvChild = (TextView) convertView.findViewById(R.id.tvChild);
                holder.tvPlace = (TextView) convertView.findViewById(R.id.tvPlace);
                holder.tvDel = (TextView) convertView.findViewById(R.id.tvDel);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ObservationRecordInfo mInfo = mList.get(position);
            if (mInfo.getTime().contains("  ")) {
                int index = mInfo.getTime().indexOf("  ");
                holder.tvDate.setText(mInfo.getTime().substring(0, index));
            } else if (mInfo.getTime().contains(" ")) {
                int index = mInfo.getTime().indexOf(" ");
                holder.tvDate.setText(mInfo.getTime().substring(0, index));
            } else {
                holder.tvDate.setText(mInfo.getTime());
            }
            if (mInfo.getPrivacyStatus().equals("1")) {
                holder.tvPrivacyStatus.setText("老师家长均可见");
            } else if (mInfo.getPrivacyStatus().equals("0")) {
                holder.tvPrivacyStatus.setText("仅老师可见");
            }
            holder.tvPlace.setText(mInfo.getPlace());
            holder.tvTeacherName.setText(mInfo.getUserName());
            holder.tvClassName.setText(mInfo.getClassName());
            holder.tvChild.setText(mInfo.getChildren());
            if (mInfo.getPicUrl() != null && !mInfo.getPicUrl().equals("")) {
                holder.ivPic.setVisibility(View.VISIBLE);
                Glide.with(DraftsActivity.this).load(mInfo.getPicUrl()).into(holder.ivPic);
            } else {
                holder.ivPic.setVisibility(View.GONE);
            }
            holder.tvText.setText(mInfo.getRecord());
            if (mInfo.getPicUrl() != null && !mInfo.getPicUrl().equals("")) {
                holder.ivPic.setVisibility(View.VISIBLE);
                Glide.with(DraftsActivity.this).load(mInfo.getPicUrl()).into(holder.ivPic);
            } else {
                holder.ivPic.setVisibility(View.GONE);
            }

            holder.tvDel.setVisibility(View.VISIBLE);
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDialog alertDialog = BaseDialogManager.getInstance(DraftsActivity.this);
                    alertDialog.setMessage("确定删除？");
                    alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("userid", USERID);//用户id
                            maps.put("obserid", mInfo.getId());//id，观察记录id
                            maps.put("classid", CLASSID);
                            Log.e("删除该观察记录maps===", maps + "");
                            HttpClient.post(DraftsActivity.this, "https://api.school.example:8088/api/app/deleteObservation", maps, new HttpResponseHandler() {
                                @Override
                                public void onSuccess(String response) {
                                    super.onSuccess(response);
                                    if (!TextUtils.isEmpty(response)) {
                                        Log.e("删除该观察记录===", response);
                                        try {
                                            JSONObject js = new JSONObject(response);
                                            String msg = js.getString("msg");
                                            if (msg.equals("success")) {
                                                Toast.makeText(DraftsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                                getList(mPage = 1);
                                            } else {
                                                Toast.makeText(DraftsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    super.onFailure(request, e);
                                    Toast.makeText(DraftsActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyUtil.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(DraftsActivity.this, CreateObservationRecordActivity.class);
                    intent.putExtra("ID", mInfo.getId());
                    intent.putExtra("where", "0");
                    intent.putExtra("PLACE", mInfo.getPlace());
                    intent.putExtra("TIME", mInfo.getTime());
                    intent.putExtra("NAMES", mInfo.getAllChild());
                    intent.putExtra("IDS", mInfo.getChildrenIds());
                    startActivity(intent);
                }
            });


            return convertView;
        }


        class ViewHolder {
            private TextView tvPrivacyStatus, tvText, tvDate, tvChild, tvPlace, tvTeacherName, tvClassName,
                    tvDel;
            private ImageView ivPic;

        }
    }
}
