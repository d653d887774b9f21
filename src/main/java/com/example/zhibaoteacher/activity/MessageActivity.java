/*
 * Shows a paged list of messages for the stored user, fetched ten at a time from a remote list
 * endpoint and drawn by the inner adapter. onCreate sets up pull-to-refresh and load-more, then
 * loads page 1. Refresh resets mPage to 1, load-more advances it, and both go through getList.
 * getList clears mList on page 1, appends parsed MessageInfo rows on success and hands that same
 * list to the adapter, so the activity and the adapter share one list object. Tapping a row opens
 * the detail screen for that row's record.
 */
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

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.MessageInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;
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

public class MessageActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv)
    ListView lv;
    private MyAdapter myAdapter;
    /**
     * Accumulates every page loaded so far. The adapter is given this same list object, so
     * clearing or appending here changes what the adapter shows.
     */
    List<MessageInfo> mList=new ArrayList<>();
    /**
     * Holds only the most recently parsed item; each row gets a fresh instance before it is added
     * to mList.
     */
    MessageInfo mInfo;
    /**
     * Current page number, starting at 1. Load-more increments it before fetching, and a
     * non-success reply decrements it back.
     */
    private int mPage=1;
    private int mRequestSeq = 0;
    /**
     * Read from LocalData under key "id" and sent as the userid query parameter.
     */
    private String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        refesh();
        myAdapter=new MyAdapter(this);
        lv.setAdapter(myAdapter);
        // Must be read before the first getList call, which sends it as userid.
        userId=(new LocalData()).GetStringData(this,"id");
        getList(1);
    }
    /**
     * Installs the header, the footer and both listeners. Each listener only adjusts mPage and
     * calls getList, then closes its animation after a fixed 500 ms rather than when the response
     * arrives.
     */
    private void refesh(){
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));//使用经典刷新头
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//使用经典加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //延迟0.5秒关闭刷新动画
                mPage=1;
                getList(mPage);
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //延迟0.5秒关闭加载动画
                mPage+=1;
                getList(mPage);
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Builds the query for one page and fetches it. Offset is (page-1)*10 with limit 10, so page 1
     * gives offset 0 and page 3 gives offset 20. msgtype is fixed at 1. On page 1 the shared list
     * is emptied first, so a refresh replaces the list rather than appending to it.
     */
    private void getList(int page){
        if(page==1){
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid",userId);
        // The page-1 branch yields the same "0" that the formula would give.
        if(page==1){
            params.put("offset", "0");
        }else{
            params.put("offset", (page - 1) * 10 + "");
        }
        params.put("limit", "10");
        params.put("msgtype", "1");
        final int seq = mRequestSeq;
        HttpClient.get( this,"https://api.school.example:8088/api/app/getMsgList", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                // An empty body is ignored: nothing is shown and mPage is left as it is.
                if (!TextUtils.isEmpty(string)) {
                    try {
                        JSONObject object = new JSONObject(string);
                        String msg = object.getString("msg");
                        // Only a msg of exactly "success" is treated as data; any other msg is
                        // shown to the user as a toast.
                        if (msg.equals("success")) {
                            String data = object.getString("data");
                            JSONArray array = new JSONArray(data);
                            // Fields are read with optString, so a missing key becomes an empty
                            // string rather than an exception. getView depends on this when it
                            // compares fields with "".
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = (JSONObject) array.get(i);
                                String id = jsonObject.optString("id");
                                String u = jsonObject.optString("user_jzdegree");
                                String type = jsonObject.optString("type");
                                String con = jsonObject.optString("content");
                                String recordId = jsonObject.optString("recordId");
                                String pic = jsonObject.optString("user_pic");
                                String who = jsonObject.optString("user_nickname");
                                String date = jsonObject.optString("ctime");
                                String photo = jsonObject.optString("photo");
                                String rphoto = jsonObject.optString("recordphoto");
                                mInfo = new MessageInfo();
                                mInfo.setId(id);
                                mInfo.setUser_jzdegree(u);
                                mInfo.setType(type);
                                mInfo.setContent(con);
                                mInfo.setRecordId(recordId);
                                mInfo.setUser_pic(pic);
                                mInfo.setUser_nickname(who);
                                mInfo.setCtime(date);
                                mInfo.setPhoto(photo);
                                mInfo.setRecordphoto(rphoto);
                                mList.add(mInfo);
                            }
                            // Passes the shared list itself, so the adapter's reference and mList
                            // remain the same object.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // Undoes the increment made by load-more, so the next load-more asks
                            // for the same page again.
                            mPage=mPage-1;
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(MessageActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mPage=mPage-1;
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (seq == mRequestSeq) {
                    mPage=mPage-1;
                }
                Toast.makeText(MessageActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adapter over a MessageInfo list. It inflates item_message for each row and reuses rows
     * through a ViewHolder stored in the view's tag.
     */
    public class MyAdapter extends BaseAdapter {

        private Context context;



        /**
         * Replaced wholesale by add(). It starts empty, so getCount returns 0 before the first
         * load.
         */
        private List<MessageInfo> mList = new ArrayList<>();


        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the given list by reference, not a copy. Callers call notifyDataSetChanged
         * afterwards so the list redraws.
         */
        public void add(List<MessageInfo> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id refers to a slot in the list rather than to
            // a message.
            return position;
        }

        class ViewHolder{
            private RoundedImageView ivHead;
            private ImageView ivPic;
            private TextView tvWho,tvDate,tvComment;
            private LinearLayout llLike;
            private CardView cv;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder=null;
            // Child views are inflated and looked up only for a new row; a recycled row takes its
            // holder back from the tag.
            if (convertView == null) {
                viewHolder=new ViewHolder();
                convertView = View.inflate(context, R.layout.item_message, null);
                viewHolder.tvWho= (TextView) convertView.findViewById(R.id.tvWho);
                viewHolder.ivHead= (RoundedImageView) convertView.findViewById(R.id.ivHead);
                viewHolder.ivPic= (ImageView) convertView.findViewById(R.id.ivPic);
                viewHolder.tvDate= (TextView) convertView.findViewById(R.id.tvDate);
                viewHolder.tvComment= (TextView) convertView.findViewById(R.id.tvComment);
                viewHolder.llLike= (LinearLayout) convertView.findViewById(R.id.llLike);
                viewHolder.cv= (CardView) convertView.findViewById(R.id.cv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // 这里初始化数据
            MessageInfo bean = mList.get(position);
            // Glide rejects a destroyed activity as its context, so the avatar load is skipped
            // once the activity is gone.
            if(!isDestroyed()) {
                Glide.with(MessageActivity.this).load(bean.getUser_pic()).into(viewHolder.ivHead);
            }
            try {
                // An empty recordphoto hides the picture card. Otherwise the field is parsed as a
                // JSON array and the url of its first object is shown; for example,
                // [{"url":"a.jpg"}] loads a.jpg.
                if(((bean.getRecordphoto())).equals("")){
                    viewHolder.cv.setVisibility(View.GONE);
                }else {
                    JSONArray jsonArray = new JSONArray(bean.getRecordphoto());
                    JSONObject object = new JSONObject(String.valueOf(jsonArray.get(0)));
                    String url = object.optString("url");
                    viewHolder.cv.setVisibility(View.VISIBLE);
                    Glide.with(MessageActivity.this).load(url).into(viewHolder.ivPic);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                viewHolder.cv.setVisibility(View.GONE);
            }
            // With an empty user_jzdegree the sender is labelled as a teacher by nickname.
            // Otherwise the label is the nickname joined to the stored relation.
            if(bean.getUser_jzdegree().equals("")){
                viewHolder.tvWho.setText(bean.getUser_nickname()+" 老师");
            }else {
                viewHolder.tvWho.setText(bean.getUser_nickname()+"的"+bean.getUser_jzdegree());
            }

            viewHolder.tvDate.setText(bean.getCtime());
            // Type "1" is a comment, so its text is shown and the like row is hidden. Type "2" is
            // a like, so the like row is shown and the text is hidden.
            if(bean.getType().equals("1")){
                viewHolder.llLike.setVisibility(View.GONE);
                viewHolder.tvComment.setVisibility(View.VISIBLE);
                viewHolder.tvComment.setText("评论了此条动态："+bean.getContent());
            }else if (bean.getType().equals("2")){
                viewHolder.llLike.setVisibility(View.VISIBLE);
                viewHolder.tvComment.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so a recycled row opens the record of its
            // current item. An empty recordId only shows a toast; any other value is passed to the
            // detail screen as extra "ID".
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(bean.getRecordId().equals("")){
                        Toast.makeText(context, "该动态已被删除", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(MessageActivity.this,SchoolTimeDetailActivity.class);
                        intent.putExtra("ID",bean.getRecordId());
                        startActivity(intent);
                    }

                }
            });
            return convertView;
        }
    }
}
