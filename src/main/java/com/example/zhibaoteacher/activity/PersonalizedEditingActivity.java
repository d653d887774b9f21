package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.GxhInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;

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
 * Screen for giving a set of children their own title and content for one replay. The server sorts
 * children into two groups, each shown in its own grid, and the edit is submitted for whichever
 * children are ticked in either grid.
 */
public class PersonalizedEditingActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvAllChoice)
    TextView tvAllChoice;
    @BindView(R.id.ivAllChoice)
    ImageView ivAllChoice;
    @BindView(R.id.tvNumChoice)
    TextView tvNumChoice;
    @BindView(R.id.ll0)
    LinearLayout ll0;
    @BindView(R.id.gvStudents)
    GridViewForScrollView gvStudents;
    @BindView(R.id.gvStudents2)
    GridViewForScrollView gvStudents2;
    private String title = "";
    private String content = "";
    private String ID = "";
    private String USERID = "";
    private String CLASSID = "";
    private String GRADEID = "";
    private String childrenIDs = "";
    GxhInfo gxhInfo,gxhInfo2;
    List<GxhInfo> gxhInfoList = new ArrayList<>();
    List<GxhInfo> gxhInfoList2 = new ArrayList<>();
    MyAdapter myAdapter,myAdapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalized_editing);
        ButterKnife.bind(this);
        // Read once here. The values depend on the stored login and class, and they go into both
        // the fetch and the submit requests.
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        GRADEID = new LocalData().GetStringData(this, "gradeid");
        initView();
    }

    /**
     * The grids are rebuilt on every resume. This lets a return from the per-child detail screen
     * show the server's latest state. onSuccess also clears before appending, so overlapping
     * fetches do not duplicate the entries.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Any tick marks the user made are lost here, because the GxhInfo objects are replaced by
        // fresh ones from the server.
        gxhInfoList.clear();
        gxhInfoList2.clear();
        myAdapter.notifyDataSetChanged();
        myAdapter2.notifyDataSetChanged();
        getList();
    }

    /**
     * Fetches the replay identified by ID. Entries with type "0" fill the first grid and entries
     * with type "1" fill the second. Any other type is ignored.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("gradeid", GRADEID);
        map.put("classid", CLASSID);
        // ID comes from initView(), which runs in onCreate before the first onResume, so it is set
        // by the time this request is built.
        map.put("replayid", ID);
        HttpClient.post(this, "https://api.example:8088/api/app/getIndividualReplay", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject json = new JSONObject(s);
                        // A missing "msg" key throws JSONException. That is caught below, so the
                        // lists stay empty and no toast is shown.
                        String state = json.getString("msg");
                        if (state.equals("success")) {
                            gxhInfoList.clear();
                            gxhInfoList2.clear();
                            JSONObject data = new JSONObject(json.getString("data"));
                            JSONArray infoArray = new JSONArray(data.optString("replayInfos"));
                            for (int i = 0; i < infoArray.length(); i++) {
                                JSONObject infoObject = new JSONObject(infoArray.get(i).toString());
                                String type = infoObject.optString("type");
                                String title = infoObject.optString("title");
                                String content = infoObject.optString("content");
                                // optString returns "" when "childrenlist" is absent, and parsing
                                // "" throws. In that case the whole response is dropped, including
                                // entries that were parsed earlier.
                                JSONArray childrenListArray = new JSONArray(infoObject.optString("childrenlist"));
                                if (type.equals("0")) {
                                    for (int j = 0; j < childrenListArray.length(); j++) {
                                        JSONObject childrenListObject = new JSONObject(childrenListArray.get(j).toString());
                                        String childrenid = childrenListObject.optString("childrenid");
                                        String Name = childrenListObject.optString("name");
                                        String photo = childrenListObject.optString("photo");
                                        // Each child row copies its entry's title and content. The
                                        // detail screen reads them from the row, not from this
                                        // activity.
                                        gxhInfo = new GxhInfo();
                                        gxhInfo.setTitle(title);
                                        gxhInfo.setContent(content);
                                        gxhInfo.setName(Name);
                                        gxhInfo.setChildrenids(childrenid);
                                        gxhInfo.setPhoto(photo);
                                        gxhInfoList.add(gxhInfo);
                                    }
                                } else if (type.equals("1")) {
                                    for (int j = 0; j < childrenListArray.length(); j++) {
                                        JSONObject childrenListObject = new JSONObject(childrenListArray.get(j).toString());
                                        String childrenid = childrenListObject.optString("childrenid");
                                        String Name = childrenListObject.optString("name");
                                        String photo = childrenListObject.optString("photo");
                                        gxhInfo2 = new GxhInfo();
                                        gxhInfo2.setTitle(title);
                                        gxhInfo2.setContent(content);
                                        gxhInfo2.setName(Name);
                                        gxhInfo2.setChildrenids(childrenid);
                                        gxhInfo2.setPhoto(photo);
                                        gxhInfoList2.add(gxhInfo2);
                                    }
                                }
                            }

                            // Hands over the list itself, not a copy. The checked flags set in the
                            // grid therefore land on the same objects the submit handler scans.
                            myAdapter.add(gxhInfoList);
                            myAdapter.notifyDataSetChanged();

                            myAdapter2.add(gxhInfoList2);
                            myAdapter2.notifyDataSetChanged();
                        }else {
                            // Any non-"success" msg is shown to the user as-is.
                            Toast.makeText(PersonalizedEditingActivity.this, state, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(PersonalizedEditingActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because the bound views are used here.
     */
    private void initView() {
        title = getIntent().getStringExtra("TITLE");
        content = getIntent().getStringExtra("CONTENT");
        // A missing extra leaves ID null. HashMap accepts the null, and it is passed to HttpClient
        // unchanged.
        ID = getIntent().getStringExtra("ID");
        myAdapter = new MyAdapter(this);
        gvStudents.setAdapter(myAdapter);
        myAdapter2 = new MyAdapter(this);
        gvStudents2.setAdapter(myAdapter2);
        etTitle.setText(title);
        etContent.setText(content);
        // The counter only displays a length against 500. Nothing in this class limits the input
        // to 500.
        tvNum.setText(etContent.getText().length() + "/500");

        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("确认修改");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the content is required. An empty title is allowed through.
                if (etContent.getText().toString().equals("")) {
                    Toast.makeText(PersonalizedEditingActivity.this, "活动内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Reset before rebuilding so a previous attempt's ids do not carry over. The
                    // result is comma-joined with no trailing comma, e.g. checked ids 12 and 30
                    // give "12,30". The first grid's ids come first, then the second grid's.
                    childrenIDs = "";
                    for (int i = 0; i < gxhInfoList.size(); i++) {
                        if (gxhInfoList.get(i).isChecked() == true) {
                            if (childrenIDs.isEmpty()) {
                                childrenIDs = gxhInfoList.get(i).getChildrenids();
                            } else {
                                childrenIDs = childrenIDs + "," + gxhInfoList.get(i).getChildrenids();
                            }
                        }
                    }
                    for (int i = 0; i < gxhInfoList2.size(); i++) {
                        if (gxhInfoList2.get(i).isChecked() == true) {
                            if (childrenIDs.isEmpty()) {
                                childrenIDs = gxhInfoList2.get(i).getChildrenids();
                            } else {
                                childrenIDs = childrenIDs + "," + gxhInfoList2.get(i).getChildrenids();
                            }
                        }
                    }

                    // If nothing is ticked in either grid, the request is never sent.
                    if (childrenIDs.isEmpty()) {
                        Toast.makeText(PersonalizedEditingActivity.this, "请选择需要修改的学生", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    BaseDialog dialog = BaseDialogManager.getInstance(PersonalizedEditingActivity.this);
                    dialog.setMessage("个性化编辑后的孩子,成长册展示此处修改的标题以及文字");
                    dialog.setPositiveButton("确定修改", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // childrenIDs is read when the confirm button is pressed, not when the
                            // dialog opened. Another press of the header button in between would
                            // rebuild it.
                            Map<String, Object> map = new HashMap<>();
                            map.put("userid", USERID);
                            map.put("classid", CLASSID);
                            map.put("replayid", ID);
                            map.put("childrenids", childrenIDs);
                            map.put("title", etTitle.getText().toString());
                            map.put("content", etContent.getText().toString());
                            HttpClient.post(PersonalizedEditingActivity.this, "https://api.example:8088/api/app/addIndividualReplay", map,
                                    new HttpResponseHandler() {
                                        @Override
                                        public void onSuccess(String s) {
                                            super.onSuccess(s);
                                            if (!TextUtils.isEmpty(s)) {
                                                try {
                                                    JSONObject json = new JSONObject(s);
                                                    String state = json.getString("msg");
                                                    if (state.equals("success")) {
                                                        Toast.makeText(PersonalizedEditingActivity.this, "个性化编辑成功", Toast.LENGTH_SHORT).show();
                                                        childrenIDs = "";
                                                        // The activity closes only on "success". On any
                                                        // other msg or a network failure the screen stays
                                                        // open so the user can retry.
                                                        finish();
                                                    } else {
                                                        Toast.makeText(PersonalizedEditingActivity.this, state, Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Request request, IOException e) {
                                            super.onFailure(request, e);
                                            Toast.makeText(PersonalizedEditingActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                            // The dialog is dismissed right after the request is queued, without
                            // waiting for its result.
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the setText in initView, so the counter tracks
                // the current length.
                tvNum.setText(etContent.getText().length() + "/500");
            }
        });
    }


    /**
     * Grid adapter over a list that the activity owns and supplies through add(). It has no list
     * of its own once add() has been called.
     */
    public class MyAdapter extends BaseAdapter {

        private Context context;
        private List<GxhInfo> mList = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the reference; it does not merge. The caller has to call notifyDataSetChanged
         * afterwards.
         */
        public void add(List<GxhInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // Guards against add(null).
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

        /**
         * Uses the ViewHolder pattern: the item layout is inflated once per recycled view. Both
         * listeners are set again on every bind so they capture the current row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_student_gxh, null);
                holder.ivHeadBg = convertView.findViewById(R.id.ivHeadBg);
                holder.ivHead = convertView.findViewById(R.id.ivHead);
                holder.tvName = convertView.findViewById(R.id.tvName);
                holder.tvCheck = convertView.findViewById(R.id.tvCheck);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GxhInfo mInfo = mList.get(position);
            holder.tvName.setText(mInfo.getName());
            Glide.with(PersonalizedEditingActivity.this)
                    .load(mInfo.getPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.pic_head))
                    .into(holder.ivHead);

            // The check highlight has to be set on every bind, because a recycled view may still
            // show the state of another row.
            if (mInfo.isChecked()) {
                holder.ivHeadBg.setVisibility(View.VISIBLE);
            } else {
                holder.ivHeadBg.setVisibility(View.INVISIBLE);
            }
            // Keeps a reference to this bind's holder for the click listener. Because the listener
            // is replaced each bind, it always matches the row being shown.
            ViewHolder holdView = holder;

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the model flag and the highlight together, without
                    // notifyDataSetChanged, so only this cell is redrawn.
                    if (mInfo.isChecked()) {
                        mList.get(position).setChecked(false);
                        holdView.ivHeadBg.setVisibility(View.INVISIBLE);
                    } else {
                        mInfo.setChecked(true);
                        holdView.ivHeadBg.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Opens the per-child detail. The "where" value "0" is passed as-is for
            // PersonalDetailActivity to read.
            holder.tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(PersonalizedEditingActivity.this, PersonalDetailActivity.class);
                    intent.putExtra("title", mInfo.getTitle());
                    intent.putExtra("content", mInfo.getContent());
                    intent.putExtra("ID", ID);
                    intent.putExtra("childID", mInfo.getChildrenids());
                    intent.putExtra("where", "0");
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            private RoundedImageView ivHeadBg;
            private RoundedImageView ivHead;
            private TextView tvName;
            private TextView tvCheck;
        }
    }
}
