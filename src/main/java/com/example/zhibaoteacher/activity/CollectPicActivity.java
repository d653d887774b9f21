package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.luck.picture.lib.entity.LocalMedia;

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
 * Full-screen viewer for the selected pictures, where each class member can be flagged as
 * collected for the picture at index k. A strip of thumbnails along the bottom shows and changes
 * the current picture.
 */
public class CollectPicActivity extends BaseActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {

    @BindView(R.id.headTitle)HeadTitle headTitle;
    @BindView(R.id.rlCZ)RelativeLayout rlCZ;
    @BindView(R.id.llXZ)LinearLayout llXZ;
    @BindView(R.id.tvText)TextView tvText;
    @BindView(R.id.gridView) GridView gvChild;
    @BindView(R.id.grid) GridView grid;
    @BindView(R.id.ivPic) ImageView ivPic;
    @BindView(R.id.rl) RelativeLayout rl;
    @BindView(R.id.hsv) HorizontalScrollView hsv;
    @BindView(R.id.tvSave)TextView tvSave;
    List<LocalMedia> resultList = new ArrayList<>();
    private GestureDetector gestureDetector = null;
    private String[] filepath;
    /**
     * Index of the picture on screen, always used with resultList and filepath. Buttons, swipes
     * and thumbnail taps change it, and every per-picture request reads it.
     */
    private int k = 0;//Y点击所在张数
    List<StudentInfo> mList = new ArrayList<>();
    StudentInfo mInfo;
    private MyAdapter myAdapter;
    GridViewAdapter adapter;//图片底部列表
    /**
     * Set only when the class info response arrives, and null until then. Moving to the next or
     * previous picture rebuilds the member list from it.
     */
    JSONArray childArrayAll;//班级成员
    private String CLASSID="";
    private String USERID="";
    LoadingDialog loadingDialog;
    private String ID;//话题

    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.activity_collectpic);
        ButterKnife.bind(this);
        // The index arrives as a string extra. Parsing throws NumberFormatException if "KKK" is
        // missing or not numeric.
        k = Integer.parseInt(getIntent().getStringExtra("KKK"));
        ID = getIntent().getStringExtra("ID");
        // Each LocalMedia here carries app data in fields borrowed from the picker entity.
        // getOriginalPath is the server file id, getCutPath is a JSON array of collected member
        // ids, and getFileName is the selection marker.
        resultList = (List<LocalMedia>) getIntent().getSerializableExtra("LIST");
        CLASSID = new LocalData().GetStringData(CollectPicActivity.this,"classid");
        USERID = new LocalData().GetStringData(CollectPicActivity.this,"id");
        loadingDialog = LoadingDialog.showDialog(this);
        // This must run before initView, because it marks which thumbnail is selected using k. The
        // "0" tag stops setGridView from calling initView itself, since initView is called right
        // after.
        setGridView("0");
        myAdapter = new MyAdapter(CollectPicActivity.this);
        gvChild.setAdapter(myAdapter);
        initView();
        getClassDetail();
        // initView creates gestureDetector, so it has to run before this listener can receive any
        // touch.
        ivPic.setOnTouchListener(this);
    }

    @OnClick({R.id.llXZ, R.id.tvSave })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llXZ://旋转
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                // The server gets the file id and a fixed 90 degree angle, so each tap turns the
                // picture one more quarter turn.
                HashMap<String,Object> params = new HashMap<>();
                /*fileid	附件id	是
                angel	角度（单位度）*/
                params.put("fileid",resultList.get(k).getOriginalPath());
                params.put("angel","90");
                HttpClient.get(CollectPicActivity.this, "https://api.school.example:8088/api/file/rotateImage", params, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String responseBody) {
                        super.onSuccess(responseBody);
                        if (!TextUtils.isEmpty(responseBody)){
                            // The dialog is only dismissed when the body is non-empty. An empty
                            // success response leaves it showing.
                            if (loadingDialog.isShowing()){
                                loadingDialog.dismiss();
                            }
                            try {
                                JSONObject jo = new JSONObject(responseBody);
                                String msg = jo.getString("msg");
                                if (msg.equals("success")){
                                    // Memory and disk caching are skipped so Glide fetches the
                                    // picture again and shows the rotated version instead of a
                                    // cached copy.
                                    Glide.with(CollectPicActivity.this)
                                            .load(resultList.get(k).getPath())
                                            .fitCenter()
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(ivPic);
                                    Toast.makeText(CollectPicActivity.this,"成功",Toast.LENGTH_SHORT).show();

                                }else{
                                    Toast.makeText(CollectPicActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        super.onFailure(request, e);
                        if (loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(CollectPicActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.tvSave:
                // At the last picture the button is disabled instead of moving on. A swipe in
                // either direction turns it back on.
                if (k == resultList.size()-1){//已到最后一张，无法前进
                    myAdapter.notifyDataSetChanged();
                    Toast.makeText(CollectPicActivity.this,"已到最后一张",Toast.LENGTH_SHORT).show();
                    tvSave.setEnabled(false);
                }else{
                    k++;
                    Glide.with(CollectPicActivity.this)
                            .load(filepath[k])
                            .fitCenter()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(ivPic);
                    headTitle.getTitleTextView().setText((k+1)+"/"+resultList.size());
                    // mList is the same object the member adapter holds after add(). Clearing it
                    // empties the adapter's data at once, until the loop below refills it.
                    mList.clear();

                    // Rebuilds every member entry for the new picture. A member is flagged when
                    // its id appears in that picture's cutPath array.
                    for (int i=0;childArrayAll!=null&&i<childArrayAll.length();i++){
                        try {
                            JSONObject object = (JSONObject) childArrayAll.get(i);
                            String children_id = object.optString("childrenid");
                            String children_name = object.optString("name");
                            String children_photo = object.optString("photo");
                            String children_parentcount = object.optString("children_parentcount");
                            String children_sex = object.optString("children_sex");
                            String children_createtime = object.optString("children_createtime");

                            mInfo = new StudentInfo();
                            mInfo.setChildrenid(children_id);
                            mInfo.setName(children_name);
                            mInfo.setPhoto(children_photo);
                            mInfo.setChildren_parentcount(children_parentcount);
                            mInfo.setChildren_sex(children_sex);
                            mInfo.setChildren_createtime(children_createtime);

                            String s = resultList.get(k).getCutPath();
                            // "[]" means no member is collected for this picture, so the array is
                            // not parsed.
                            if (s.equals("[]")){
                                mInfo.setNum(0);
                                mInfo.setChecked(false);
                            }else{
                                try {
                                    JSONArray jsonArray = new JSONArray(s);
                                    // Setting m to the length ends the loop at the first match.
                                    // This keeps the flags from being reset to 0 by a later id
                                    // that does not match.
                                    for (int m=0;m<jsonArray.length();m++){//[23]
                                        // Square brackets are stripped from each element, so an
                                        // element that is itself an array such as [23] still
                                        // compares as "23".
                                        String childid = (String.valueOf(jsonArray.get(m))).replace("[","").replace("]","");
                                        if (childid.equals(children_id)){
                                            mInfo.setNum(1);
                                            m = jsonArray.length();
                                            mInfo.setChecked(true);
                                        }else{
                                            mInfo.setNum(0);
                                            mInfo.setChecked(false);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            mList.add(mInfo);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    myAdapter.add(mList);
                    myAdapter.notifyDataSetChanged();

                    DisplayMetrics metrics_zu = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics_zu);
                    // Each thumbnail column is 75dp wide. At density 2 and k = 3 the strip scrolls
                    // to 75 * 2 * 3 = 450 px, which brings the current thumbnail to the left edge.
                    int scroll = (int) (75 * metrics_zu.density * k);
                    hsv.scrollTo(scroll, 0);

                    // GridViewAdapter reads the file name as the selection marker: "111" is the
                    // current picture and "000" is any other. Exactly one entry is marked.
                    for (int m = 0; m < resultList.size(); m++) {
                        if (m == k) {
                            resultList.get(m).setFileName("111");
                        } else {
                            resultList.get(m).setFileName("000");
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                break;
                default:break;
        }
    }

    /**
     * 显示初始的图片
     */
    private void initView() {
        // A k equal to the list size is treated as past the end. The title is pinned to the last
        // picture, for example "5/5".
        if ((k+1)>resultList.size()){
            headTitle.getTitleTextView().setText(resultList.size()+"/"+resultList.size());
        }else{
            headTitle.getTitleTextView().setText((k+1)+"/"+resultList.size());
        }
        headTitle.getRightTextView().setText("保存");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This flag tells the screen that opens next to reload its detail data.
                new LocalData().SaveData(CollectPicActivity.this, "need_refesh_detail", "yes");
                finish();
            }
        });

        filepath = new String[resultList.size()];

        for (int m = 0; m < resultList.size(); m++) {
            filepath[m]=resultList.get(m).getPath();
        }

        // This is the same as k == size. In that case the last picture, k - 1, is shown, because
        // filepath[k] would be out of range.
        if ((k+1)-1==resultList.size()){
            Glide.with(CollectPicActivity.this)
                    .load(filepath[k - 1])
                    .fitCenter()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivPic);
            gestureDetector = new GestureDetector(this);
        }else{
            Glide.with(CollectPicActivity.this)
                    .load(filepath[k])
                    .fitCenter()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivPic);
            gestureDetector = new GestureDetector(this);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The back key also raises the refresh flag before closing. Returning false after
            // finish() skips the default back handling.
            new LocalData().SaveData(CollectPicActivity.this, "need_refesh_detail", "yes");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 设置布局
     */
    private void setGridView(String tag) {
        int Number = resultList.size();
        DisplayMetrics metrics_zu = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics_zu);
        float density_zu = metrics_zu.density;
        int padding = dip2px(CollectPicActivity.this, 1);
        // The grid is made wide enough for one row holding every picture: 75dp per column plus
        // spacing. With 4 pictures at density 2 the width is 4 * 79 * 2 = 632 px.
        LinearLayout.LayoutParams params_zu = new LinearLayout.LayoutParams((int) (Number * 79 * density_zu),
                LinearLayout.LayoutParams.MATCH_PARENT);
        grid.setLayoutParams(params_zu);
        grid.setColumnWidth((int) (75 * density_zu));
        grid.setHorizontalSpacing(padding);
        grid.setStretchMode(GridView.NO_STRETCH);
        // One column per picture keeps all thumbnails in a single row that the
        // HorizontalScrollView can scroll.
        grid.setNumColumns(Number);
        for (int m = 0; m < resultList.size(); m++) {
            if (m == k) {
                resultList.get(m).setFileName("111");
            } else {
                resultList.get(m).setFileName("000");
            }
        }
        adapter = new GridViewAdapter(getApplicationContext(), resultList);
        grid.setAdapter(adapter);

        DisplayMetrics metrics_zu_a = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics_zu_a);
        int scroll = (int) (75 * metrics_zu_a.density * k);
        hsv.scrollTo(scroll, 0);
        adapter.notifyDataSetChanged();
        // A tag of "1" refreshes the title and the large picture after the strip is rebuilt.
        if (tag.equals("1")) {
            initView();
        }
    }

    /**
     * Adding 0.5 rounds to the nearest pixel instead of truncating. For example, 1dp at density
     * 1.5 gives (int) 2.0 = 2 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // gestureDetector is only assigned in initView, so touches depend on that having run.
        return gestureDetector.onTouchEvent(event);// 委托给GestureDetector
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);// 委托给GestureDetector
    }

    public class MyAdapter extends BaseAdapter {
        private List<StudentInfo> mList = new ArrayList<StudentInfo>();
        private Context context;

        public MyAdapter(Context context){
            this.context = context;
        }

        /**
         * This keeps the caller's list object and does not copy it. Later changes to the
         * activity's mList show up here directly.
         */
        public void add(List<StudentInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return mList != null ?  mList.size() : 0;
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
            final ViewHolder holdView;
            if (convertView == null) {
                holdView = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_student_collect, null);
                holdView.ivHeadBg = convertView.findViewById(R.id.ivHeadBg);
                holdView.ivHead = convertView.findViewById(R.id.ivHead);
                holdView.tvName = convertView.findViewById(R.id.tvName);
                holdView.tvNum = convertView.findViewById(R.id.tvNum);
                convertView.setTag(holdView);
            } else {
                holdView = (ViewHolder) convertView.getTag();
            }

            final StudentInfo mInfo = mList.get(position);
            holdView.tvName.setText(mInfo.getName());

            Glide.with(CollectPicActivity.this)
                    .load(mInfo.getPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.pic_head))
                    .into(holdView.ivHead);

            // "已采集" is only visible for members whose num is above 0, meaning collected for the
            // current picture.
            holdView.tvNum.setText("已采集");
            if (mInfo.getNum()>0){
                holdView.tvNum.setVisibility(View.VISIBLE);
                holdView.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan_2));
            }else{
                holdView.tvNum.setVisibility(View.GONE);
            }

            if (mInfo.isChecked()){
                holdView.ivHeadBg.setVisibility(View.VISIBLE);
                holdView.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan_2));
            }else{
                holdView.ivHeadBg.setVisibility(View.INVISIBLE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag and the views change before the server answers. A failed or refused
                    // request puts the flag back. The answer is written to the tapped picture and
                    // its members, even when another picture is on screen by then.
                    final LocalMedia picture = resultList.get(k);
                    final List<StudentInfo> shown = new ArrayList<>(mList);
                    if (mInfo.isChecked()){
                        mList.get(position).setChecked(false);
                        holdView.ivHeadBg.setVisibility(View.INVISIBLE);
                        holdView.tvNum.setVisibility(View.GONE);

                        Map<String,Object> params = new HashMap<>();
                       // Both the collect and uncollect requests identify the member, the current
                       // picture's file id, the class and the topic.
                       params.put("userid",USERID);
                       params.put("children_id",mInfo.getChildrenid());
                       params.put("fileids",resultList.get(k).getOriginalPath());
                       params.put("classid",CLASSID);
                       params.put("replayid",ID);
                       HttpClient.post(CollectPicActivity.this, "https://api.school.example:8088/api/app/uncollectPhotos", params, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String responseBody) {
                                super.onSuccess(responseBody);
                                if (!TextUtils.isEmpty(responseBody)){
                                    try {
                                        JSONObject object = new JSONObject(responseBody);
                                        String status = object.getString("msg");
                                        if (status.equals("success")){
                                            // After success, cutPath for the tapped picture is
                                            // rebuilt from every member whose num is 1. For
                                            // example, if members 23 and 41 are flagged, cutPath
                                            // becomes "[23,41]".
                                            String s = "[]";
                                            // Only num is reset here. checked was already cleared
                                            // on the tapped entry before the request.
                                            for (int m=0;m<shown.size();m++){
                                                if (mInfo.getChildrenid().equals(shown.get(m).getChildrenid())){
                                                    shown.get(m).setNum(0);
                                                }
                                                if (shown.get(m).getNum()==1){
                                                    if (s.equals("[]")){
                                                        s=shown.get(m).getChildrenid();
                                                    }else{
                                                        s=s+","+shown.get(m).getChildrenid();
                                                    }
                                                }
                                            }
                                            picture.setCutPath("["+s+"]");
                                        }else{
                                            mInfo.setChecked(true);
                                            notifyDataSetChanged();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                super.onFailure(request, e);
                                mInfo.setChecked(true);
                                notifyDataSetChanged();
                                Toast.makeText(CollectPicActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }else{
                        // Same order as the uncollect path: the views change first, and the server
                        // is asked to collect afterwards.
                        mInfo.setChecked(true);
                        holdView.ivHeadBg.setVisibility(View.VISIBLE);
                        holdView.tvNum.setVisibility(View.VISIBLE);

                        Map<String,Object> params = new HashMap<>();
                        params.put("userid",USERID);
                        params.put("children_id",mInfo.getChildrenid());
                        params.put("fileids",resultList.get(k).getOriginalPath());
                        params.put("classid",CLASSID);
                        params.put("replayid",ID);
                        HttpClient.post(CollectPicActivity.this, "https://api.school.example:8088/api/app/collectPhotos", params, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String responseBody) {
                                super.onSuccess(responseBody);
                                if (!TextUtils.isEmpty(responseBody)){
                                    try {
                                        JSONObject object = new JSONObject(responseBody);
                                        String status = object.getString("msg");
                                        if (status.equals("success")){
                                            String s = "[]";
                                            for (int m=0;m<shown.size();m++){
                                                if (mInfo.getChildrenid().equals(shown.get(m).getChildrenid())){
                                                    shown.get(m).setNum(1);
                                                }
                                                if (shown.get(m).getNum()==1){
                                                    if (s.equals("[]")){
                                                        s=shown.get(m).getChildrenid();
                                                    }else{
                                                        s=s+","+shown.get(m).getChildrenid();
                                                    }
                                                }
                                            }
                                            // Rebuilds the tapped picture's id list with the
                                            // newly collected member included. For example, if 23
                                            // was already flagged and 41 is added, this gives
                                            // "[23,41]".
                                            picture.setCutPath("["+s+"]");
                                        }else{
                                            mInfo.setChecked(false);
                                            notifyDataSetChanged();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                super.onFailure(request, e);
                                mInfo.setChecked(false);
                                notifyDataSetChanged();
                                Toast.makeText(CollectPicActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            RoundedImageView ivHead,ivHeadBg;
            TextView tvName,tvNum;
        }
    }

    /**
     * Returning false from onDown does not stop onFling from being reported here.
     */
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Only horizontal travel counts. The finger must move more than 100 px from the first down
     * event, and velocity is ignored.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        String pathu = null;
//        e1：第1个ACTION_DOWN MotionEvent
//        e2：最后一个ACTION_MOVE MotionEvent
//        velocityX：X轴上的移动速度，像素/秒
//        velocityY：Y轴上的移动速度，像素/秒
        if (e2.getX() - e1.getX() > 100) {
            //右滑
            if (k > 0) {
                k--;
                // content URIs are resolved to a file path through the media store before loading.
                // If that fails, pathu is null.
                if (filepath[k].contains("content:")){
                    pathu = getPath(CollectPicActivity.this,Uri.parse(filepath[k]));
                }else{
                    pathu=filepath[k];
                }

                Glide.with(CollectPicActivity.this)
                        .load(pathu)
                        .fitCenter()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivPic);
                headTitle.getTitleTextView().setText((k + 1) + "/" + resultList.size());
                // Moving back means there is always a next picture again, so the next button is
                // re-enabled.
                tvSave.setEnabled(true);
                mList.clear();

                for (int i=0;childArrayAll!=null&&i<childArrayAll.length();i++){
                    try {
                        JSONObject object = (JSONObject) childArrayAll.get(i);
                        String children_id = object.optString("childrenid");
                        String children_name = object.optString("name");
                        String children_photo = object.optString("photo");
                        String children_parentcount = object.optString("children_parentcount");
                        String children_sex = object.optString("children_sex");
                        String children_createtime = object.optString("children_createtime");

                        mInfo = new StudentInfo();
                        mInfo.setChildrenid(children_id);
                        mInfo.setName(children_name);
                        mInfo.setPhoto(children_photo);
                        mInfo.setChildren_parentcount(children_parentcount);
                        mInfo.setChildren_sex(children_sex);
                        mInfo.setChildren_createtime(children_createtime);

                        String s = resultList.get(k).getCutPath();
                        if (s.equals("[]")){
                            mInfo.setNum(0);
                            mInfo.setChecked(false);
                        }else{
                            try {
                                JSONArray jsonArray = new JSONArray(s);
                                for (int m=0;m<jsonArray.length();m++){//[23]
                                    String childid = (String.valueOf(jsonArray.get(m))).replace("[","").replace("]","");
                                    if (childid.equals(children_id)){
                                        mInfo.setNum(1);
                                        m = jsonArray.length();
                                        mInfo.setChecked(true);
                                    }else{
                                        mInfo.setNum(0);
                                        mInfo.setChecked(false);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        mList.add(mInfo);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                myAdapter.add(mList);
                myAdapter.notifyDataSetChanged();

                DisplayMetrics metrics_zu = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics_zu);
                int scroll = (int) (75 * metrics_zu.density * k);
                hsv.scrollTo(scroll, 0);

                for (int m = 0; m < resultList.size(); m++) {
                    if (m == k) {
                        resultList.get(m).setFileName("111");
                    } else {
                        resultList.get(m).setFileName("000");
                    }
                }
                adapter.notifyDataSetChanged();
            }
            return true;
        } else if (e2.getX() - e1.getX() < -100) {
            //左滑
            if (k < resultList.size() - 1) {
                k++;
                if (filepath[k].contains("content:")){
                    pathu = getPath(CollectPicActivity.this,Uri.parse(filepath[k]));
                }else{
                    pathu=filepath[k];
                }
                Glide.with(CollectPicActivity.this)
                        .load(pathu)
                        .fitCenter()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivPic);
                headTitle.getTitleTextView().setText((k + 1) + "/" + resultList.size());
                tvSave.setEnabled(true);
                mList.clear();

                for (int i=0;childArrayAll!=null&&i<childArrayAll.length();i++){
                    try {
                        JSONObject object = (JSONObject) childArrayAll.get(i);
                        String children_id = object.optString("childrenid");
                        String children_name = object.optString("name");
                        String children_photo = object.optString("photo");
                        String children_parentcount = object.optString("children_parentcount");
                        String children_sex = object.optString("children_sex");
                        String children_createtime = object.optString("children_createtime");

                        mInfo = new StudentInfo();
                        mInfo.setChildrenid(children_id);
                        mInfo.setName(children_name);
                        mInfo.setPhoto(children_photo);
                        mInfo.setChildren_parentcount(children_parentcount);
                        mInfo.setChildren_sex(children_sex);
                        mInfo.setChildren_createtime(children_createtime);

                        String s = resultList.get(k).getCutPath();
                        if (s.equals("[]")){
                            mInfo.setNum(0);
                            mInfo.setChecked(false);
                        }else{
                            try {
                                JSONArray jsonArray = new JSONArray(s);
                                for (int m=0;m<jsonArray.length();m++){//[23]
                                    String childid = (String.valueOf(jsonArray.get(m))).replace("[","").replace("]","");
                                    if (childid.equals(children_id)){
                                        mInfo.setNum(1);
                                        m = jsonArray.length();
                                        mInfo.setChecked(true);
                                    }else{
                                        mInfo.setNum(0);
                                        mInfo.setChecked(false);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        mList.add(mInfo);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                myAdapter.add(mList);
                myAdapter.notifyDataSetChanged();
            }

            // This scroll and marker refresh run even when already at the last picture, which just
            // re-applies the current position.
            DisplayMetrics metrics_zu = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics_zu);
            int scroll = (int) (75 * metrics_zu.density * k);
            hsv.scrollTo(scroll, 0);

            for (int m = 0; m < resultList.size(); m++) {
                if (m == k) {
                    resultList.get(m).setFileName("111");
                } else {
                    resultList.get(m).setFileName("000");
                }
            }
            adapter.notifyDataSetChanged();

            return true;
        }
        return true;
    }

    /**
     * Turns a content or file URI into a filesystem path. It returns null for other schemes, for
     * an empty cursor, or when the query throws, because exceptions are swallowed.
     */
    public static String getPath(final Context context, final Uri uri) {

        // MediaStore
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // "_data" is the media store column that holds the file path.
            String[] projection = {"_data"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,projection, null, null, null);
                // If the cursor is null, this throws and is caught, so the method returns null.
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {// File
            return uri.getPath();
        }
        return null;
    }

    /*底部图片列表适配器*/
    public class GridViewAdapter extends BaseAdapter {
        Context context;
        List<LocalMedia> list;

        public GridViewAdapter(Context context, List<LocalMedia> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holdView;
            if (convertView == null) {
                holdView = new ViewHolder();
                convertView = View.inflate(context, R.layout.list_item, null);
                holdView.ll = convertView.findViewById(R.id.ll);
                holdView.pic = convertView.findViewById(R.id.iv);
                holdView.rl = convertView.findViewById(R.id.rl);
                convertView.setTag(holdView);
            } else {
                holdView = (ViewHolder) convertView.getTag();
            }

            // This avoids starting a Glide load after the activity is destroyed.
            if (!isDestroyed()) {
                Glide.with(context).load(list.get(position).getPath()).into(holdView.pic);
            }

            if (list.get(position).getFileName().equals("111")) {
                holdView.rl.setBackground(getResources().getDrawable(R.drawable.blue_bg));
            } else {
                holdView.rl.setBackground(getResources().getDrawable(R.drawable.white_bg));
            }

            holdView.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a thumbnail moves to that picture as Next does from the one before
                    // it: the picture, title, member list, strip scroll and selection marker,
                    // with the next button enabled again as a swipe leaves it.
                    k=position-1;
                    tvSave.setEnabled(true);
                    CollectPicActivity.this.onClick(tvSave);
                }
            });

            return convertView;
        }

        class ViewHolder {
            private LinearLayout ll;
            private ImageView pic;
            RelativeLayout rl;
        }
    }

    /*班级详情*/
    private void getClassDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("classid",CLASSID);
        // mList is cleared before the request, so the member grid stays empty until the response
        // fills it.
        mList.clear();
        HttpClient.get(this, "https://api.school.example:8088/api/app/getClassinfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String responseBody) {
                super.onSuccess(responseBody);
                if (!TextUtils.isEmpty(responseBody)) {
                    try {
                        JSONObject jo = new JSONObject(responseBody);
                        String status = jo.getString("msg");
                        if (status.equals("success")) {
                            String data = jo.getString("data");
                            JSONObject object = new JSONObject(data);
                            String childrenlist = object.optString("childrenlist");
                            JSONArray childrenArray = new JSONArray(childrenlist);
                            // This array is kept so later picture changes can rebuild the member
                            // list without another request.
                            childArrayAll=childrenArray;
                            for (int i=0;i<childrenArray.length();i++){
                                JSONObject object1 = (JSONObject) childrenArray.get(i);
                                String children_id = object1.optString("childrenid");
                                String children_name = object1.optString("name");
                                String children_photo = object1.optString("photo");
                                String children_parentcount = object1.optString("children_parentcount");
                                String children_sex = object1.optString("children_sex");
                                String children_createtime = object1.optString("children_createtime");

                                mInfo = new StudentInfo();
                                mInfo.setChildrenid(children_id);
                                mInfo.setName(children_name);
                                mInfo.setPhoto(children_photo);
                                mInfo.setChildren_parentcount(children_parentcount);
                                mInfo.setChildren_sex(children_sex);
                                mInfo.setChildren_createtime(children_createtime);

                                // The first member flags come from picture k, or the last picture
                                // when k == size, as initView shows. Here an empty string also
                                // counts as no collected members.
                                String s = resultList.get(Math.min(k, resultList.size()-1)).getCutPath();
                                if (s.equals("[]")||s.equals("")){
                                    mInfo.setNum(0);
                                   mInfo.setChecked(false);
                                }else{
                                        // Unlike the other rebuild loops, a parse failure here is
                                        // not caught per member. It aborts the whole list, and the
                                        // outer handler only prints it.
                                        JSONArray jsonArray = new JSONArray(s);
                                        for (int m=0;m<jsonArray.length();m++){//[23]
                                            String childid = (String.valueOf(jsonArray.get(m))).replace("[","").replace("]","");
                                            if (childid.equals(children_id)){
                                                mInfo.setNum(1);
                                                m = jsonArray.length();
                                                mInfo.setChecked(true);
                                            }else{
                                                mInfo.setNum(0);
                                                mInfo.setChecked(false);
                                            }
                                        }
                                }
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(CollectPicActivity.this, status, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(CollectPicActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
