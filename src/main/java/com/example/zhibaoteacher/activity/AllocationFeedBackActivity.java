/*
 * Shows the result of matching a batch of photos to children, in one grid of photos with
 * recognised children and one of photos without. setDate parses the SJ extra and fills mList and
 * mList2 for the two MyAdapter instances. After the last recognised photo, it counts the distinct
 * child ids and hands that count to getClassDetail. getClassDetail fetches the class and writes
 * the count and a coverage percentage into tvHad. Tapping a recognised photo opens
 * FeedBackDetailActivity with the same SJ and the photo's index.
 */
package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.FeedBackInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.GridViewForScrollView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllocationFeedBackActivity extends BaseActivity {
    /**
     * Static reference set in onCreate to the latest instance; cleared in onDestroy if it still
     * points to that instance.
     */
    public static AllocationFeedBackActivity instance;

    @BindView(R.id.gvHad)
    GridViewForScrollView gvHad;
    @BindView(R.id.gvNot)
    GridViewForScrollView gvNot;
    @BindView(R.id.tvHad)
    TextView tvHad;
    private MyAdapter myAdapter, myAdapter2;
    /**
     * mList backs gvHad and mList2 backs gvNot; each adapter receives these same list objects
     * through add.
     */
    List<FeedBackInfo> mList = new ArrayList<>();
    List<FeedBackInfo> mList2 = new ArrayList<>();

    private String SJ = "", CLASSID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_feed_back);
        ButterKnife.bind(this);
        AllocationFeedBackActivity.instance = this;
        myAdapter = new MyAdapter(this);
        gvHad.setAdapter(myAdapter);
        myAdapter2 = new MyAdapter(this);
        gvNot.setAdapter(myAdapter2);
        SJ = getIntent().getStringExtra("SJ");
        // classid comes from LocalData, not from SJ, so coverage is measured against the locally
        // saved class.
        CLASSID = new LocalData().GetStringData(AllocationFeedBackActivity.this, "classid");
        setDate();
    }

    @Override
    protected void onDestroy() {
        if (AllocationFeedBackActivity.instance == this) {
            AllocationFeedBackActivity.instance = null;
        }
        super.onDestroy();
    }

    FeedBackInfo mInfo;

    private void setDate() {
        try {
            // SJ is a response object whose data member is read as a string and parsed again,
            // giving the collectedPhotos and nonCollectedPhotos arrays.
            JSONObject json = new JSONObject(SJ);
            JSONObject json2 = new JSONObject(json.getString("data"));

            JSONArray array = new JSONArray(json2.optString("collectedPhotos"));
            String pic = "";
            String ids = "";
            for (int i = 0; i < array.length(); i++) {
                JSONObject json4 = (JSONObject) array.get(i);
                pic = json4.optString("url");
                mInfo = new FeedBackInfo();
                mInfo.setPic(pic);
                // Each photo's collectchildrenidlist holds child objects. Their name values are
                // joined with spaces for the caption, and their childrenid values accumulate into
                // ids across all photos.
                JSONArray array33 = new JSONArray(json4.optString("collectchildrenidlist"));
                String name = "";
                for (int j = 0; j < array33.length(); j++) {
                    JSONObject json5 = (JSONObject) array33.get(j);
                    String newName = json5.optString("name");
                    if (name.isEmpty()) {
                        name = newName;
                    } else {
                        name = name + " " + newName;
                    }

                    String idd = json5.optString("childrenid");
                    // ids can keep repeats; for example, children a, a, b, a give "a,b,a". The set
                    // below removes them, so that case counts 2.
                    if (ids.isEmpty()) {
                        ids = idd;
                    } else if (ids.contains(",")) {
                        ids = ids + "," + idd;
                    } else if (!ids.equals(idd)) {
                        ids = ids + "," + idd;
                    }
                }
                // after the last photo, count the distinct recognized children
                if (i == array.length() - 1) {
                    // Ids are trimmed before deduplication, and the joined set is split again only
                    // to count it. With no collected photos this branch is never reached, and
                    // tvHad is not updated.
                    String[] array3 = ids.split(",");
                    Set<String> set = new HashSet<String>();
                    for (String str : array3) {
                        set.add(str.trim());
                    }
                    String ss = TextUtils.join(",", set);

                    String aaa = new StringBuilder(ss).toString();
                    String[] array2 = aaa.split(",");
                    getClassDetail(array2.length);
                }
                mInfo.setName(name);
                mList.add(mInfo);
            }

            // The adapter now holds the mList reference, and notifyDataSetChanged redraws gvHad.
            myAdapter.add(mList);
            myAdapter.notifyDataSetChanged();

            // Unrecognised photos get an empty name, which MyAdapter checks before opening
            // details.
            JSONArray array2 = new JSONArray(json2.optString("nonCollectedPhotos"));
            for (int i = 0; i < array2.length(); i++) {
                JSONObject json4 = (JSONObject) array2.get(i);
                pic = json4.optString("url");
                mInfo2 = new FeedBackInfo();
                mInfo2.setPic(pic);
                mInfo2.setName("");
                mList2.add(mInfo2);
            }

            myAdapter2.add(mList2);
            myAdapter2.notifyDataSetChanged();
        } catch (JSONException e) {
            // A parse failure is only logged and stops filling at that point, so later entries and
            // gvNot may stay empty.
            e.printStackTrace();
        }

    }

    /**
     * length is the number of distinct recognised children. The class fetched here supplies
     * childrenlist, whose size becomes the denominator.
     */
    private void getClassDetail(int length) {
        Map<String, Object> params = new HashMap<>();
        params.put("classid", CLASSID);

        String url = "https://server.example:8088/api/app/getClassinfo";
        HttpClient.get(this, url, params, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    Log.e("获取班级信息===", response);

                    try {
                        JSONObject json = new JSONObject(response);
                        String msg = json.getString("msg");

                        if (msg.equals("success")) {
                            String data = json.getString("data");
                            JSONObject json2 = new JSONObject(data);
                            String childrenList = json2.optString("childrenlist");
                            JSONArray array = new JSONArray(childrenList);
                            // Coverage is length over class size, times 100, with two decimals;
                            // for example, 12 of 30 gives 0.4, then "40.00".
                            double bb = (double) length / (double) array.length();
                            double cc = bb * 100;
                            DecimalFormat df = new DecimalFormat("0.00");
                            String ff = df.format(cc);
                            Log.e("zzzzzzzzzzzz", (double) length + "   " + array.length());
                            tvHad.setText("已识别(" + length + "人，覆盖学生:" + ff + "%)");
                        } else {
                            // For a non-success msg, the server text is shown and tvHad keeps its
                            // previous text.
                            Toast.makeText(AllocationFeedBackActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, final IOException e) {
                super.onFailure(request, e);
                Toast.makeText(AllocationFeedBackActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    FeedBackInfo mInfo2;

    /**
     * Adapter used by both grids. Each instance shows the list last passed to add, with one
     * item_feedback cell per FeedBackInfo.
     */
    public class MyAdapter extends BaseAdapter {
        private Context mContext;
        private List<FeedBackInfo> mList = new ArrayList<FeedBackInfo>();

        public MyAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Replaces the list reference without copying or notifying, so the caller must call
         * notifyDataSetChanged afterwards.
         */
        public void add(List<FeedBackInfo> mList) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Cells are reused: a new ViewHolder is created only when no recycled view is offered;
            // otherwise the holder stored in the tag is taken.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_feedback, null);  // 导入GridView元素布局
                holder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final FeedBackInfo mInfo = mList.get(position);

            holder.tvName.setText(mInfo.getName());
            // Glide is skipped once the activity is destroyed, because Glide rejects loads started
            // for a destroyed activity.
            if (!isDestroyed()) {
                Glide.with(AllocationFeedBackActivity.this).load(mInfo.getPic()).into(holder.ivPic);
            }
            // The listener is set again on every bind, so a reused cell acts on the item at its
            // current position.
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty name marks an unrecognised photo. For recognised ones, the full SJ
                    // plus the index as a string let FeedBackDetailActivity find the same photo in
                    // collectedPhotos.
                    if (mInfo.getName().equals("")) {
                        Toast.makeText(mContext, "该照片未识别出对应学生", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent mIntent = new Intent(AllocationFeedBackActivity.this, FeedBackDetailActivity.class);
                        mIntent.putExtra("SJ", SJ);
                        mIntent.putExtra("I", String.valueOf(position));
                        AllocationFeedBackActivity.this.startActivity(mIntent);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            private ImageView ivPic;
            private TextView tvName;
        }
    }
}
