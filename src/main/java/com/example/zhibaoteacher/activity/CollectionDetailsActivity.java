/*
 * Shows which children of a class appear in a set of collected photos and videos and which do not;
 * the class id comes from local storage under classid. onCreate reads the photo and video JSON
 * arrays from the intent, joins every entry's collectchildrenidlist into one comma-separated id
 * string, and then calls getClassDetail. That request fetches the class's children and sorts each
 * one either into mList, together with a count of the entries that list it, or into mListNot. The
 * lists go to MyAdapter for gvHad and to MyAdapter2 for gvNot. Tapping a collected child opens
 * PersonalDetailActivity with that child's id, this activity's ID and the video JSON.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionDetailsActivity extends BaseActivity {
    /**
     * The two grids: gvHad for children named in some collection entry, gvNot for the rest.
     */
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.gvHad)
    GridViewForScrollView gvHad;
    @BindView(R.id.gvNot)
    GridViewForScrollView gvNot;
    JSONArray childArrayAll;
    /**
     * Reused for each child in the response loop; every child still gets a fresh StudentInfo, so
     * list entries never share an object.
     */
    StudentInfo mInfo;
    /**
     * Children found in allCollectID; after the response, MyAdapter holds this same list object.
     */
    List<StudentInfo> mList = new ArrayList<>();
    /**
     * Children not found, or every child when no ids were collected; shared with MyAdapter2 in the
     * same way.
     */
    List<StudentInfo> mListNot = new ArrayList<>();
    public MyAdapter myAdapter;
    public MyAdapter2 myAdapterNot;
    LoadingDialog loadingDialog;
    /**
     * ID from the intent, forwarded unchanged to PersonalDetailActivity.
     */
    String ID = "";
    private String CLASSID = "";  //班级
    /**
     * Comma-joined child ids from all photo and video entries; empty means no entry names any
     * child.
     */
    String allCollectID = "";
    /**
     * JSON array text from the intent, read again in getClassDetail to count the entries for each
     * child.
     */
    private String allPhoto = "";
    private String allVideo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_details);
        ButterKnife.bind(this);
        loadingDialog = LoadingDialog.showDialog(this);
        // The class whose children are listed comes from local storage, not from the intent.
        CLASSID = new LocalData().GetStringData(this, "classid");

        allPhoto = getIntent().getStringExtra("allPhoto");
        allVideo = getIntent().getStringExtra("allVideo");
        ID = getIntent().getStringExtra("ID");
        Log.e("zxzxzxzx", allPhoto);
        // Adapters start empty and are attached before any data, so both grids show nothing until
        // the response arrives.
        myAdapterNot = new MyAdapter2(this);
        myAdapter = new MyAdapter(this);
        gvHad.setAdapter(myAdapter);
        gvNot.setAdapter(myAdapterNot);

        try {
            JSONArray photoArray = new JSONArray(allPhoto);
            for (int i = 0; i < photoArray.length(); i++) {
                JSONObject object = new JSONObject(String.valueOf(photoArray.get(i)));
                // Brackets are stripped so the list text can be joined: for entries with "[3,5]"
                // and "[5,8]", allCollectID becomes "3,5" and then "3,5,5,8", with duplicates
                // kept.
                String childList = object.optString("collectchildrenidlist").replace("[", "").replace("]", "");
                // An empty list such as "[]" becomes "" and is skipped in both branches, so no
                // leading or doubled commas appear.
                if (allCollectID.equals("")) {
                    if (!StringHelper.IsEmpty(childList)) {
                        allCollectID = childList;
                    }
                } else {
                    if (!StringHelper.IsEmpty(childList)) {
                        allCollectID = allCollectID + "," + childList;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Video ids are appended after the photo ids under the same rules.
            JSONArray videoArray = new JSONArray(allVideo);
            for (int i = 0; i < videoArray.length(); i++) {
                JSONObject object = new JSONObject(String.valueOf(videoArray.get(i)));
                String childList = object.optString("collectchildrenidlist").replace("[", "").replace("]", "");
                if (allCollectID.equals("")) {
                    if (!StringHelper.IsEmpty(childList)) {
                        allCollectID = childList;
                    }
                } else {
                    if (!StringHelper.IsEmpty(childList)) {
                        allCollectID = allCollectID + "," + childList;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Called last because the response handler reads allCollectID, which must be complete by
        // then.
        getClassDetail();
    }

    /**
     * 获取班级详情
     * classid     班级id
     */
    private void getClassDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classid", CLASSID);
        // mList is emptied before the request so each call starts the collected list afresh.
        mList.clear();
        HttpClient.get(this, "https://app.example:8088/api/app/getClassinfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // An empty response is ignored, with no message to the user.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getString("msg").equals("success")) {
                            // data arrives as a string field and is parsed again as an object; its
                            // childrenlist is likewise parsed as an array.
                            JSONObject data = new JSONObject(object.getString("data"));
                            JSONArray jsonArray = new JSONArray(data.optString("childrenlist"));
                            // With no collected ids, every child goes straight to the
                            // not-collected list and gvHad stays empty.
                            if( !allCollectID.equals("") && allCollectID != ""){
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object1 = (JSONObject) jsonArray.get(i);
                                    String CHILDID = object1.optString("childrenid");
                                    String CHILDNAME = object1.optString("name");
                                    String photo = object1.optString("photo");
                                    // Membership is a test of the id against the ids of the
                                    // joined id text.
                                    if (Arrays.asList(allCollectID.split(",")).contains(CHILDID)){
                                        mInfo = new StudentInfo();
                                        mInfo.setChildrenid(CHILDID);
                                        mInfo.setName(CHILDNAME);
                                        mInfo.setPhoto(photo);

                                        // a counts the photo and video entries whose list holds
                                        // this id: for child 5 with photo lists "[3,5]"
                                        // and "[5,8]" and video list "[5]", a is 3.
                                        int a = 0;
                                        // Guarded because getStringExtra returns null when the
                                        // intent lacks the extra.
                                        if (allPhoto != null && !StringHelper.IsEmpty(allPhoto)) {
                                            JSONArray photoArray = new JSONArray(allPhoto);
                                            for (int j = 0; j < photoArray.length(); j++) {
                                                JSONObject photoObject = new JSONObject(String.valueOf(photoArray.get(j)));
                                                String childList = photoObject.optString("collectchildrenidlist");
                                                if(Arrays.asList(childList.replace("[", "").replace("]", "").split(",")).contains(CHILDID)){
                                                    a ++;
                                                }
                                            }
                                        }
                                        if (allVideo != null && !StringHelper.IsEmpty(allVideo)){
                                            JSONArray videoArray = new JSONArray(allVideo);
                                            for (int j = 0; j < videoArray.length(); j++) {
                                                JSONObject photoObject = new JSONObject(String.valueOf(videoArray.get(j)));
                                                String childList = photoObject.optString("collectchildrenidlist");
                                                if(Arrays.asList(childList.replace("[", "").replace("]", "").split(",")).contains(CHILDID)){
                                                    a ++;
                                                }
                                            }
                                        }
                                        // Stored as text so MyAdapter can put it straight into
                                        // tvNum.
                                        mInfo.setCollectedNum(a + "");
                                        mList.add(mInfo);
                                    }else {
                                        mInfo = new StudentInfo();
                                        mInfo.setChildrenid(CHILDID);
                                        mInfo.setName(CHILDNAME);
                                        mInfo.setPhoto(photo);
                                        mListNot.add(mInfo);
                                    }
                                }
                                // add hands over the list objects themselves, so the notify that
                                // follows redraws from them.
                                myAdapter.add(mList);
                                myAdapter.notifyDataSetChanged();
                                myAdapterNot.add(mListNot);
                                myAdapterNot.notifyDataSetChanged();
                            }else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object1 = (JSONObject) jsonArray.get(i);
                                    String CHILDID = object1.optString("childrenid");
                                    String CHILDNAME = object1.optString("name");
                                    String photo = object1.optString("photo");
                                    mInfo = new StudentInfo();
                                    mInfo.setChildrenid(CHILDID);
                                    mInfo.setName(CHILDNAME);
                                    mInfo.setPhoto(photo);
                                    mListNot.add(mInfo);
                                }
                                myAdapterNot.add(mListNot);
                                myAdapterNot.notifyDataSetChanged();
                            }
                        } else {
                            // On any msg other than success, the server's reason is shown; a
                            // missing reason throws and lands in the catch below.
                            Toast.makeText(CollectionDetailsActivity.this, object.getString("reason"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // JSON errors are only printed, and the grids keep whatever they showed
                        // before.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 未收录
     */
    public class MyAdapter2 extends BaseAdapter {
        /**
         * Starts empty, so getCount is 0 until add supplies data.
         */
        private List<StudentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter2(Context context) {
            this.context = context;
        }

        /**
         * Keeps the caller's list itself rather than a copy; the caller must call
         * notifyDataSetChanged afterwards.
         */
        public void add(List<StudentInfo> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // A null list passed to add gives zero rows instead of throwing.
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
            ViewHolder holder;
            // Rows are inflated once and their views cached in the tag, so recycled rows skip
            // findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_student_putin, null);
                holder.ivHeadBg = (RoundedImageView) convertView.findViewById(R.id.ivHeadBg);
                holder.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            StudentInfo studentInfo = mList.get(position);
            holder.tvName.setText(studentInfo.getName());
            // Glide refuses loads for a destroyed activity, so getView calls after destroy skip
            // the image load.
            if (!isDestroyed()) {
                Glide.with(CollectionDetailsActivity.this)
                        .load(studentInfo.getPhoto())
                        .placeholder(getResources().getDrawable(R.drawable.pic_head))
                        .into(holder.ivHead);
            }
            // Children who were not collected show no count.
            holder.tvNum.setVisibility(View.GONE);

            return convertView;
        }

        class ViewHolder {
            RoundedImageView ivHead;
            RoundedImageView ivHeadBg;
            TextView tvName;
            TextView tvNum;
        }
    }

    /**
     * 列表适配器
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Same list handling as MyAdapter2: replaced by add, and zero rows while the list is null
         * or empty.
         */
        private List<StudentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<StudentInfo> list) {
            mList = list;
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
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_student_putin, null);
                holder.ivHeadBg = (RoundedImageView) convertView.findViewById(R.id.ivHeadBg);
                holder.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Declared final so the click listener below captures this row's child.
            final StudentInfo studentInfo = mList.get(position);
            holder.tvName.setText(studentInfo.getName());
            if (!isDestroyed()) {
                Glide.with(CollectionDetailsActivity.this)
                        .load(studentInfo.getPhoto())
                        .placeholder(getResources().getDrawable(R.drawable.pic_head))
                        .into(holder.ivHead);
            }
            // Shows the count computed in getClassDetail.
            holder.tvNum.setText(studentInfo.getCollectedNum());
            // The listener is set on every bind, since a recycled row would otherwise open the
            // child it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(CollectionDetailsActivity.this, PersonalDetailActivity.class);
                    // where is "1", and allVideo is passed along with the child id and this
                    // activity's ID.
                    i.putExtra("where", "1");
                    i.putExtra("childID", studentInfo.getChildrenid());
                    i.putExtra("ID", ID);
                    i.putExtra("VIDEO",allVideo);
                    startActivity(i);
                }
            });
            return convertView;
        }

        class ViewHolder {
            RoundedImageView ivHead;
            RoundedImageView ivHeadBg;
            TextView tvName;
            TextView tvNum;
        }
    }
}
