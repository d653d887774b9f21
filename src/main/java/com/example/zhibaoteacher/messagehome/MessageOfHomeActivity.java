package com.example.zhibaoteacher.messagehome;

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
import com.example.zhibaoteacher.info.MessageHomeInfo;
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
 * Lists the class's home messages, refreshing them every time the screen resumes, and opens the
 * create screen or a message's detail screen.
 */
public class MessageOfHomeActivity extends BaseActivity{
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.listView)
    ListView listView;
    public MyAdapter myAdapter;
    private String CLASSID = "";
    private String USERID = "";
    /**
     * Comma-joined theme ids of every type "1" message in the last loaded list, for example
     * "3,7,12"; empty when none. Passed to the create screen as the "HAD" extra.
     */
    public String had = "";
    MessageHomeInfo mInfo;
    List<MessageHomeInfo> mList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_of_home);
        ButterKnife.bind(this);
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("创建寄语");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageOfHomeActivity.this,CreateMessageOfHomeActivity.class);
                // Sends whatever "had" holds at the moment of the tap, so a tap before the current
                // load finishes sends an empty or partial id list.
                intent.putExtra("HAD",had);
                startActivity(intent);
            }
        });
        // Both ids are read once per creation; a change to the stored values shows up only after
        // the activity is recreated.
        USERID = new LocalData().GetStringData(MessageOfHomeActivity.this, "id");
        CLASSID = new LocalData().GetStringData(MessageOfHomeActivity.this, "classid");
        myAdapter = new MyAdapter(MessageOfHomeActivity.this);
        listView.setAdapter(myAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a message created or edited on another screen appears on
        // return.
        getList();
    }

    private void getList() {
        // The list object is shared with the adapter after the first load, so clearing it here
        // also empties what the adapter shows, before the response arrives.
        mList.clear();
        myAdapter.notifyDataSetChanged();
        // Reset together with the list so ids from an earlier load are never joined onto the new
        // ones.
        had = "";
        HashMap<String, Object> params = new HashMap<>();
        params.put("classid",CLASSID);
        params.put("userid", USERID);
        HttpClient.get(MessageOfHomeActivity.this, "https://server.example:8088/api/sendword/getSendwordByClassid", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // An empty body leaves the list empty and shows no message to the user.
                if (TextUtils.isEmpty(result)) {
                }else{
                    try {
                        JSONObject jObject = new JSONObject(result);
                        // Any "msg" other than "success" is shown to the user as a toast; a
                        // missing "msg" throws and ends up in the catch below.
                        if (jObject.getString("msg").equals("success")) {
                            JSONObject data = new JSONObject(jObject.getString("data"));
                            JSONArray arrayList = new JSONArray(data.getString("sendwordlist"));
                            for(int i = 0;i<arrayList.length();i++) {
                                // A non-object entry in the array throws ClassCastException, which
                                // the JSONException catch does not handle.
                                JSONObject child = (JSONObject) arrayList.get(i);
                                String themename = child.optString("themename");
                                String createtime = child.optString("createtime");
                                String needremind = child.optString("needremind");
                                String signature = child.optString("signature");
                                String collectflag = child.optString("collectflag");
                                String themeid = child.optString("themeid");
                                String uncompletecount = child.optString("uncompletecount");
                                String teachername = child.optString("teachername");
                                String publishtime = child.optString("publishtime");
                                String needreply = child.optString("needreply");
                                String sendwordid = child.optString("sendwordid");
                                String sendwordtype = child.optString("sendwordtype");
                                String status = child.optString("status");
                                // Only type "1" (theme) messages add to "had"; the first id goes
                                // in without a leading comma.
                                if (sendwordtype.equals("1")) {
                                    if (had.equals("")){
                                        had = themeid;
                                    }else{
                                        had = had + "," +themeid;
                                    }
                                }
                                mInfo = new MessageHomeInfo();
                                mInfo.setNeedremind(needremind);
                                mInfo.setSignature(signature);
                                mInfo.setCollectflag(collectflag);
                                mInfo.setUncompletecount(uncompletecount);
                                mInfo.setPublishtime(publishtime);
                                mInfo.setNeedreply(needreply);
                                mInfo.setSendwordid(sendwordid);
                                mInfo.setSendwordtype(sendwordtype);
                                mInfo.setThemename(themename);
                                mInfo.setCreatetime(createtime);
                                mInfo.setTeachername(teachername);
                                mInfo.setStatus(status);
                                mList.add(mInfo);
                            }
                            // Hands over the same list instance, not a copy, so later clears and
                            // adds on mList reach the adapter directly.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        }else{
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(MessageOfHomeActivity.this, jObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // Items parsed before the failure stay in mList, but the adapter is not
                        // refreshed on this path.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(MessageOfHomeActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows one row per MessageHomeInfo; it holds the list it is given rather than its own copy.
     */
    public class MyAdapter extends BaseAdapter {
        private List<MessageHomeInfo> mList = new ArrayList<>();
        private Context context;
        public MyAdapter(Context context) {
            this.context = context;
        }
        public void add(List<MessageHomeInfo> mList)
        {
            this.mList = mList;
        }
        @Override
        public int getCount() {
            // The null check covers add(null); before any load the list starts out empty.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each getter result must be non-null, because equals is called on it below; optString
            // returns "" for missing keys, so rows built by getList satisfy this.
            final MessageHomeInfo messageHomeInfo = mList.get(position);
            View views = null;
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                views = View.inflate(context, R.layout.item_jy_home, null);
                holder.tvTitle = ((TextView) views.findViewById(R.id.tvTitle));
                holder.tvTimeAndWho = ((TextView) views.findViewById(R.id.tvTimeAndWho));
                holder.tvJyStatus = ((TextView) views.findViewById(R.id.tvJyStatus));
                holder.tvStatus = ((TextView) views.findViewById(R.id.tvStatus));
                holder.tvNum = ((TextView) views.findViewById(R.id.tvNum));
                views.setTag(holder);
            } else {
                views = convertView;
                holder = (ViewHolder) views.getTag();
            }
            // Types other than "1" and "2" leave tvTitle unchanged, so a recycled row can keep the
            // previous row's title.
            if (messageHomeInfo.getSendwordtype().equals("1")) {
                holder.tvTitle.setText("主题寄语："+messageHomeInfo.getThemename());
            }else if (messageHomeInfo.getSendwordtype().equals("2")) {
                holder.tvTitle.setText("期末寄语");
            }
            // The count is compared as text, so "0" hides the badge but "00" or "" shows it.
            if (messageHomeInfo.getUncompletecount().equals("0")) {
                holder.tvNum.setVisibility(View.GONE);
                holder.tvJyStatus.setText("已全部寄语");
            }else{
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.tvNum.setText(messageHomeInfo.getUncompletecount());
                holder.tvJyStatus.setText("个孩子未寄语");
            }
            if (messageHomeInfo.getStatus().equals("1")) {
                holder.tvStatus.setText("已发送");
                holder.tvStatus.setTextColor(getResources().getColor(R.color.ywc_green));
                holder.tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_ywc_green));
            }else{
                holder.tvStatus.setText("草稿");
                holder.tvStatus.setTextColor(getResources().getColor(R.color.cg_orange));
                holder.tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_cg_orange));
            }
            holder.tvTimeAndWho.setText(messageHomeInfo.getPublishtime()+" | " + messageHomeInfo.getTeachername() + "老师创建");
            // A new listener is set on every bind so that a recycled row opens the message it
            // currently shows.
            views.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MessageOfHomeActivity.this, MessageOfHomeDetailActivity.class);
                    intent.putExtra("ID", messageHomeInfo.getSendwordid());
                    startActivity(intent);
                }
            });
            return views;
        }

        class ViewHolder {
            TextView tvTitle,tvTimeAndWho,tvJyStatus,tvStatus,tvNum;
        }
    }
}
