package com.example.zhibaoteacher.mission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Lets the teacher pick who receives a mission, either the whole class or chosen children, and
 * returns the choice to the caller with result code 222.
 */
public class MissionToActivity extends BaseActivity {
    private String CLASSID="";

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.gvOne)
    GridViewForScrollView gvOne;
    @BindView(R.id.llChoiceAll)
    LinearLayout llChoiceAll;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.rlZD)
    RelativeLayout rlZD;
    @BindView(R.id.tvChoiceAll)
    TextView tvChoiceAll;
    @BindView(R.id.ivAll)
    ImageView ivAll;
    @BindView(R.id.ivZD)
    ImageView ivZD;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ivAllChoice)
    ImageView ivAllChoice;
    public MyAdapter myAdapter;
    private boolean choiceAll=false;//不选中全部
    /**
     * With isAll true the confirm button ignores each child's checked flag and returns
     * isAll="true" only.
     */
    public boolean isAll = true;//默认发送给全部
    /**
     * The same list object is passed to the adapter in getClassDetail, so a check flag set here or
     * in the grid is seen by both.
     */
    List<StudentInfo> mList = new ArrayList<StudentInfo>();
    public String childIDs="";
    public String unSee="";
    StudentInfo mInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_to2);
        ButterKnife.bind(this);
        // CLASSID starts as an empty string and keeps that value if no class id is stored; the
        // request is still sent.
        CLASSID= new LocalData().GetStringData(this,"classid");
        myAdapter = new MyAdapter(this);
        gvOne.setAdapter(myAdapter);
        initView();
        // Loads the children only after the adapter is attached, so notifyDataSetChanged in the
        // callback has a grid to refresh.
        getClassDetail();
    }

    private void initView() {
        headTitle.getRightTextView().setText("确定");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result extras are strings, "true" or "false", not booleans, so the receiver
                // must compare text.
                if(isAll){
                    Intent intent = new Intent();
                    intent.putExtra("isAll", "true");
                    setResult(222, intent);
                    finish();
                }else{
                    // Both lists are rebuilt on every confirm press so that an earlier press
                    // cannot leave ids behind.
                    childIDs = "";
                    unSee = "";
                    // Splits the children into checked (childIDs) and unchecked (unSee) as
                    // comma-joined ids; for example ids 5, 7 and 9 with only 7 unchecked give
                    // childIDs "5,9" and unSee "7".
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isChecked()) {
                            if (childIDs.equals("")) {
                                childIDs = mList.get(i).getChildrenid();
                            } else {
                                childIDs = childIDs + "," + mList.get(i).getChildrenid();
                            }
                        }else{
                            if (unSee.equals("")) {
                                unSee = mList.get(i).getChildrenid();
                            } else {
                                unSee = unSee + "," + mList.get(i).getChildrenid();
                            }
                        }
                    }
                    Log.e("childrenID=====",childIDs+"   00000");
                    // Returning with no child selected is blocked; an empty class therefore cannot
                    // confirm in this mode.
                    if (!childIDs.equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("isAll", "false");
                        intent.putExtra("childIDs", childIDs);
                        intent.putExtra("unSee", unSee);
                        setResult(222, intent);
                        finish();
                    } else {
                        Toast.makeText(MissionToActivity.this, "请选择接收该任务的家长", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    private void getClassDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classid", CLASSID);
        // The list is emptied when the request starts, not when the reply arrives, so the grid
        // keeps its old rows until the next notify.
        mList.clear();
        HttpClient.get(this, "https://school.example:8088/api/app/getClassinfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        // Only msg equal to "success" fills the list; any other message is shown
                        // to the user as it is.
                        if (msg.equals("success")) {
                            JSONObject jsonObject1 = new JSONObject(object.getString("data"));
                            // A missing childrenlist makes the JSONArray constructor throw; the
                            // catch below only prints the trace, leaving the list empty.
                            JSONArray array = new JSONArray(jsonObject1.optString("childrenlist"));
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = (JSONObject) array.get(i);
                                String childrenid = jsonObject.optString("childrenid");
                                String name = jsonObject.optString("name");
                                String photo = jsonObject.optString("photo");
                                String children_parentcount = jsonObject.optString("children_parentcount");
                                String children_sex = jsonObject.optString("children_sex");
                                String children_createtime = jsonObject.optString("children_createtime");

                                mInfo=new StudentInfo();
                                mInfo.setChildrenid(childrenid);
                                mInfo.setName(name);
                                mInfo.setPhoto(photo);
                                mInfo.setChildren_parentcount(children_parentcount);
                                mInfo.setChildren_sex(children_sex);
                                mInfo.setChildren_createtime(children_createtime);
                                // Every child starts unchecked whatever the selection was before.
                                mInfo.setChecked(false);
                                mInfo.setNum(0);
                                mList.add(mInfo);
                            }
                            // Hands over the shared list itself, not a copy.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(MissionToActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(MissionToActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }




    @OnClick({R.id.llChoiceAll, R.id.rlAll, R.id.rlZD})
    public void onViewClicked(View view) {
        // Taps that come too fast after the previous one are ignored.
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlAll:
                isAll = true;
                ll.setVisibility(View.GONE);
                ivAll.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_selected));
                ivZD.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unselected));

                // Switching back to the whole class also clears every single selection and the
                // select-all box, so a later switch to chosen children starts empty.
                choiceAll=false;
                ivAllChoice.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unselected));
                for(int i=0;i<mList.size();i++){
                    mList.get(i).setChecked(false);
                }
                myAdapter.notifyDataSetChanged();

                break;
            case R.id.rlZD:
                // Picking chosen children leaves the existing check flags as they are.
                isAll = false;
                ll.setVisibility(View.VISIBLE);
                ivAll.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unselected));
                ivZD.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_selected));
                break;
            case R.id.llChoiceAll:
                // choiceAll is a toggle; it only tracks the select-all box and is not reset when a
                // single child is unticked.
                if(choiceAll) {//如果是选中全部
                    choiceAll=false;
                    ivAllChoice.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unselected));
                    for(int i=0;i<mList.size();i++){
                        mList.get(i).setChecked(false);
                    }
                    myAdapter.notifyDataSetChanged();
                }else{
                    choiceAll=true;
                    ivAllChoice.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_selected));
                    for(int i=0;i<mList.size();i++){
                        mList.get(i).setChecked(true);
                    }
                    myAdapter.notifyDataSetChanged();
                }
                break;


        }
    }

    public class MyAdapter extends BaseAdapter {
        private Context context;
        /**
         * Replaced by add with the list the activity owns; getCount treats a null list as empty.
         */
        public List<StudentInfo> mList = new ArrayList<StudentInfo>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<StudentInfo> mLt) {
            this.mList = mLt;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {

            // The row position serves as the id, so ids are not stable across list changes.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder vh = null;
            if (view == null) {
                vh = new ViewHolder();
                // Rows are inflated with no parent, and recycled rows reuse their ViewHolder from
                // the tag.
                view = View.inflate(context, R.layout.item_student_putin, null);

                vh.ivHeadBg = (RoundedImageView) view.findViewById(R.id.ivHeadBg);
                vh.ivHead = (RoundedImageView) view.findViewById(R.id.ivHead);
                vh.tvName = (TextView) view.findViewById(R.id.tvName);
                vh.tvNum = (TextView) view.findViewById(R.id.tvNum);

                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }

            final StudentInfo studentInfo = mList.get(i);
            vh.tvName.setText(studentInfo.getName());

            Glide.with(MissionToActivity.this)
                    .load(studentInfo.getPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.pic_head))
                    .into(vh.ivHead);

            // tvNum is always hidden; its background is still switched with the checked state.
            vh.tvNum.setVisibility(View.GONE);
            if(studentInfo.isChecked()){
                vh.ivHeadBg.setVisibility(View.VISIBLE);
                vh.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan));
            }else{
                vh.ivHeadBg.setVisibility(View.INVISIBLE);
                vh.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_grey_yuan));
            }

            final ViewHolder finalVh = vh;
            // A new listener is set on each bind so it refers to the row's current position and
            // item, which matters once views are recycled.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap flips the flag and redraws just this row, without
                    // notifyDataSetChanged.
                    if(studentInfo.isChecked()){
                        mList.get(i).setChecked(false);
                        finalVh.ivHeadBg.setVisibility(View.INVISIBLE);
                        finalVh.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_grey_yuan));
                    }else{
                        studentInfo.setChecked(true);
                        finalVh.ivHeadBg.setVisibility(View.VISIBLE);
                        finalVh.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan));
                    }
                }
            });

            return view;
        }

        class ViewHolder {
            RoundedImageView ivHeadBg;
            RoundedImageView ivHead;
            TextView tvName;
            TextView tvNum;

        }

    }


}
