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
import com.example.zhibaoteacher.net.Constant;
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

/*班本库管理：按学期添加或移出班本库的范例*/
public class LibraryManageActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvHad)
    TextView tvHad;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    OptionsPickerView pvOptions1;
    List<String> options1Items1 = new ArrayList<>();
    List<ExampleInfo> mList = new ArrayList<>();
    ExampleInfo mInfo;
    private MyAdapter myAdapter;
    private String USERID = "";
    private String CLASSID = "";
    private String TERM_TYPE = "";
    private int mPage = 1;
    private int mRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_manage);
        ButterKnife.bind(this);
        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);
        refesh();
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        TERM_TYPE = new LocalData().GetStringData(this, "termtype");

        options1Items1.add("托班上学期");
        options1Items1.add("托班下学期");
        options1Items1.add("小班上学期");
        options1Items1.add("小班下学期");
        options1Items1.add("中班上学期");
        options1Items1.add("中班下学期");
        options1Items1.add("大班上学期");
        options1Items1.add("大班下学期");
        //学期类型1-8依次对应
        if (TERM_TYPE.matches("[1-8]")) {
            tvGrade.setText(options1Items1.get(Integer.parseInt(TERM_TYPE) - 1));
        } else {
            tvGrade.setText("托班上学期");
        }
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvGrade.setText(options1Items1.get(options1));
                mPage = 1;
                getExample(mPage);
            }
        }).setTitleText("选择学期").build();
        pvOptions1.setPicker(options1Items1);
        getExample(mPage);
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
                getExample(mPage);
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getExample(mPage);
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * 获取班本库范例（全部类型），每页20条
     */
    private void getExample(int page) {
        if (page == 1) {
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("classid", CLASSID);
        map.put("exampletype", "");
        map.put("offset", "" + (page - 1) * 20);
        map.put("limit", "20");
        map.put("termtype", "" + (options1Items1.indexOf(tvGrade.getText().toString()) + 1));
        final int seq = mRequestSeq;
        HttpClient.get(this, Constant.GET_EXAMPLE_LIST, map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(string)) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            JSONObject jo = jsonObject.getJSONObject("data1");
                            tvHad.setText("已添加到班本库(" + jo.optString("total_open", "0") + "/" + jo.optString("totalnum", "0") + ")");
                            JSONArray ja = jsonObject.getJSONArray("data");
                            if (ja.length() == 0) {
                                Toast.makeText(LibraryManageActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                                mPage--;
                            }
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject item = ja.getJSONObject(i);
                                mInfo = new ExampleInfo();
                                mInfo.setId(item.optString("id"));
                                mInfo.setTitle(item.optString("title"));
                                mInfo.setContent(item.optString("content"));
                                mInfo.setOpentype(item.optString("opentype"));
                                mInfo.setUsername(item.optString("username"));
                                mInfo.setCreatetimestr(item.optString("createtimestr"));
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            mPage--;
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(LibraryManageActivity.this, msg, Toast.LENGTH_SHORT).show();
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
                Toast.makeText(LibraryManageActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // oprtype 1添加 2移出
    private void change(String oprtype, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("exampleid", id);
        map.put("oprtype", oprtype);
        HttpClient.get(this, Constant.CHANGE_EXAMPLE, map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                if (!TextUtils.isEmpty(string)) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            Toast.makeText(LibraryManageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            mPage = 1;
                            getExample(mPage);
                        } else {
                            Toast.makeText(LibraryManageActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(LibraryManageActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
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
            // 2 已在班本库  3 未添加
            if (mInfo.getOpentype().equals("2")) {
                vh.tvChoice.setText("移出");
                vh.tvChoice.setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten_kuan));
                vh.tvChoice.setTextColor(getResources().getColor(R.color.blue));
            } else {
                vh.tvChoice.setText("添加");
                vh.tvChoice.setTextColor(getResources().getColor(R.color.white));
                vh.tvChoice.setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
            }
            vh.tvChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    change(mInfo.getOpentype().equals("2") ? "2" : "1", mInfo.getId());
                }
            });
            return view;
        }

        class ViewHolder {
            private TextView tvTitle, tvChoice, tvContent, tvTimeAndWho;
        }
    }
}
