/*
 * Shows the assessments of the current class and opens the creation or detail screen from them.
 * onCreate binds the views, reads the user id and class id from LocalData and attaches the
 * adapter. onResume then refetches the list each time the screen comes to the front, so a newly
 * created assessment appears on return. The response is parsed into StarDevelopmentInfo rows
 * handed to MyAdapter. Theme ids of theme assessments are gathered into had, which the header
 * button passes to the creation screen.
 */
package com.example.zhibaoteacher.start;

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
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.info.StarDevelopmentInfo;
import com.example.zhibaoteacher.net.Constant;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.HeadTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 星级发展：班级下的评估列表
 */
public class StarOfDevelopmentActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.listView)
    ListView listView;
    public MyAdapter myAdapter;
    private String CLASSID = "";
    private String USERID = "";
    /**
     * 已有主题评估的主题ID，逗号分隔，创建时不再可选
     */
    public String had = "";
    /**
     * A scratch reference used while parsing; each row gets a new object, so earlier rows in mList
     * are not overwritten.
     */
    StarDevelopmentInfo mInfo;
    /**
     * Rows of the current load. getList hands this same list object to the adapter, so clearing it
     * here also empties what the adapter counts.
     */
    List<StarDevelopmentInfo> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_of_development);
        ButterKnife.bind(this);
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("创建评估");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StarOfDevelopmentActivity.this, CreateStarDevelopmentActivity.class);
                // had is read at click time, so before the first answer arrives, or while a reload
                // is pending, an empty string is passed.
                intent.putExtra("HAD", had);
                startActivity(intent);
            }
        });
        // Read once in onCreate, so a change to the stored ids takes effect only when the activity
        // is created again.
        USERID = new LocalData().GetStringData(StarOfDevelopmentActivity.this, "id");
        CLASSID = new LocalData().GetStringData(StarOfDevelopmentActivity.this, "classid");
        myAdapter = new MyAdapter(StarOfDevelopmentActivity.this);
        listView.setAdapter(myAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate also refreshes the list after returning from the
        // creation or detail screen.
        getList();
    }

    private void getList() {
        // Clearing and notifying first empties the list on screen at once, before the request goes
        // out.
        mList.clear();
        myAdapter.notifyDataSetChanged();
        // Reset so theme ids from the previous load are not appended again; without it, two loads
        // of themes 3 and 5 would give "3,5,3,5".
        had = "";
        HashMap<String, Object> params = new HashMap<>();
        params.put("classid", CLASSID);
        params.put("userid", USERID);
        HttpClient.get(StarOfDevelopmentActivity.this, Constant.STAR_DEVELOPMENT_LIST, params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jObject = new JSONObject(result);
                        // Only msg equal to "success" is read as data; any other msg is shown as a
                        // toast, whatever the HTTP status, because HttpClient sends every answer
                        // with a body here.
                        if (jObject.getString("msg").equals("success")) {
                            // data and assesslist are read with getString and parsed again, which
                            // works whether the value is nested JSON or JSON text; a missing key
                            // throws JSONException.
                            JSONObject data = new JSONObject(jObject.getString("data"));
                            JSONArray arrayList = new JSONArray(data.getString("assesslist"));
                            for (int i = 0; i < arrayList.length(); i++) {
                                JSONObject child = arrayList.getJSONObject(i);
                                String assesstype = child.optString("assesstype");
                                String themeid = child.optString("themeid");
                                // Only theme assessments (assesstype "1") add their themeid. For
                                // example, rows with themeid 3 (type 1), 7 (type 2) and 5 (type 1)
                                // give "3,5", and the empty check keeps a leading comma out.
                                if (assesstype.equals("1")) {
                                    if (had.equals("")) {
                                        had = themeid;
                                    } else {
                                        had = had + "," + themeid;
                                    }
                                }
                                // optString returns "" for a missing key, so a row with absent
                                // fields is still listed, with blank text.
                                mInfo = new StarDevelopmentInfo();
                                mInfo.setAssessid(child.optString("assessid"));
                                mInfo.setAssesstype(assesstype);
                                mInfo.setThemename(child.optString("themename"));
                                mInfo.setPublishtime(child.optString("publishtime"));
                                mInfo.setTeachername(child.optString("teachername"));
                                mList.add(mInfo);
                            }
                            // Hands over mList itself, not a copy, so adapter and activity share
                            // one list from here on.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(StarOfDevelopmentActivity.this, jObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A malformed answer is only logged; no toast is shown to the user.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                // Reached for a failed connection or for an answer with neither success status nor
                // a body; the list stays as cleared by getList.
                Toast.makeText(StarOfDevelopmentActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts with its own empty list, so getCount is 0 before the first load.
     */
    public class MyAdapter extends BaseAdapter {
        private List<StarDevelopmentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<StarDevelopmentInfo> mList) {
            // Keeps the caller's list itself; later changes to it appear after
            // notifyDataSetChanged.
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // Guards against add(null), which would otherwise make getCount throw.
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
            final StarDevelopmentInfo info = mList.get(position);
            ViewHolder holder;
            // Views are inflated and looked up only for a fresh row; a recycled row reuses the
            // ViewHolder stored as its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_star_development, null);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                holder.tvTimeAndWho = (TextView) convertView.findViewById(R.id.tvTimeAndWho);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Any assesstype other than "1" is titled as end-of-term. Rows from getList always
            // hold a non-null string here because optString never returns null.
            if (info.getAssesstype().equals("1")) {
                holder.tvTitle.setText("主题评估：" + info.getThemename());
            } else {
                holder.tvTitle.setText("期末评估");
            }
            holder.tvTimeAndWho.setText(info.getPublishtime() + " | " + info.getTeachername() + "老师创建");
            // The listener is set on every bind, so a recycled view opens the assessment of the
            // row it now shows, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StarOfDevelopmentActivity.this, AssessmentDetailActivity.class);
                    intent.putExtra("ID", info.getAssessid());
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tvTitle, tvTimeAndWho;
        }
    }
}
