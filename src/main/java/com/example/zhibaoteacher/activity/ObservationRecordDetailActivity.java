package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.adapter.GridImageAdapter;
import com.example.zhibaoteacher.info.ObservationRecordInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.ActionSheetDialog;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.FullyGridLayoutManager;
import com.example.zhibaoteacher.util.GlideCacheEngine;
import com.example.zhibaoteacher.util.GlideEngine;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;
import com.example.zhibaoteacher.view.NestRecyclerView;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObservationRecordDetailActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvChild)
    TextView tvChild;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvPlace)
    TextView tvPlace;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.lv)
    ListViewForScrollView lv;
    @BindView(R.id.sv)
    ScrollView sv;
    private MyAdapter myAdapter;
    private String CLASSID = "";
    private String USERID = "";
    String ID = "";
    private int themeId;
    ObservationRecordInfo mInfo;
    List<ObservationRecordInfo> mList = new ArrayList<>();
    private String childrenIDs = "";
    private String namesHH = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observation_record_detail);
        ButterKnife.bind(this);
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        ID = getIntent().getStringExtra("ID");
        themeId = R.style.picture_QQ_style;
        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);
        initView();
        getDetail();
    }

    private void getDetail() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("obserid", ID);
        maps.put("userid", USERID);
        maps.put("classid", CLASSID);
        Log.e("获取观察记录详情maps===", String.valueOf(maps));
        HttpClient.get(ObservationRecordDetailActivity.this,
                "https://api.school.example:8088/api/app/getObservationInfo", maps,
                new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        if (!TextUtils.isEmpty(response)) {
                            Log.e("获取观察记录详情===", response);
                            try {
                                JSONObject jsonobject = new JSONObject(response);
                                String message = jsonobject.getString("msg");
                                if (message.equals("success")) {
                                    String data = jsonobject.getString("data");
                                    JSONObject jsobj = new JSONObject(data);
                                    String observation = jsobj.optString("observation");
                                    JSONObject object = new JSONObject(observation);
                                    String place = object.optString("place");
                                    String observerTime = object.optString("observerTime");
                                    String status = object.optString("status");
                                    String privacyStatus = object.optString("privacyStatus");
                                    String userName = object.optString("userName");
                                    String className = object.optString("className");
                                    String childs = object.optString("childs");
                                    String userPhoto = object.optString("userPhoto");
                                    JSONArray childsJsonArray = new JSONArray(childs);
                                    String names = "";
                                    for (int i = 0; i < childsJsonArray.length(); i++) {
                                        JSONObject jsnobj = (JSONObject) childsJsonArray.get(i);
                                        String name = jsnobj.optString("name");
                                        String gender = jsnobj.optString("gender");
                                        String age = jsnobj.optString("age");
                                        String childid = jsnobj.optString("childid");
                                        if (TextUtils.isEmpty(childrenIDs)) {
                                            childrenIDs = childid;
                                        } else {
                                            childrenIDs = childrenIDs + ',' + childid;
                                        }
                                        String sex = "";
                                        if (gender.equals("2")) {
                                            sex = "女";
                                        } else {
                                            sex = "男";
                                        }
                                        if (names.equals("")) {
                                            names = name + "(" + sex + "/" + age + ")";
                                        } else {
                                            names = names + " " + name + "(" + sex + "/" + age + ")";
                                        }
                                        if (namesHH.equals("")) {
                                            namesHH = name + "(" + sex + "/" + age + ")";
                                        } else {
                                            namesHH = namesHH + "\n" + name + "(" + sex + "/" + age + ")";
                                        }

                                    }
                                    if (userName.contains("老师")) {
                                        tvName.setText(userName);
                                    } else {
                                        tvName.setText(userName + "老师");
                                    }

                                    tvClass.setText(className);
                                    tvChild.setText("观察对象：" + names);
                                    tvDate.setText("观察时间：" + observerTime);
                                    tvPlace.setText("观察地点：" + place);
                                    Glide.with(ObservationRecordDetailActivity.this).load(userPhoto).into(ivHead);
                                    String records = object.optString("records");
                                    JSONArray recordsJsonArray = new JSONArray(records);
                                    for (int j = 0; j < recordsJsonArray.length(); j++) {
                                        JSONObject jsnobjj = (JSONObject) recordsJsonArray.get(j);
                                        String content = jsnobjj.optString("content");
                                        if (!StringHelper.IsEmpty(content)) {
                                            mInfo = new ObservationRecordInfo();
                                            mInfo.setRecord(content);

                                            String files = jsnobjj.optString("files");
                                            JSONArray filesJsonArray = new JSONArray(files);
                                            List<LocalMedia> mListLocal = new ArrayList<>();
                                            LocalMedia localMedia = null;

                                            for (int i = 0; i < filesJsonArray.length(); i++) {
                                                JSONObject fileObject = (JSONObject) filesJsonArray.get(i);
                                                String fileUrl = fileObject.optString("fileUrl");
                                                String type1 = fileObject.optString("type");
                                                String fileid = fileObject.optString("fileid");
                                                if (!StringHelper.IsEmpty(fileUrl)) {
                                                    localMedia = new LocalMedia();
                                                    localMedia.setPath(fileUrl);
                                                    if (type1.equals("1")) {
                                                        localMedia.setVideo(fileUrl);
                                                    } else {
                                                        localMedia.setVideo("");
                                                    }
                                                    localMedia.setCutPath(type1);
                                                    localMedia.setVideoCoverid(fileid);
                                                    mListLocal.add(localMedia);
                                                }

                                            }
                                            mInfo.setList(mListLocal);
                                            mList.add(mInfo);

                                        }

                                    }
                                    myAdapter.add(mList);
                                    myAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(ObservationRecordDetailActivity.this, jsonobject.getString("msg"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        super.onFailure(request, e);
                        Toast.makeText(ObservationRecordDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public class MyAdapter extends BaseAdapter {
        class ViewHolder {

            private EditText etDescribe;
            private TextView tvNum;
            private NestRecyclerView recyclerView;

        }

        private List<ObservationRecordInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<ObservationRecordInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return null == mList ? 0 : mList.size();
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
                convertView = View.inflate(context, R.layout.item_gcjl, null);
                holder.etDescribe = convertView.findViewById(R.id.etDescribe);
                holder.tvNum = convertView.findViewById(R.id.tvNum);
                holder.recyclerView = convertView.findViewById(R.id.recyclerView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ObservationRecordInfo itemObserRecord = mList.get(position);
            holder.etDescribe.setText(itemObserRecord.getRecord());

            //picture
            GridLayoutManager manager = new FullyGridLayoutManager(ObservationRecordDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
            GridImageAdapter cardAdapter = new GridImageAdapter(ObservationRecordDetailActivity.this, onAddPicClickListener);
            holder.recyclerView.setLayoutManager(manager);
            cardAdapter.setList(itemObserRecord.getList());
            holder.recyclerView.setAdapter(cardAdapter);
            cardAdapter.setSelectMax(0);
            cardAdapter.setOnItemClickListener((v, position1) -> {
                List<LocalMedia> selectList = cardAdapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position1);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_IMAGE:
                        case PictureConfig.TYPE_VIDEO:
                            // 预览图片、视频
                            PictureSelector.create(ObservationRecordDetailActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setRequestedOrientation(-1)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position1, selectList);
                            break;
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * 点击添加图片跳转
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ObservationRecordDetailActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .theme(themeId)
                    .isWeChatStyle(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPageStrategy(false, true) // 是否开启分页策略
                    .isSingleDirectReturn(true)
                    .isCamera(false)  //没有照相、录音、录像功能
                    .isZoomAnim(false)
                    .maxSelectNum(9)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .minVideoSelectNum(1)
                    .videoMaxSecond(300)
                    .videoMinSecond(10)
                    .imageSpanCount(4)
                    .openClickSound(false)
                    .selectionMedia(null)
                    .recordVideoSecond(60)
                    .previewEggs(true)
                    .isGif(false)
                    .isWebp(true)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(false) // 是否可播放音频
                    .enableCrop(false)
                    .hideBottomControls(false)
                    .compress(false)// 是否压缩
                    .videoQuality(1)
                    .compressQuality(1)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)
                    .isReturnEmpty(true)
                    .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .setRecyclerAnimationMode(-1)
                    .isUseCustomCamera(false)
                    .isWithVideoImage(false)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)
                    .isAutomaticTitleRecyclerTop(false)// 连续点击标题栏RecyclerView是否自动回到顶部
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .forResult(188);
        }
    };

    private void initView() {
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("更多");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog(ObservationRecordDetailActivity.this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("编辑", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(ObservationRecordDetailActivity.this, CreateObservationRecordActivity.class);
                                        intent.putExtra("ID", ID);
                                        intent.putExtra("where", "0");
                                        intent.putExtra("PLACE", tvPlace.getText().toString().replace("观察地点：", ""));
                                        intent.putExtra("TIME", tvDate.getText().toString().replace("观察时间：", ""));
                                        intent.putExtra("NAMES", namesHH);
                                        intent.putExtra("IDS", childrenIDs);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                        .addSheetItem("删除该观察记录", ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        BaseDialog dialog = BaseDialogManager.getInstance(ObservationRecordDetailActivity.this);
                                        dialog.setMessage("确定删除？");
                                        dialog.setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        Map<String, Object> maps = new HashMap<>();
                                                        maps.put("userid", USERID);
                                                        maps.put("obserid", ID);
                                                        maps.put("classid", CLASSID);
                                                        Log.e("删除该观察记录maps===", String.valueOf(maps));
                                                        HttpClient.post(ObservationRecordDetailActivity.this,
                                                                "https://api.school.example:8088/api/app/deleteObservation", maps,
                                                                new HttpResponseHandler() {
                                                                    @Override
                                                                    public void onSuccess(String response) {
                                                                        super.onSuccess(response);
                                                                        if (!TextUtils.isEmpty(response)) {
                                                                            Log.e("删除该观察记录===", response);
                                                                            try {
                                                                                JSONObject jsonobject = new JSONObject(response);
                                                                                String message = jsonobject.getString("msg");
                                                                                if (message.equals("success")) {
                                                                                    Toast.makeText(ObservationRecordDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                                                                    ObservationRecordDetailActivity.this.finish();
                                                                                } else {
                                                                                    Toast.makeText(ObservationRecordDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                                                                                }
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Request request, IOException e) {
                                                                        super.onFailure(request, e);
                                                                        Toast.makeText(ObservationRecordDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });

                                                    }
                                                });
                                        dialog.setNegativeButton("取消",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        dialog.show();
                                    }
                                }).show();
            }
        });
    }
}
