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
import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.BookInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.HeadTitle;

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
 * Lists one class's growth books for a chosen term; the class and term type come from LocalData,
 * the term list from the server.
 */
public class GrowthBookListActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvDB)
    TextView tvDB;
    @BindView(R.id.tvDBL)
    TextView tvDBL;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    /**
     * Read once in onCreate from LocalData; an empty string means nothing was stored under that
     * key.
     */
    private String ClassName = "";
    @BindView(R.id.llChange)
    LinearLayout llChange;
    private String TermTye = "";
    private String classID = "";
    LoadingDialog loadingDialog;
    private MyAdapter myAdapter;
    List<BookInfo> mList = new ArrayList<>();
    BookInfo mInfo;
    /**
     * Term ids, kept index-aligned with options1ItemsName so a picker index selects both the label
     * and the id.
     */
    List<String> options1Items1 = new ArrayList<>();
    List<String> options1ItemsName = new ArrayList<>();
    OptionsPickerView pvOptions1;
    /**
     * Name of the first term returned by the server; tvStatus is shown only while that term is
     * selected.
     */
    private String now = "";
    private String termid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth_book_list);
        ButterKnife.bind(this);
        ClassName = new LocalData().GetStringData(this, "classname");
        TermTye = new LocalData().GetStringData(this, "termtype");
        classID = new LocalData().GetStringData(this, "classid");
        // The dialog is created before getTerm() because getTerm() checks isShowing() on it at
        // once.
        loadingDialog = LoadingDialog.showDialog(this);
        getTerm();
        tvClass.setText(ClassName);
        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);
        // The picker is built before the term lists are filled; it holds the same list object, so
        // later additions show up in it.
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvDate.setText(options1ItemsName.get(options1));
                // Only the first term from the server counts as current; choosing any other term
                // hides the status label.
                if (now.equals(options1ItemsName.get(options1))) {
                    tvStatus.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
                termid = options1Items1.get(options1);
                // Guarded so a second pick while a load is still running does not call show()
                // twice.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                getList();
            }
        }).setTitleText("选择学期").build();
        pvOptions1.setPicker(options1ItemsName);
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("页数统计");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        headTitle.getRightTextView().setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GrowthBookListActivity.this, GrowbooksPagesActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Fetches the term list and loads the books for the first term. The loading dialog is
     * dismissed by getList(), or here when no term came (no network, a refused answer, no terms).
     */
    private void getTerm() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        HttpClient.get(GrowthBookListActivity.this, "https://n.school.example:8088/api/app/getTermlist", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                        if (json.getString("msg").equals("success")) {
                            String data = json.getString("data");
                            JSONArray array = new JSONArray(data);
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject info = (JSONObject) array.get(j);
                                String termid = info.optString("termid");
                                String termname = info.optString("termname");
                                // The first entry becomes the default term; getList() starts
                                // before the later terms are added to the picker lists.
                                if (j == 0) {
                                    tvDate.setText(termname);
                                    now = termname;
                                    // Qualified because the local variable termid hides the field
                                    // here.
                                    GrowthBookListActivity.this.termid = termid;
                                    getList();
                                }
                                options1ItemsName.add(termname);
                                options1Items1.add(termid);
                            }
                        } else {
                            Toast.makeText(GrowthBookListActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (termid.isEmpty()) loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                loadingDialog.dismiss();
                Toast.makeText(GrowthBookListActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the books for classID and termid, replacing whatever the adapter showed before.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("classid", classID);
        map.put("termid", termid);
        // The list is cleared before the request returns; the adapter shares this list object
        // after the first load, so the rows it shows empty out too.
        mList.clear();
        myAdapter.notifyDataSetChanged();
        HttpClient.get(GrowthBookListActivity.this, "https://n.school.example:8088/api/app/getGrowbooksByClassid", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (GrowthBookListActivity.this.loadingDialog.isShowing()) {
                    GrowthBookListActivity.this.loadingDialog.dismiss();
                }
                if (!TextUtils.isEmpty(response)) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                        if (json.getString("msg").equals("success")) {
                            String data = json.getString("data");
                            JSONArray array = new JSONArray(data);
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject info = (JSONObject) array.get(j);
                                String createtime = info.optString("createtime");
                                String classname = info.optString("classname");
                                String bookid = info.optString("bookid");
                                String pic = info.optString("pic");
                                String replaylist_teachernum = info.optString("replaylist_teachernum");
                                String replaylist_parentnum = info.optString("replaylist_parentnum");
                                String children_sex = info.optString("children_sex");
                                String children_photo = info.optString("children_photo");
                                String children_name = info.optString("children_name");
                                String coverImg = info.optString("growbookcoverimg");
                                // Glide throws on a destroyed activity, and this callback can
                                // arrive after the screen has closed.
                                if (!isDestroyed()) {
                                    // Every book loads the cover into the same ImageView, so the
                                    // last book's cover is what stays.
                                    Glide.with(GrowthBookListActivity.this).load(coverImg).into(ivPic);
                                }
                                mInfo = new BookInfo();
                                mInfo.setBookid(bookid);
                                mInfo.setClassname(classname);
                                mInfo.setCreatetime(createtime);
                                mInfo.setPic(pic);
                                mInfo.setChildren_name(children_name);
                                mInfo.setChildren_photo(children_photo);
                                mInfo.setChildren_sex(children_sex);
                                // Missing counts are stored as "0" so the Integer.parseInt calls
                                // in getView() get a number; for example "" becomes "0".
                                if (replaylist_parentnum != null && !replaylist_parentnum.equals("")) {
                                    mInfo.setReplaylist_parentnum(replaylist_parentnum);
                                } else {
                                    mInfo.setReplaylist_parentnum("0");
                                }
                                if (replaylist_teachernum != null && !replaylist_teachernum.equals("")) {
                                    mInfo.setReplaylist_teachernum(replaylist_teachernum);
                                } else {
                                    mInfo.setReplaylist_teachernum("0");
                                }
                                mList.add(mInfo);
                            }
                            // Gives the adapter this same list object, not a copy.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();

                        } else {
                            // On a non-success reply the list has already been cleared, so this
                            // refresh shows no rows.
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(GrowthBookListActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (GrowthBookListActivity.this.loadingDialog.isShowing()) {
                    GrowthBookListActivity.this.loadingDialog.dismiss();
                }
                Toast.makeText(GrowthBookListActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Shows one row per book: child name, photo, sex icon and reply counts. Tapping the row or the
     * detail label opens that book.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<BookInfo> mList = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps a reference to the caller's list, so later changes to that list show up after
         * notifyDataSetChanged().
         */
        public void add(List<BookInfo> list) {
            this.mList = list;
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
            final ViewHolder vh;
            // Inflates a new row only when there is no view to reuse; reused rows get their
            // ViewHolder back from the tag.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_growth_db, null);
                vh.ivHead = ((com.example.zhibaoteacher.view.RoundedImageView) convertView.findViewById(R.id.ivHead));
                vh.tvName = ((TextView) convertView.findViewById(R.id.tvName));
                vh.tvDetail = ((TextView) convertView.findViewById(R.id.tvDetail));
                vh.tvAll = ((TextView) convertView.findViewById(R.id.tvAll));
                vh.ivSex = ((ImageView) convertView.findViewById(R.id.ivSex));
                convertView.setTag(vh);
            } else {
                vh = ((ViewHolder) convertView.getTag());
            }
            final BookInfo mInfo = mList.get(position);
            vh.tvName.setText(mInfo.getChildren_name());
            if (!isDestroyed()) {
                Glide.with(GrowthBookListActivity.this).load(mInfo.getChildren_photo()).placeholder(getResources().getDrawable(R.drawable.pic_head)).into(vh.ivHead);
            }
            // The icon is only set for "1" and "2"; any other value clears the icon.
            if (mInfo.getChildren_sex().equals("1")) {
                vh.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.icon_boy));
            } else if (mInfo.getChildren_sex().equals("2")) {
                vh.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.icon_girl));
            } else {
                vh.ivSex.setImageDrawable(null);
            }
            // Counts are always digit strings or "0" after getList(); a non-numeric value from the
            // server throws NumberFormatException here. For example parent "3" and teacher "2"
            // give a total of 5.
            int parentint = Integer.parseInt(mInfo.getReplaylist_parentnum());
            int teacherint = Integer.parseInt(mInfo.getReplaylist_teachernum());
            vh.tvAll.setText("共" + (parentint + teacherint) + "条内容：老师" + teacherint + "条 家长" + parentint + "条");
            vh.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GrowthBookListActivity.this, GrowthBookActivity.class);
                    intent.putExtra("ID", mInfo.getBookid());
                    intent.putExtra("title", mInfo.getChildren_name() + "的成长册");
                    startActivity(intent);
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GrowthBookListActivity.this, GrowthBookActivity.class);
                    intent.putExtra("ID", mInfo.getBookid());
                    intent.putExtra("title", mInfo.getChildren_name() + "的成长册");
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            private com.example.zhibaoteacher.view.RoundedImageView ivHead;
            private TextView tvName;
            private TextView tvDetail;
            private ImageView ivSex;
            private TextView tvAll;

        }
    }

    /**
     * The picker only lists the terms loaded so far; before getTerm() succeeds it is empty.
     */
    @OnClick(R.id.llChange)
    public void onViewClicked() {
        pvOptions1.show();
    }
}
