package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.ExampleInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLibraryActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;

    OptionsPickerView pvOptions1;
    List<String> options1Items1 = new ArrayList<>();
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.tvHad)
    TextView tvHad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private MyAdapter myAdapter;
    List<ExampleInfo> mList = new ArrayList<>();
    ExampleInfo mInfo;
    private String USERID = "";
    private String CLASSID = "";
    private String TERM_TYPE = "";//当前班级的年级
    private int mPage = 1;
    private int mRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
        ButterKnife.bind(this);
        myAdapter = new MyAdapter(ActivityLibraryActivity.this);
        lv.setAdapter(myAdapter);
        //刷新框架
        refesh();
        tvGrade.setText("托班上学期");
        USERID = new LocalData().GetStringData(ActivityLibraryActivity.this, "id");
        CLASSID = new LocalData().GetStringData(ActivityLibraryActivity.this, "classid");

        options1Items1.add("托班上学期");
        options1Items1.add("托班下学期");
        options1Items1.add("小班上学期");
        options1Items1.add("小班下学期");
        options1Items1.add("中班上学期");
        options1Items1.add("中班下学期");
        options1Items1.add("大班上学期");
        options1Items1.add("大班下学期");
        pvOptions1 = new OptionsPickerBuilder(ActivityLibraryActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                tvGrade.setText(ActivityLibraryActivity.this.options1Items1.get(options1));
                mPage = 1;
                getExample(tvGrade.getText().toString(), mPage);
            }
        })
                .setTitleText("选择学期")
                .build();
        pvOptions1.setPicker(options1Items1);
    }

    @OnClick(R.id.rl1)
    public void onViewClicked() {
        pvOptions1.show();
    }

    private void refesh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                getExample(tvGrade.getText().toString(), mPage);
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                getExample(tvGrade.getText().toString(), mPage);
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TERM_TYPE = new LocalData().GetStringData(ActivityLibraryActivity.this, "termtype");
        if (TERM_TYPE.equals("1")) {
            tvGrade.setText("托班上学期");
        } else if (TERM_TYPE.equals("2")) {
            tvGrade.setText("托班下学期");
        } else if (TERM_TYPE.equals("3")) {
            tvGrade.setText("小班上学期");
        } else if (TERM_TYPE.equals("4")) {
            tvGrade.setText("小班下学期");
        } else if (TERM_TYPE.equals("5")) {
            tvGrade.setText("中班上学期");
        } else if (TERM_TYPE.equals("6")) {
            tvGrade.setText("中班下学期");
        } else if (TERM_TYPE.equals("7")) {
            tvGrade.setText("大班上学期");
        } else if (TERM_TYPE.equals("8")) {
            tvGrade.setText("大班下学期");
        }
        mPage = 1;
        getExample(tvGrade.getText().toString(), mPage);
    }

    /**
     * 获取范例信息，每页20条
     */
    private void getExample(String grade, int page) {
        if (page ==1){
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userid", USERID);
        params.put("classid", CLASSID);
        params.put("exampletype", "2");
        if (page == 1) {
            params.put("offset", "0");
        } else {
            params.put("offset", "" + 20 * (page - 1));
        }

        params.put("limit", "20");

        if (tvGrade.getText().toString().equals("托班上学期")) {
            params.put("termtype", "1");
        } else if (tvGrade.getText().toString().equals("托班下学期")) {
            params.put("termtype", "2");
        } else if (tvGrade.getText().toString().equals("小班上学期")) {
            params.put("termtype", "3");
        } else if (tvGrade.getText().toString().equals("小班下学期")) {
            params.put("termtype", "4");
        } else if (tvGrade.getText().toString().equals("中班上学期")) {
            params.put("termtype", "5");
        } else if (tvGrade.getText().toString().equals("中班下学期")) {
            params.put("termtype", "6");
        } else if (tvGrade.getText().toString().equals("大班上学期")) {
            params.put("termtype", "7");
        } else if (tvGrade.getText().toString().equals("大班下学期")) {
            params.put("termtype", "8");
        }
        final int seq = mRequestSeq;
        HttpClient.get(this, "https://api.school-app.example:8088/api/app/getExamplelist", params, new HttpResponseHandler() {

            @Override
            public void onSuccess(String responseString) {
                super.onSuccess(responseString);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(responseString)) {
                    try {
                        JSONObject dataJsonString = new JSONObject(responseString);
                        String msg = dataJsonString.getString("msg");
                        if (msg.equals("success")) {
                            String touristJson = dataJsonString.getString("data");
                            if (touristJson.equals("[]")) {
                                Toast.makeText(ActivityLibraryActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                                mPage--;
                                myAdapter.notifyDataSetChanged();
                                if (mList.isEmpty()) {
                                    String had = "已添加到范例(" + 0 + "/" + 0 + ")";
                                    tvHad.setText(had);
                                }
                            } else {
                                String data1 = dataJsonString.getString("data1");
                                JSONObject data1Object = new JSONObject(data1);
                                String totalnum = data1Object.optString("totalnum");
                                String total_open = data1Object.optString("total_open");
                                if (total_open.equals("")) {
                                    total_open = "0";
                                }
                                String had = "已添加到范例(" + total_open + "/" + totalnum + ")";
                                tvHad.setText(had);

                                JSONArray jsonArray = new JSONArray(dataJsonString.getString("data"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject userJsonObject = (JSONObject) jsonArray.get(i);

                                    String usettimes = userJsonObject.optString("usettimes");
                                    String termtype = userJsonObject.optString("termtype");
                                    String id = userJsonObject.optString("id");
                                    String title = userJsonObject.optString("title");
                                    String userid = userJsonObject.optString("userid");
                                    String content = userJsonObject.optString("content");
                                    String opentype = userJsonObject.optString("opentype");
                                    String createtimestr = userJsonObject.optString("createtimestr");
                                    String username = userJsonObject.optString("username");
                                    mInfo = new ExampleInfo();
                                    mInfo.setUsettimes(usettimes);
                                    mInfo.setTermtype(termtype);
                                    mInfo.setTitle(title);
                                    mInfo.setUserid(userid);
                                    mInfo.setContent(content);
                                    mInfo.setOpentype(opentype);
                                    mInfo.setId(id);
                                    mInfo.setUsername(username);
                                    mInfo.setCreatetimestr(createtimestr);


                                    mList.add(mInfo);
                                }
                                myAdapter.add(mList);
                                myAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mPage--;
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(ActivityLibraryActivity.this, msg, Toast.LENGTH_SHORT).show();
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
                Toast.makeText(ActivityLibraryActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public class MyAdapter extends BaseAdapter {
        private List<ExampleInfo> mList = new ArrayList<>();
        private Context context;

        public void add(List<ExampleInfo> mData) {
            this.mList = mData;
        }

        public MyAdapter(Context context) {
            this.context = context;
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
            View view = convertView;
            ViewHolder holder;

            if (convertView == null) {
                view = View.inflate(context, R.layout.item_ku_example, null);
                holder = new ViewHolder();
                holder.tvTitle = view.findViewById(R.id.tvTitle);
                holder.tvContent = view.findViewById(R.id.tvContent);
                holder.tvChoice = view.findViewById(R.id.tvChoice);
                holder.tvTimeAndWho = view.findViewById(R.id.tvTimeAndWho);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final ExampleInfo mInfo = mList.get(position);
            holder.tvTitle.setText(mInfo.getTitle());
            holder.tvContent.setText(mInfo.getContent());
            holder.tvTimeAndWho.setText(mInfo.getCreatetimestr() + "  " + mInfo.getUsername() + "老师创建");
            if (mInfo.getOpentype().equals("2")) {
                holder.tvChoice.setText("移出");
                holder.tvChoice.setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten_kuan));
                holder.tvChoice.setTextColor(getResources().getColor(R.color.blue));
            } else if (mInfo.getOpentype().equals("3")) {
                holder.tvChoice.setText("添加");
                holder.tvChoice.setTextColor(getResources().getColor(R.color.white));
                holder.tvChoice.setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
            }

            holder.tvChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInfo.getOpentype().equals("2")) {
                        change("out", mInfo.getId());
                    } else if (mInfo.getOpentype().equals("3")) {
                        change("in", mInfo.getId());
                    }
                }

                private void change(final String is, String id) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("userid", USERID);
                    params.put("exampleid", id);
                    if (is.equals("out")) {
                        params.put("oprtype", "2");
                    } else {
                        params.put("oprtype", "1");
                    }
                    HttpClient.get(ActivityLibraryActivity.this, "https://api.school-app.example:8088/api/app/modExample", params, new HttpResponseHandler() {

                        @Override
                        public void onSuccess(String responseString) {
                            super.onSuccess(responseString);
                            if (!TextUtils.isEmpty(responseString)) {
                                try {
                                    JSONObject dataJsonString = new JSONObject(responseString);
                                    String msg = dataJsonString.getString("msg");
                                    if (msg.equals("success")) {
                                        Toast.makeText(ActivityLibraryActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                        mPage = 1;
                                        getExample(tvGrade.getText().toString(), mPage);
                                    } else {
                                        Toast.makeText(ActivityLibraryActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            super.onFailure(request, e);
                            Toast.makeText(ActivityLibraryActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            return view;
        }

        class ViewHolder {
            private TextView tvTitle;
            private TextView tvContent;
            private TextView tvChoice;
            private TextView tvTimeAndWho;
        }
    }
}
