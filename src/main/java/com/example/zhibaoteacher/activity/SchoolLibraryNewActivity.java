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
import butterknife.OnClick;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.ExampleInfo;
import com.example.zhibaoteacher.info.TypeInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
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

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//学校题库  (筛选题库中的题目进行布置)
public class SchoolLibraryNewActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lvFL)
    ListView lvFL;
    @BindView(R.id.llCreateExample)
    LinearLayout llCreateExample;
    @BindView(R.id.llThemeManage)
    LinearLayout llThemeManage;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.grid2)
    GridView grid2;
    @BindView(R.id.hsv2)
    HorizontalScrollView hsv2;
    @BindView(R.id.lvSearch)
    ListView lvSearch;
    @BindView(R.id.sm1)
    SmartRefreshLayout sm1;
    @BindView(R.id.sm2)
    SmartRefreshLayout sm2;
    List<ExampleInfo> mList = new ArrayList<>();
    List<ExampleInfo> mList2 = new ArrayList<>();
    private MyAdapter myAdapter;
    private GridViewAdapter adapter;
    private GridViewAdapter2 adapter2;
    private MyAdapter myAdapter2;
    private int mPage = 1;
    private int mPage2 = 1;
    private int mRequestSeq = 0;
    private int mRequestSeq2 = 0;

    ExampleInfo mInfo;
    ExampleInfo mInfo2;

    private List<TypeInfo> resultList = new ArrayList<>();
    TypeInfo typeInfo;
    private List<TypeInfo> resultList2 = new ArrayList<>();
    TypeInfo typeInfo2;
    private String TERMTYPE;//区分当前学期
    private String CLASSID = "";
    private String USERID = "";
    private String categoryid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_library_new);
        ButterKnife.bind(this);
        myAdapter = new MyAdapter(this);
        lvFL.setAdapter(myAdapter);
        myAdapter2 = new MyAdapter(this);
        lvSearch.setAdapter(myAdapter2);
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        TERMTYPE = new LocalData().GetStringData(this, "termtype");
        initView();
        refesh();
        getType();
    }

    private void initView() {
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("班本库");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        headTitle.getRightTextView().setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //班本库管理
                Intent intent = new Intent(SchoolLibraryNewActivity.this, SchoolLibraryActivity.class);
                startActivity(intent);
            }
        });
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
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });


    }

    private void getType() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("classid", this.CLASSID);
        String URL = "https://n.school-app.example:8088/api/app/getCategory";
        HttpClient.get(SchoolLibraryNewActivity.this, URL, params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject obj;
                    try {
                        obj = new JSONObject(response);
                        String msg = obj.getString("msg");
                        if (msg.equals("success")) { //成功
                            JSONArray array = new JSONArray(obj.getString("data"));
                            for (int i = 0; i < array.length(); i++) {//遍历JSONArray
                                JSONObject object = new JSONObject(String.valueOf(array.get(i)));
                                String id = object.optString("id");
                                String name = object.optString("name");
                                String sublist = object.optString("sublist");

                                typeInfo = new TypeInfo();
                                typeInfo.setId(id);
                                typeInfo.setName(name);
                                typeInfo.setSublist(sublist);
                                if (i == 0) {
                                    typeInfo.setIsChoice("1");
                                } else {
                                    typeInfo.setIsChoice("0");
                                }
                                //以上为一级分类
                                resultList.add(typeInfo);

                                //下面为二级分类
                                if (i == 0) {
                                    JSONArray array2 = new JSONArray(sublist);
                                    for (int j = 0; j < array2.length(); j++) {//遍历JSONArray
                                        JSONObject object2 = new JSONObject(String.valueOf(array2.get(j)));
                                        String id2 = object2.optString("id");
                                        String name2 = object2.optString("name");
                                        if (j == 0) {
                                            categoryid = id2;
                                        }
                                        //以上为二级分类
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
                            //显示一级分类
                            setGridView();
                            //显示二级分类
                            setGridView2();
                            getExample(TERMTYPE, mPage);
                        } else {
                            Toast.makeText(SchoolLibraryNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(SchoolLibraryNewActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    private void setGridView() {
        int size = resultList.size();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) ((84) * size * density), ViewGroup.LayoutParams.MATCH_PARENT);
        grid.setLayoutParams(param);
        grid.setColumnWidth((int) (80 * density));
        grid.setHorizontalSpacing(2);
        grid.setStretchMode(GridView.NO_STRETCH);
        grid.setNumColumns(size);
        adapter = new GridViewAdapter(getApplicationContext(), resultList);
        grid.setAdapter(adapter);
    }

    private void setGridView2() {
        int size = resultList2.size();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) ((84) * size * density), ViewGroup.LayoutParams.MATCH_PARENT);
        grid2.setLayoutParams(param);
        grid2.setColumnWidth((int) (80 * density));
        grid2.setHorizontalSpacing(2);
        grid2.setStretchMode(GridView.NO_STRETCH);
        grid2.setNumColumns(size);
        adapter2 = new GridViewAdapter2(getApplicationContext(), resultList2);
        grid2.setAdapter(adapter2);
    }

    private void refesh() {
        sm1.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        sm1.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //.setEnableLastTime 是否显示上次刷新时间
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

        sm2.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        sm2.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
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

    private void getExample(String key, int page) {
        lvSearch.setVisibility(View.GONE);
        lvFL.setVisibility(View.VISIBLE);
        hsv.setVisibility(View.VISIBLE);
        hsv2.setVisibility(View.VISIBLE);
        sm1.setVisibility(View.VISIBLE);
        sm2.setVisibility(View.GONE);

        if (page == 1) {
            mRequestSeq++;
        }
        final int seq = mRequestSeq;
        final boolean firstPage = page == 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", this.USERID);
        params.put("classid", this.CLASSID);
        params.put("exampletype", "2");
        if (page == 1) {
            params.put("offset", "0");
        } else {
            int offset = (page - 1) * 30;
            params.put("offset", offset + "");
        }
        params.put("limit", "30");
        params.put("termtype", TERMTYPE);
        params.put("categoryid", categoryid);
        String url = "https://n.school-app.example:8088/api/app/getExamplelist";
        HttpClient.get(SchoolLibraryNewActivity.this, url, params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    Log.e("获取范例===", response);
                    if (seq != mRequestSeq) {
                        return;
                    }
                    if (firstPage) {
                        mList.clear();
                    }
                    JSONObject obj;
                    try {
                        obj = new JSONObject(response);
                        String msg = obj.getString("msg");
                        if (msg.equals("success")) { //成功
                            if (obj.getString("data").equals("[]")) {
                                Toast.makeText(SchoolLibraryNewActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                                if (mPage == 1) {
                                    //再次刷新无数据
                                    mPage--;
                                    myAdapter.notifyDataSetChanged();
                                    lvFL.setVisibility(View.GONE);
                                    lvSearch.setVisibility(View.GONE);
                                } else {
                                    //加载更多无数据
                                    mPage--;
                                    myAdapter.notifyDataSetChanged();
                                }
                            } else {
                                JSONArray array = new JSONArray(obj.getString("data"));
                                for (int i = 0; i < array.length(); i++) {//遍历JSONArray
                                    JSONObject object = (JSONObject) array.get(i);
                                    String usettimes = object.optString("usettimes");
                                    String termtype = object.optString("termtype");
                                    String id = object.optString("id");
                                    String title = object.optString("title");
                                    String userid = object.optString("userid");
                                    String content = object.optString("content");
                                    String opentype = object.optString("opentype");
                                    String exampletype = object.optString("exampletype");

                                    mInfo = new ExampleInfo();
                                    mInfo.setUsettimes(usettimes);
                                    mInfo.setTermtype(termtype);
                                    mInfo.setTitle(title);
                                    mInfo.setUserid(userid);
                                    mInfo.setId(id);
                                    mInfo.setContent(content);
                                    mInfo.setOpentype(opentype);
                                    mInfo.setExampletype(exampletype);
                                    mInfo.setShowAll("0");

                                    if (exampletype.equals("2")) {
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
                            Toast.makeText(SchoolLibraryNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (seq == mRequestSeq) {
                    mPage--;
                }
                Toast.makeText(SchoolLibraryNewActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getExample2(String key, int page) {
        if (page == 1) {
            mList2.clear();
            myAdapter2.notifyDataSetChanged();
            mRequestSeq2++;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", this.USERID);
        params.put("classid", this.CLASSID);
        params.put("exampletype", "2");
        if (page == 1) {
            params.put("offset", "0");
        } else {
            int offset = (page - 1) * 30;
            params.put("offset", offset + "");
        }
        params.put("limit", "30");
        params.put("termtype", TERMTYPE);
        params.put("searchkeyword", etSearch.getText().toString());
        params.put("categoryid", "");
        String url = "https://n.school-app.example:8088/api/app/getExamplelist";
        final int seq = mRequestSeq2;
        HttpClient.get(SchoolLibraryNewActivity.this, url, params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq2) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    JSONObject obj;
                    try {
                        obj = new JSONObject(response);
                        String msg = obj.getString("msg");
                        if (msg.equals("success")) { //成功
                            if (obj.getString("data").equals("[]")) {
                                Toast.makeText(SchoolLibraryNewActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                                if (mPage2 == 1) {
                                    //再次刷新无数据
                                    mPage2--;
                                    myAdapter2.notifyDataSetChanged();
                                    lvSearch.setVisibility(View.GONE);
                                    lvFL.setVisibility(View.GONE);
                                } else {
                                    //加载更多无数据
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
                                JSONArray array = new JSONArray(obj.getString("data"));
                                for (int i = 0; i < array.length(); i++) {//遍历JSONArray
                                    JSONObject object = (JSONObject) array.get(i);
                                    String usettimes = object.optString("usettimes");
                                    String termtype = object.optString("termtype");
                                    String id = object.optString("id");
                                    String title = object.optString("title");
                                    String userid = object.optString("userid");
                                    String content = object.optString("content");
                                    String opentype = object.optString("opentype");
                                    String exampletype = object.optString("exampletype");

                                    mInfo2 = new ExampleInfo();
                                    mInfo2.setUsettimes(usettimes);
                                    mInfo2.setTermtype(termtype);
                                    mInfo2.setTitle(title);
                                    mInfo2.setUserid(userid);
                                    mInfo2.setId(id);
                                    mInfo2.setContent(content);
                                    mInfo2.setOpentype(opentype);
                                    mInfo2.setExampletype(exampletype);
                                    mInfo2.setShowAll("0");
                                    if (exampletype.equals("2")) {
                                        mList2.add(mInfo2);
                                    }
                                }
                                myAdapter2.add(mList2);
                                myAdapter2.notifyDataSetChanged();
                            }
                        } else {
                            lvSearch.setVisibility(View.GONE);
                            lvFL.setVisibility(View.GONE);
                            mPage2--;
                            myAdapter2.notifyDataSetChanged();
                            Toast.makeText(SchoolLibraryNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (seq == mRequestSeq2) {
                    mPage2--;
                }
                Toast.makeText(SchoolLibraryNewActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private class MyAdapter extends BaseAdapter {
        private List<ExampleInfo> mList = new ArrayList<>();
        private Context context;

        public void add(List<ExampleInfo> mList) {
            this.mList = mList;
        }

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            if (mList != null) {
                return mList.size();
            }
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
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_mission_fl, null);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
                viewHolder.tvChoice = (TextView) convertView.findViewById(R.id.tvChoice);
                viewHolder.tvChoiceNum = (TextView) convertView.findViewById(R.id.tvChoiceNum);
                viewHolder.tvAll = (TextView) convertView.findViewById(R.id.tvAll);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final ExampleInfo exampleInfo = mList.get(position);
            viewHolder.tvTitle.setText(exampleInfo.getTitle());
            viewHolder.tvContent.setText(exampleInfo.getContent());
            viewHolder.tvChoiceNum.setText("已选用" + exampleInfo.getUsettimes() + "次");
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
                        viewHolder.tvContent.setMaxLines(4);
                    } else {
                        exampleInfo.setShowAll("1");
                        viewHolder.tvContent.setMaxLines(100);
                    }
                    MyAdapter.this.notifyDataSetChanged();
                }
            });
            viewHolder.tvChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选用,
                    Intent intent = new Intent(SchoolLibraryNewActivity.this, ReleaseSchoolActivity.class);
                    intent.putExtra("TITLE", exampleInfo.getTitle());
                    intent.putExtra("CONTENT", exampleInfo.getContent());
                    intent.putExtra("ID", exampleInfo.getId());
                    intent.putExtra("WHERE", "");
                    startActivity(intent);
                    finish();
                }
            });
            return convertView;
        }

        class ViewHolder {
            private TextView tvTitle, tvContent, tvChoice, tvChoiceNum, tvAll;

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
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_type, null);
                viewHolder.tvText = (TextView) convertView.findViewById(R.id.tvText);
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
                    TypeInfo typeInfo = list.get(position);
                    resultList2.clear();
                    categoryid = typeInfo.getId();
                    try {
                        JSONArray array = new JSONArray(typeInfo.getSublist());
                        for (int i = 0; i < array.length(); i++) {//遍历JSONArray
                            JSONObject object = new JSONObject(String.valueOf(array.get(i)));
                            String id = object.optString("id");
                            String name = object.optString("name");
                            if (i == 0) {
                                categoryid = id;
                            }
                            //以上为二级分类
                            typeInfo2 = new TypeInfo();
                            typeInfo2.setId(id);
                            typeInfo2.setName(name);
                            if (i == 0) {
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
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_type, null);
                viewHolder.tvText = (TextView) convertView.findViewById(R.id.tvText);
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
                    //二级点击
                    categoryid = list.get(position).getId();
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


    @OnClick({R.id.llCreateExample, R.id.llThemeManage})
    public void onClick(View view) {
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llCreateExample:
                //新建范例
                Intent intent = new Intent(SchoolLibraryNewActivity.this, CreateExampleNewActivity.class);
                intent.putExtra("WHICH", etSearch.getText().toString());//传递搜索内容
                startActivity(intent);
                break;
            case R.id.llThemeManage:
                //主题管理
                Intent intent2 = new Intent(SchoolLibraryNewActivity.this, ThemeManageActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
