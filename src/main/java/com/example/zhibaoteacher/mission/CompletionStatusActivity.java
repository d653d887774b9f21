package com.example.zhibaoteacher.mission;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the children who have or have not finished a task and lets the teacher send a reminder to
 * the families of those who have not.
 */
public class CompletionStatusActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvNotNum)
    TextView tvNotNum;
    @BindView(R.id.tvTX)
    TextView tvTX;
    @BindView(R.id.gvNot)
    GridViewForScrollView gvNot;
    @BindView(R.id.tvHadFinish)
    TextView tvHadFinish;
    @BindView(R.id.gvHad)
    GridViewForScrollView gvHad;

    private MyAdapter myAdapter;
    private MyAdapter myAdapterNot;
    /**
     * Fields start empty so a missing extra gives an empty reminder list rather than a null.
     */
    private String ID = "";
    private String answerReplayList = "";
    private String childrens = "";

    StudentInfo mInfo, mInfoNot;
    List<StudentInfo> mList = new ArrayList<>();
    List<StudentInfo> mListNot = new ArrayList<>();
    LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completion_status);
        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent; a null answerReplayList makes the
        // JSONArray constructor throw, which leaves both grids empty.
        ID = getIntent().getStringExtra("ID");
        answerReplayList = getIntent().getStringExtra("answerReplayList");

        // Shown here but never dismissed in this class.
        loadingDialog = LoadingDialog.showDialog(this);

        myAdapterNot = new MyAdapter(this);
        myAdapter = new MyAdapter(this);
        gvHad.setAdapter(myAdapter);

        gvNot.setAdapter(myAdapterNot);

        JSONArray array;
        // Any JSON error stops the loop partway: children read so far stay in the lists but are
        // never handed to the adapters, and the counts are not set.
        try {
            array = new JSONArray(answerReplayList);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = (JSONObject) array.get(i);
                String childrenid = jo.optString("childrenid");
                String children_name = jo.optString("children_name");
                String children_photo = jo.optString("children_photo");
                String status = jo.optString("status"); //"1" 为已完成，其余为未完成

                // Both objects are made each pass though only one is used, so no entry is shared
                // between the two lists.
                mInfo = new StudentInfo();
                mInfoNot = new StudentInfo();

                if (status.equals("1")) {
                    mInfo.setChildrenid(childrenid);
                    mInfo.setName(children_name);
                    mInfo.setPhoto(children_photo);
                    mInfo.setChecked(false);
                    mList.add(mInfo);

                } else {
                    mInfoNot.setChildrenid(childrenid);
                    mInfoNot.setName(children_name);
                    mInfoNot.setPhoto(children_photo);
                    mInfoNot.setChecked(false);

                    // Builds a comma-separated id list of unfinished children, e.g. ids 12 and 15
                    // give "12,15"; no leading comma since the first id is taken alone.
                    if (childrens.equals("")) {
                        childrens = childrenid;
                    } else {
                        childrens = childrens + "," + childrenid;
                    }

                    mListNot.add(mInfoNot);
                }

            }

            // The adapters take the lists themselves, not copies, so later changes to mList or
            // mListNot show after notifyDataSetChanged.
            myAdapter.add(mList);
            myAdapter.notifyDataSetChanged();
            myAdapterNot.add(mListNot);
            myAdapterNot.notifyDataSetChanged();
            tvHadFinish.setText("已完成" + mList.size() + "人");
            tvNotNum.setText("未完成" + mListNot.size() + "人");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.tvTX)
    public void onViewClicked() {
        // childrens is empty only when no child is unfinished or the list could not be read; no
        // request is sent then.
        if (childrens.equals("")) {
            Toast.makeText(this, "暂无未完成该任务的家长", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("replayid", ID);
            map.put("childrens", childrens);
            HttpClient.post(this, "https://school.example:8088/api/app/notifyReplay", map, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("msg");
                            // Only the exact message "success" closes the screen; any other
                            // message is shown to the user as it is.
                            if (msg.equals("success")) {
                                Toast.makeText(CompletionStatusActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(CompletionStatusActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Request request, IOException e) {
                    super.onFailure(request, e);
                    Toast.makeText(CompletionStatusActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Grid adapter shared by both lists; each item shows a child's name and photo with the count
     * label hidden.
     */
    public class MyAdapter extends BaseAdapter {
        private List<StudentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the list instead of appending, so calling add twice shows only the second list.
         */
        public void add(List<StudentInfo> list) {
            mList = list;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Views are recycled: a new item layout is inflated only when no old view is passed
            // in, and its holder travels in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_student_putin, null);
                viewHolder.ivHeadBg = (RoundedImageView) convertView.findViewById(R.id.ivHeadBg);
                viewHolder.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            StudentInfo info = mList.get(position);
            viewHolder.tvName.setText(info.getName());
            // The placeholder shows while the photo loads and stays when the photo field is empty.
            Glide.with(CompletionStatusActivity.this).load(info.getPhoto()).placeholder(getResources().getDrawable(R.drawable.pic_head)).into(viewHolder.ivHead);
            viewHolder.tvNum.setVisibility(View.GONE);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return convertView;
        }

        class ViewHolder {
            RoundedImageView ivHeadBg;
            RoundedImageView ivHead;
            TextView tvName;
            TextView tvNum;
        }
    }


}
