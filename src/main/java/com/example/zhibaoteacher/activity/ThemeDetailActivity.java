package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.ActivityInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeDetailActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.lv)
    ListViewForScrollView lv;
    @BindView(R.id.tvNum)
    TextView tvNum;
    private String ID,NAME,CONTENT,STARTTIME,USER,ENDTIME,GRADEID,GRADENAME,CLASS_ID,CTIME;
    private MyAdapter2 myAdapter2;
    ActivityInfo mInfo2;
    List<ActivityInfo> mList2 = new ArrayList<>();
    public static ThemeDetailActivity instance;
    private String GRADE_ID;
    OptionsPickerView pvOptions1;
    List<String> options1Items1 = new ArrayList<>();
    List<String> options1ItemsID = new ArrayList<>();
    private String themeID;
    private String itemID="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        ButterKnife.bind(this);
        instance = this;
        myAdapter2 = new MyAdapter2(this);
        lv.setAdapter(myAdapter2);
        initView();
        getList();
        GRADE_ID = new LocalData().GetStringData(this, "gradeid");
        CLASS_ID = new LocalData().GetStringData(this, "classid");
        getThemeList();
    }

    //获取主题列表
    private void getThemeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("classid", CLASS_ID);
        HttpClient.get(this, "https://api.school.example:8088/api/app/getTheme", params,new HttpResponseHandler(){
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String msg = obj.getString("msg");
                        if(msg.equals("success")){
                            options1Items1.clear();options1ItemsID.clear();
                            JSONArray jsonArray = new JSONArray(obj.getString("data"));
                            String name,id;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj2 = new JSONObject(String.valueOf(jsonArray.get(i)));
                                name = obj2.optString("name");
                                id = obj2.optString("id");
                                options1Items1.add(name);
                                options1ItemsID.add(id);
                            }
                        }else{
                            Toast.makeText(ThemeDetailActivity.this,msg,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ThemeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initView() {

        Intent intent =getIntent();
        ID = intent.getStringExtra("ID");
        NAME = intent.getStringExtra("NAME");
        CONTENT = intent.getStringExtra("CONTENT");
        STARTTIME = intent.getStringExtra("STARTTIME");
        USER = intent.getStringExtra("USER");
        ENDTIME = intent.getStringExtra("ENDTIME");
        GRADEID = intent.getStringExtra("GRADEID");
        GRADENAME = intent.getStringExtra("GRADENAME");
        CTIME = intent.getStringExtra("CTIME");
        tvName.setText(NAME);
        if (USER.equals("")) {
            tvDate.setText("创建于  " + CTIME);
        }else{
            tvDate.setText(USER+"老师创建于  " + CTIME);
        }
        tvContent.setText(CONTENT);

        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                themeID = options1ItemsID.get(options1);

                Map<String, Object> params = new HashMap<>();
                params.put("id", itemID);
                params.put("themeid",themeID);
                HttpClient.post(ThemeDetailActivity.this, "https://api.school.example:8088/api/app/modReplay", params, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String msg = obj.getString("msg");
                                if(msg.equals("success")){
                                    Toast.makeText(ThemeDetailActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                    getList();
                                }else{
                                    Toast.makeText(ThemeDetailActivity.this,msg,Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        super.onFailure(request, e);
                        Toast.makeText(ThemeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        })
                .setTitleText("请选择主题")
                .build();
        pvOptions1.setPicker(options1Items1);
    }

    private void getList() {
        mList2.clear();
        myAdapter2.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<>();
        params.put("themeid", ID);
        HttpClient.get(this, "https://api.school.example:8088/api/app/getReplaylistByThemeid", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String msg = obj.getString("msg");
                        String data;
                        if (msg.equals("success")) {
                            data = obj.getString("data");
                            JSONArray jsonArray = new JSONArray(data);
                            tvNum.setText("已发布的记录（"+jsonArray.length()+"）");
                            String id, title, ctime, content;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj2 = (JSONObject) jsonArray.get(i);
                                id = obj2.optString("id");
                                title = obj2.optString("title");
                                content = obj2.optString("content");
                                ctime = obj2.optString("ctime");

                                mInfo2 = new ActivityInfo();
                                mInfo2.setId(id);
                                mInfo2.setTitle(title);
                                mInfo2.setContent(content);
                                mInfo2.setCtime(ctime);
                                mList2.add(mInfo2);
                            }
                            myAdapter2.add(mList2);
                            myAdapter2.notifyDataSetChanged();
                        } else {
                            myAdapter2.notifyDataSetChanged();
                            Toast.makeText(ThemeDetailActivity.this,msg,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ThemeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tvDel, R.id.tvEdit})
    public void onViewClicked(View view) {
        if(MyUtil.isFastClick()){return;}
        switch (view.getId()) {
            case R.id.tvDel:
                final BaseDialog baseDialog = BaseDialogManager.getInstance(this);
                baseDialog.setMessage("确定删除主题吗？删除后将不可恢复，但已发布的内容不会被删除。");
                baseDialog.setPositiveButton("确认删除",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        params.put("themeid", ID);
                        HttpClient.get(ThemeDetailActivity.this, "https://api.school.example:8088/api/app/delTheme", params, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                super.onSuccess(response);
                                if (!TextUtils.isEmpty(response)) {
                                    try {
                                        JSONObject obj = new JSONObject(response);
                                        String msg = obj.getString("msg");
                                        if(msg.equals("success")){
                                            Toast.makeText(ThemeDetailActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                                            finish();
                                        }else{
                                            Toast.makeText(ThemeDetailActivity.this,obj.getString("msg"),Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            @Override
                            public void onFailure(Request request, IOException e) {
                                super.onFailure(request, e);
                                Toast.makeText(ThemeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
                baseDialog.setNegativeButton("取消",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                baseDialog.show();
                break;
            case R.id.tvEdit:
                Intent intent =new Intent(this,CreateThemeActivity.class);
                intent.putExtra("WHERE","CHANGE");
                intent.putExtra("ID", ID);
                intent.putExtra("NAME", NAME);
                intent.putExtra("CONTENT", CONTENT);
                intent.putExtra("STARTTIME", STARTTIME);
                intent.putExtra("USER", USER);
                intent.putExtra("ENDTIME", ENDTIME);
                intent.putExtra("GRADEID", GRADEID);
                intent.putExtra("GRADENAME", GRADENAME);
                startActivity(intent);
                break;
        }
    }

    public class MyAdapter2 extends BaseAdapter {
        private List<ActivityInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter2(Context context) {
            this.context = context;
        }

        public void add(List<ActivityInfo> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return null != mList ? mList.size() : 0;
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
            View view;
            ViewHolder mHolder;

            if (convertView == null) {
                view = View.inflate(context, R.layout.item_activity_record, null);
                mHolder = new ViewHolder();
                mHolder.tvName = (TextView) view.findViewById(R.id.tvName);
                mHolder.tvDate = (TextView) view.findViewById(R.id.tvDate);
                mHolder.tvChange = (TextView) view.findViewById(R.id.tvChange);
                view.setTag(mHolder);
            } else {
                view = convertView;
                mHolder = (ViewHolder) view.getTag();
            }
            final ActivityInfo mInfo = mList.get(position);
            if (mInfo.getTitle().equals("")) {
                mHolder.tvName.setText("活动标题：无");
            }else{
                mHolder.tvName.setText("活动标题：" + mInfo.getTitle());
            }
            mHolder.tvDate.setText(mInfo.getCtime());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ThemeDetailActivity.this, SchoolTimeDetailActivity.class);
                    intent.putExtra("ID", mInfo.getId());
                    startActivity(intent);
                }
            });

            mHolder.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemID = mInfo.getId();
                    pvOptions1.show();
                }
            });

            return view;
        }

        class ViewHolder {
            private TextView tvName, tvDate,tvChange;
        }
    }
}
