package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;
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

public class ChoiceChildActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.rl)
    RelativeLayout rl;
    StudentInfo mInfo;
    List<StudentInfo> mList = new ArrayList<>();
    private MyAdapter myAdapter;
    private String CLASSID = "";
    private String USERID = "";
    private String hadChoice = "";
    private String where = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_child);
        ButterKnife.bind(this);
        hadChoice = getIntent().getStringExtra("ids");
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);
        getClassDetail();
        String where_tv = getIntent().getStringExtra("where");

        where = where_tv;


    }

    private void getClassDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("classid", CLASSID);
        mList.clear();

        HttpClient.get(this, "https://app-server.example:8088/api/app/getChildrenForObservation", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    Log.e("获取观察班级孩子信息===", response);
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        String code = jsonObject1.getString("msg");
                        if (code.equals("success")) {
                            JSONObject jsonObject = new JSONObject(jsonObject1.getString("data"));
                            String arry = jsonObject.optString("children");
                            JSONArray jsonArray = new JSONArray(arry);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                                String childrenid = jsonObject2.optString("childid");
                                String name = jsonObject2.optString("name");
                                String photo = jsonObject2.optString("photo");
                                String gender = jsonObject2.optString("gender");
                                String obserCnt = jsonObject2.optString("obserCnt");
                                String age = jsonObject2.optString("age");


                                mInfo = new StudentInfo();
                                mInfo.setChildrenid(childrenid);
                                mInfo.setName(name);
                                mInfo.setAge(age);
                                mInfo.setPhoto(photo);
                                if (gender.equals("2")) {
                                    mInfo.setChildren_sex("女");
                                } else {
                                    mInfo.setChildren_sex("男");
                                }
                                mInfo.setObserCnt(obserCnt);
                                if (StringHelper.IsEmpty(hadChoice)) {
                                    mInfo.setChecked(false);
                                    mList.add(mInfo);
                                } else {
                                    StringBuilder hadChoices = new StringBuilder(hadChoice);
                                    String a = hadChoices.toString();
                                    String[] aa = a.split(",");
                                    for (int j = 0; j < aa.length; j++) {
                                        if (aa[j].equals(jsonObject2.optString("childid"))) {
                                            mInfo.setChecked(true);
                                            j = aa.length;
                                        } else {
                                            mInfo.setChecked(false);
                                        }
                                    }
                                    mList.add(mInfo);
                                }

                            }

                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                            int hadSelcesNum = 0;
                            for (int k = 0; k < mList.size(); k++) {
                                if (mList.get(k).isChecked()) {
                                    hadSelcesNum++;
                                }
                            }
                            final int finalAll = hadSelcesNum;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvNum.setText("已选" + finalAll + "人");
                                    if (finalAll == mList.size()) {
                                        tvNum.setText("已选" + mList.size() + "人");
                                    }
                                }
                            });


                        } else {
                            Toast.makeText(ChoiceChildActivity.this, code, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ChoiceChildActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.tvSure, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:


                if (where.equals("1")) {//直接传值到创建的页面

                    String observerChildrenIds = "";
                    //获取本地所有数据
                    String childrenNames = "";

                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isChecked()) {
                            if (childrenNames.isEmpty()) {
                                childrenNames = mList.get(i).getName() + "(" + mList.get(i).getChildren_sex() + "/" + mList.get(i).getAge() + ")";
                            } else {
                                childrenNames = childrenNames + "\n" + mList.get(i).getName() + "(" + mList.get(i).getChildren_sex() + "/" + mList.get(i).getAge() + ")";
                            }
                            if (observerChildrenIds.isEmpty()) {
                                observerChildrenIds = mList.get(i).getChildrenid();
                            } else {
                                observerChildrenIds = observerChildrenIds + "," + mList.get(i).getChildrenid();
                            }
                        }

                    }
                    if (StringHelper.IsEmpty(observerChildrenIds)) {
                        Toast.makeText(this, "请选择观察对象", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent i = new Intent(this, CreateObservationRecordActivity.class);
                        i.putExtra("NAMES", childrenNames);
                        i.putExtra("IDS", observerChildrenIds);
                        i.putExtra("where", "1");
                        startActivity(i);
                        finish();
                    }

                } else if (where.equals("2")) {//把选择结果返回给上一个界面

                    String observerChildrenIds = "";
                    //获取本地所有数据
                    String childrenNames = "";
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isChecked()) {
                            if (childrenNames.isEmpty()) {
                                childrenNames = mList.get(i).getName() + "(" + mList.get(i).getChildren_sex() + "/" + mList.get(i).getAge() + ")";
                            } else {
                                childrenNames = childrenNames + "\n" + mList.get(i).getName() + "(" + mList.get(i).getChildren_sex() + "/" + mList.get(i).getAge() + ")";
                            }
                            if (observerChildrenIds.isEmpty()) {
                                observerChildrenIds = mList.get(i).getChildrenid();
                            } else {
                                observerChildrenIds = observerChildrenIds + "," + mList.get(i).getChildrenid();
                            }
                        }

                    }
                    if (StringHelper.IsEmpty(observerChildrenIds)) {
                        Toast.makeText(this, "请选择观察对象", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent data = new Intent();
                        data.putExtra("NAMES", childrenNames);
                        data.putExtra("IDS", observerChildrenIds);
                        setResult(111, data);
                        finish();
                    }
                }


                break;
            case R.id.tvCancel:
                finish();
                break;
        }
    }

    public class MyAdapter extends BaseAdapter {
        private List<StudentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<StudentInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {

            if (mList != null) {

                return mList.size();
            } else
                return 0;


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
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holdView;
            if (view == null) {

                holdView = new ViewHolder();
                view = View.inflate(context, R.layout.item_choice_child, null);
                holdView.ivChoice = (ImageView) view.findViewById(R.id.ivChoice);
                holdView.ivHead = view.findViewById(R.id.ivHead);
                holdView.tvName = (TextView) view.findViewById(R.id.tvName);
                holdView.tvDetail = (TextView) view.findViewById(R.id.tvDetail);
                holdView.tvNum = (TextView) view.findViewById(R.id.tvNum);

                view.setTag(holdView);
            } else {
                holdView = (ViewHolder) view.getTag();
            }
            final StudentInfo mInfo = mList.get(position);
            holdView.tvName.setText(mInfo.getName());
            holdView.tvDetail.setText("(" + mInfo.getChildren_sex() + "/" + mInfo.getAge() + ")");
            holdView.tvNum.setText(mInfo.getObserCnt() + "次记录");
            if (!isDestroyed()) {
                Glide.with(ChoiceChildActivity.this).load(mInfo.getPhoto()).placeholder(getResources().getDrawable(R.drawable.pic_head)).into(holdView.ivHead);
            }

            if (mInfo.isChecked()) {
                holdView.ivChoice.setBackground(getResources().getDrawable(R.drawable.checkbox_selected));
            } else {
                holdView.ivChoice.setBackground(getResources().getDrawable(R.drawable.checkbox_unselected));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int hadSelcesNum = 0;
                    if (mInfo.isChecked()) {
                        mList.get(position).setChecked(false);
                        holdView.ivChoice.setBackground(getResources().getDrawable(R.drawable.checkbox_unselected));
                    } else {
                        if (tvNum.getText().equals("已选10人")) {
                            Toast.makeText(context, "一次最多选择10位学生", Toast.LENGTH_SHORT).show();
                        } else {
                            mInfo.setChecked(true);
                            holdView.ivChoice.setBackground(getResources().getDrawable(R.drawable.checkbox_selected));
                        }

                    }
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isChecked()) {
                            hadSelcesNum++;
                        }
                    }
                    tvNum.setText("已选" + hadSelcesNum + "人");

                }
            });


            return view;
        }

        class ViewHolder {

            RoundedImageView ivHead;
            ImageView ivChoice;
            TextView tvName, tvDetail, tvNum;
        }
    }
}
