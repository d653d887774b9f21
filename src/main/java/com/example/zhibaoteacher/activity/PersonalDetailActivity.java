package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.ChildAndPhoto;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.GlideEngine;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;
import com.luck.picture.lib.PictureSelector;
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

public class PersonalDetailActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.gv)
    GridViewForScrollView gv;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;

    private String USERID = "", CLASSID = "", GRADEID = "";

    MyAdapter myAdapter;
    LoadingDialog loadingDialog;

    String ID = "", thisChildID = "", title = "", content = "",where="";
    private List<ChildAndPhoto> childAndPhotos = new ArrayList<>();
    ChildAndPhoto childAndPhoto;
    private List<LocalMedia> selectListAllYT = new ArrayList<>();
    private String allVideo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_detail);
        ButterKnife.bind(this);

        USERID = new LocalData().GetStringData(PersonalDetailActivity.this, "id");
        CLASSID = new LocalData().GetStringData(PersonalDetailActivity.this, "classid");
        GRADEID = new LocalData().GetStringData(PersonalDetailActivity.this, "gradeid");

        loadingDialog = LoadingDialog.showDialog(this);

        myAdapter = new MyAdapter(this);
        gv.setAdapter(myAdapter);

        initView();
        getList();
    }

    private void initView() {

        where = getIntent().getStringExtra("where");
        ID = getIntent().getStringExtra("ID");
        thisChildID = getIntent().getStringExtra("childID");
        allVideo = getIntent().getStringExtra("VIDEO");

        if (!where.equals("1")) {
            tv.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
            title = getIntent().getStringExtra("title");
            content = getIntent().getStringExtra("content");
            etTitle.setText(title);
            etContent.setText(content);
            tvNum.setText(etContent.getText().length()+"/500");
            headTitle.getRightTextView().setVisibility(View.VISIBLE);
        }


        getDetail(ID);





        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                tvNum.setText(etContent.getText().length()+"/500");
            }
        });
        headTitle.getRightTextView().setText("确认修改");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));

        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (etContent.getText().toString().equals("")) {
                    Toast.makeText(PersonalDetailActivity.this, "活动内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    BaseDialog baseDialog = BaseDialogManager.getInstance(PersonalDetailActivity.this);
                    baseDialog.setMessage("个性化编辑后的孩子,成长册展示此处修改的标题以及文字");
                    baseDialog.setPositiveButton("确定修改", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("userid", USERID);
                            map.put("classid", CLASSID);
                            map.put("replayid", ID);
                            map.put("childrenids", thisChildID);
                            map.put("title", etTitle.getText().toString());
                            map.put("content", etContent.getText().toString());

                            HttpClient.post(PersonalDetailActivity.this, "https://api.school.example:8088/api/app/addIndividualReplay", map, new HttpResponseHandler() {
                                @Override
                                public void onSuccess(String response) {
                                    super.onSuccess(response);
                                    if (!TextUtils.isEmpty(response)) {
                                        try {
                                            JSONObject object = new JSONObject(response);
                                            String msg = object.getString("msg");
                                            if (msg.equals("success")) {
                                                Toast.makeText(PersonalDetailActivity.this, "个性化编辑成功", Toast.LENGTH_SHORT).show();
                                                finish();
                                            } else {
                                                Toast.makeText(PersonalDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    super.onFailure(request, e);
                                    Toast.makeText(PersonalDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                                }
                            });

                            dialog.dismiss();
                        }
                    });
                    baseDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    baseDialog.show();
                }
            }
        });

    }


    private void getList() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", USERID);
        params.put("gradeid", GRADEID);
        params.put("classid", CLASSID);
        params.put("replayid", ID);
        HttpClient.post(PersonalDetailActivity.this, "https://api.school.example:8088/api/app/getIndividualReplay", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    Log.e("获取个性化编辑内容信息===",response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            JSONObject object1 = new JSONObject(object.getString("data"));
                            String list = object1.optString("replayInfos");

                            JSONArray array = new JSONArray(list);
                            for (int i = 0; i < array.length(); i++) {

                                JSONObject obj = new JSONObject(array.get(i).toString());
                                String type = obj.optString("type");
                                String title = obj.optString("title");
                                String content = obj.optString("content");
                                String childrenlist = obj.optString("childrenlist");


                                JSONArray array1 = new JSONArray(childrenlist);
                                if (type.equals("0")) {
                                    for (int j = 0; j < array1.length(); j++) {
                                        JSONObject obj1 = new JSONObject(array1.get(j).toString());
                                        String childrenid = obj1.optString("childrenid");
                                        String name = obj1.optString("name");
                                        String photo = obj1.optString("photo");
                                        if (childrenid.equals(thisChildID)) {
                                            etTitle.setText(title);
                                            etContent.setText(content);
                                        }
                                    }
                                } else if (type.equals("1")) {
                                    for (int j = 0; j < array1.length(); j++) {
                                        JSONObject obj1 = new JSONObject(array1.get(j).toString());
                                        String childrenid = obj1.optString("childrenid");
                                        String name = obj1.optString("name");
                                        String photo = obj1.optString("photo");
                                        if (childrenid.equals(thisChildID)) {
                                            etTitle.setText(title);
                                            etContent.setText(content);
                                        }
                                    }
                                }

                            }
                        } else {
                            Toast.makeText(PersonalDetailActivity.this, msg, Toast.LENGTH_SHORT).show();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(PersonalDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void getDetail(String id) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("replayid", ID);
        params.put("userid", USERID);

        HttpClient.get(PersonalDetailActivity.this, "https://api.school.example:8088/api/app/getReplayinfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {

                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            childAndPhotos.clear();
                            selectListAllYT.clear();

                            JSONObject o = new JSONObject(object.getString("data"));
                            String child2photos = o.optString("child2photos");
                            String video = o.optString("video");

                            if (video!=null&&!video.isEmpty()) {
                                JSONArray arr = new JSONArray(video);
                                JSONObject obj = (JSONObject) arr.get(0);
                                String videoCoverUrl = obj.optString("videoCoverUrl");
                                String videoid = obj.optString("videoid");
                                String videoUrl = obj.optString("videoUrl");
                                String collectchildrenidlist = obj.optString("collectchildrenidlist");
                                String collectnum = obj.optString("collectnum");
                                String videoCoverid = obj.optString("videoCoverid");
                                childAndPhoto = new ChildAndPhoto();
                                childAndPhoto.setPhoto(videoCoverUrl);
                                childAndPhoto.setPhotoId(videoid);
                                childAndPhoto.setType("2");
                                childAndPhoto.setVideo(videoUrl);
                                childAndPhotos.add(childAndPhoto);


                                LocalMedia simpleMediaEntityAllYT = new LocalMedia();
                                simpleMediaEntityAllYT.setPath(videoUrl);
                                simpleMediaEntityAllYT.setOriginalPath(videoid);
                                selectListAllYT.add(simpleMediaEntityAllYT);

                                myAdapter.add(childAndPhotos);
                                myAdapter.notifyDataSetChanged();
                            }

                            JSONArray array = new JSONArray(child2photos);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = new JSONObject(String.valueOf(array.get(i)));
                                String childid = obj.getString("childid");
                                if (childid.equals(thisChildID)) {
                                    String fileids = obj.getString("fileids");
                                    JSONArray array1 = new JSONArray(fileids);
                                    for (int j = 0; j < array1.length(); j++) {
                                        String s = String.valueOf(array1.get(j));


                                        String str = o.optString("photo");
                                        JSONArray image = new JSONArray(str);
                                        for (int k = 0; k < image.length(); k++) {
                                            JSONObject will = new JSONObject(String.valueOf(image.get(k)));
                                            String fileid = will.optString("fileid");
                                            if (fileid.equals(s)) {
                                                String url = will.optString("url");
                                                childAndPhoto = new ChildAndPhoto();
                                                childAndPhoto.setPhoto(url);
                                                childAndPhoto.setPhotoId(fileid);
                                                childAndPhoto.setType("1");
                                                childAndPhotos.add(childAndPhoto);

                                                LocalMedia simpleMediaEntityAllYT = new LocalMedia();
                                                simpleMediaEntityAllYT.setPath(url.replace("@scale1.jpg", "").replace("@scale1.png", ""));
                                                simpleMediaEntityAllYT.setOriginalPath(fileid);
                                                selectListAllYT.add(simpleMediaEntityAllYT);
                                            }
                                        }

                                        myAdapter.add(childAndPhotos);
                                        myAdapter.notifyDataSetChanged();
                                    }
                                    // only the first matching child is used
                                     i=array.length();
                                }
                            }

                            if (childAndPhotos.size() > 0) {
                                tvNo.setVisibility(View.GONE);
                            } else {
                                tvNo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(PersonalDetailActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();

                            if (object.getString("msg").equals("活动不存在")) {
                                new LocalData().SaveData(getApplicationContext(), "need_refesh", "yes");
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(PersonalDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public class MyAdapter extends BaseAdapter {
        private List<ChildAndPhoto> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<ChildAndPhoto> alarmLists) {
            this.mList = alarmLists;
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
            return i;
        }


        class ViewHolder {
            ImageView imageView;
            ImageView ivPlay;

        }

        @Override
        public View getView(final int position, View saveView, ViewGroup parent) {
            final ViewHolder holder;
            View view;
            if (saveView == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_photo, null);
                holder.imageView = (ImageView) view.findViewById(R.id.imageView);
                holder.ivPlay = (ImageView) view.findViewById(R.id.ivPlay);
                view.setTag(holder);
            } else {
                view = saveView;
                holder = (ViewHolder) view.getTag();
            }

            Glide.with(PersonalDetailActivity.this)
                    .load(mList.get(position).getPhoto())
                    .into(holder.imageView);

            if (mList.get(position).getType().equals("1")) {
                holder.ivPlay.setVisibility(View.GONE);
            } else if (mList.get(position).getType().equals("2")) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList.get(position).getType().equals("1")) {

                        List<LocalMedia> selectList = new ArrayList<>();
                        selectList.addAll(selectListAllYT);
                        int index = position;
                        if (mList.get(0).getType().equals("2")) {
                            selectList.remove(0);
                            index = index - 1;
                        }

                        Log.e("2023222  ", selectListAllYT.size() + "   " + selectList.size());
                        PictureSelector.create(PersonalDetailActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(index, selectList);
                    } else if (mList.get(position).getType().equals("2")) {
                        PictureSelector.create(PersonalDetailActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(mList.get(position).getVideo());
                    }
                }
            });

            return view;
        }
    }
}
