package com.example.zhibaoteacher.mission;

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
import com.example.zhibaoteacher.info.MissionInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.StringHelper;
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

/**
 * @描述 任务列表
 **/

public class MissionActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Both start empty and are only set in onCreate from LocalData; every request sends whatever
     * was stored under "id" and "classid".
     */
    private String CLASSID = "", USERID = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MissionInfo mInfo;
    /**
     * This is the list the activity fills. MyAdapter keeps a reference to it after add(), so
     * clearing it here also empties what the adapter shows.
     */
    List<MissionInfo> mList = new ArrayList<MissionInfo>();
    public MyAdapter myAdapter;
    /**
     * Page number, starting at 1. Refresh and onResume reset it to 1, load-more raises it, and a
     * non-success or failed reply lowers it again.
     */
    public int mPage=1;
    private int mRequestSeq = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission);
        ButterKnife.bind(this);
        headTitle.getRightTextView().setText("去发布");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MissionActivity.this,AddMissionActivity.class));
            }
        });
        // This is read once per onCreate. A class or user switched while the activity stays alive
        // is not picked up until it is recreated.
        USERID = new LocalData().GetStringData(MissionActivity.this, "id");
        CLASSID = new LocalData().GetStringData(MissionActivity.this, "classid");
        initView();
    }
    private void initView() {
        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);
        //初始化刷新控件
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        // Pull-to-refresh goes back to page 1. finishRefresh(500) stops the spinner after a fixed
        // delay instead of waiting for the network reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                getList(mPage);
                refreshlayout.finishRefresh(500);
            }
        });
        // Load-more raises the page before the request is sent. The spinner is likewise closed
        // after 500 ms, whatever the outcome.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage += 1;
                getList(mPage);
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    /**
     * This reloads from the first page every time the activity comes back to the front, for
     * example after AddMissionActivity closes, so a newly published task shows up.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
        getList(mPage);
    }

    /**
     * Builds one page of the reply list of type 1 and replaytype 6, 30 items per page. Page 1
     * first clears the old rows, and later pages append to mList.
     */
    public void getList(int page) {
        if (page == 1) {
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("classid", CLASSID);
        map.put("type", "1");
        if (page == 1) {
            map.put("offset", "0");
        } else {
            map.put("offset", (page - 1) * 30 + "");
        }
        map.put("limit", "30");
        map.put("replaytype", "6");
        final int seq = mRequestSeq;
        HttpClient.get(this, "https://school.example:8088/api/app/getReplaylist", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(str)) {
                    try {
                        JSONObject jsonObject = new JSONObject(str); // 首先构造成一个json对象，json字符串必须是对象格式
                       // Any msg other than "success" is treated as a failed page. If "msg" is
                       // missing, getString throws and the reply falls into the JSONException
                       // catch, which shows nothing to the user.
                       if (jsonObject.getString("msg").equals("success")) {
                            String data = jsonObject.getString("data");
                            // An empty data field ends the load with a toast and leaves mList
                            // unchanged. On a load-more the page counter is not rolled back, so
                            // the next pull asks for the page after it.
                            if (data.equals("") || data.equals("[]")) {
                                myAdapter.notifyDataSetChanged();
                                Toast.makeText(MissionActivity.this, "暂无亲子任务", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            JSONArray arr = new JSONArray(data); // 获取data数组
                            for (int i = 0; i < arr.length(); i++) {
                                // Each element must be a JSON object, otherwise the cast fails.
                                // Missing keys come back from optString as "", never null, which
                                // getView relies on for unsee.
                                JSONObject dataobj = (JSONObject) arr.get(i);
                                String menuName=dataobj.optString("menuName");
                                String title=dataobj.optString("title");
                                String pic=dataobj.optString("pic");
                                String content=dataobj.optString("content");
                                String likenum=dataobj.optString("likenum");
                                String photolist=dataobj.optString("photolist");
                                String nicknick=dataobj.optString("nicknick");
                                String nickname=dataobj.optString("nickname");
                                String ctime=dataobj.optString("ctime");
                                String id=dataobj.optString("id");
                                String unsee=dataobj.optString("unsee");
                                String commentnum=dataobj.optString("commentnum");
                                String replaytask_childrencount=dataobj.optString("replaytask_childrencount");
                                String replaytask_childrencompletecount=dataobj.optString("replaytask_childrencompletecount");
                                mInfo = new MissionInfo();
                                mInfo.setTitle(title);
                                mInfo.setContent(content);
                                mInfo.setMenuName(menuName);
                                mInfo.setUnsee(unsee);
                                mInfo.setCtime(ctime);
                                mInfo.setNickname(nickname);
                                mInfo.setNicknick(nicknick);
                                mInfo.setId(id);
                                mInfo.setReplaytask_childrencount(replaytask_childrencount);
                                mInfo.setReplaytask_childrencompletecount(replaytask_childrencompletecount);
                                mList.add(mInfo);
                            }
                            // This hands the shared mList reference to the adapter, not a copy, so
                            // the append above is what makes earlier pages stay visible.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // This undoes the increment from load-more so the same page is asked
                            // for again. After a page-1 request it drops mPage to 0.
                            mPage--;
                            myAdapter.notifyDataSetChanged();
                             Toast.makeText(MissionActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Request arg0, IOException arg1) {
                super.onFailure(arg0, arg1);
                if (seq == mRequestSeq) {
                    mPage--;
                }
                Toast.makeText(MissionActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 列表Adapter
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Holds the row's TextViews so a recycled convertView skips the findViewById lookups.
         */
        class ViewHolder {
            TextView tvTitle, tvFinish, tvContent, tvThemeName, tvTimeAndWho, tvTo;
        }
        private List<MissionInfo> mList = new ArrayList<MissionInfo>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the adapter's list with the caller's list. Later changes to that list show up
         * after notifyDataSetChanged.
         */
        public void add(List<MissionInfo> mList) {
            this.mList = mList;
        }
        @Override
        public int getCount() {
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
        public View getView(final int position, View convertview, ViewGroup parent) {
            ViewHolder holder;
            if (convertview == null) {
                holder = new ViewHolder();
                convertview = View.inflate(context, R.layout.item_mission, null);
                holder.tvTitle = (TextView) convertview.findViewById(R.id.tvTitle);
                holder.tvFinish = (TextView) convertview.findViewById(R.id.tvFinish);
                holder.tvContent = (TextView) convertview.findViewById(R.id.tvContent);
                holder.tvThemeName = (TextView) convertview.findViewById(R.id.tvThemeName);
                holder.tvTimeAndWho = (TextView) convertview.findViewById(R.id.tvTimeAndWho);
                holder.tvTo = (TextView) convertview.findViewById(R.id.tvTo);
                convertview.setTag(holder);
            } else {
                holder = (ViewHolder) convertview.getTag();
            }
            final MissionInfo missionInfo = mList.get(position);
            holder.tvTitle.setText(missionInfo.getTitle());
            holder.tvContent.setText(missionInfo.getContent());
            holder.tvThemeName.setText("主题："+missionInfo.getMenuName());
            // The nicknick field is preferred for the publisher's name, and nickname is the
            // fallback when it is empty.
            if (StringHelper.IsEmpty(missionInfo.getNicknick())) {
                holder.tvTimeAndWho.setText(missionInfo.getCtime() + " " + missionInfo.getNickname() + "老师发布");
            } else {
                holder.tvTimeAndWho.setText(missionInfo.getCtime() + " " + missionInfo.getNicknick() + "老师发布");
            }
            // An empty unsee means the task went to the whole class. Any value means it went to
            // chosen recipients.
            if(missionInfo.getUnsee().equals("")){
                holder.tvTo.setText("全班发送");
            }else {
                holder.tvTo.setText("指定发送");
            }
            holder.tvFinish.setText(missionInfo.getReplaytask_childrencompletecount()+"/"+missionInfo.getReplaytask_childrencount()+"人已完成");
            // The listener is set again on every bind, so a recycled row always opens the detail
            // screen of its current item.
            convertview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it=new Intent(MissionActivity.this,MissionDetailActivity.class);
                    it.putExtra("ID",missionInfo.getId());
                    startActivity(it);
                }
            });
            return convertview;
        }

    }
}
