package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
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

/**
 * 范文列表
 */
public class SampleActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<ExampleInfo> mList = new ArrayList<>();
    ExampleInfo mInfo;
    private MyAdapter myAdapter;
    private String USERID = "";
    private String CLASSID = "";
    private String TERMTYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The refresh listeners and the adapter are set up before the first request, so the first
     * response can be shown.
     */
    private void initView() {
        refesh();
        myAdapter = new MyAdapter(this);
        listView.setAdapter(myAdapter);
        // The ids are read from stored login data before the first request and are sent as request
        // parameters on every page.
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        TERMTYPE = new LocalData().GetStringData(this, "termtype");
        getExample(TERMTYPE, mPage);
    }

    /**
     * 刷新
     */
    private void refesh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down restarts from page 1, which clears the list inside getExample.
                mPage =1;
                getExample(TERMTYPE, mPage);
                // The spinner closes after a fixed 500 ms, not when the response arrives, so it
                // may stop before the list is refilled.
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. Each failure or empty-result path steps
                // it back.
                mPage++;
                getExample(TERMTYPE, mPage);
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    private int mPage = 1;
    private int mRequestSeq = 0;
    /**
     * 获取范例
     */
    private void getExample(String TERMTYPE, int page) {
        // Page 1 means a fresh load, so earlier rows are dropped before the request. Later pages
        // append to the same list.
        if (page == 1) {
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
        }
        Map<String, String> mParams = new HashMap<>();
        mParams.put("userid", USERID);
        mParams.put("classid", CLASSID);
        mParams.put("exampletype", "2");
        if(page == 1){
            mParams.put("offset", "0");
        }else {
            mParams.put("offset", "" + ((page-1)*20));
        }
        mParams.put("limit", "20");
        mParams.put("termtype", TERMTYPE);

        // Offset grows by the page size of 20, so page 3 asks for offset 40 with limit 20; the
        // limit and the multiplier must change together.
        final int seq = mRequestSeq;
        HttpClient.get(this, "https://api.school.example:8088/api/app/getExamplelist", mParams, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            if (object.getString("data").equals("[]")) {
                                Toast.makeText(SampleActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                                // An empty data array means there is nothing beyond this page, so
                                // the page counter steps back and the next load-more asks for the
                                // same page again.
                                mPage--;
                                myAdapter.notifyDataSetChanged();
                            } else {
                                JSONArray jsonArray = new JSONArray(object.getString("data"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject array1 = (JSONObject) jsonArray.get(i);
                                    String usettimes = array1.optString("usettimes");
                                    String termtype = array1.optString("termtype");
                                    String id = array1.optString("id");
                                    String title = array1.optString("title");
                                    String userid = array1.optString("userid");
                                    String content = array1.optString("content");
                                    String opentype = array1.optString("opentype");
                                    String exampletype = array1.optString("exampletype");
                                    mInfo = new ExampleInfo();
                                    mInfo.setUsettimes(usettimes);
                                    mInfo.setTermtype(termtype);
                                    mInfo.setTitle(title);
                                    mInfo.setUserid(userid);
                                    mInfo.setContent(content);
                                    mInfo.setOpentype(opentype);
                                    mInfo.setId(id);
                                    mInfo.setExampletype(exampletype);
                                    // Rows are kept only when their exampletype is "2", so a page
                                    // can add fewer than 20 rows and the offset still counts the
                                    // ones filtered out.
                                    if (exampletype.equals("2")) {
                                        mList.add(mInfo);
                                    }
                                }
                                // The adapter is handed this activity's own list rather than a
                                // copy, so clearing or appending to mList changes what the adapter
                                // shows even before notifyDataSetChanged.
                                myAdapter.add(mList);
                                myAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A reply whose msg is not "success" hides the whole list, and nothing
                            // in this class shows it again, even after a later successful refresh.
                            listView.setVisibility(View.GONE);
                            mPage--;
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(SampleActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mPage--;
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                // A failed request undoes the page step, so a retried load-more asks for the same
                // offset. On a failed first load mPage drops to 0, and the next load-more asks for
                // page 1 again with offset 0.
                if (seq == mRequestSeq) {
                    mPage--;
                }
                Toast.makeText(SampleActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 适配器
     */
    public class MyAdapter extends BaseAdapter {

        private Context context;
        private List<ExampleInfo> mList = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the backing list reference. It does not copy or merge.
         */
        public void add(List<ExampleInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // Returns zero when the list is null, so a null list shows nothing.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_ku_fl, null);
                holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                holder.tvContent = (TextView) view.findViewById(R.id.tvContent);
                holder.tvChoice = (TextView) view.findViewById(R.id.tvChoice);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            // This final copy shadows the outer mInfo field, so each click listener keeps the row
            // that was bound at this position.
            final ExampleInfo mInfo = mList.get(position);
            holder.tvTitle.setText(mInfo.getTitle());
            holder.tvContent.setText(mInfo.getContent());
            holder.tvChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only items whose exampletype is "2" pass this check. Result code 222 returns
                    // the title and content to the caller, with an empty WHERE extra.
                    if (!mInfo.getExampletype().equals("1") && mInfo.getExampletype().equals("2")) {
                        Intent intent = new Intent();
                        intent.putExtra("TITLE", mInfo.getTitle());
                        intent.putExtra("CONTENT", mInfo.getContent());
                        intent.putExtra("WHERE", "");
                        setResult(222, intent);
                        finish();
                    }
                }
            });
            // Tapping the row opens the detail screen with request code 111. A 222 result from it
            // is passed back up in onActivityResult.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SampleActivity.this, ExampleDetailActivity.class);
                    intent.putExtra("TITLE", mInfo.getTitle());
                    intent.putExtra("CONTENT", mInfo.getContent());
                    intent.putExtra("where","release");
                    startActivityForResult(intent,111);
                }
            });
            return view;
        }

        class ViewHolder {
            private TextView tvTitle;
            private TextView tvContent;
            private TextView tvChoice;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 222 result from the detail screen (111) is forwarded. Any other result leaves
        // this screen open.
        if(requestCode==111&&resultCode==222){
            Intent intent = new Intent();
            intent.putExtra("TITLE", data.getStringExtra("TITLE"));
            intent.putExtra("CONTENT", data.getStringExtra("CONTENT"));
            setResult(222, intent);
            finish();
        }
    }
}
