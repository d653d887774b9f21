package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;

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
 * 成长册内页数列表
 */

public class GrowbooksPagesActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.gridView)
    GridView gridView;

    private MyAdapter myAdapter;
    private String clientType, userID, classID, schoolID, termID;
    List<StudentInfo> mList = new ArrayList<>();
    StudentInfo mInfo;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growbooks_pages);
        ButterKnife.bind(this);

        myAdapter = new MyAdapter(this);
        gridView.setAdapter(myAdapter);

        loadingDialog = LoadingDialog.showDialog(this);
        LoadingDialog.setText("查询中，请稍后");
        userID = new LocalData().GetStringData(this, "id");
        schoolID = new LocalData().GetStringData(this, "schoolid");
        classID = new LocalData().GetStringData(this, "classid");
        termID = new LocalData().GetStringData(this, "termid");
        clientType = new LocalData().GetStringData(this, "classid");

        loadingDialog.show();
        getDetails();

    }

    private void getDetails() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", userID);
        maps.put("schoolid", schoolID);
        maps.put("classid", classID);
        maps.put("termid", termID);
        maps.put("clientType", "0");
        Log.e("获取成长册页数maps===", String.valueOf(maps));

        HttpClient.get(this, "https://growbook.example:8088/getGrowbookDynamicInfo", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    Log.e("获取成长册页数===", response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String status = object.getString("msg");
                        loadingDialog.dismiss();
                        if (status.equals("success")) {
                            String groupInfo = object.getString("data");
                            JSONObject object1 = new JSONObject(groupInfo);
                            String classInfo = object1.optString("bookDynamicInfos");
                            JSONArray array = new JSONArray(classInfo);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object2 = (JSONObject) array.get(i);
                                String pageNum = object2.optString("pageNum");
                                String childName = object2.optString("childName");
                                String childID = object2.optString("childid");
                                String childPhoto = object2.optString("childPhoto");
                                mInfo = new StudentInfo();
                                mInfo.setChildrenid(childID);
                                mInfo.setName(childName);
                                mInfo.setPhoto(childPhoto);
                                mInfo.setBooksNum(pageNum);
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(GrowbooksPagesActivity.this, status, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        Toast.makeText(GrowbooksPagesActivity.this, "数据解析错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                loadingDialog.dismiss();
                Toast.makeText(GrowbooksPagesActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<StudentInfo> mList = new ArrayList<>();

        public MyAdapter(Context mContext) {
            this.context = mContext;
        }

        public void add(List<StudentInfo> list) {
            this.mList = list;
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
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_student_putin, null);
                viewHolder.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            StudentInfo info = mList.get(position);
            viewHolder.tvName.setText(info.getName());
            if (!isDestroyed()) {
                Glide.with(GrowbooksPagesActivity.this)
                        .load(info.getPhoto())//头像
                        .into(viewHolder.ivHead);
            }
            viewHolder.tvNum.setText(info.getBooksNum());

            return convertView;
        }


        class ViewHolder {
            private RoundedImageView ivHead;
            private TextView tvName;
            private TextView tvNum;
        }

    }


}
