package com.example.zhibaoteacher.messagehome;

import android.content.Context;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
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
 * 回家寄语写信页面
 */
public class WriteMessageOfHomeActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.gridView)
    GridViewForScrollView gridView;
    @BindView(R.id.ivAddName)
    ImageView ivAddName;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvAllChoice)
    TextView tvAllChoice;
    @BindView(R.id.ivAllChoice)
    ImageView ivAllChoice;
    @BindView(R.id.tvNumChoice)
    TextView tvNumChoice;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.etContent)
    EditText etContent;
    public String USERID;                                                   //用户id
    StudentInfo mInfo;
    private String CHILD_ID = "";                                             //孩子ID
    private String CLASSID = "";
    public String ID = "";
    public boolean addName = true;
    private boolean allChoice = false;
    public MyAdapter myAdapter;
    public String childIDs = "";
    List<StudentInfo> mList = new ArrayList<StudentInfo>();                      //孩子列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_message_of_home);
        ButterKnife.bind(this);

        USERID = new LocalData().GetStringData(this, "id");
        CHILD_ID = getIntent().getStringExtra("CHILD_ID");
        ID = getIntent().getStringExtra("ID");
        CLASSID = new LocalData().GetStringData(this, "classid");
        myAdapter = new MyAdapter(this);
        gridView.setAdapter(myAdapter);


        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a limit of 400. The limit appears only in this
                // label; the text is not cut at 400.
                tvNum.setText(etContent.getText().length() + "/400");
            }
        });

        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("保存");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty means zero characters. A message made only of spaces still passes this
                // check.
                if (etContent.getText().toString().equals("")) {
                    Toast.makeText(WriteMessageOfHomeActivity.this,"寄语内容不可为空",Toast.LENGTH_SHORT).show();
                } else {
                    // Builds a comma-separated list of the checked children in list order, with no
                    // trailing comma. For example, if children "7" and "12" are checked, this
                    // gives "7,12".
                    childIDs = "";
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isChecked()) {
                            if (childIDs.equals("")) {
                                childIDs = mList.get(i).getChildrenid();
                            } else {
                                childIDs = childIDs + "," + mList.get(i).getChildrenid();
                            }
                        }
                    }

                    // An empty join means no child is checked, so nothing is sent.
                    if ((childIDs.equals(""))) {
                        Toast.makeText(WriteMessageOfHomeActivity.this,"至少选择一位孩子",Toast.LENGTH_SHORT).show();
                    } else {
                        HashMap<String, Object> parms = new HashMap<String, Object>();
                        parms.put("userid", USERID);
                        parms.put("childrenids", childIDs);
                        // ID comes from the "ID" intent extra and may be null if the extra is
                        // absent.
                        parms.put("sendwordid", ID);
                        parms.put("content", etContent.getText().toString());
                        // The prefixgreet value follows the ivAddName toggle: "1" when it is on,
                        // which is the starting state, and "0" when it is off.
                        if(addName){
                            parms.put("prefixgreet", "1");
                        }else {
                            parms.put("prefixgreet", "0");
                        }
                        headTitle.getRightTextView().setEnabled(false);
                        HttpClient.post(getApplicationContext(), "https://api.school.example:8088/api/sendword/addModChildrenSendword", parms, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);
                                // The button is re-enabled here. It is disabled just before the
                                // post starts, so only one post runs at a time.
                                headTitle.getRightTextView().setEnabled(true);
                                if (!TextUtils.isEmpty(result)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        String msg = jsonObject.getString("msg");
                                        if (msg.equals("success")) {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    Toast.makeText(WriteMessageOfHomeActivity.this,"寄语成功",Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            // The activity finishes straight after posting the
                                            // toast, which uses this activity as its context.
                                            finish();
                                        } else {
                                            Toast.makeText(WriteMessageOfHomeActivity.this,msg,Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                super.onFailure(request, e);
                                headTitle.getRightTextView().setEnabled(true);
                                Toast.makeText(getApplicationContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

            }
        });
        getClassDetail();
    }


    /**
     * Rebuilds the child list from the class roster. The list is cleared before the request goes
     * out, so until the reply arrives the grid and the Save handler see no children.
     */
    private void getClassDetail() {
        HashMap<String, Object> parms = new HashMap<String, Object>();
        parms.put("classid", CLASSID);
        mList.clear();
        HttpClient.get(this, "https://api.school.example:8088/api/app/getClassinfo", parms, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            String dataString = jsonObject.getString("data");
                            JSONObject jsonObject2 = new JSONObject(dataString);
                            JSONArray jsonArray2 = new JSONArray(jsonObject2.optString("childrenlist"));
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                JSONObject jsonObject1 = (JSONObject) jsonArray2.get(i);
                                String childrenid = jsonObject1.optString("childrenid");   // 孩子id
                                String childrenname = jsonObject1.optString("name");       // 孩子名字
                                String photo = jsonObject1.optString("photo");

                                String children_parentcount = jsonObject1.optString("children_parentcount");
                                String children_sex = jsonObject1.optString("children_sex");
                                String children_createtime = jsonObject1.optString("children_createtime");

                                mInfo = new StudentInfo();
                                mInfo.setChildrenid(childrenid);
                                mInfo.setName(childrenname);
                                mInfo.setPhoto(photo);
                                mInfo.setChildren_parentcount(children_parentcount);
                                mInfo.setChildren_sex(children_sex);
                                mInfo.setChildren_createtime(children_createtime);
                                mInfo.setChecked(false);
                                mInfo.setNum(0);

                                mList.add(mInfo);
                            }
                            // The adapter takes this same list object rather than a copy. Later
                            // changes to a child's checked flag, made here or in the adapter, are
                            // therefore seen by both.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(WriteMessageOfHomeActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(WriteMessageOfHomeActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * One handler serves three views. The ivAllChoice icon and the tvAllChoice label act as a
     * single "select all" toggle.
     */
    @OnClick({R.id.ivAddName, R.id.ivAllChoice, R.id.tvAllChoice})
    public void onViewClicked(View view) {
        // Taps that MyUtil.isFastClick reports as too quick are dropped, on top of the debouncing
        // listener the binding class installs.
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivAddName:
                if (addName) {
                    addName = false;
                    ivAddName.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unselected));
                } else {
                    addName = true;
                    ivAddName.setImageDrawable(getResources().getDrawable(R.drawable.choice_orange));
                }
                break;
            case R.id. ivAllChoice:
            case R.id.tvAllChoice:
                // The allChoice flag only changes from this toggle. Checking or unchecking
                // children one by one in the grid does not update it or its icon.
                if (allChoice) {
                    allChoice = false;
                    ivAllChoice.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setChecked(false);
                    }
                    tvNumChoice.setText("0");
                    myAdapter.notifyDataSetChanged();
                } else {
                    allChoice = true;
                    ivAllChoice.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setChecked(true);
                    }
                    // After selecting all, the count equals the list size, for example "25" for 25
                    // children.
                    tvNumChoice.setText(mList.size() + "");
                    myAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Grid adapter for the child roster. Its list is replaced by add(), and from then on it is the
     * activity's own mList object.
     */
    public class MyAdapter extends BaseAdapter {
        public List<StudentInfo> mList = new ArrayList<StudentInfo>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps a reference to the caller's list rather than copying it. The caller must call
         * notifyDataSetChanged after changing the list.
         */
        public void add(List<StudentInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // A null list, possible if add(null) is called, is shown as an empty grid.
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
            final ViewHolder viewHolder;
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
            final StudentInfo studentInfo = mList.get(position);

            viewHolder.tvName.setText(studentInfo.getName());
            Glide.with(WriteMessageOfHomeActivity.this).load(studentInfo.getPhoto()).placeholder(getResources().getDrawable(R.drawable.pic_head)).into(viewHolder.ivHead);

            // The per-child count badge is always hidden in this screen. Its background is still
            // set below so it stays in step with the checked state.
            viewHolder.tvNum.setVisibility(View.GONE);

            if (studentInfo.isChecked()) {
                viewHolder.ivHeadBg.setVisibility(View.VISIBLE);
                viewHolder.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan));
            } else {
                viewHolder.ivHeadBg.setVisibility(View.INVISIBLE);
                viewHolder.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_grey_yuan));
            }


            // A new listener is attached on every bind, including when the view is recycled. It
            // captures the item for this position, so a reused view acts on its current child.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (studentInfo.isChecked()) {
                        mList.get(position).setChecked(false);
                        viewHolder.ivHeadBg.setVisibility(View.INVISIBLE);
                        viewHolder.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_grey_yuan));
                    } else {
                        studentInfo.setChecked(true);
                        viewHolder.ivHeadBg.setVisibility(View.VISIBLE);
                        viewHolder.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan));
                    }

                    // Recounts every checked child rather than adjusting a running total. This
                    // keeps the label correct even after a select-all toggle.
                    int checkChildNum = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isChecked()) {
                            checkChildNum += 1;
                        }
                    }
                    tvNumChoice.setText(checkChildNum + "");
                }
            });
            return convertView;
        }

        /**
         * Caches the row's child views in the view tag, so recycled rows skip findViewById.
         */
        class ViewHolder {
            RoundedImageView ivHeadBg, ivHead;
            TextView tvName, tvNum;
        }
    }
}
