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

/*主题范例库*/
public class ThemeLibraryActivity extends BaseActivity {
    OptionsPickerView pvOptions1;
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvHad)
    TextView tvHad;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.lv)
    ListView lv;
    List<String> options1Items1 = new ArrayList<>();
    ExampleInfo mInfo;
    List<ExampleInfo> mList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyAdapter myAdapter;
    private String USERID = "";
    private String CLASSID = "";
    private String TERM_TYPE = "";
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_library);
        ButterKnife.bind(this);
        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);
        refesh();
        tvGrade.setText("托班上学期");
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");

        options1Items1.add("托班上学期");
        options1Items1.add("托班下学期");
        options1Items1.add("小班上学期");
        options1Items1.add("小班下学期");
        options1Items1.add("中班上学期");
        options1Items1.add("中班下学期");
        options1Items1.add("大班上学期");
        options1Items1.add("大班下学期");

        //条件选择器
        pvOptions1 = new OptionsPickerBuilder(ThemeLibraryActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String position1 = options1Items1.get(options1);


                tvGrade.setText(position1);
                mPage = 1;
                getExample(tvGrade.getText().toString(), mPage);
            }
        }).setTitleText("选择学期").build();
        pvOptions1.setPicker(options1Items1);

    }
    @OnClick(R.id.tvGrade)
    public void onViewClicked() {
        pvOptions1.show();
    }
    private void refesh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getExample(tvGrade.getText().toString(), mPage);
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage ++;
                getExample(tvGrade.getText().toString(), mPage);
                refreshLayout.finishLoadMore(500);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        TERM_TYPE = new LocalData().GetStringData(this, "termtype");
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

    private void getExample(String term, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("classid", CLASSID);
        map.put("exampletype", "1");
        if (page == 1) {
            map.put("offset", "0");
        } else {
            map.put("offset", "" + (page - 1) * 20);
        }
        map.put("limit", "20");
        if (tvGrade.getText().toString().equals("托班上学期")) {
            map.put("termtype", "1");
        } else if (tvGrade.getText().toString().equals("托班下学期")) {
            map.put("termtype", "2");
        } else if (tvGrade.getText().toString().equals("小班上学期")) {
            map.put("termtype", "3");
        } else if (tvGrade.getText().toString().equals("小班下学期")) {
            map.put("termtype", "4");
        } else if (tvGrade.getText().toString().equals("中班上学期")) {
            map.put("termtype", "5");
        } else if (tvGrade.getText().toString().equals("中班下学期")) {
            map.put("termtype", "6");
        } else if (tvGrade.getText().toString().equals("大班上学期")) {
            map.put("termtype", "7");
        } else if (tvGrade.getText().toString().equals("大班下学期")) {
            map.put("termtype", "8");
        }
        HttpClient.get(ThemeLibraryActivity.this, "https://api.school.example:8088/api/app/getExamplelist", map, new HttpResponseHandler() {

            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                if (!TextUtils.isEmpty(string)) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);

                        String msg = jsonObject.getString("msg");

                        if (msg.equals("success")) {
                            if (page == 1) {
                                mList.clear();
                            }

                            String data = jsonObject.getString("data");
                            if (data.equals("[]")) {
                                Toast.makeText(ThemeLibraryActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                                mPage--;
                                myAdapter.notifyDataSetChanged();
                                if (mList.isEmpty()) {
                                    tvHad.setText("已添加到范例(" + 0 + "/" + 0 + ")");
                                }

                            } else {
                                String data1 = jsonObject.getString("data1");
                                JSONObject jo = new JSONObject(data1);
                                String totalnum = jo.optString("totalnum");
                                String total_open = jo.optString("total_open");
                                if (total_open.equals("")) {
                                    total_open = "0";
                                }
                                tvHad.setText("已添加到范例(" + total_open + "/" + totalnum + ")");
                                JSONArray ja = new JSONArray(jsonObject.getString("data"));
                                // 对josn数组进行遍历
                                for (int i = 0; i < ja.length(); i++) {
                                    // 通过索引index获取对应的变量
                                    JSONObject item = (JSONObject) ja.get(i);
                                    String usettimes = item.optString("usettimes");
                                    String termtype = item.optString("termtype");
                                    String id = item.optString("id");
                                    String title = item.optString("title");
                                    String userid = item.optString("userid");
                                    String content = item.optString("content");
                                    String opentype = item.optString("opentype");
                                    String createtimestr = item.optString("createtimestr");
                                    String username = item.optString("username");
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
                            Toast.makeText(ThemeLibraryActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request arg0, IOException arg1) {

                super.onFailure(arg0, arg1);
                mPage--;
                Toast.makeText(ThemeLibraryActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<ExampleInfo> mList = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<ExampleInfo> l) {
            mList = l;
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
            View view;
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                view = View.inflate(context, R.layout.item_ku_example, null);
                vh.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                vh.tvContent = (TextView) view.findViewById(R.id.tvContent);
                vh.tvChoice = (TextView) view.findViewById(R.id.tvChoice);
                vh.tvTimeAndWho = (TextView) view.findViewById(R.id.tvTimeAndWho);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }

            final ExampleInfo mInfo = mList.get(position);
            vh.tvTitle.setText(mInfo.getTitle());
            vh.tvContent.setText(mInfo.getContent());
            vh.tvTimeAndWho.setText(mInfo.getCreatetimestr() + "  " + mInfo.getUsername() + "老师创建");

            if (mInfo.getOpentype().equals("2")) {
                vh.tvChoice.setText("取消推荐");
                vh.tvChoice.setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten_kuan));
                vh.tvChoice.setTextColor(getResources().getColor(R.color.blue));
            } else if (mInfo.getOpentype().equals("3")) {
                vh.tvChoice.setText("推荐");
                vh.tvChoice.setTextColor(getResources().getColor(R.color.white));
                vh.tvChoice.setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
            }


            vh.tvChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mInfo.getOpentype().equals("2")) {
                        change("out", mInfo.getId());
                    } else if (mInfo.getOpentype().equals("3")) {
                        change("in", mInfo.getId());
                    }
                }

                private void change(String inOrOut, String id) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", USERID);
                    map.put("exampleid", id);
                    if (inOrOut.equals("out")) {
                        map.put("oprtype", "2");
                    } else {
                        map.put("oprtype", "1");
                    }
                    HttpClient.get(ThemeLibraryActivity.this, "https://api.school.example:8088/api/app/modExample", map, new HttpResponseHandler() {

                        @Override
                        public void onSuccess(String string) {
                            super.onSuccess(string);
                            if (!TextUtils.isEmpty(string)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(string);

                                    String msg = jsonObject.getString("msg");

                                    if (msg.equals("success")) {
                                        Toast.makeText(ThemeLibraryActivity.this, "修改成功", Toast.LENGTH_SHORT).show();

                                        mPage = 1;
                                        getExample(tvGrade.getText().toString(), mPage);
                                    } else {

                                        Toast.makeText(ThemeLibraryActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Request arg0, IOException arg1) {
                            super.onFailure(arg0, arg1);
                            Toast.makeText(ThemeLibraryActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            // 3 是开放  2是推荐

            return view;
        }

        class ViewHolder {
            private TextView tvTitle, tvChoice, tvContent, tvTimeAndWho;

        }
    }
}
