package com.example.zhibaoteacher.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.adapter.GridImageAdapterDel;
import com.example.zhibaoteacher.info.CommentInfo;
import com.example.zhibaoteacher.info.VideoInfo;
import com.example.zhibaoteacher.info.WrongInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.ActionSheetDialog;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.BaseDialogManagerPic;
import com.example.zhibaoteacher.util.BaseDialogPic;
import com.example.zhibaoteacher.util.FullyGridLayoutManager;
import com.example.zhibaoteacher.util.GlideCacheEngine;
import com.example.zhibaoteacher.util.GlideEngine;
import com.example.zhibaoteacher.util.JSONUtils;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.PermissionUtils;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.video.SelectCoverActivity;
import com.example.zhibaoteacher.view.BackEditText;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * @Description: 园所时光详情
 */
public class SchoolTimeDetailActivity extends BaseActivity {
    public static final int PERMISSION_REQUEST_CODE = 0;
    public static SchoolTimeDetailActivity instance;
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvWhoAndHow)
    TextView tvWhoAndHow;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.tvTheme)
    TextView tvTheme;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvInBookNum)
    TextView tvInBookNum;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.gifMp3)
    GifImageView gifMp3;
    @BindView(R.id.ivMp3)
    ImageView ivMp3;
    @BindView(R.id.tvMp3Time)
    TextView tvMp3Time;
    @BindView(R.id.llMp3)
    LinearLayout llMp3;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.tvNumLike)
    TextView tvNumLike;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.tvNumComment)
    TextView tvNumComment;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    CommentDialog dialogComment;
    CommentDialogHF dialogCommentHF;
    @BindView(R.id.lvComment)
    ListViewForScrollView lvComment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvLikePeople)
    TextView tvLikePeople;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvChangeAll)
    TextView tvChangeAll;
    private String USERID = "", ReleaseUserID = "", CLASSID = "";
    private GridImageAdapterDel adapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectListAll = new ArrayList<>();
    private List<LocalMedia> selectListYT = new ArrayList<>();//用来看原图
    private List<LocalMedia> selectListAllYT = new ArrayList<>();//用来看原图
    private List<LocalMedia> selectListAdd = new ArrayList<>();
    private int allPicNum = 0;//总照片数量
    private int needUpLoadNum = 0;//需要上传的图片数量(排除重复的照片)
    private int can = 300;
    File mFile;//要上传的文件
    private String oldFilesId = "";
    private String newFilesID = "";
    private String userJzdegree = "";//家长的亲属关系
    private List<CommentInfo> mcommentList = new ArrayList<>();
    CommentInfo commentInfo;
    private String reWho = "", reID = "";
    private boolean LIKE = false;//是否已经点过赞了
    private String likeID = "";
    private String allPhoto = "", allVideo = "";
    private MediaPlayer mPlayer = null;
    private boolean isPausePlay = false, isPlaying = false;
    private MyAdapter myAdapter;
    private String ID;
    URL url;
    private String fileName = null;//音频地址
    String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String changeText = "0";
    private int tryPicTimes = 0;
    private int tryTimes = 0;
    private int themeId;
    LoadingDialog loadingDialog;
    String video0 = "";
    String videoid = "";
    String videoCoverid = "";
    private String videoCoverIdAdd = "";
    private String videoPathAdd = "";
    String outputPath = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_time_detail);
        ButterKnife.bind(this);
        if (!PermissionUtils.checkPermissionsGroup(this, permission)) {
            //没有授权，编写申请权限代码
            PermissionUtils.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
        }
        File f = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (!f.exists()) {
            f.mkdir();
        }
        outputPath = f + "/testsound.mp4";
        instance = this;
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        themeId = R.style.picture_QQ_style;
        loadingDialog = LoadingDialog.showDialog(this);
        loadingDialog.setText("上传中，请稍后");
        myAdapter = new MyAdapter(this);
        lvComment.setAdapter(myAdapter);
        initView();
        initPic();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        getDetail(ID);
        getStatus();
    }

    private void initView() {
        ID = getIntent().getStringExtra("ID");
        headTitle.getRightImage().setImageDrawable(getResources().getDrawable(R.drawable.more_choose));
        headTitle.getRightImage().setVisibility(View.VISIBLE);
        headTitle.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog(SchoolTimeDetailActivity.this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("修改文字", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        changeText = "1";
                                        Intent intent = new Intent(SchoolTimeDetailActivity.this, EditActivityActivity.class);
                                        if (tvTitle.getText().toString().equals("标题：无")) {
                                            intent.putExtra("TITLE", "");
                                        } else {
                                            intent.putExtra("TITLE", tvTitle.getText().toString());
                                        }
                                        intent.putExtra("CONTENT", tvContent.getText().toString());
                                        intent.putExtra("ID", ID);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("删除动态", ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        BaseDialog dialog = BaseDialogManager.getInstance(SchoolTimeDetailActivity.this);
                                        dialog.setMessage("删除动态后，已放入成长册的照片和文字也删除，确定删除吗？");
                                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Map<String, Object> maps = new HashMap<>();
                                                maps.put("userid", USERID);
                                                maps.put("replayid", ID);
                                                HttpClient.post(SchoolTimeDetailActivity.this, "https://server.example:8088/api/app/delReplay", maps, new HttpResponseHandler() {
                                                    @Override
                                                    public void onSuccess(String content) {
                                                        super.onSuccess(content);
                                                        if (!TextUtils.isEmpty(content)) {
                                                            Log.e("删除动态===", content);
                                                            try {
                                                                JSONObject object = new JSONObject(content);
                                                                String msg = object.getString("msg");
                                                                if (msg.equals("success")) {
                                                                    new LocalData().SaveData(getApplicationContext(), "need_refesh", "yes");
                                                                    Toast.makeText(SchoolTimeDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                                                    finish();
                                                                } else {
                                                                    Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Request request, IOException e) {
                                                        super.onFailure(request, e);
                                                        Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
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
                                })
                        .show();
            }
        });

        pvBirthTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(getTime2(date) + " 发布");
                Map<String, Object> maps = new HashMap<>();
                maps.put("id", ID);
                maps.put("themeid", "");
                maps.put("fileids", "");
                maps.put("title", tvTitle.getText().toString().equals("标题：无") ? "" : tvTitle.getText().toString());
                maps.put("content", tvContent.getText().toString());
                maps.put("publishtime", tvDate.getText().toString().replace(" 发布", ""));
                HttpClient.post(SchoolTimeDetailActivity.this, "https://server.example:8088/api/app/modReplay", maps, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        if (!TextUtils.isEmpty(content)) {
                            try {
                                JSONObject object = new JSONObject(content);
                                String msg = object.getString("msg");
                                if (msg.equals("success")) {
                                    Toast.makeText(SchoolTimeDetailActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        super.onFailure(request, e);
                        Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String refesh = new LocalData().GetStringData(this, "need_refesh_detail");
        String refesh2 = new LocalData().GetStringData(this, "need_refesh_detail2");
        if (refesh.equals("yes")) {
            new LocalData().SaveData(this, "need_refesh_detail", "no");
            if (changeText.equals("1")) {
                getDetail(ID);
                changeText = "0";
            } else {
                if (refesh2.equals("yes")) {
                    new LocalData().SaveData(this, "need_refesh_detail2", "no");
                    getDetail(ID);
                    getStatus();
                }
            }
        }
    }

    private void getDetail(String ID) {
        Map<String, Object> params = new HashMap<>();
        params.put("replayid", this.ID);
        params.put("userid", USERID);
        HttpClient.get(this, "https://server.example:8088/api/app/getReplayinfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                if (!TextUtils.isEmpty(content)) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Log.e("获取动态详情===", content);
                    try {
                        JSONObject object = new JSONObject(content);
                        if (object.getString("msg").equals("success")) {
                            oldFilesId = "";
                            newFilesID = "";
                            picNum = 0;
                            allPicNum = 0;
                            needUpLoadNum = 0;
                            video0 = "";
                            videoid = "";
                            videoCoverid = "";
                            JSONObject object1 = new JSONObject(object.getString("data"));
                            String id = object1.optString("id");
                            String themeName = object1.optString("themeName");
                            String voiceurl = object1.optString("voice");
                            String date = object1.optString("date");
                            String ctime = object1.optString("ctime");
                            String title = object1.optString("title");
                            String content2 = object1.optString("content");
                            String commentlist = object1.optString("commentlist");
                            String repalyPerson = object1.optString("repalyPerson");
                            String photo = object1.optString("photo");
                            String unsee = object1.optString("unsee");
                            String selflikeflag = object1.optString("selflikeflag");
                            String selflikemsgid = object1.optString("selflikemsgid");
                            String userid = object1.optString("user_id");
                            String user_jzdegree = object1.optString("user_jzdegree");
                            String childrencount = object1.optString("childrencount");
                            String childrencountcollect = object1.optString("childrencountcollect");
                            String child2photos = object1.optString("child2photos");
                            String replayType = object1.optString("replayType");//--0在园动态，1作品动态
                            video0 = object1.optString("video");
                            String videoCoverUrl = "";
                            String videoUrl = "";
                            String collectchildrenidlist = "";
                            String fileName = "";
                            if (video0 != null && !video0.isEmpty()) {
                                JSONArray array = new JSONArray(video0);
                                JSONObject obj = (JSONObject) array.get(0);
                                videoCoverUrl = obj.optString("videoCoverUrl");
                                videoid = obj.optString("videoid");
                                videoUrl = obj.optString("videoUrl");
                                collectchildrenidlist = obj.optString("collectchildrenidlist");
                                String collectchildreninfolist = obj.optString("collectchildreninfolist");
                                JSONArray array1 = new JSONArray(collectchildreninfolist);
                                for (int j = 0; j < array1.length(); j++) {
                                    JSONObject object2 = new JSONObject(String.valueOf(array1.get(j)));
                                    String childname = object2.optString("childname");
                                    if (fileName.isEmpty()) {
                                        fileName = childname;
                                    } else {
                                        fileName = fileName + " " + childname;
                                    }
                                }
                                videoCoverid = obj.optString("videoCoverid");
                            }

                            userJzdegree = user_jzdegree;
                            if (!StringHelper.IsEmpty(user_jzdegree)) {//是普通的家长 否则是管理员或教师
                                headTitle.getTitleTextView().setText("家庭时光详情");
                                tvInBookNum.setVisibility(View.GONE);
                            }
                            ReleaseUserID = userid;
                            if (userid.equals(USERID) || StringHelper.IsEmpty(user_jzdegree)) {//自己发的 显示删除按钮
                                headTitle.getRightImage().setVisibility(View.VISIBLE);
                                headTitle.getRightLinearlayout().setVisibility(View.VISIBLE);
                                if (replayType != null && !replayType.isEmpty()) {
                                    if (replayType.equals("1")) {
                                        llType.setVisibility(View.VISIBLE);
                                        tvType.setText("作品分析");
                                        isZP = true;
                                    } else {
                                        if (replayType.equals("0")) {
                                            llType.setVisibility(View.VISIBLE);
                                            tvType.setText("在园动态");
                                        }
                                    }
                                } else {
                                    llType.setVisibility(View.GONE);
                                }
                            }
                            likeID = selflikemsgid;
                            allPhoto = photo;
                            allVideo = video0;
                            if (selflikeflag.equals("1")) {//已点赞
                                LIKE = true;
                                ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_like_blue));
                            } else {
                                LIKE = false;
                                ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_heart_unselected));
                            }

                            if (themeName.equals("")) {
                                tvTheme.setText("所属主题：无");
                            } else {
                                tvTheme.setText("所属主题：" + themeName);
                            }
                            if (title.equals("")) {
                                tvTitle.setText("标题：无");
                            } else {
                                tvTitle.setText(title);
                            }
                            tvContent.setText(content2);
                            if (unsee.equals("")) {
                                tvWhoAndHow.setText(repalyPerson + "  全班发送");
                            } else {
                                tvWhoAndHow.setText(repalyPerson + "  指定发送");
                            }
                            tvDate.setText(ctime + " 发布");
                            //评论点赞
                            mcommentList.clear();
                            selectList.clear();
                            selectListAll.clear();
                            selectListYT.clear();
                            selectListAllYT.clear();
                            selectListAdd.clear();
                            if (commentlist.equals("") || commentlist.equals("[]")) {
                                tvNumComment.setText("0");
                                tvNumLike.setText("0");
                                llComment.setVisibility(View.GONE);
                                llLike.setVisibility(View.GONE);
                            } else {
                                JSONArray array = new JSONArray(commentlist);
                                int likeNum = 0, commentNum = 0;
                                String like = "";
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject object1s = new JSONObject(String.valueOf(array.get(j)));
                                    String type = object1s.optString("type");
                                    String user_nickname = object1s.optString("user_nickname");
                                    String replaytousername = object1s.optString("replaytousername");
                                    String user_jzdegree2 = object1s.optString("user_jzdegree");
                                    String jzdegree = object1s.optString("jzdegree");
                                    String content3 = object1s.optString("content");
                                    String user_pic = object1s.optString("user_pic");
                                    String ctime2 = object1s.optString("ctime");
                                    String ids = object1s.optString("id");
                                    String userids = object1s.optString("userid");
                                    String replaytoid = object1s.optString("replaytoid");
                                    String replaytouser_jzdegree = object1s.optString("replaytouser_jzdegree");
                                    if (type.equals("1")) {
                                        commentInfo = new CommentInfo();
                                        commentInfo.setId(ids);
                                        commentInfo.setUser_nickname(user_nickname);
                                        commentInfo.setContent(content3);
                                        commentInfo.setUser_pic(user_pic);
                                        commentInfo.setCtime(ctime2);
                                        commentInfo.setReplaytousername(replaytousername);
                                        commentInfo.setUser_jzdegree(user_jzdegree2);
                                        commentInfo.setReplaytoid(replaytoid);
                                        commentInfo.setUserid(userids);
                                        commentInfo.setJzdegree(jzdegree);
                                        commentInfo.setReplaytouser_jzdegree(replaytouser_jzdegree);
                                        mcommentList.add(commentInfo);
                                    }
                                    myAdapter.add(mcommentList);
                                    myAdapter.notifyDataSetChanged();
                                    if (type.equals("1")) {//评论数
                                        commentNum++;
                                    } else if (type.equals("2")) {//点赞数
                                        likeNum++;
                                        if (like.equals("")) {
                                            if (user_jzdegree2.equals("")) {
                                                like = user_nickname;
                                            } else {
                                                like = user_nickname + "的" + user_jzdegree2;
                                            }
                                        } else {
                                            if (user_jzdegree2.equals("")) {
                                                like = like + "," + user_nickname;
                                            } else {
                                                like = like + "," + user_nickname + "的" + user_jzdegree2;
                                            }
                                        }
                                    }
                                }
                                if (likeNum == 0) {
                                    llLike.setVisibility(View.GONE);
                                    tvNumLike.setText(likeNum + "");
                                } else {
                                    llLike.setVisibility(View.VISIBLE);
                                    tvNumLike.setText(likeNum + "");
                                    tvLikePeople.setText(like);
                                }

                                if (commentNum == 0) {
                                    llComment.setVisibility(View.GONE);
                                } else {
                                    llComment.setVisibility(View.VISIBLE);
                                    tvCommentNum.setText("评论（" + commentNum + ")");
                                    tvNumComment.setText(commentNum + "");
                                }
                            }
                            if (voiceurl.contains("null")||voiceurl.equals("")) {
                                llMp3.setVisibility(View.GONE);
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SchoolTimeDetailActivity.this.fileName = voiceurl;
                                        String fileUrl = SchoolTimeDetailActivity.this.fileName;
                                        HttpURLConnection conn = null;
                                        InputStream inputStream = null;
                                        OutputStream outputStream = null;
                                        try {
                                            url = new URL(fileUrl);
                                            conn = (HttpURLConnection) url.openConnection();
                                            inputStream = conn.getInputStream();
                                            File f = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                                            if (!f.exists()) {
                                                f.mkdir();
                                            }
                                            outputStream = new FileOutputStream(f + "/" + "testsound.mp3");
                                            byte[] buffer = new byte[4096];
                                            int ch = 0;
                                            while ((ch = inputStream.read(buffer)) != -1) {
                                                outputStream.write(buffer, 0, ch);
                                            }
                                            outputStream.flush();
                                            outputStream.close();
                                            inputStream.close();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    llMp3.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (MalformedURLException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } finally {
                                            MyUtil.closeQuietly(outputStream);
                                            MyUtil.closeQuietly(inputStream);
                                            if (conn != null) {
                                                conn.disconnect();
                                            }
                                        }

                                    }
                                }).start();
                            }

                            if (photo.equals("null") || photo.equals("") || photo.equals("[]")) {
                                tvCheck.setVisibility(View.GONE);
                                LocalMedia media = new LocalMedia();
                                media.setPath(videoCoverUrl);
                                media.setFileName(fileName);
                                media.setVideo(videoUrl);
                                selectList.add(media);
                                LocalMedia media2 = new LocalMedia();
                                media2.setPath(videoCoverUrl);
                                media2.setFileName(fileName);
                                media2.setVideo(videoUrl);
                                selectListYT.add(media2);
                                LocalMedia media3 = new LocalMedia();
                                media3.setPath(videoCoverUrl);
                                media3.setFileName(fileName);
                                media3.setCutPath(collectchildrenidlist);
                                media3.setOriginalPath(videoid);
                                media3.setVideoCoverid(videoCoverid);
                                media3.setVideo(videoUrl);
                                selectListAll.add(media3);
                                LocalMedia media4 = new LocalMedia();
                                media4.setPath(videoCoverUrl);
                                media4.setFileName(fileName);
                                media4.setCutPath(collectchildrenidlist);
                                media4.setOriginalPath(videoid);
                                media4.setVideoCoverid(videoCoverid);
                                media4.setVideo(videoUrl);
                                selectListAllYT.add(media4);
                                tvInBookNum.setText(childrencountcollect + "/" + childrencount + "已放入成长册 查看详情");
                                adapter.notifyDataSetChanged();
                            } else {
                                JSONArray array = new JSONArray(photo);
                                tvCheck.setVisibility(View.VISIBLE);
                                tvCheck.setText("共" + array.length() + "张照片，点击查看全部 >");
                                int maxNum = 0;
                                if (!StringHelper.IsEmpty(user_jzdegree) && !USERID.equals(userid)) {
                                    if (array.length() < 6) {
                                        maxNum = array.length();
                                    } else {
                                        maxNum = 6;
                                    }
                                    can = 0;
                                    adapter.setSelectMax(can);
                                } else {
                                    if (array.length() < 5) {
                                        maxNum = array.length();
                                    } else {
                                        maxNum = 5;
                                    }
                                    can = 300 - array.length();
                                    adapter.setSelectMax(can);
                                }
                                if (!videoUrl.isEmpty()) {
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(videoCoverUrl);
                                    media.setFileName(fileName);
                                    media.setVideo(videoUrl);
                                    selectList.add(media);
                                    LocalMedia media2 = new LocalMedia();
                                    media2.setPath(videoCoverUrl);
                                    media2.setFileName(fileName);
                                    media2.setVideo(videoUrl);
                                    selectListYT.add(media2);
                                    LocalMedia media3 = new LocalMedia();
                                    media3.setPath(videoCoverUrl);
                                    media3.setFileName(fileName);
                                    media3.setCutPath(collectchildrenidlist);
                                    media3.setOriginalPath(videoid);
                                    media3.setVideo(videoUrl);
                                    media3.setVideoCoverid(videoCoverid);
                                    selectListAll.add(media3);
                                    LocalMedia media4 = new LocalMedia();
                                    media4.setPath(videoCoverUrl);
                                    media4.setFileName(fileName);
                                    media4.setCutPath(collectchildrenidlist);
                                    media4.setOriginalPath(videoid);
                                    media4.setVideo(videoUrl);
                                    media4.setVideoCoverid(videoCoverid);
                                    selectListAllYT.add(media4);
                                }
                                for (int j = 0; j < maxNum; j++) {
                                    JSONObject object1s = new JSONObject(String.valueOf(array.get(j)));
                                    String url = object1s.optString("url");
                                    String collectchildreninfolist = object1s.optString("collectchildreninfolist");
                                    JSONArray array1 = new JSONArray(collectchildreninfolist);
                                    String chilename = "";
                                    for (int i = 0; i < array1.length(); i++) {
                                        JSONObject object2 = new JSONObject(String.valueOf(array1.get(i)));
                                        String childname = object2.optString("childname");
                                        if (chilename.isEmpty()) {
                                            chilename = childname;
                                        } else {
                                            chilename = chilename + " " + childname;
                                        }
                                    }
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(url);
                                    media.setFileName(chilename);
                                    selectList.add(media);
                                    LocalMedia media2 = new LocalMedia();
                                    media2.setPath(url);
                                    media2.setFileName(chilename);
                                    selectListYT.add(media2);
                                }

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object1s = new JSONObject(String.valueOf(array.get(i)));
                                    String url = object1s.optString("url");
                                    String fileid = object1s.optString("fileid");
                                    String collectnum = object1s.optString("collectnum");
                                    String collectchildrenidlist2 = object1s.optString("collectchildrenidlist");
                                    if (oldFilesId.equals("")) {
                                        oldFilesId = fileid;
                                    } else {
                                        oldFilesId = oldFilesId + "," + fileid;
                                    }
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(url);
                                    media.setFileName(collectnum);
                                    media.setCutPath(collectchildrenidlist2);
                                    media.setOriginalPath(fileid);
                                    selectListAll.add(media);
                                    LocalMedia media2 = new LocalMedia();
                                    media2.setPath(url);
                                    media2.setFileName(collectnum);
                                    media2.setCutPath(collectchildrenidlist2);
                                    media2.setOriginalPath(fileid);
                                    selectListAllYT.add(media2);
                                }
                                tvInBookNum.setText(childrencountcollect + "/" + childrencount + "已放入成长册 查看详情");
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(SchoolTimeDetailActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            if (object.getString("msg").equals("活动不存在")) {
                                new LocalData().SaveData(getApplicationContext(), "need_refesh", "yes");
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }finally {
                        scrollView.smoothScrollTo(0, 0);
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.tvDate, R.id.ivLike, R.id.tvComment, R.id.tvDel, R.id.tvChange, R.id.tvChangeAll, R.id.tvCheck, R.id.ivPlay,
            R.id.gifMp3, R.id.ivMp3, R.id.tvInBookNum, R.id.tvStatus, R.id.tvNumLike,
            R.id.llType, R.id.llDate})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.gifMp3:
            case R.id.ivMp3:
            case R.id.ivPlay:
                if (!isPlaying) {
                    isPlaying = true;
                    startPlay();
                    ivMp3.setVisibility(View.GONE);
                    gifMp3.setVisibility(View.VISIBLE);
                } else {
                    if (isPausePlay) {
                        isPausePlay = false;
                        mPlayer.start();
                        ivMp3.setVisibility(View.GONE);
                        gifMp3.setVisibility(View.VISIBLE);
                    } else {
                        ivMp3.setVisibility(View.VISIBLE);
                        gifMp3.setVisibility(View.GONE);
                        if (mPlayer != null) {
                            mPlayer.pause();
                        }
                        isPausePlay = true;
                    }
                }
                break;
            case R.id.ivLike:
            case R.id.tvNumLike:
                if (LIKE) {
                    cancelLike();
                } else {
                    like();
                }
                break;
            case R.id.tvDate:
            case R.id.llDate:
                if (ReleaseUserID.equals(USERID) || StringHelper.IsEmpty(userJzdegree)) {
                    pvBirthTime.show();
                }
                break;
            case R.id.llType:
                BaseDialog dialog = BaseDialogManager.getInstance(SchoolTimeDetailActivity.this);
                if (isZP) {
                    dialog.setMessage("修改为普通动态");
                } else {
                    dialog.setMessage("修改为作品分析");
                }
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("userid", USERID);
                        maps.put("classid", CLASSID);
                        maps.put("replayid", ID);
                        if (isZP) {
                            maps.put("replayType", "0");
                        } else {
                            maps.put("replayType", "1");
                        }
                        dialogInterface.dismiss();
                        HttpClient.post(SchoolTimeDetailActivity.this, "https://server.example:8088/api/app/setWorks", maps, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String content) {
                                super.onSuccess(content);
                                if (!TextUtils.isEmpty(content)) {
                                    Log.e("设置动态是否为作品===", content);
                                    try {
                                        JSONObject object2 = new JSONObject(content);
                                        String msg = object2.getString("msg");
                                        if (msg.equals("success")) {
                                            new LocalData().SaveData(getApplicationContext(), "need_refesh", "yes");
                                            Toast.makeText(SchoolTimeDetailActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                                            if (isZP) {
                                                isZP = false;
                                                tvType.setText("在园动态");
                                            } else {
                                                isZP = true;
                                                tvType.setText("作品分析");
                                            }
                                        } else {
                                            Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                super.onFailure(request, e);
                                Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tvStatus:
                if (status.equals("2")) {
                    Intent intent = new Intent(this, AllocationFeedBackActivity.class);
                    intent.putExtra("SJ", allocationFeedBack);
                    startActivity(intent);
                }
                break;
            case R.id.tvChange:
                changeText = "1";
                Intent intent = new Intent(this, EditActivityActivity.class);
                if (tvTitle.getText().toString().equals("标题：无")) {
                    intent.putExtra("TITLE", "");
                } else {
                    intent.putExtra("TITLE", tvTitle.getText().toString());
                }
                intent.putExtra("CONTENT", tvContent.getText().toString());
                intent.putExtra("ID", ID);
                startActivity(intent);
                break;
            case R.id.tvChangeAll://个性化编辑
                Intent intent4 = new Intent(this, PersonalizedEditingActivity.class);
                intent4.putExtra("TITLE", tvTitle.getText().toString());
                intent4.putExtra("CONTENT", tvContent.getText().toString());
                intent4.putExtra("ID", ID);
                startActivity(intent4);
                break;
            case R.id.tvCheck:
                Intent intent1 = new Intent(this, AllPicActivity.class);
                intent1.putExtra("ALL", allPhoto);
                intent1.putExtra("VIDEO", allVideo);
                intent1.putExtra("ID", ID);
                intent1.putExtra("fILESID", oldFilesId);
                intent1.putExtra("ReleaseUserID", ReleaseUserID);
                intent1.putExtra("userJzdegree", userJzdegree);
                startActivity(intent1);
                break;
            case R.id.tvComment:
                dialogComment = new CommentDialog(this);
                dialogComment.show();
                break;
            case R.id.tvDel:
                BaseDialog dialog2 = BaseDialogManager.getInstance(SchoolTimeDetailActivity.this);
                dialog2.setMessage("确定删除该动态吗?");
                dialog2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("userid", USERID);
                        maps.put("replayid", ID);
                        dialog.dismiss();
                        HttpClient.post(SchoolTimeDetailActivity.this, "https://server.example:8088/api/app/delReplay", maps, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String content) {
                                super.onSuccess(content);
                                if (!TextUtils.isEmpty(content)) {
                                    try {
                                        JSONObject object = new JSONObject(content);
                                        String msg = object.getString("msg");
                                        if (msg.equals("success")) {
                                            new LocalData().SaveData(getApplicationContext(), "need_refesh", "yes");
                                            Toast.makeText(SchoolTimeDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                super.onFailure(request, e);
                                Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                dialog2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog2.show();
                break;
            case R.id.tvInBookNum:
                Intent inbook = new Intent(this, CollectionDetailsActivity.class);
                inbook.putExtra("allPhoto", allPhoto);
                inbook.putExtra("allVideo", allVideo);
                inbook.putExtra("ID", ID);
                startActivity(inbook);
                break;
        }
    }

    private String allocationFeedBack = "";
    private String status = "0";

    private void getStatus() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("replayid", ID);
        maps.put("classid", CLASSID);
        maps.put("userid", USERID);
        Log.e("获取自动照片分检的状态maps===", String.valueOf(maps));
        HttpClient.get(this, "https://server.example:8088/api/app/getAutoPhotoCollectInfo", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                if (!TextUtils.isEmpty(content)) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Log.e("获取自动照片分检的状态===", content);
                    try {
                        JSONObject object = new JSONObject(content);
                        if (object.getString("msg").equals("success")) {
                            JSONObject object1 = new JSONObject(object.getString("data"));
                            String status = object1.optString("status");
                            JSONArray array = new JSONArray(object1.optString("collectedPhotos"));
                            JSONArray array1 = new JSONArray(object1.optString("nonCollectedPhotos"));
                            int allNum = array.length() + array1.length();//总照片数量
                            if (status.equals("2")) {
                                tvStatus.setText("已智能分配 (" + array.length() + "/" + allNum + ") 张照片 查看详情");
                                tvStatus.setVisibility(View.VISIBLE);
                            } else if (status.equals("0")) {
                                tvStatus.setText("智能分配中");
                                tvStatus.setVisibility(View.VISIBLE);
                            } else if(status.equals("1")) {
                                tvStatus.setText("智能分配队列中，请稍候");
                                tvStatus.setVisibility(View.VISIBLE);
                            }
                            allocationFeedBack = content;
                            SchoolTimeDetailActivity.this.status = status;

                        } else if (object.getString("msg").equals("paramter error")) {

                        } else {
                            if (!object.getString("msg").equals("the replay not exist.")) {
                                Toast.makeText(SchoolTimeDetailActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                            if (object.getString("msg").equals("活动不存在")) {
                                new LocalData().SaveData(getApplicationContext(), "need_refesh", "yes");
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }finally {
                        scrollView.smoothScrollTo(0, 0);
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    TimePickerView pvBirthTime;

    public String getTime2(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        String dateText = format1.format(date);
        return dateText;
    }

    private void cancelLike() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", USERID);
        maps.put("msgid", likeID);
        HttpClient.post(this, "https://server.example:8088/api/app/delMsgReplay", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject object = new JSONObject(content);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            LIKE = false;
                            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_heart_unselected));
                            getDetail(ID);
                        } else {
                            Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void like() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", USERID);
        maps.put("type", "2");
        maps.put("targettpye", "1");
        maps.put("replayid", ID);
        maps.put("msgid", "");
        maps.put("content", "");
        HttpClient.post(this, "https://server.example:8088/api/app/addMsgReplay", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject object = new JSONObject(content);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            LIKE = true;
                            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_like_blue));
                            getDetail(ID);
                        } else {
                            Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initPic() {
        //动态加载
        FullyGridLayoutManager manager = new FullyGridLayoutManager(SchoolTimeDetailActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapterDel(SchoolTimeDetailActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList1 = adapter.getData();
            if (selectList1.size() > 0) {
                LocalMedia media = selectList1.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(SchoolTimeDetailActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        break;
                    default:
                        // 预览图片
                        if (ReleaseUserID.equals(USERID) || StringHelper.IsEmpty(userJzdegree)) {
                            Intent intent3 = new Intent(this, CollectPic2Activity.class);
                            Bundle b3 = new Bundle();
                            b3.putSerializable("LIST", (Serializable) selectListAllYT);
                            intent3.putExtras(b3);
                            intent3.putExtra("ID", ID);
                            intent3.putExtra("KKK", position + "");
                            startActivity(intent3);
                        } else {
                            //查看原图
                            Intent intent = new Intent(this, ImageViewerActivity.class);
                            intent.putExtra("position", "" + position);
                            Bundle b = new Bundle();
                            b.putSerializable("LIST", (Serializable) selectListAllYT);
                            intent.putExtras(b);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 动态添加图片回调监听
     */
    private GridImageAdapterDel.onAddPicClickListener onAddPicClickListener = new GridImageAdapterDel.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectionModel model;
            int type;
            if (video0.isEmpty()) {
                type = PictureMimeType.ofAll();
            } else {
                type = PictureMimeType.ofImage();
            }
            model = PictureSelector.create(SchoolTimeDetailActivity.this).openGallery(type)
                    .theme(themeId)
                    .isWeChatStyle(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPageStrategy(false, true)
                    .isSingleDirectReturn(true)
                    .isCamera(false)
                    .isZoomAnim(false)
                    .maxSelectNum(can)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .minVideoSelectNum(1)
                    .videoMaxSecond(300)
                    .videoMinSecond(10)
                    .imageSpanCount(4)
                    .openClickSound(false)
                    .selectionMedia(selectListAdd)
                    .recordVideoSecond(60)
                    .previewEggs(true).isGif(false).isWebp(true).previewImage(true).previewVideo(true)
                    .enablePreviewAudio(false).enableCrop(false)
                    .hideBottomControls(false)
                    .compress(false)
                    .videoQuality(1)
                    .compressQuality(100)
                    .synOrAsy(true)
                    .queryMaxFileSize(600)
                    .isReturnEmpty(true)
                    .isAndroidQTransform(false).setRecyclerAnimationMode(-1).isUseCustomCamera(false).isWithVideoImage(false).isMaxSelectEnabledMask(true).isAutomaticTitleRecyclerTop(false);
            model.loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()).forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    private int picNum = 0;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    File file = new File(videoPathAdd);
                    float mb = 0;
                    if (file.exists() && file.isFile()) {
                        // 获取文件大小，单位为字节
                        long fileSize = file.length();
                        // 将文件大小转换为KB、MB和GB
                        float fileSizeInKB = fileSize / 1024.0f;
                        float fileSizeInMB = fileSizeInKB / 1024.0f;
                        float fileSizeInGB = fileSizeInMB / 1024.0f;
                        System.out.println("文件大小为：" + fileSizeInKB + " KB" + " 或 " + fileSizeInMB + " MB" + " 或 " + fileSizeInGB + " GB");
                        mb = fileSizeInMB;
                    } else {
                        System.out.println("文件不存在或不是一个文件");
                    }

                    if (mb < 40) {
                        File f = new File(videoPathAdd);
                        releaseVideo(f);
                    } else if (mb < 100) {
                        transcodeVideo(1);
                    } else if (mb < 200) {
                        transcodeVideo(2);
                    } else if (mb < 300) {
                        transcodeVideo(3);
                    } else if (mb < 400) {
                        transcodeVideo(4);
                    } else if (mb < 500) {
                        transcodeVideo(5);
                    }else {
                        transcodeVideo(6);
                    }

                    break;
                case 123:
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.setText("上传中，请稍后");
                        }
                    });
                    Luban.with(getApplicationContext())
                            .loadMediaData(selectListAdd)
                            .ignoreBy(100)
                            .isCamera(false)
                            .setCompressQuality(100)
                            .setTargetDir("")
                            .setFocusAlpha(false)
                            .setNewCompressFileName("")
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(List<LocalMedia> list) {
                                    selectListAdd = list;
                                    if (selectListAdd.get(picNum).getCompressPath() != null && !selectListAdd.get(picNum).getCompressPath().equals("")) {
                                        if (selectListAdd.get(picNum).getCompressPath().contains("content:")) {
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getCompressPath())));
                                        } else {
                                            mFile = new File(selectListAdd.get(picNum).getCompressPath());
                                        }
                                    } else {
                                        if (selectListAdd.get(picNum).getPath().contains("content:")) {
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getPath())));
                                        } else {
                                            mFile = new File(selectListAdd.get(picNum).getPath());
                                        }
                                    }
                                    picNum = 0;
                                    upload("https://server.example:8088/api/app/uploadFile", mFile);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (selectListAdd.get(picNum).getCompressPath() != null && !selectListAdd.get(picNum).getCompressPath().equals("")) {
                                        if (selectListAdd.get(picNum).getCompressPath().contains("content:")) {
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getCompressPath())));
                                        } else {
                                            mFile = new File(selectListAdd.get(picNum).getCompressPath());
                                        }
                                    } else {
                                        if (selectListAdd.get(picNum).getPath().contains("content:")) {
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getPath())));
                                        } else {
                                            mFile = new File(selectListAdd.get(picNum).getPath());
                                        }
                                    }
                                    picNum = 0;
                                    upload("https://server.example:8088/api/app/uploadFile", mFile);
                                }
                            }).launch();

                    break;
                case 3211:
                    getDetail(ID);
                    getStatus();
                    break;
                case 321:
                    if (needUpLoadNum < allPicNum) {//有重复的文件
                        Message msg1 = updateHandler.obtainMessage();
                        msg1.what = 222;
                        updateHandler.sendMessage(msg1);
                    }
                    getDetail(ID);
                    getStatus();
                    break;
            }
        }
    };
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    BaseDialog dialog0 = BaseDialogManager.getInstance(SchoolTimeDetailActivity.this);
                    dialog0.setMessage("您添加的照片宽高比例不符合标准或格式不支持，请重新选择");
                    dialog0.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog0.show();
                    break;
                case 222:
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    BaseDialog dialog = BaseDialogManager.getInstance(SchoolTimeDetailActivity.this);
                    dialog.setMessage("您添加的部分照片宽高比例不符合标准或格式不支持");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            videoCoverIdAdd = data.getStringExtra("coverID");
            Log.e("封面id===", videoCoverIdAdd);
            new Thread() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }.start();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectListAdd = PictureSelector.obtainMultipleResult(data);
                    if (!selectListAdd.isEmpty() && selectListAdd.get(0).getMimeType().contains("video")) {//视频
                        Intent intent=new Intent(this, SelectCoverActivity.class);
                        intent.putExtra("path",selectListAdd.get(0).getRealPath());
                        videoPathAdd = selectListAdd.get(0).getRealPath();
                        startActivityForResult(intent,100);
                    } else {//照片
                        tryPicTimes=0;
                        picNum = 0;
                        selectListAdd = PictureSelector.obtainMultipleResult(data);
                        newFilesID = "";
                        int n = 0;
                        List<WrongInfo> wrongInfos = new ArrayList<>();
                        for (int i = selectListAdd.size() - 1; i >= 0; i--) {
                            String picPath = "";
                            if (selectListAdd.get(i).getPath().contains("content:")) {
                                File file = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(i).getPath())));
                                picPath = String.valueOf(file);
                            } else {
                                picPath = selectListAdd.get(i).getPath();
                            }
                            if (picPath.endsWith(".heic") || picPath.endsWith(".webp") || picPath.endsWith(".heif") || picPath.endsWith(".HEIC") || picPath.endsWith(".WEBP") || picPath.endsWith(".HEIF")) {
                                n = n + 1;
                                WrongInfo wrongInfo = new WrongInfo();
                                wrongInfo.setUrl(selectListAdd.get(i).getPath());
                                wrongInfos.add(wrongInfo);
                                selectListAdd.remove(i);
                            }
                        }
                        allPicNum = selectListAdd.size();
                        needUpLoadNum = selectListAdd.size();

                        if (n > 0) {
                            BaseDialogPic baseDialogPic = BaseDialogManagerPic.getInstance(SchoolTimeDetailActivity.this);
                            baseDialogPic.setMessage("您选择的以下照片格式暂不支持");
                            baseDialogPic.setList(wrongInfos);
                            baseDialogPic.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            baseDialogPic.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            baseDialogPic.show();
                        }
                        if (selectListAdd.size() > 0) {
                            new Thread() {
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 123;
                                    handler.sendMessage(msg);
                                }
                            }.start();
                        }
                    }
                    break;
            }
        }
    }

    public static String getPath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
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
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // A content uri with no file path behind it is handed back as it is; opening it then fails.
        return uri.toString();
    }

    private static final OkHttpClient client = new OkHttpClient();

    private void upload(String url, File f) {
        if (tryPicTimes >= 10) {
            tryPicTimes = 0;
            needUpLoadNum = needUpLoadNum - 1;
            String numAll = new StringBuilder(newFilesID).toString();
            String[] ff = numAll.split(",");
            int a = 0;
            if (!newFilesID.equals("")) {
                a = ff.length;
            }

            if (a < needUpLoadNum) {
                picNum = picNum + 1;
                if (selectListAdd.get(picNum).getCompressPath() != null && !selectListAdd.get(picNum).getCompressPath().equals("")) {
                    if (selectListAdd.get(picNum).getCompressPath().contains("content:")) {
                        mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getCompressPath())));
                    } else {
                        mFile = new File(selectListAdd.get(picNum).getCompressPath());
                    }
                } else {
                    if (selectListAdd.get(picNum).getPath().contains("content:")) {
                        mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getPath())));
                    } else {
                        mFile = new File(selectListAdd.get(picNum).getPath());
                    }
                }
                upload("https://server.example:8088/api/app/uploadFile", mFile);
            } else {
                if (needUpLoadNum <= 0) {
                    Message msg = updateHandler.obtainMessage();
                    msg.what = 111;
                    updateHandler.sendMessage(msg);
                } else {
                    changeDT();
                }
            }
        } else {

            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), f);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", f.getName(), fileBody)
                    .addFormDataPart("needadjust", "0")
                    .addFormDataPart("uploadsource", "1")
                    .build();
            Request request = new Request.Builder().url(url).post(requestBody).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (selectListAdd.get(picNum).getCompressPath() != null && !selectListAdd.get(picNum).getCompressPath().equals("")) {
                        if (selectListAdd.get(picNum).getCompressPath().contains("content:")) {
                            mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getCompressPath())));
                        } else {
                            mFile = new File(selectListAdd.get(picNum).getCompressPath());
                        }
                    } else {
                        if (selectListAdd.get(picNum).getPath().contains("content:")) {
                            mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getPath())));
                        } else {
                            mFile = new File(selectListAdd.get(picNum).getPath());
                        }
                    }
                    tryPicTimes = tryPicTimes + 1;
                    upload("https://server.example:8088/api/app/uploadFile", mFile);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String onR = response.body().string();
                    try {
                        JSONObject object = new JSONObject(onR);
                        String msg = object.optString("msg");
                        String code = object.optString("code");
                        if (msg.equals("success")) {
                            String url = object.optString("url");
                            String fileid = object.optString("fileid");
                            if (newFilesID.equals("")) {
                                newFilesID = fileid;
                            } else {
                                newFilesID = newFilesID + "," + fileid;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.setText("正在上传" + picNum + "/" + selectListAdd.size());
                                }
                            });

                            String numAll = new StringBuilder(newFilesID).toString();
                            String[] ff = numAll.split(",");
                            int a = 0;
                            if (!newFilesID.equals("")) {
                                a = ff.length;
                            }

                            if (a < needUpLoadNum) {
                                picNum = picNum + 1;
                                if (selectListAdd.get(picNum).getCompressPath() != null && !selectListAdd.get(picNum).getCompressPath().equals("")) {
                                    if (selectListAdd.get(picNum).getCompressPath().contains("content:")) {
                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getCompressPath())));
                                    } else {
                                        mFile = new File(selectListAdd.get(picNum).getCompressPath());
                                    }
                                } else {
                                    if (selectListAdd.get(picNum).getPath().contains("content:")) {
                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getPath())));
                                    } else {
                                        mFile = new File(selectListAdd.get(picNum).getPath());
                                    }
                                }
                                upload("https://server.example:8088/api/app/uploadFile", mFile);
                            } else {
                                changeDT();
                            }

                        } else {
                            if (code.equals("1027")) {
                                needUpLoadNum = needUpLoadNum - 1;
                                String numAll = new StringBuilder(newFilesID).toString();
                                String[] ff = numAll.split(",");
                                int a = 0;
                                if (!newFilesID.equals("")) {
                                    a = ff.length;
                                }
                                if (a >= needUpLoadNum) {
                                    if (needUpLoadNum <= 0) {
                                        Message msg1 = updateHandler.obtainMessage();
                                        msg1.what = 111;
                                        updateHandler.sendMessage(msg1);
                                    } else {
                                        changeDT();
                                    }
                                } else {
                                    picNum = picNum + 1;
                                    if (selectListAdd.get(picNum).getCompressPath() != null && !selectListAdd.get(picNum).getCompressPath().equals("")) {
                                        if (selectListAdd.get(picNum).getCompressPath().contains("content:")) {
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getCompressPath())));
                                        } else {
                                            mFile = new File(selectListAdd.get(picNum).getCompressPath());
                                        }
                                    } else {
                                        if (selectListAdd.get(picNum).getPath().contains("content:")) {
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getPath())));
                                        } else {
                                            mFile = new File(selectListAdd.get(picNum).getPath());
                                        }
                                    }
                                    upload("https://server.example:8088/api/app/uploadFile", mFile);
                                }
                            } else if (code.equals("1029")) {
                                needUpLoadNum = needUpLoadNum - 1;
                                String numAll = new StringBuilder(newFilesID).toString();
                                String[] ff = numAll.split(",");
                                int a = 0;
                                if (!newFilesID.equals("")) {
                                    a = ff.length;
                                }
                                if (a >= needUpLoadNum) {
                                    if (needUpLoadNum <= 0) {
                                        Message msg1 = updateHandler.obtainMessage();
                                        msg1.what = 111;
                                        updateHandler.sendMessage(msg1);
                                    } else {
                                        changeDT();
                                    }
                                } else {
                                    picNum = picNum + 1;
                                    if (selectListAdd.get(picNum).getCompressPath() != null && !selectListAdd.get(picNum).getCompressPath().equals("")) {
                                        if (selectListAdd.get(picNum).getCompressPath().contains("content:")) {
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getCompressPath())));
                                        } else {
                                            mFile = new File(selectListAdd.get(picNum).getCompressPath());
                                        }
                                    } else {
                                        if (selectListAdd.get(picNum).getPath().contains("content:")) {
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getPath())));
                                        } else {
                                            mFile = new File(selectListAdd.get(picNum).getPath());
                                        }
                                    }
                                    upload("https://server.example:8088/api/app/uploadFile", mFile);
                                }
                            } else {
                                if (selectListAdd.get(picNum).getCompressPath() != null && !selectListAdd.get(picNum).getCompressPath().equals("")) {
                                    if (selectListAdd.get(picNum).getCompressPath().contains("content:")) {
                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getCompressPath())));
                                    } else {
                                        mFile = new File(selectListAdd.get(picNum).getCompressPath());
                                    }
                                } else {
                                    if (selectListAdd.get(picNum).getPath().contains("content:")) {
                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(selectListAdd.get(picNum).getPath())));
                                    } else {
                                        mFile = new File(selectListAdd.get(picNum).getPath());
                                    }
                                }
                                tryPicTimes = tryPicTimes + 1;
                                upload("https://server.example:8088/api/app/uploadFile", mFile);

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    private void changeDT() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", ID);
        maps.put("fileids", newFilesID);
        if (!newFilesID.equals("") || !newFilesID.equals("")) {
            HttpClient.post(this, "https://server.example:8088/api/app/addFileToReplay", maps, new HttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    super.onSuccess(content);
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            JSONObject object = new JSONObject(content);
                            String msg = object.getString("msg");
                            if (msg.equals("success")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SchoolTimeDetailActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                new LocalData().SaveData(getApplicationContext(), "need_refesh_detail", "yes");
                                new Thread() {
                                    @Override
                                    public void run() {
                                        Message msg = new Message();
                                        msg.what = 321;
                                        handler.sendMessage(msg);
                                    }
                                }.start();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    super.onFailure(request, e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            Toast.makeText(this, "添加失败请重试", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isZP = false;//是否是作品

    /**
     * 装换视频
     *
     * @param level
     */
    private void transcodeVideo(int level) {
        // -b 4000k要设置高一点不然量化系数就大,图片质量要渣渣的. -r 帧率
        String command = "";//修改输出格式为.mp4
        if (level == 1) {
            command = "ffmpeg -y -i " + videoPathAdd + " -b 1500k -r 24 -vcodec libx264 -preset fast " + outputPath;  //1500-24
        } else if (level == 2) {
            command = "ffmpeg -y -i " + videoPathAdd + " -b 1500k -r 24 -vcodec libx264 -preset fast " + outputPath;  //1500-24
        } else if (level == 3) {
            command = "ffmpeg -y -i " + videoPathAdd + " -b 2000k -r 25 -vcodec libx264 -preset fast " + outputPath;  //2000-25
        } else if (level == 4) {
            command = "ffmpeg -y -i " + videoPathAdd + " -b 2500k -r 25 -vcodec libx264 -preset fast " + outputPath;  //2500-25
        } else if (level == 5) {
            command = "ffmpeg -y -i " + videoPathAdd + " -b 3000k -r 30 -vcodec libx264 -preset medium " + outputPath;  //3000-30
        } else if (level == 6) {
            command = "ffmpeg -y -i " + videoPathAdd + " -b 3500k -r 30 -vcodec libx264 -preset medium " + outputPath;  //3500-30
        }

        String[] commands = command.replace(videoPathAdd, "\u0001").split(" ");
        for (int i = 0; i < commands.length; i++) {
            if (commands[i].equals("\u0001")) {
                commands[i] = videoPathAdd;
            }
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {

                    @Override
                    public void onFinish() {
                        Log.e("11111111", "处理成功");
                        File videoFile = new File(outputPath);
                        releaseVideo(videoFile);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        Log.e("11111111", progress + "  " + progressTime);
                    }

                    @Override
                    public void onCancel() {
                        Log.e("11111111", "已取消");
                    }

                    @Override
                    public void onError(String message) {
                        Log.e("11111111", "出错了 onError：" + message);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(SchoolTimeDetailActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 上传视频
     *
     * @param f
     */
    private void releaseVideo(File f) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), f);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", f.getName(), fileBody)
                .addFormDataPart("needadjust", "0")
                .addFormDataPart("uploadsource", "1")
                .build();
        Request request = new Request.Builder().url("https://server.example:8088/api/app/uploadFile").post(requestBody).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showVideoUploadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String onR = response.body().string();
                try {
                    JSONObject object = new JSONObject(onR);
                    String code = object.optString("code");
                    String msg = object.optString("msg");
                    String url = object.optString("url");
                    String fileid = object.optString("fileid");
                    if (msg.equals("success")) {
                        addVideo(fileid);
                    } else {
                        showVideoUploadFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showVideoUploadFailed();
                }

            }
        });
    }

    private void showVideoUploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(SchoolTimeDetailActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 添加视频
     *
     * @param fid
     */
    private void addVideo(String fid) {
        List<VideoInfo> videoInfos = new ArrayList<>();
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setVideoid(fid);
        videoInfo.setVideoCoverid(videoCoverIdAdd);
        videoInfos.add(videoInfo);
        String infos = JSONUtils.toJson(videoInfos, 0);
        Map<String, Object> maps2 = new HashMap<>();
        maps2.put("replayid", ID);
        try {
            maps2.put("videos", new JSONArray(infos));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://server.example:8088/api/app/addVideoFileToReplay", maps2, new HttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject object2 = new JSONObject(content);
                        String msg = object2.getString("msg");
                        if (msg.equals("success")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(SchoolTimeDetailActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                            new LocalData().SaveData(getApplicationContext(), "need_refesh_detail", "yes");
                            new Thread() {
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 3211;
                                    handler.sendMessage(msg);
                                }
                            }.start();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            mPlayer.stop();
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = null;
        }
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (mPlayer != null) {
            if (mPlayer != null) {
                mPlayer.pause();
            }
            isPausePlay = false;
            isPlaying = false;
        }
        super.onPause();
    }

    private void startPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        try {
            mPlayer = new MediaPlayer();
            File f = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            if (!f.exists()) {
                f.mkdir();
            }
            mPlayer.setDataSource(f + "/" + "testsound.mp3");
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mPlayer.prepare();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPlayer.start();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivMp3.setVisibility(View.VISIBLE);
                    gifMp3.setVisibility(View.GONE);
                    mPlayer.release();
                    mPlayer = null;
                    isPlaying = false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SchoolTimeDetailActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    public String getSF() {
        return userJzdegree;
    }

    public boolean getIS() {
        boolean ff=false;
        if (USERID.equals(ReleaseUserID)){
            ff=true;
        }
        return ff;
    }

    public void show() {
        Toast.makeText(this, "动态内至少保留一张图片/视频", Toast.LENGTH_SHORT).show();
    }

    public void delPic(int position) {
        String numAll = oldFilesId + "," + newFilesID;
        if (video0 != null && !video0.isEmpty()) {
            numAll = videoid + "," + numAll;
        }
        String[] aa = new StringBuilder(numAll).toString().split(",");
        String idR = "";
        for (int i = 0; i < aa.length; i++) {
            if (i == position) {
                idR = aa[i];
            }
        }
        if (idR.equals(videoid)) {
            List<VideoInfo> videoInfos = new ArrayList<>();
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setVideoid(videoid);
            videoInfo.setVideoCoverid(videoCoverid);
            videoInfos.add(videoInfo);
            String vd = JSONUtils.toJson(videoInfos, 0);
            Map<String, Object> maps2 = new HashMap<>();
            maps2.put("replayid", ID);
            try {
                maps2.put("videos", new JSONArray(vd));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpClient.post(this, "https://server.example:8088/api/app/delVideoFileFromReplay", maps2, new HttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    super.onSuccess(content);
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            JSONObject object = new JSONObject(content);
                            String msg = object.getString("msg");
                            if (msg.equals("success")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SchoolTimeDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                new LocalData().SaveData(getApplicationContext(), "need_refesh_detail", "yes");
                                new Thread() {
                                    @Override
                                    public void run() {
                                        Message msg = new Message();
                                        msg.what = 3211;
                                        handler.sendMessage(msg);
                                    }
                                }.start();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    super.onFailure(request, e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            Map<String, Object> maps = new HashMap<>();
            maps.put("id", ID);
            maps.put("fileids", idR);
            HttpClient.post(this, "https://server.example:8088/api/app/delFileFromReplay", maps, new HttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    super.onSuccess(content);
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            JSONObject object = new JSONObject(content);
                            String msg = object.getString("msg");
                            if (msg.equals("success")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SchoolTimeDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                new LocalData().SaveData(getApplicationContext(), "need_refesh_detail", "yes");
                                new Thread() {
                                    @Override
                                    public void run() {
                                        Message msg = new Message();
                                        msg.what = 3211;
                                        handler.sendMessage(msg);
                                    }
                                }.start();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    super.onFailure(request, e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }

    }

    public class MyAdapter extends BaseAdapter {
        private List<CommentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<CommentInfo> mList) {
            this.mList = mList;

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

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_comment, null);
                holder.tvHF = view.findViewById(R.id.tvHF);
                holder.ivHead = view.findViewById(R.id.ivHead);
                holder.tvWho = view.findViewById(R.id.tvWho);
                holder.tvWhen = view.findViewById(R.id.tvWhen);
                holder.tvContent = view.findViewById(R.id.tvContent);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            CommentInfo info = mList.get(i);
            if (info.getReplaytoid().equals("")) {
                holder.tvHF.setVisibility(View.GONE);
            } else {
                holder.tvHF.setVisibility(View.VISIBLE);
            }
            if (info.getUser_jzdegree().equals("")) {
                if (info.getReplaytoid().equals("")) {
                    holder.tvWho.setText(info.getUser_nickname());
                } else {
                    holder.tvWho.setText(info.getReplaytousername() + "的" + info.getReplaytouser_jzdegree());
                }
            } else {
                if (info.getReplaytoid().equals("")) {
                    holder.tvWho.setText(info.getUser_nickname() + "的" + info.getUser_jzdegree());
                } else if (info.getReplaytouser_jzdegree().equals("")) {
                    holder.tvWho.setText(info.getReplaytousername());
                } else {
                    holder.tvWho.setText(info.getReplaytousername() + "的" + info.getReplaytouser_jzdegree());
                }
            }
            holder.tvWhen.setText(info.getCtime());
            holder.tvContent.setText(info.getContent());
            if (!SchoolTimeDetailActivity.this.isDestroyed()) {
                Glide.with(SchoolTimeDetailActivity.this).load(info.getUser_pic()).into(holder.ivHead);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (USERID.equals(info.getUserid())) {
                        Toast.makeText(context, "无法回复自己的评论", Toast.LENGTH_SHORT).show();
                    } else {
                        reWho = info.getUser_nickname() + info.getUser_jzdegree();
                        reID = info.getId();
                        dialogCommentHF = new CommentDialogHF(SchoolTimeDetailActivity.this);
                        dialogCommentHF.show();
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (USERID.equals(info.getUserid())) {
                        BaseDialog dialog = BaseDialogManager.getInstance(SchoolTimeDetailActivity.this);
                        dialog.setMessage("确定删除该评论吗?");
                        dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("userid", USERID);
                                maps.put("msgid", info.getId());
                                HttpClient.post(SchoolTimeDetailActivity.this, "https://server.example:8088/api/app/delMsgReplay", maps, new HttpResponseHandler() {
                                    @Override
                                    public void onSuccess(String content) {
                                        super.onSuccess(content);
                                        if (!TextUtils.isEmpty(content)) {
                                            try {
                                                JSONObject object = new JSONObject(content);
                                                String msg = object.getString("msg");
                                                if (msg.equals("success")) {
                                                    getDetail(ID);
                                                    Toast.makeText(SchoolTimeDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        super.onFailure(request, e);
                                        Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        Toast.makeText(context, "无法删除他人的评论", Toast.LENGTH_SHORT).show();
                    }

                    return true;
                }
            });
            return view;
        }

        class ViewHolder {
            private RoundedImageView ivHead;
            private TextView tvWho, tvWhen, tvContent, tvHF;
        }
    }

    public class CommentDialog extends AlertDialog {
        private BackEditText editText;
        private TextView send;

        public CommentDialog(Context context) {
            this(context, R.style.CustomDialog);
        }

        protected CommentDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            init(getContext());
        }

        private void init(Context context) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            View view = View.inflate(context, R.layout.dialog_comment, null);
            initView(view);
            initListener();
            setContentView(view);
            // 设置宽度为屏宽、靠近屏幕底部。
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            window.setAttributes(lp);
        }

        private void initListener() {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    }
                }
            });
            editText.setCallBack(new BackEditText.PressBackCallBack() {
                @Override
                public void callBack() {
                    dismiss();
                }
            });
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        Toast.makeText(getContext(), "评论内容不可为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    comment(editText.getText().toString());
                    editText.setText("");
                }
            });
        }

        private void comment(String content) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("userid", USERID);
            maps.put("type", "1");
            maps.put("targettpye", "1");
            maps.put("replayid", ID);
            maps.put("msgid", "");
            maps.put("content", content);
            HttpClient.post(SchoolTimeDetailActivity.this, "https://server.example:8088/api/app/addMsgReplay", maps, new HttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    super.onSuccess(content);
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            JSONObject object = new JSONObject(content);
                            String msg = object.getString("msg");
                            if (msg.equals("success")) {
                                Toast.makeText(SchoolTimeDetailActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                                dialogComment.dismiss();
                                getDetail(ID);
                            } else {
                                Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                dialogComment.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    super.onFailure(request, e);
                    Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                }
            });
        }

        private void initView(View view) {
            editText = view.findViewById(R.id.edit_text);
            send = view.findViewById(R.id.send);
        }
    }

    //回复
    public class CommentDialogHF extends AlertDialog {
        private BackEditText editText;
        private TextView send;

        public CommentDialogHF(Context context) {
            this(context, R.style.CustomDialog);
        }

        protected CommentDialogHF(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            init(getContext());
        }

        private void init(Context context) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            View view = View.inflate(context, R.layout.dialog_comment, null);
            initView(view);
            initListener();
            setContentView(view);
            // 设置宽度为屏宽、靠近屏幕底部。
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            window.setAttributes(lp);
        }

        private void initListener() {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    }
                }
            });
            editText.setCallBack(new BackEditText.PressBackCallBack() {
                @Override
                public void callBack() {
                    dismiss();
                }
            });
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        Toast.makeText(getContext(), "评论内容不可为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    comment(editText.getText().toString(), reID);
                    editText.setText("");
                }
            });
        }

        private void comment(String content, String reID) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("userid", USERID);
            maps.put("type", "1");
            maps.put("targettpye", "2");
            maps.put("replayid", ID);
            maps.put("msgid", reID);
            maps.put("content", content);
            HttpClient.post(SchoolTimeDetailActivity.this, "https://server.example:8088/api/app/addMsgReplay", maps, new HttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    super.onSuccess(content);
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            JSONObject object = new JSONObject(content);
                            String msg = object.getString("msg");
                            if (msg.equals("success")) {
                                Toast.makeText(SchoolTimeDetailActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                                dialogCommentHF.dismiss();
                                getDetail(ID);
                            } else {
                                Toast.makeText(SchoolTimeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                dialogCommentHF.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    super.onFailure(request, e);
                    Toast.makeText(SchoolTimeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                }
            });
        }

        private void initView(View view) {
            editText = view.findViewById(R.id.edit_text);
            send = view.findViewById(R.id.send);
            editText.setHint("回复" + reWho);
        }

    }
}
