package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists example cases for the selected term label, paged 20 at a time, with
 * pull-to-refresh and load-more; the term label in tvClass drives every request.
 */
public class SchoolLibraryActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy while it still points at the finishing instance.
     */
    public static SchoolLibraryActivity instance;
    @BindView(R.id.headTitle)
    HeadTitle headTitle;

    @BindView(R.id.llCreateExample)
    LinearLayout llCreateExample;
    @BindView(R.id.llThemeManage)
    LinearLayout llThemeManage;
    @BindView(R.id.listView)
    ListView listView;

    OptionsPickerView pvOptions1;
    @BindView(R.id.tvClass)
    TextView tvClass;

    List<String> options1Items1 = new ArrayList<String>();
    @BindView(R.id.ivChange)
    ImageView ivChange;

    List<ExampleInfo> mList = new ArrayList<>();
    ExampleInfo mInfo;
    private MyAdapter myAdapter;//适配器
    private String position = "";
    private String USERID = "";
    private String CLASSID = "";
    private String TERM_TYPE = "";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_library);
        ButterKnife.bind(this);
        // The default label must be set after initView/refesh but is overwritten in onResume when
        // the stored term type is 1 to 8.
        instance = this;
        initView();
        refesh();
        tvClass.setText("托班上学期");
        // USERID and CLASSID are read after the first layout setup but before onResume, which is
        // where the first request is sent.
        USERID = new LocalData().GetStringData(SchoolLibraryActivity.this,"id");
        CLASSID = new LocalData().GetStringData(SchoolLibraryActivity.this,"classid");

    }
    /**
     * Pull-down resets to page 1; pull-up advances mPage before the request, and the response
     * handlers step it back when a page is empty or fails.
     */
    private void refesh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));//顶部刷新
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//底部加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getExample(tvClass.getText().toString(),mPage);
                // The spinner closes after 500 ms whatever the request does; it is not tied to the
                // response.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载
                mPage++;
                getExample(tvClass.getText().toString(),mPage);
                refreshLayout.finishLoadMore(500);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Term type codes 1 to 8 map to the eight labels in options1Items1 order; any other value
        // leaves the current label in place.
        TERM_TYPE = new LocalData().GetStringData(this,"termtype");
        if (TERM_TYPE.equals("1")){
            tvClass.setText("托班上学期");
        }else if (TERM_TYPE.equals("2")){
            tvClass.setText("托班下学期");
        }else if (TERM_TYPE.equals("3")){
            tvClass.setText("小班上学期");
        }else if (TERM_TYPE.equals("4")){
            tvClass.setText("小班下学期");
        }else if (TERM_TYPE.equals("5")){
            tvClass.setText("中班上学期");
        }else if (TERM_TYPE.equals("6")){
            tvClass.setText("中班下学期");
        }else if (TERM_TYPE.equals("7")){
            tvClass.setText("大班上学期");
        }else if (TERM_TYPE.equals("8")){
            tvClass.setText("大班下学期");
        }

        // Reloading from page 1 on every resume refreshes the list after returning from create or
        // manage screens.
        mPage = 1;
        getExample(tvClass.getText().toString(),mPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    /**
     * One-based page index; the offset sent is (page - 1) * 20, so page 3 asks for offset 40.
     */
    private int mPage = 1;
    private int mRequestSeq = 0;
    private void getExample(String s,int page){

        // Clearing only for page 1 lets later pages append to the same list the adapter holds.
        if (page == 1) {
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", USERID);// 用户id
        params.put("classid", CLASSID);
        params.put("exampletype", "");

        // The term type is read back from the label text, not from s; an unknown label sends no
        // termtype.
        if (page == 1) params.put("offset","0");
        else params.put("offset", (page - 1) * 20 + "");
        params.put("limit", "20");

        if (tvClass.getText().toString().equals("托班上学期")){
            params.put("termtype","1");
        }else if (tvClass.getText().toString().equals("托班下学期")){
            params.put("termtype","2");
        }else if (tvClass.getText().toString().equals("小班上学期")){
            params.put("termtype","3");
        }else if (tvClass.getText().toString().equals("小班下学期")){
            params.put("termtype","4");
        }else if (tvClass.getText().toString().equals("中班上学期")){
            params.put("termtype","5");
        }else if (tvClass.getText().toString().equals("中班下学期")){
            params.put("termtype","6");
        }else if (tvClass.getText().toString().equals("大班上学期")){
            params.put("termtype","7");
        }else if (tvClass.getText().toString().equals("大班下学期")){
            params.put("termtype","8");
        }

        final int seq = mRequestSeq;
        HttpClient.get(this,"https://school-app.example:8088/api/app/getExamplelist", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(response)){
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getString("msg").equals("success")){
                            String data = object.getString("data");
                            // An empty array on a later page undoes the page increment so the next
                            // load-more retries the same offset; the list is hidden only when the
                            // first page is empty.
                            if (data.equals("[]")){
                                Toast.makeText(SchoolLibraryActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                                mPage--;
                                myAdapter.notifyDataSetChanged();
                                if (page == 1) listView.setVisibility(View.GONE);
                            }else{
                                listView.setVisibility(View.VISIBLE);
                                JSONArray array = new JSONArray(object.getString("data"));
                                for (int i = 0; i < array.length(); i++){
                                    JSONObject ob = (JSONObject) array.get(i);
                                    String usettimes = ob.optString("usettimes");
                                    String termtype = ob.optString("termtype");
                                    String  id = ob.optString("id");
                                    String title_ = ob.optString("title");
                                    String userid = ob.optString("userid");
                                    String content = ob.optString("content");
                                    String opentype = ob.optString("opentype");
                                    String exampletype = ob.optString("exampletype");
                                    mInfo = new ExampleInfo();
                                    mInfo.setUsettimes(usettimes);
                                    mInfo.setTermtype(termtype);
                                    mInfo.setTitle(title_);
                                    mInfo.setUserid(userid);
                                    mInfo.setContent(content);
                                    mInfo.setOpentype(opentype);
                                    mInfo.setId(id);
                                    mInfo.setExampletype(exampletype);
                                    mList.add(mInfo);
                                }
                                // The adapter receives the activity's own list object, so later
                                // appends and clears show up after notifyDataSetChanged.
                                myAdapter.add(mList);
                                myAdapter.notifyDataSetChanged();
                            }

                        }else{
                            // Any msg other than "success" is treated like an empty result.
                            listView.setVisibility(View.GONE);
                            mPage--;
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(SchoolLibraryActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                // Undoes the increment from load-more; after a failed page-1 request mPage becomes
                // 0, and the next load-more asks for page 1 again.
                if (seq == mRequestSeq) {
                    mPage--;
                }
                Toast.makeText(SchoolLibraryActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        //适配器
        myAdapter = new MyAdapter(this);
        listView.setAdapter(myAdapter);

        //判断身份
        position = new LocalData().GetStringData(SchoolLibraryActivity.this, "position");
        // Only these position codes get the right-hand manage button; every other value, including
        // an empty one, hides it.
        if (position.equals("21") || position.equals("26") || position.equals("30") || position.equals("1")) {
            headTitle.getRightTextView().setVisibility(View.VISIBLE);
            headTitle.getRightTextView().setText("管理");
            headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.white));
            headTitle.getRightTextView().setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
            headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SchoolLibraryActivity.this,LibraryManageActivity.class);
                    startActivity(intent);
                }
            });
        }else {
            headTitle.getRightTextView().setVisibility(View.GONE);
        }

        // Order matters: the picker index maps to this list, and the label text must match the
        // strings compared in getExample and onResume.
        options1Items1.add("托班上学期");
        options1Items1.add("托班下学期");
        options1Items1.add("小班上学期");
        options1Items1.add("小班下学期");
        options1Items1.add("中班上学期");
        options1Items1.add("中班下学期");
        options1Items1.add("大班上学期");
        options1Items1.add("大班下学期");
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvClass.setText(options1Items1.get(options1));
                mPage = 1;
                // Always requests page 1 for the newly chosen label.
                getExample(tvClass.getText().toString(),1);
            }
        }).setTitleText("选择学期")
                .build();
        pvOptions1.setPicker(options1Items1);

    }

    @OnClick({R.id.llCreateExample, R.id.llThemeManage, R.id.tvClass, R.id.ivChange})
    public void onViewClicked(View view) {
        // Repeated taps within the MyUtil fast-click window are ignored, on top of the ButterKnife
        // debounce.
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llCreateExample:
                Intent intent = new Intent(SchoolLibraryActivity.this, CreateExampleNewActivity.class);
                // Passes the label text, not the term type code, to the create screen.
                intent.putExtra("WHICH",tvClass.getText().toString());
                startActivity(intent);
                break;
            case R.id.llThemeManage:
                startActivity(new Intent(SchoolLibraryActivity.this, ThemeManageActivity.class));
                break;
            case R.id.tvClass:
                pvOptions1.show();
                break;
            case R.id.ivChange:
                pvOptions1.show();
                break;
        }
    }


    /**
     * Adapter over a list it does not own; add replaces the reference rather than copying.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;//上下文
        private List<ExampleInfo> mList = new ArrayList<>();

        /**
         * 构造方法传入上下文
         * @param context
         */
        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<ExampleInfo> list){
            mList = list;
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

        class ViewHolder {
            private TextView tvTitle,tvContent,tvChoice;
        }
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Reuses the inflated row and its holder when the list recycles a view.
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_ku_fl, null);//加载布局文件
                holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                holder.tvContent = (TextView) view.findViewById(R.id.tvContent);
                holder.tvChoice = (TextView) view.findViewById(R.id.tvChoice);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final ExampleInfo mInfo = mList.get(i);
            holder.tvTitle.setText(mInfo.getTitle());
            holder.tvContent.setText(mInfo.getContent());

            // Listeners are reattached on every bind so a recycled row acts on its current item.
            holder.tvChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Only example types 1 and 2 open an editor and finish this screen; any
                        // other type does nothing on tap.
                        if (mInfo.getExampletype().equals("1")){//主题活动案例
                            Intent intent = new Intent(SchoolLibraryActivity.this, CreateThemeActivity.class);
                            intent.putExtra("TITLE",mInfo.getTitle());
                            intent.putExtra("CONTENT",mInfo.getContent());
                            intent.putExtra("WHERE","CREATE2");
                            startActivity(intent);
                            finish();
                        }else if (mInfo.getExampletype().equals("2")){//学科活动案例
                            Intent intent = new Intent(SchoolLibraryActivity.this, ReleaseSchoolActivity.class);
                            intent.putExtra("TITLE",mInfo.getTitle());
                            intent.putExtra("CONTENT",mInfo.getContent());
                            intent.putExtra("ID",mInfo.getId());
                            intent.putExtra("WHERE","");
                            startActivity(intent);
                            finish();
                        }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SchoolLibraryActivity.this, ExampleDetailActivity.class);
                    intent.putExtra("TITLE",mInfo.getTitle());
                    intent.putExtra("CONTENT",mInfo.getContent());
                    intent.putExtra("where","library");
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
