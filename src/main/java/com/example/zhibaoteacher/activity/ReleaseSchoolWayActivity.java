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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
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
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the teacher choose who sees a post: everyone, or only the checked children of the stored
 * class. The choice is returned to the caller with result code 222.
 */
public class ReleaseSchoolWayActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.ivAll)
    ImageView ivAll;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.ivZD)
    ImageView ivZD;
    @BindView(R.id.rlZD)
    RelativeLayout rlZD;
    @BindView(R.id.gvOne)
    GridViewForScrollView gvOne;

    StudentInfo mInfo;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Starts true, matching the "all" state the layout shows before any row is tapped.
     */
    private boolean isAll = true;
    private MyAdapter myAdapter;
    List<StudentInfo> mList = new ArrayList<>();
    private String CLASSID="";
    private String childIDs="";
    private String unSee="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_school_way);
        ButterKnife.bind(this);
        // The class id comes from local storage; if nothing was saved it may be empty and the
        // class request still goes out with it.
        CLASSID = new LocalData().GetStringData(ReleaseSchoolWayActivity.this,"classid");
        /**
         * 创建适配器对象
         */
        myAdapter = new MyAdapter(ReleaseSchoolWayActivity.this);
        // The adapter is attached before the list loads, so the grid starts empty and fills after
        // getClassDetail returns.
        gvOne.setAdapter(myAdapter);
        initView();
        getClassDetail();
    }

    private void initView() {
        headTitle.getRightTextView().setText("确定");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With "all" chosen the child list is ignored and only isAll="true" goes back.
                if (isAll){//全部可见,跳转到发送页面
                    Intent intent = new Intent();
                    intent.putExtra("isAll","true");
                    setResult(222,intent);
                    finish();
                }else {//指定可见
                    // Both strings are rebuilt from scratch on each press, so a second press after
                    // changing the selection gives fresh lists.
                    childIDs = "";
                    unSee = "";
                    // Every child lands in exactly one list: checked ones in childIDs, the rest in
                    // unSee, each joined by commas, e.g. ids 3 and 7 checked out of 3, 5, 7 gives
                    // "3,7" and "5".
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isChecked()){
                            if (childIDs.equals("")){
                                childIDs = mList.get(i).getChildrenid();
                            }else {
                                childIDs = childIDs + "," +mList.get(i).getChildrenid();
                            }
                        }else{
                            if (unSee.equals("")){
                                unSee = mList.get(i).getChildrenid();
                            }else {
                                unSee = unSee + "," +mList.get(i).getChildrenid();
                            }
                        }
                    }
                    // Choosing "specified" with nobody checked shows a prompt and keeps the screen
                    // open instead of returning.
                    if (childIDs.equals("")){
                        Toast.makeText(ReleaseSchoolWayActivity.this,"请选择接收该动态的家长",Toast.LENGTH_SHORT).show();
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("isAll","false");
                        intent.putExtra("childIDs",childIDs);
                        intent.putExtra("unSee",unSee);
                        setResult(222,intent);
                        finish();
                    }
                }
            }
        });
    }

    /*****
     * 获取班级详情
     */
    private void getClassDetail() {
        Map<String,Object> params = new HashMap<>();
        params.put("classid", CLASSID);
        // The list is cleared before the request, so a reload starts from an empty grid until the
        // reply arrives.
        mList.clear();
        HttpClient.get(ReleaseSchoolWayActivity.this, "https://api.example:8088/api/app/getClassinfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);
                if (!TextUtils.isEmpty(res)) {
                    try {
                        JSONObject mJSONObject = new JSONObject(res);
                        String msg = mJSONObject.getString("msg");
                        // Only a msg of exactly "success" is parsed; any other msg text is shown
                        // to the user as is.
                        if (msg.equals("success")) {
                            // The data field is read as a string and reparsed, so it may arrive
                            // either as an object or as a JSON string of one.
                            JSONObject mdataObject = new JSONObject(mJSONObject.getString("data"));
                            String mchildrenList = mdataObject.optString("childrenlist");
                            JSONArray mchildrenArray = new JSONArray(mchildrenList);
                            for (int i = 0; i < mchildrenArray.length(); i++) {
                                // The cast throws ClassCastException, not JSONException, if an
                                // element is not an object; that case is not caught here.
                                JSONObject mJSONOnject1 = (JSONObject) mchildrenArray.get(i);
                                String childrenid = mJSONOnject1.optString("childrenid");
                                String name = mJSONOnject1.optString("name");
                                String photo = mJSONOnject1.optString("photo");
                                String children_parentcount = mJSONOnject1.optString("children_parentcount");
                                String children_sex = mJSONOnject1.optString("children_sex");
                                String children_createtime = mJSONOnject1.optString("children_createtime");
                                mInfo = new StudentInfo();
                                mInfo.setChildrenid(childrenid);
                                mInfo.setName(name);
                                mInfo.setPhoto(photo);
                                mInfo.setChildren_parentcount(children_parentcount);
                                mInfo.setChildren_sex(children_sex);
                                mInfo.setChildren_createtime(children_createtime);
                                // Every child starts unchecked, so the teacher must pick
                                // recipients after each load.
                                mInfo.setChecked(false);
                                mInfo.setNum(0);
                                mList.add(mInfo);
                            }
                            // The adapter is handed this same list object, so checks made in the
                            // grid are what the confirm button reads from mList.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ReleaseSchoolWayActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ReleaseSchoolWayActivity.this, "获取班级信息失败,请重试", Toast.LENGTH_SHORT).show();
                    }


                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ReleaseSchoolWayActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick({R.id.rlAll, R.id.rlZD})
    public void onViewClicked(View view) {
        // Taps closer together than MyUtil's threshold are ignored, on top of the binding's own
        // debounce.
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlAll:
                isAll = true;
                // The child grid is shown only in "specified" mode; hiding it keeps the check
                // states, which are reused if the user switches back.
                ll.setVisibility(View.GONE);
                ivAll.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_selected));
                ivZD.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unselected));
                break;
            case R.id.rlZD:
                isAll = false;
                ll.setVisibility(View.VISIBLE);
                ivAll.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unselected));
                ivZD.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_selected));
                break;
        }
    }
    public class MyAdapter extends BaseAdapter {
        /**
         * 上下文环境
         */
        private Context context;
        private List<StudentInfo> mList = new ArrayList<>();
        public MyAdapter(Context context) {
            /*
             * 为全局变量赋本地变量值
             */
            this.context = context;
        }

        /**
         * Stores the reference rather than copying, so later changes to the caller's list show
         * after notifyDataSetChanged.
         */
        public void add(List<StudentInfo> mList){
            this.mList = mList;
        }
        public int getCount() {
            /*
             * 统计数据集合中元素数目
             */
            return mList!=null?mList.size():0;
        }
        public Object getItem(int arg0) {
            /*
             * 返回数据集合中指定位置的数据
             */
            return mList.get(arg0);
        }

        public long getItemId(int arg0) {
            /*
             * 返回数据集合中指定位置数据的ID
             */
            return arg0;
        }
        public View getView(final int position, View convertView, ViewGroup parent) {

            /*
             * 返回的View对象切换到对应Item的View
             */
            //存放控件
            final ViewHolder holdView;
            //判断是否缓存
            final StudentInfo mInfo = mList.get(position);
            if (convertView == null) {
                //获取控件
                holdView = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_student_putin, null);
                holdView.ivHeadBg = convertView.findViewById(R.id.ivHeadBg);
                holdView.ivHead = convertView.findViewById(R.id.ivHead);
                holdView.tvName = convertView.findViewById(R.id.tvName);
                holdView.tvNum = convertView.findViewById(R.id.tvNum);
                convertView.setTag(holdView);
            } else {
                holdView = (ViewHolder) convertView.getTag();
            }
                holdView.tvName.setText(mInfo.getName());
                Glide.with(ReleaseSchoolWayActivity.this).load(mInfo.getPhoto())
                        .placeholder(getResources().getDrawable(R.drawable.pic_head))
                        .into(holdView.ivHead);
                // The count badge is always hidden; its background is still switched so it matches
                // the check state if shown.
                holdView.tvNum.setVisibility(View.GONE);
                // Check state is reapplied on every bind because recycled views keep the previous
                // row's look.
                if (mInfo.isChecked()){
                    holdView.ivHeadBg.setVisibility(View.VISIBLE);
                    holdView.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan));
                }else {
                    holdView.ivHeadBg.setVisibility(View.INVISIBLE);
                    holdView.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_grey_yuan));
                }
                // A fresh listener replaces the recycled view's old one on each bind; each tap
                // toggles the child and updates the view in place without a full refresh.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mInfo.isChecked()){
                            mList.get(position).setChecked(false);
                            holdView.ivHeadBg.setVisibility(View.INVISIBLE);
                            holdView.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_grey_yuan));
                        }else{
                            mInfo.setChecked(true);
                            holdView.ivHeadBg.setVisibility(View.VISIBLE);
                            holdView.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan));
                        }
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
