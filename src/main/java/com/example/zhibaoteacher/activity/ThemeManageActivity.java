package com.example.zhibaoteacher.activity;

import android.content.Context;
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
import com.example.zhibaoteacher.info.ThemeInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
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

/**
 * 主题活动馆
 */
public class ThemeManageActivity extends BaseActivity{

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.lvHadCreated)
    ListViewForScrollView lvHadCreated;
    @BindView(R.id.lvNoTheme)
    ListViewForScrollView lvNoTheme;
    private MyAdapter myAdapter;
    private MyAdapter2 myAdapter2;
    List<ThemeInfo> mList = new ArrayList<>();
    ThemeInfo mInfo;
    OptionsPickerView pvOptions1,pvOptionsClass;
    List<String> options1Items1 = new ArrayList<>();
    List<String> options1ItemsID = new ArrayList<>();
    private String themeID,itemID="",GRADE_ID;
    List<String> optionsGradeName = new ArrayList<>();
    List<String> optionsGradeId = new ArrayList<>();
    List<String> optionsClassName = new ArrayList<>();
    List<String> optionsClassId = new ArrayList<>();
    List<String> optionsSchoolId = new ArrayList<>();
    List<String> optionsSchoolName = new ArrayList<>();
    List<String> optionsTermType = new ArrayList<>();
    private String SF="",CLASS_NAME="",CLASS_ID="";
    @BindView(R.id.tvClass)
    TextView tvClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_manage);
        ButterKnife.bind(this);
        GRADE_ID = new LocalData().GetStringData(this,"gradeid");
        CLASS_NAME = new LocalData().GetStringData(this,"classname");
        CLASS_ID = new LocalData().GetStringData(this,"classid");
        tvClass.setText(CLASS_NAME);
        initView();
        getList2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getList();
    }

    ActivityInfo mInfo2;
    List<ActivityInfo> mList2 = new ArrayList<>();
    private void getList2() {
        mList2.clear();
        myAdapter2.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        map.put("classid", CLASS_ID);
        map.put("ownertype", "1");
        HttpClient.get(ThemeManageActivity.this, "https://api.school-app.example:8088/api/app/getReplaylistNoThemeid", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            String data = jsonObject.getString("data");
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = (JSONObject) jsonArray.get(i);
                                String ACTIVITY_ID = object.optString("id");
                                String ACTIVITY_TITLE = object.optString("title");
                                String ACTIVITY_TIME = object.optString("ctime");
                                String ACTIVITY_CONTENT = object.optString("content");
                                mInfo2 = new ActivityInfo();
                                mInfo2.setId(ACTIVITY_ID);
                                mInfo2.setTitle(ACTIVITY_TITLE);
                                mInfo2.setCtime(ACTIVITY_TIME);
                                mInfo2.setContent(ACTIVITY_CONTENT);
                                mList2.add(mInfo2);
                            }
                            myAdapter2.add(mList2);
                            myAdapter2.notifyDataSetChanged();
                        } else {
                            myAdapter2.notifyDataSetChanged();
                            Toast.makeText(ThemeManageActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ThemeManageActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("classid", CLASS_ID);
        mList.clear();
        myAdapter.notifyDataSetChanged();
        HttpClient.get(ThemeManageActivity.this, "https://api.school-app.example:8088/api/app/getTheme", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            options1Items1.clear();
                            options1ItemsID.clear();
                            String data = jsonObject.getString("data");
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = new JSONObject(String.valueOf(jsonArray.get(i)));
                                String ACTIVITY_NAME = object.optString("name");
                                String ACTIVITY_ID = object.optString("id");
                                String ACTIVITY_STARTTIME = object.optString("start_time");
                                String ACTIVITY_CONTENT = object.optString("content");
                                String ACTIVITY_USER = object.optString("user");
                                String ACTIVITY_ENDTIME = object.optString("end_time");
                                String ACTIVITY_GRADENAME = object.optString("gradename");
                                String ACTIVITY_GRADEID = object.optString("gradeid");
                                String ACTIVITY_CTIME = object.optString("ctime");
                                String ACTIVITY_REPLAYCOUNT = object.optString("replaycount");
                                options1Items1.add(ACTIVITY_NAME);
                                options1ItemsID.add(ACTIVITY_ID);
                                mInfo = new ThemeInfo();
                                mInfo.setId(ACTIVITY_ID);
                                mInfo.setName(ACTIVITY_NAME);
                                mInfo.setStart_time(ACTIVITY_STARTTIME);
                                mInfo.setContent(ACTIVITY_CONTENT);
                                mInfo.setUser(ACTIVITY_USER);
                                mInfo.setEnd_time(ACTIVITY_ENDTIME);
                                mInfo.setGradename(ACTIVITY_GRADENAME);
                                mInfo.setGradeid(ACTIVITY_GRADEID);
                                mInfo.setCtime(ACTIVITY_CTIME);
                                mInfo.setReplaycount(ACTIVITY_REPLAYCOUNT);
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ThemeManageActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ThemeManageActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        myAdapter = new MyAdapter(ThemeManageActivity.this);
        lvHadCreated.setAdapter(myAdapter);

        myAdapter2 = new MyAdapter2(ThemeManageActivity.this);
        lvNoTheme.setAdapter(myAdapter2);

        headTitle.getRightTextView().setText("创建主题");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        headTitle.getRightTextView().setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));

        //创建主题
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ThemeManageActivity.this, CreateThemeActivity.class);
                intent.putExtra("WHERE", "CREATE");
                intent.putExtra("CLASSID", CLASS_ID);
                startActivity(intent);
            }
        });

        //主题选择器
        pvOptions1 = new OptionsPickerBuilder(ThemeManageActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= options1ItemsID.size()) {
                    return;
                }
                themeID = options1ItemsID.get(options1);
                Map<String, Object> map = new HashMap<>();
                map.put("id", itemID);
                map.put("themeid", themeID);
                HttpClient.post(ThemeManageActivity.this, "https://api.school-app.example:8088/api/app/modReplay", map, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String msg = jsonObject.getString("msg");
                                if (msg.equals("success")) {
                                    Toast.makeText(ThemeManageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                    getList();
                                    getList2();
                                } else {
                                    Toast.makeText(ThemeManageActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Request request, IOException e) {
                        super.onFailure(request, e);
                        Toast.makeText(ThemeManageActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        })
                .setTitleText("请选择主题")
                .build();
        pvOptions1.setPicker(options1Items1);

        SF = new LocalData().GetStringData(this, "sf");

        //班级选择器
        try {
            JSONArray jsonArray = new JSONArray(SF);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = new JSONObject(String.valueOf(jsonArray.get(i)));
                String GRADE_NAME = object.optString("gradename");
                String GRADE_ID = object.optString("gradeid");
                String CLASS_ID = object.optString("classid");
                String CLASS_NAME = object.optString("classname");
                String SCHOOL_ID = object.optString("schoolid");
                String SCHOOL_NAME = object.optString("schoolname");
                String TERM_TYPE = object.optString("termtype");
                optionsGradeName.add(GRADE_NAME);
                optionsGradeId.add(GRADE_ID);
                optionsClassId.add(CLASS_ID);
                optionsClassName.add(CLASS_NAME);
                optionsSchoolId.add(SCHOOL_ID);
                optionsSchoolName.add(SCHOOL_NAME);
                optionsTermType.add(TERM_TYPE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pvOptionsClass = new OptionsPickerBuilder(ThemeManageActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvClass.setText(optionsClassName.get(options1));
                CLASS_ID = optionsClassId.get(options1);
                getList();
                getList2();
            }
        })
                .setTitleText("选择所属班级")
                .build();
        pvOptionsClass.setPicker(optionsClassName);
    }

    @OnClick(R.id.tvClass)
    public void onViewClicked() {
        pvOptionsClass.show();
    }

    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<ThemeInfo> mList = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<ThemeInfo> data) {
            this.mList = data;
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
            View view = convertView;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_theme_created, null);
                holder.tvName = (TextView) view.findViewById(R.id.tvName);
                holder.tvNum = view.findViewById(R.id.tvNum);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            ThemeInfo mInfo = mList.get(position);
            holder.tvName.setText(mInfo.getName());
            holder.tvNum.setText(mInfo.getReplaycount()+"条记录");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ThemeManageActivity.this, ThemeDetailActivity.class);
                    intent.putExtra("ID",mInfo.getId());
                    intent.putExtra("NAME",mInfo.getName());
                    intent.putExtra("CONTENT",mInfo.getContent());
                    intent.putExtra("STARTTIME",mInfo.getStart_time());
                    intent.putExtra("USER",mInfo.getUser());
                    intent.putExtra("ENDTIME",mInfo.getEnd_time());
                    intent.putExtra("GRADEID",mInfo.getGradeid());
                    intent.putExtra("GRADENAME",mInfo.getGradename());
                    intent.putExtra("CTIME",mInfo.getCtime());
                    startActivity(intent);
                }
            });

            return view;
        }

        class ViewHolder {
            private TextView tvName,tvNum;
        }
    }

    public class MyAdapter2 extends BaseAdapter {
        private Context context;
        private List<ActivityInfo> mList = new ArrayList<>();

        public MyAdapter2(Context context) {
            this.context = context;
        }

        public void add(List<ActivityInfo> data) {
            this.mList = data;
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
            View view = convertView;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_no_record, null);
                holder.tvName = (TextView) view.findViewById(R.id.tvName);
                holder.tvDate = (TextView) view.findViewById(R.id.tvDate);
                holder.tvChoice = (TextView) view.findViewById(R.id.tvChoice);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            ActivityInfo mInfo = mList.get(position);
            if (mInfo.getTitle().equals("")) {
                holder.tvName.setText("活动标题：无");
            } else {
                holder.tvName.setText("活动标题：" + mInfo.getTitle());
            }
            holder.tvDate.setText(mInfo.getCtime() + " 发布");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ThemeManageActivity.this, SchoolTimeDetailActivity.class);
                    intent.putExtra("ID", mInfo.getId());
                    startActivity(intent);
                }
            });

            holder.tvChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemID = mInfo.getId();
                    pvOptions1.show();
                }
            });

            return view;
        }

        class ViewHolder {
            private TextView tvName, tvDate,tvChoice;
        }
    }
}
