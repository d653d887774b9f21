package com.example.zhibaoteacher.mission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.example.zhibaoteacher.activity.BaseActivity;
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

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionLibraryActivity extends BaseActivity {
    private String CLASSID = "";
    private String USERID = "";
    private String TERMTYPE;
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.grid2)
    GridView grid2;
    @BindView(R.id.lvFL)
    ListView lvFL;
    @BindView(R.id.sm1)
    SmartRefreshLayout sm1;
    @BindView(R.id.sm2)
    SmartRefreshLayout sm2;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.hsv2)
    HorizontalScrollView hsv2;
    @BindView(R.id.lvSearch)
    ListView lvSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    private GridViewAdapter adapter;
    private GridViewAdapter2 adapter2;
    private MyAdapter myAdapter;
    private MyAdapter myAdapter2;
    TypeInfo typeInfo;
    TypeInfo typeInfo2;
    private String categoryid = "";
    private int mPage = 1;
    private int mPage2 = 1;
    private int mRequestSeq = 0;
    private int mRequestSeq2 = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_library);
        ButterKnife.bind(this);
        myAdapter = new MyAdapter(this);
        lvFL.setAdapter(myAdapter);
        myAdapter2 = new MyAdapter(this);
        lvSearch.setAdapter(myAdapter2);
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        TERMTYPE = new LocalData().GetStringData(this, "termtype");
        //1：托班上学期；2：托班下学期；3：小班上学期；4：小班下学期；5：中班上学期；6：中班下学期；7：大班上学期；8：大班下学期
        if (TERMTYPE.equals("1")) {
            headTitle.getRightTextView().setText("托班上学期");
        } else if (TERMTYPE.equals("2")) {
            headTitle.getRightTextView().setText("托班下学期");
        } else if (TERMTYPE.equals("3")) {
            headTitle.getRightTextView().setText("小班上学期");
        } else if (TERMTYPE.equals("4")) {
            headTitle.getRightTextView().setText("小班下学期");
        } else if (TERMTYPE.equals("5")) {
            headTitle.getRightTextView().setText("中班上学期");
        } else if (TERMTYPE.equals("6")) {
            headTitle.getRightTextView().setText("中班下学期");
        } else if (TERMTYPE.equals("7")) {
            headTitle.getRightTextView().setText("大班上学期");
        } else if (TERMTYPE.equals("8")) {
            headTitle.getRightTextView().setText("大班下学期");
        }
        // The views and refresh listeners are set up before getType, whose callback then triggers
        // the first example load.
        initView();
        refesh();
        getType();
    }

    private void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty field means going back to category browsing. Any other text starts a
                // new search from page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().toString().equals("")) {
                        mPage = 1;
                        getExample(TERMTYPE, mPage);
                    } else {
                        mPage2 = 1;
                        getExample2(TERMTYPE, mPage2);
                    }
                    // peekDecorView returns null if the window has no decor view yet. In that case
                    // there is no window to hide the keyboard from.
                    if (MissionLibraryActivity.this.getWindow().peekDecorView() != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    }
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs.
                return false;
            }
        });
    }


    /**
     * Loads the first-level categories, and selects the first one. Only that first category's
     * sublist is expanded into the second-level grid. Its first child becomes categoryid, which is
     * then used for the initial example request.
     */
    private void getType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "0");
        map.put("classid", CLASSID);
        HttpClient.get(this, "https://api.school.example:8088/api/app/getCategory", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject obj;
                    try {
                        obj = new JSONObject(response);
                        String msg = obj.getString("msg");
                        if (msg.equals("success")) {
                            JSONArray arr = new JSONArray(obj.getString("data"));
                            for (int i = 0; i < arr.length(); i++) {
                                // Each element is re-parsed from its string form. The raw sublist
                                // string is stored on TypeInfo and parsed again later, when the
                                // category is clicked.
                                JSONObject json = new JSONObject(arr.get(i) + "");
                                String id = json.optString("id");
                                String name = json.optString("name");
                                String sublist = json.optString("sublist");
                                typeInfo = new TypeInfo();
                                typeInfo.setId(id);
                                typeInfo.setName(name);
                                typeInfo.setSublist(sublist);
                                // Exactly one first-level entry is marked "1", the first. The
                                // adapter colours "1" as selected.
                                if (i == 0) {
                                    typeInfo.setIsChoice("1");
                                } else {
                                    typeInfo.setIsChoice("0");
                                }
                                resultList.add(typeInfo);
                                if (i == 0) {
                                    JSONArray arr2 = new JSONArray(sublist);
                                    for (int j = 0; j < arr2.length(); j++) {
                                        JSONObject json2 = new JSONObject(arr2.get(j) + "");
                                        String id2 = json2.optString("id");
                                        String name2 = json2.optString("name");
                                        if (j == 0) { //每个一分类下默认选中第一个二级分类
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
                            // Both grids are built before the first example request, so categoryid
                            // is already set when getExample reads it.
                            setGridView();
                            setGridView2();
                            //二级分类默认选中第一个
                            getExample(TERMTYPE, mPage);
                        } else {
                            Toast.makeText(MissionLibraryActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(MissionLibraryActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Lays the GridView out as a single scrolling row inside the HorizontalScrollView. It has one
     * column per category, and each column is 80dp wide with 4dp spacing allowed per item. For
     * example, 5 categories at density 2.0 give 5 * 84 * 2 = 840 px total, with 160 px per column.
     */
    private void setGridView() {
        int size = resultList.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (80 + 4) * density);
        int itemWidth = (int) (80 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        grid.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        grid.setColumnWidth(itemWidth); // 设置列表项宽
        grid.setHorizontalSpacing(2); // 设置列表项水平间距
        grid.setStretchMode(GridView.NO_STRETCH);
        // Setting the column count to the item count keeps every item in one row. An empty list
        // gives zero width and zero columns.
        grid.setNumColumns(size); // 设置列数量=列表集合数
        adapter = new GridViewAdapter(getApplicationContext(), resultList);
        grid.setAdapter(adapter);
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
            ViewHolder viewHolder;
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
                    // Exactly one entry is marked as selected. The list is the activity's
                    // resultList, so the selection state persists across rebuilds of the adapter.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setIsChoice("1");
                        } else {
                            list.get(i).setIsChoice("0");
                        }
                    }
                    notifyDataSetChanged();
                    // resultList2 is cleared in place. GridViewAdapter2 holds this same list, and
                    // setGridView2 rebuilds the adapter over it.
                    resultList2.clear();
                    categoryid = typeInfo.getId();
                    try {
                        JSONArray arr2 = new JSONArray(typeInfo.getSublist());
                        for (int j = 0; j < arr2.length(); j++) {
                            JSONObject json2 = new JSONObject(arr2.get(j) + "");
                            String id2 = json2.optString("id");
                            String name2 = json2.optString("name");
                            if (j == 0) { //每个一分类下默认选中第一个二级分类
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
                        //二级分类默认选中第一个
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
            public TextView tvText;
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
            ViewHolder viewHolder;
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
                    // The selected child's id drives the next getExample request. Paging restarts
                    // from the first page.
                    categoryid = list.get(position).getId();
                    mPage = 1;
                    getExample("二级分类列表点击", mPage);
                }
            });
            return convertView;
        }

        class ViewHolder {
            public TextView tvText;
        }

    }

    private List<TypeInfo> resultList = new ArrayList<>();
    private List<TypeInfo> resultList2 = new ArrayList<>();

    /**
     * Same single-row layout as setGridView, applied to the second-level list. For example, 3
     * children at density 3.0 give 3 * 84 * 3 = 756 px.
     */
    private void setGridView2() {
        int size = resultList2.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (80 + 4) * density);
        int itemWidth = (int) (80 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        grid2.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        grid2.setColumnWidth(itemWidth); // 设置列表项宽
        grid2.setHorizontalSpacing(2); // 设置列表项水平间距
        grid2.setStretchMode(GridView.NO_STRETCH);
        grid2.setNumColumns(size); // 设置列数量=列表集合数
        adapter2 = new GridViewAdapter2(getApplicationContext(), resultList2);
        grid2.setAdapter(adapter2);
    }

    /**
     * Sets up pull-to-refresh and load-more for two separate containers. sm1 pages the category
     * list through mPage, and sm2 pages the search results through mPage2.
     */
    private void refesh() {
        //刷新
        sm1.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        //加载更多
        sm1.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        sm1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getExample(TERMTYPE, mPage);
                // The spinner is closed after 500 ms whether or not the request has finished.
                refreshLayout.finishRefresh(500);
            }
        });
        sm1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. The response handlers step it back when
                // the page is empty or the request fails.
                mPage++;
                getExample(TERMTYPE, mPage);
                refreshLayout.finishLoadMore(500);
            }
        });
        //刷新
        sm2.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        //加载更多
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


    /**
     * Shows the category browsing views and hides the search views before the request is sent.
     * This means even a failed request leaves the category list on screen. Page 1 clears mList
     * first, so a refresh or a new category replaces the list rather than appending to it.
     */
    private void getExample(final String from, int currentPage) {
        lvSearch.setVisibility(View.GONE);
        lvFL.setVisibility(View.VISIBLE);
        hsv.setVisibility(View.VISIBLE);
        hsv2.setVisibility(View.VISIBLE);
        sm1.setVisibility(View.VISIBLE);
        sm2.setVisibility(View.GONE);
        if (currentPage == 1) {
            mList.clear();
            mRequestSeq++;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("classid", CLASSID);
        map.put("exampletype", "3");
        if (currentPage == 1) {
            map.put("offset", "0");
        } else {
            // The server pages by offset, with a fixed size of 30. For example, page 3 gives
            // offset (3 - 1) * 30 = 60, which asks for items 60 to 89. This limit and the "limit"
            // value below must change together.
            map.put("offset", (currentPage - 1) * 30 + "");
        }
        map.put("limit", "30");
        map.put("termtype", TERMTYPE);
        map.put("categoryid", categoryid);
        final int seq = mRequestSeq;
        HttpClient.get(this, "https://api.school.example:8088/api/app/getExamplelist", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    JSONObject obj;
                    try {
                        obj = new JSONObject(response);
                        String msg = obj.getString("msg");
                        if (msg.equals("success")) {
                            String data = obj.getString("data");
                            // An empty page arrives as the literal "[]". mPage is stepped back so
                            // that the next load-more asks for the same page again instead of
                            // skipping one.
                            if (data.equals("[]")) {
                                Toast.makeText(MissionLibraryActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                                // When the first page is empty, there is nothing to show, so the
                                // category list is hidden entirely.
                                if (mPage == 1) {
                                    mPage = mPage - 1;
                                    myAdapter.notifyDataSetChanged();
                                    lvFL.setVisibility(View.GONE);
                                } else {
                                    mPage = mPage - 1;
                                    myAdapter.notifyDataSetChanged();
                                }
                            } else {
                                JSONArray arr = new JSONArray(obj.getString("data"));
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject json = (JSONObject) arr.get(i);
                                    String usettimes = json.optString("usettimes");
                                    String termtype = json.optString("termtype");
                                    String id = json.optString("id");
                                    String title = json.optString("title");
                                    String userid = json.optString("userid");
                                    String content = json.optString("content");
                                    String opentype = json.optString("opentype");
                                    String exampletype = json.optString("exampletype");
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
                                    // Only items whose exampletype is "3" are kept. This matches
                                    // the exampletype sent in the request, so other types returned
                                    // by the server are dropped.
                                    if (exampletype.equals("3")) {
                                        mList.add(mInfo);
                                    }
                                }
                                lvFL.setVisibility(View.VISIBLE);
                                // The adapter receives the mList reference itself, not a copy.
                                // Later clears and appends to mList show up in the adapter once it
                                // is notified.
                                myAdapter.add(mList);
                                myAdapter.notifyDataSetChanged();

                            }
                        } else {
                            // A non-success msg also steps the page back and hides the list. The
                            // server's msg is shown to the user as is.
                            lvFL.setVisibility(View.GONE);
                            mPage = mPage - 1;
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(MissionLibraryActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                // A network failure undoes the page step taken by load-more, so retrying asks for
                // the same page.
                if (seq == mRequestSeq) {
                    mPage = mPage - 1;
                }
                Toast.makeText(MissionLibraryActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * This is the keyword search counterpart of getExample. It has its own page counter and list,
     * and it sends an empty categoryid so the search is not limited to the selected category.
     */
    private void getExample2(final String from, int currentPage) {
        if (currentPage == 1) {
            mList2.clear();
            mRequestSeq2++;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("classid", CLASSID);
        map.put("exampletype", "3");
        if (currentPage == 1) {
            map.put("offset", "0");
        } else {
            // Same paging rule as getExample: offset = (page - 1) * 30, with 30 per page.
            map.put("offset", (currentPage - 1) * 30 + "");
        }
        map.put("limit", "30");
        map.put("termtype", TERMTYPE);
        // The keyword is read from the field each time, so load-more uses whatever text is in the
        // field at that moment.
        map.put("searchkeyword", etSearch.getText().toString());
        map.put("categoryid", "");
        final int seq = mRequestSeq2;
        HttpClient.get(this, "https://api.school.example:8088/api/app/getExamplelist", map, new HttpResponseHandler() {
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
                        if (msg.equals("success")) {
                            String data = obj.getString("data");
                            // An empty search result keeps the category views on screen. The
                            // switch to the search views happens only when results arrive.
                            if (data.equals("[]")) {
                                Toast.makeText(MissionLibraryActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                                if (mPage2 == 1) {
                                    mPage2 = mPage2 - 1;
                                    myAdapter2.notifyDataSetChanged();
                                    lvSearch.setVisibility(View.GONE);
                                    lvFL.setVisibility(View.VISIBLE);
                                    hsv.setVisibility(View.VISIBLE);
                                    hsv2.setVisibility(View.VISIBLE);
                                    sm1.setVisibility(View.VISIBLE);
                                    sm2.setVisibility(View.GONE);
                                } else {
                                    mPage2 = mPage2 - 1;
                                    myAdapter2.notifyDataSetChanged();
                                }
                            } else {
                                // Switches to the search views only after data is known to be
                                // non-empty.
                                lvFL.setVisibility(View.GONE);
                                lvSearch.setVisibility(View.VISIBLE);
                                hsv.setVisibility(View.GONE);
                                hsv2.setVisibility(View.GONE);
                                sm1.setVisibility(View.GONE);
                                sm2.setVisibility(View.VISIBLE);
                                JSONArray arr = new JSONArray(obj.getString("data"));
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject json = (JSONObject) arr.get(i);
                                    String usettimes = json.optString("usettimes");
                                    String termtype = json.optString("termtype");
                                    String id = json.optString("id");
                                    String title = json.optString("title");
                                    String userid = json.optString("userid");
                                    String content = json.optString("content");
                                    String opentype = json.optString("opentype");
                                    String exampletype = json.optString("exampletype");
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
                                    if (exampletype.equals("3")) {
                                        mList2.add(mInfo2);
                                    }
                                }
                                // As in getExample, the adapter shares mList2 with this activity.
                                myAdapter2.add(mList2);
                                myAdapter2.notifyDataSetChanged();

                            }
                        } else {
                            lvSearch.setVisibility(View.GONE);
                            mPage2 = mPage2 - 1;
                            myAdapter2.notifyDataSetChanged();
                            Toast.makeText(MissionLibraryActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                // Undoes the page step from load-more so the next attempt retries the same page.
                if (seq == mRequestSeq2) {
                    mPage2 = mPage2 - 1;
                }
                Toast.makeText(MissionLibraryActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    ExampleInfo mInfo;
    List<ExampleInfo> mList = new ArrayList<>();
    ExampleInfo mInfo2;
    List<ExampleInfo> mList2 = new ArrayList<>();

    /**
     * Lists example entries for either the category view or the search view. The list it shows is
     * replaced wholesale through add, not merged.
     */
    private class MyAdapter extends BaseAdapter {
        private List<ExampleInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the shown list with the caller's list by reference. The caller must call
         * notifyDataSetChanged afterwards.
         */
        public void add(List<ExampleInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            if (mList != null) {
                return mList.size();
            } else {
                return 0;
            }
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
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_mission_fl, null);
                viewHolder.tvTitle = convertView.findViewById(R.id.tvTitle);
                viewHolder.tvContent = convertView.findViewById(R.id.tvContent);
                viewHolder.tvChoice = convertView.findViewById(R.id.tvChoice);
                viewHolder.tvChoiceNum = convertView.findViewById(R.id.tvChoiceNum);
                viewHolder.tvAll = convertView.findViewById(R.id.tvAll);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final ExampleInfo exampleInfo = mList.get(position);
            viewHolder.tvTitle.setText(exampleInfo.getTitle());
            viewHolder.tvContent.setText(exampleInfo.getContent());
            viewHolder.tvChoiceNum.setText("已选用" + exampleInfo.getUsettimes() + "次");
            // showAll is a "1"/"0" flag. "1" means the content is expanded and the button offers
            // to collapse it.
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
                        // Collapsed content is limited to 4 lines. Expanded content allows up to
                        // 100 lines.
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
                    // Returns the chosen example's title, content and id to the caller with result
                    // code 321, then closes this screen.
                    Intent intent = new Intent();
                    intent.putExtra("TITLE", exampleInfo.getTitle());
                    intent.putExtra("CONTENT", exampleInfo.getContent());
                    intent.putExtra("ID", exampleInfo.getId());
                    setResult(321, intent);
                    finish();
                }
            });
            return convertView;
        }

        class ViewHolder {
            public TextView tvTitle;
            public TextView tvContent;
            public TextView tvChoice;
            public TextView tvChoiceNum;
            public TextView tvAll;
        }
    }
}
