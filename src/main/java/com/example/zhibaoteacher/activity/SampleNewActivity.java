package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.ExampleInfo;
import com.example.zhibaoteacher.info.TypeInfo;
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

public class SampleNewActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.grid2)
    GridView grid2;
    @BindView(R.id.lvFL)
    ListView lvFL;//一级页面
    @BindView(R.id.sm1)
    SmartRefreshLayout sm1;

    private GridViewAdapter adapter;
    private GridViewAdapter2 adapter2;
    private MyAdapter myAdapter;
    private MyAdapter myAdapter2;
    private String CLASSID = "";
    private String USERID = "";
    private String categoryid = "";
    List<ExampleInfo> mList = new ArrayList<>();
    List<ExampleInfo> mList2 = new ArrayList<>();
    private int mPage = 1;
    private int mPage2 = 1;
    private int mRequestSeq = 0;
    private int mRequestSeq2 = 0;
    private String TERMTYPE;
    @BindView(R.id.lvSearch)
    ListView lvSearch;//搜索结果页面

    @BindView(R.id.sm2)
    SmartRefreshLayout sm2;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.hsv2)
    HorizontalScrollView hsv2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_new);
        ButterKnife.bind(this);
        myAdapter = new MyAdapter(SampleNewActivity.this);
        lvFL.setAdapter(myAdapter);
        myAdapter2 = new MyAdapter(SampleNewActivity.this);
        lvSearch.setAdapter(myAdapter2);
        USERID = new LocalData().GetStringData(SampleNewActivity.this, "id");
        CLASSID = new LocalData().GetStringData(SampleNewActivity.this, "classid");
        TERMTYPE = new LocalData().GetStringData(SampleNewActivity.this, "termtype");

        initView();
        //下拉刷新
        refesh();
        //获取目录
        getType();

    }

    private void initView() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().toString().equals("")) {
                        mPage = 1;
                        getExample(TERMTYPE, mPage);
                    } else {
                        mPage2 = 1;
                        getExample2(TERMTYPE, mPage2);
                    }
                    if (getWindow().peekDecorView() != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });

    }


    /*获取目录*/
    private void getType() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("classid", CLASSID);
        HttpClient.get(SampleNewActivity.this, "https://n.teacher-app.example:8088/api/app/getCategory", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    String msg = object.getString("msg");
                    if (msg.equals("success")) {
                        JSONArray jsonArray = new JSONArray(object.getString("data"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            final JSONObject object1 = new JSONObject(jsonArray.get(i) + "");
                            String id = object1.optString("id");
                            String name = object1.optString("name");
                            final String sublist = object1.optString("sublist");
                            typeInfo = new TypeInfo();
                            typeInfo.setId(id);
                            typeInfo.setName(name);
                            typeInfo.setSublist(sublist);
                            if (i == 0) {
                                typeInfo.setIsChoice("1");
                            } else {
                                typeInfo.setIsChoice("0");
                            }
                            resultList.add(typeInfo);
                            if (i == 0) {
                                JSONArray jsonArray2 = new JSONArray(sublist);
                                for (int j = 0; j < jsonArray2.length(); j++) {
                                    JSONObject object2 = new JSONObject(jsonArray2.get(j) + "");
                                    String id2 = object2.optString("id");
                                    String name2 = object2.optString("name");
                                    if (j == 0) {
                                        categoryid = id2;
                                    }
                                    typeInfo2 = new TypeInfo();
                                    typeInfo2.setId(id2);
                                    typeInfo2.setName(name2);
                                    if (j == 0) {
                                        typeInfo2.setIsChoice("1");
                                    } else {
                                        typeInfo2.setIsChoice("0");
                                    }
                                    resultList2.add(typeInfo2);
                                }
                            }
                        }
                        setGridView();
                        setGridView2();
                        getExample(TERMTYPE, mPage);
                    }else {
                        Toast.makeText(SampleNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(SampleNewActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    TypeInfo typeInfo;
    TypeInfo typeInfo2;

    private List<TypeInfo> resultList = new ArrayList<>();
    private List<TypeInfo> resultList2 = new ArrayList<>();

    private void setGridView() {
        int size = resultList.size();
        int length = 84;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length) * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置参数
        grid.setLayoutParams(params);
        int columnWidth = (int) ((length - 4) * density);
        //设置每项的宽
        grid.setColumnWidth(columnWidth);
        //间距
        grid.setHorizontalSpacing(2);
        grid.setStretchMode(GridView.NO_STRETCH);
        //设置列数量
        grid.setNumColumns(size);
        adapter = new GridViewAdapter(getApplicationContext(), resultList);
        grid.setAdapter(adapter);
    }


    private void setGridView2() {
        int size2 = resultList2.size();
        int length2 = 84;
        DisplayMetrics dm2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm2);
        float density = dm2.density;
        int gridviewWidth2 = (int) (size2 * (length2) * density);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                gridviewWidth2, ViewGroup.LayoutParams.MATCH_PARENT);
        int columnWidth2 = (int) ((length2 - 4) * density);
        //设置每项的宽
        grid2.setLayoutParams(params2);
        grid2.setColumnWidth(columnWidth2);
        //间距
        grid2.setHorizontalSpacing(2);
        grid2.setStretchMode(GridView.NO_STRETCH);
        //设置列数量
        grid2.setNumColumns(size2);
        adapter2 = new GridViewAdapter2(getApplicationContext(), resultList2);
        grid2.setAdapter(adapter2);
    }


    /*下拉刷新*/
    private void refesh() {
        //下拉刷新
        ClassicsHeader classicsHeader = new ClassicsHeader(SampleNewActivity.this);
        classicsHeader.setEnableLastTime(true);
        sm1.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(SampleNewActivity.this);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        sm1.setRefreshFooter(classicsFooter);
        sm1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getExample(TERMTYPE, mPage);
                refreshLayout.finishRefresh(500);
            }
        });
        sm1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getExample(TERMTYPE, mPage);
                refreshLayout.finishLoadMore(500);
            }
        });


        ClassicsHeader classicsHeader2 = new ClassicsHeader(SampleNewActivity.this);
        classicsHeader2.setEnableLastTime(true);
        sm2.setRefreshHeader(classicsHeader2);
        ClassicsFooter classicsFooter2 = new ClassicsFooter(SampleNewActivity.this);
        classicsFooter2.setSpinnerStyle(SpinnerStyle.Scale);
        sm2.setRefreshFooter(classicsFooter2);
        sm2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage2 = 1;
                getExample2(TERMTYPE, mPage2);
                refreshLayout.finishRefresh(500);
            }
        });
        sm2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage2++;
                getExample2(TERMTYPE, mPage2);
                refreshLayout.finishLoadMore(500);
            }
        });

    }

    private void getExample(String type, int page) {
        lvSearch.setVisibility(View.GONE);
        lvFL.setVisibility(View.VISIBLE);
        hsv.setVisibility(View.VISIBLE);
        hsv2.setVisibility(View.VISIBLE);
        sm1.setVisibility(View.VISIBLE);
        sm2.setVisibility(View.GONE);
        if (page == 1) {
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("classid", CLASSID);
        map.put("exampletype", "2");
        if (page == 1) {
            map.put("offset", "0");
        } else {
            map.put("offset", (page - 1) * 30 + "");
        }
        map.put("limit", "30");
        map.put("termtype", TERMTYPE);
        map.put("categoryid", categoryid);
        final int seq = mRequestSeq;
        HttpClient.get(SampleNewActivity.this, "https://n.teacher-app.example:8088/api/app/getExamplelist", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                Log.e("获取范例===", result);
                try {
                    JSONObject object = new JSONObject(result);
                    String msg = object.getString("msg");
                    if (msg.equals("success")) {
                        if (object.getString("data").equals("[]")) {
                            Toast.makeText(SampleNewActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                            if (mPage == 1) {
                                mPage--;
                                myAdapter.notifyDataSetChanged();
                                lvFL.setVisibility(View.GONE);
                                lvSearch.setVisibility(View.GONE);
                            } else {
                                mPage--;
                                myAdapter.notifyDataSetChanged();
                            }
                        } else {
                            JSONArray jsonArray = new JSONArray(object.getString("data"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject mObj = (JSONObject) jsonArray.get(i);
                                String usettimes = mObj.optString("usettimes");
                                String termtype = mObj.optString("termtype");
                                String id = mObj.optString("id");
                                String title = mObj.optString("title");
                                String userid = mObj.optString("userid");
                                String content = mObj.optString("content");
                                String opentype = mObj.optString("opentype");
                                String exampletype = mObj.optString("exampletype");
                                mInfo = new ExampleInfo();
                                mInfo.setUsettimes(usettimes);
                                mInfo.setTermtype(termtype);
                                mInfo.setTitle(title);
                                mInfo.setUserid(userid);
                                mInfo.setContent(content);
                                mInfo.setOpentype(opentype);
                                mInfo.setId(id);
                                mInfo.setExampletype(exampletype);
                                mInfo.setShowAll("0");
                                if(exampletype.equals("2")){
                                    mList.add(mInfo);
                                }
                            }
                            lvFL.setVisibility(View.VISIBLE);
                            lvSearch.setVisibility(View.GONE);
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else {
                        lvFL.setVisibility(View.GONE);
                        lvSearch.setVisibility(View.GONE);
                        mPage--;
                        myAdapter.notifyDataSetChanged();
                        Toast.makeText(SampleNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (seq == mRequestSeq) {
                    mPage--;
                }
                Toast.makeText(SampleNewActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    ExampleInfo mInfo;
    ExampleInfo mInfo2;

    private void getExample2(String type, int page) {
        if (page == 1) {
            mList2.clear();
            myAdapter2.notifyDataSetChanged();
            mRequestSeq2++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("classid", CLASSID);
        map.put("exampletype", "2");
        if (page == 1) {
            map.put("offset", "0");
        } else {
            map.put("offset", (page - 1) * 30 + "");
        }
        map.put("limit", "30");
        map.put("termtype", TERMTYPE);
        map.put("searchkeyword", etSearch.getText().toString());
        map.put("categoryid", "");
        final int seq = mRequestSeq2;
        HttpClient.get(SampleNewActivity.this, "https://n.teacher-app.example:8088/api/app/getExamplelist", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq2) {
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    String msg = object.getString("msg");
                    if (msg.equals("success")) {
                        if (object.getString("data").equals("[]")) {
                            Toast.makeText(SampleNewActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                            if (mPage2 == 1) {
                                mPage2--;
                                myAdapter2.notifyDataSetChanged();
                                lvSearch.setVisibility(View.GONE);
                                lvFL.setVisibility(View.GONE);


                            } else {
                                mPage2--;
                                myAdapter2.notifyDataSetChanged();
                            }
                        } else {
                            lvFL.setVisibility(View.GONE);
                            lvSearch.setVisibility(View.VISIBLE);
                            hsv.setVisibility(View.GONE);
                            hsv2.setVisibility(View.GONE);
                            sm1.setVisibility(View.GONE);
                            sm2.setVisibility(View.VISIBLE);
                            JSONArray jsonArray2 = new JSONArray(object.getString("data"));
                            for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                JSONObject mObj = (JSONObject) jsonArray2.get(i2);
                                String usettimes = mObj.optString("usettimes");
                                String termtype = mObj.optString("termtype");
                                String id = mObj.optString("id");
                                String title = mObj.optString("title");
                                String userid = mObj.optString("userid");
                                String content = mObj.optString("content");
                                String opentype = mObj.optString("opentype");
                                String exampletype = mObj.optString("exampletype");
                                mInfo2 = new ExampleInfo();
                                mInfo2.setUsettimes(usettimes);
                                mInfo2.setTermtype(termtype);
                                mInfo2.setTitle(title);
                                mInfo2.setUserid(userid);
                                mInfo2.setContent(content);
                                mInfo2.setOpentype(opentype);
                                mInfo2.setId(id);
                                mInfo2.setExampletype(exampletype);
                                mInfo2.setShowAll("0");
                                if(exampletype.equals("2")){
                                    mList2.add(mInfo2);
                                }
                            }
                            myAdapter2.add(mList2);
                            myAdapter2.notifyDataSetChanged();
                        }
                    } else {
                        lvSearch.setVisibility(View.GONE);
                        mPage2--;
                        myAdapter2.notifyDataSetChanged();
                        Toast.makeText(SampleNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (seq == mRequestSeq2) {
                    mPage2--;
                }
                Toast.makeText(SampleNewActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    private class MyAdapter extends BaseAdapter {
        private Context context;
        private List<ExampleInfo> mList = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<ExampleInfo> data) {
            this.mList = data;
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context,
                        R.layout.item_mission_fl, null);
                viewHolder.tvTitle = view
                        .findViewById(R.id.tvTitle);
                viewHolder.tvContent = view
                        .findViewById(R.id.tvContent);
                viewHolder.tvChoice = view
                        .findViewById(R.id.tvChoice);
                viewHolder.tvChoiceNum = view.findViewById(R.id.tvChoiceNum);
                viewHolder.tvAll = view
                        .findViewById(R.id.tvAll);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final ExampleInfo exampleInfo = mList.get(i);
            viewHolder.tvTitle.setText(exampleInfo.getTitle());
            viewHolder.tvContent.setText(exampleInfo.getContent());
            viewHolder.tvChoiceNum.setText("已选用" + exampleInfo.getUsettimes() + "次");
            final ViewHolder finalViewHolder = viewHolder;
            if (exampleInfo.getShowAll().equals("1")) {
                viewHolder.tvAll.setText("收起");
                viewHolder.tvContent.setMaxLines(100);
            } else {
                viewHolder.tvAll.setText("全部");
                viewHolder.tvContent.setMaxLines(4);
            }

            viewHolder.tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exampleInfo.getShowAll().equals("1")) {
                        exampleInfo.setShowAll("0");
                        finalViewHolder.tvContent.setMaxLines(4);
                    } else {
                        exampleInfo.setShowAll("1");
                        finalViewHolder.tvContent.setMaxLines(100);
                    }
                    notifyDataSetChanged();
                }
            });
            viewHolder.tvChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.putExtra("TITLE", exampleInfo.getTitle());
                    intent.putExtra("CONTENT", exampleInfo.getContent());
                    intent.putExtra("ID", exampleInfo.getId());
                    intent.putExtra("WHERE", "");
                    setResult(222, intent);
                    finish();
                }
            });
            return view;
        }

        class ViewHolder {
            private TextView tvTitle;
            private TextView tvContent;
            private TextView tvChoice;
            private TextView tvChoiceNum;
            private TextView tvAll;
        }
    }


    private class GridViewAdapter extends BaseAdapter {
        List<TypeInfo> list;
        Context context;

        public GridViewAdapter(Context context, List<TypeInfo> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_type, null);
                viewHolder.tvText = convertView.findViewById(R.id.tvText);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final TypeInfo typeInfo = list.get(position);
            viewHolder.tvText.setText(typeInfo.getName());
            if (typeInfo.getIsChoice().equals("1")) {
                viewHolder.tvText.setTextColor(getResources().getColor(R.color.blue));
            } else {
                viewHolder.tvText.setTextColor(getResources().getColor(R.color.three));
            }
            viewHolder.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setIsChoice("1");
                        } else {
                            list.get(i).setIsChoice("0");
                        }
                    }
                    notifyDataSetChanged();
                    resultList2.clear();
                    categoryid = typeInfo.getId();
                    try {
                        JSONArray jsonArray = new JSONArray(typeInfo.getSublist());
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject object2 = new JSONObject(jsonArray.get(j) + "");
                            String id2 = object2.optString("id");
                            String name2 = object2.optString("name");
                            if (j == 0) {
                                categoryid = id2;
                            }
                            typeInfo2 = new TypeInfo();
                            typeInfo2.setId(id2);
                            typeInfo2.setName(name2);
                            if (j == 0) {
                                typeInfo2.setIsChoice("1");
                            } else {
                                typeInfo2.setIsChoice("0");
                            }
                            resultList2.add(typeInfo2);
                        }
                        setGridView2();
                        mPage = 1;
                        getExample("一分类点击", mPage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            private TextView tvText;
        }

    }

    private class GridViewAdapter2 extends BaseAdapter {
        List<TypeInfo> list;
        Context context;


        public GridViewAdapter2(Context context, List<TypeInfo> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_type, null);
                viewHolder.tvText = convertView.findViewById(R.id.tvText);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            TypeInfo typeInfo = list.get(position);
            viewHolder.tvText.setText(typeInfo.getName());

            if (typeInfo.getIsChoice().equals("1")) {
                viewHolder.tvText.setTextColor(getResources().getColor(R.color.blue));
            } else {
                viewHolder.tvText.setTextColor(getResources().getColor(R.color.three));
            }
            viewHolder.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setIsChoice("1");
                        } else {
                            list.get(i).setIsChoice("0");
                        }
                    }
                    notifyDataSetChanged();
                    categoryid = list.get(position).getId();
                    //点击二级分类,初始为第一页
                    mPage = 1;
                    getExample("二级分类列表点击", mPage);
                }
            });
            return convertView;
        }

        class ViewHolder {
            private TextView tvText;

        }

    }


}
