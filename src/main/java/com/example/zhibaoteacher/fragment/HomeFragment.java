package com.example.zhibaoteacher.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ClassAdministrationActivity;
import com.example.zhibaoteacher.activity.GrowthBookListActivity;
import com.example.zhibaoteacher.activity.HFiveActivity;
import com.example.zhibaoteacher.activity.LoginActivity;
import com.example.zhibaoteacher.activity.MessageActivity;
import com.example.zhibaoteacher.activity.ObservationRecordActivity;
import com.example.zhibaoteacher.activity.SchoolLibraryNewActivity;
import com.example.zhibaoteacher.activity.SchoolTimeActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.example.zhibaoteacher.info.AtSchoolInfo;
import com.example.zhibaoteacher.messagehome.MessageOfHomeActivity;
import com.example.zhibaoteacher.mission.MissionActivity;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.service.ReleaseService;
import com.example.zhibaoteacher.start.StarOfDevelopmentActivity;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.PermissionUtils;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.ListViewForScrollView;
import com.example.zhibaoteacher.view.ProgressViewTest;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment extends Fragment {

    public static HomeFragment instance = null;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    Unbinder unbinder;
    @BindView(R.id.rlHomeMsg)
    RelativeLayout rlHomeMsg;
    @BindView(R.id.lv)
    ListViewForScrollView lv;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rlStars)
    RelativeLayout rlStars;
    @BindView(R.id.rlUP)
    RelativeLayout rlUP;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.rlAtSchool)
    RelativeLayout rlAtSchool;
    @BindView(R.id.rlGCJL)
    RelativeLayout rlGCJL;
    @BindView(R.id.rlGrowthBook)
    RelativeLayout rlGrowthBook;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvThemeName)
    TextView tvThemeName;
    @BindView(R.id.rlMission)
    RelativeLayout rlMission;
    @BindView(R.id.rlXXGL)
    RelativeLayout rlXXGL;
    @BindView(R.id.tvNewMessage)
    TextView tvNewMessage;
    @BindView(R.id.progressBar)
    ProgressViewTest progressBar;
    @BindView(R.id.rlKu)
    RelativeLayout rlKu;
    @BindView(R.id.tvStop)
    TextView tvStop;
    @BindView(R.id.tvClassAdministration)
    TextView tvClassAdministration;

    final ArrayList<String> paths = new ArrayList<>();
    LoadingDialog loadingDialog;
    URL url;
    OptionsPickerView pvOptions1;
    List<AtSchoolInfo> mList = new ArrayList<>();
    AtSchoolInfo mInfo;
    private List<String> mImages;
    private MyAdapter myAdapter;
    private int mPage = 1;
    private int mRequestSeq = 0;
    private String USERID = "";
    private String CLASSID = "";
    private String SCHOOLID = "";
    List<String> optionsGradeName = new ArrayList<>();
    List<String> optionsGradeId = new ArrayList<>();
    List<String> optionsClassName = new ArrayList<>();
    List<String> optionsClassId = new ArrayList<>();
    List<String> optionsSchoolId = new ArrayList<>();
    List<String> optionsSchoolName = new ArrayList<>();
    List<String> optionsTermType = new ArrayList<>();
    List<String> optionsTermId = new ArrayList<>();

    private String NEED = "";
    String[] permission = new String[]{Manifest.permission.CAMERA
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MediaPlayer mPlayer = null;
    private boolean isPausePlay = false;
    private boolean bf = false;
    private String fileName = null;
    private volatile int playNum = 999999999;
    private Handler playHandler = null;
    private final Object voiceLock = new Object();

    private boolean isUpLoadActivity = true;
    String status = "0";

    public static final int PERMISSION_REQUEST_CODE = 0; // 权限请求码

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_home_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        init();
        instance = this;
        USERID = new LocalData().GetStringData(getContext(), "id");
        loadingDialog = LoadingDialog.showDialog(getActivity());
        LoadingDialog.setText("加载中...");
        getInformation();
        return rootView;
    }

    private void getSupport() {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolid", SCHOOLID);
        map.put("classid", CLASSID);
        map.put("userid", USERID);
        HttpClient.get(getActivity(), "https://api.example:8088/api/app/getFaceSupportInfo", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            String data1 = object.getString("data");
                            JSONObject object1 = new JSONObject(data1);
                            String support = object1.optString("support");
                            if (support.equals("0")) {
                                new LocalData().SaveData(getContext(), "support", "0");
                            } else {
                                new LocalData().SaveData(getContext(), "support", "1");
                            }
                        } else {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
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
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void upDate() {
        status = "1";
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlUP.setVisibility(View.VISIBLE);
                tvNum.setText("正在准备上传，请稍后...");
                tvCancel.setVisibility(View.GONE);
                tvStop.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public void upDate2(int num) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlUP.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvStop.setVisibility(View.GONE);
                tvNum.setText("视频压缩中，请耐心等待");
                progressBar.setMaxCount(100);
                if (num != progressBar.getProgress(getContext())) {
                    progressBar.setCurrentCount(num);
                }
                if (num == 100) {
                    tvNum.setText("视频上传中，请耐心等待");
                }
            }
        });
    }

    public void upDate3(int num) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlUP.setVisibility(View.VISIBLE);
                progressBar.setMaxCount(100);
                progressBar.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvStop.setVisibility(View.GONE);
                tvNum.setText("视频上传中，请耐心等待");
            }
        });
    }

    public void upDate1(int num, int count, String themeName, String al) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlUP.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvStop.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (!themeName.equals("") && !themeName.equals("无")) {
                    tvThemeName.setText(themeName);
                } else if (StringHelper.IsEmpty(al)) {
                    tvThemeName.setText("");
                } else {
                    tvThemeName.setText(al);
                }
                tvNum.setText("[" + num + "/" + count + "]" + "正在上传");
                progressBar.setMaxCount(count);
                progressBar.setCurrentCount(num);
            }
        });
    }

    public void ShowCant(String s) {
        if (s.equals("1")) {
            Message msg = updateHandler.obtainMessage();
            msg.what = 111;
            updateHandler.sendMessage(msg);
        } else if (s.equals("2")) {
            Message msg = updateHandler.obtainMessage();
            msg.what = 222;
            updateHandler.sendMessage(msg);
        } else if (s.equals("tryFail")) {
            Message msg = updateHandler.obtainMessage();
            msg.what = 333;
            updateHandler.sendMessage(msg);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    rlUP.setVisibility(View.GONE);
                    status = "0";
                    BaseDialog baseDialog = BaseDialogManager.getInstance(getActivity());
                    baseDialog.setMessage("您发布的该动态照片宽高比例不符合标准或格式不支持，请重新选择");
                    baseDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    baseDialog.show();
                    break;
                case 222:
                    rlUP.setVisibility(View.GONE);
                    status = "0";
                    BaseDialog baseDialog1 = BaseDialogManager.getInstance(getActivity());
                    baseDialog1.setMessage("您发布的该动态部分照片宽高比例不符合标准或格式不支持");
                    baseDialog1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    baseDialog1.show();
                    break;
                case 333:
                    rlUP.setVisibility(View.GONE);
                    status = "0";
                    BaseDialog baseDialog3 = BaseDialogManager.getInstance(getActivity());
                    baseDialog3.setMessage("动态发布失败，请稍后重试");
                    baseDialog3.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    baseDialog3.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    baseDialog3.show();
                    break;
            }
        }
    };

    public void Show(String status, int num, int count) {
        if (status.equals("show")) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlUP.setVisibility(View.VISIBLE);
                }
            });
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlUP.setVisibility(View.GONE);
                }
            });
            this.status = "0";
            Toast.makeText(getContext(), "动态发布完成", Toast.LENGTH_SHORT).show();
            try {
                Intent intent = new Intent(getContext(), ReleaseService.class);
                getActivity().stopService(intent);
            } catch (Exception e) {

            }
        }
    }

    public String getStatus() {
        return status;
    }

    @Override
    public void onResume() {
        super.onResume();
        NEED = new LocalData().GetStringData(getContext(), "need_refesh");
        if (NEED.equals("yes")) {
            new LocalData().SaveData(getContext(), "need_refesh", "no");
            optionsGradeName.clear();
            optionsGradeId.clear();
            optionsClassId.clear();
            optionsClassName.clear();
            optionsSchoolId.clear();
            optionsSchoolName.clear();
            optionsTermType.clear();
            optionsTermId.clear();
            getInformation();
        }
    }

    private void getInformation() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        HttpClient.get(getContext(), "https://api.example:8088/api/app/getUserInfo", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            String data1 = object.getString("data");
                            JSONObject object1 = new JSONObject(data1);
                            String schoolId = object1.optString("schoolid");
                            String sex = object1.optString("sex");
                            String nickname = object1.optString("nickname");
                            String userId = object1.optString("id");
                            String account = object1.optString("account");
                            String pic = object1.optString("pic");
                            String positon = object1.optString("position");
                            String classlist = object1.getString("classlist");
                            JSONArray array1 = new JSONArray(classlist);
                            JSONObject object4 = new JSONObject(String.valueOf(array1.get(0)));
                            String className = object4.optString("classname");
                            String gradeName = object4.optString("gradename");
                            String schoolName = object4.optString("schoolname");
                            String classId = object4.optString("classid");
                            String gradeId = object4.optString("gradeid");
                            String termType = object4.optString("termtype");
                            String termId = object4.optString("termid");

                            optionsGradeName.clear();
                            optionsGradeId.clear();
                            optionsClassId.clear();
                            optionsClassName.clear();
                            optionsSchoolId.clear();
                            optionsSchoolName.clear();
                            optionsTermType.clear();
                            optionsTermId.clear();
                            for (int j = 0; j < array1.length(); j++) {
                                JSONObject object2 = new JSONObject(String.valueOf(array1.get(j)));
                                String gradeName1 = object2.optString("gradename");
                                String gradeId1 = object2.optString("gradeid");
                                String classId1 = object2.optString("classid");
                                String className1 = object2.optString("classname");
                                String schoolId1 = object2.optString("schoolid");
                                String schoolName1 = object2.optString("schoolname");
                                String termType1 = object2.optString("termtype");
                                optionsGradeName.add(gradeName1);
                                optionsGradeId.add(gradeId1);
                                optionsClassId.add(classId1);
                                optionsClassName.add(schoolName1 + "  " + className1);
                                optionsSchoolId.add(schoolId1);
                                optionsSchoolName.add(schoolName1);
                                optionsTermType.add(termType1);
                                optionsTermId.add(object2.optString("termid"));
                            }

                            new LocalData().SaveData(getContext(), "sf", classlist);
                            new LocalData().SaveData(getContext(), "classid", classId);
                            new LocalData().SaveData(getContext(), "schoolid", schoolId);
                            new LocalData().SaveData(getContext(), "gradeid", gradeId);
                            new LocalData().SaveData(getContext(), "classname", className);
                            new LocalData().SaveData(getContext(), "gradename", gradeName);
                            new LocalData().SaveData(getContext(), "termtype", termType);
                            new LocalData().SaveData(getContext(), "termid", termId);
                            new LocalData().SaveData(getContext(), "position", positon);
                            tvSchool.setText(schoolName);
                            tvClass.setText(className);
                            CLASSID = new LocalData().GetStringData(getContext(), "classid");
                            mPage = 1;
                            getList(mPage);
                            SCHOOLID = schoolId;

                            getSupport();
                        } else {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                            if (msg.equals("token不存在") || msg.equals("用户不存在")) {
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                startActivity(intent);
                                new LocalData().SaveData(getContext(), "id", "");
                                getActivity().finish();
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
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void init() {
        mImages = new ArrayList<>();
        myAdapter = new MyAdapter(getContext());
        lv.setAdapter(myAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                new LocalData().SaveData(getContext(), "need_refesh", "no");
                mPage = 1;
                getList(mPage);
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                getList(mPage);
                refreshlayout.finishLoadMore(500);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                if (!paths.get(i).equals("")) {
                    Intent intent = new Intent(getContext(), HFiveActivity.class);
                    intent.putExtra("WHERE", "BANNER");
                    intent.putExtra("URL", paths.get(i));
                    startActivity(intent);
                }
            }
        });

        //条件选择器
        pvOptions1 = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                new LocalData().SaveData(getContext(), "classid", optionsClassId.get(options1));
                new LocalData().SaveData(getContext(), "schoolid", optionsSchoolId.get(options1));
                new LocalData().SaveData(getContext(), "gradeid", optionsGradeId.get(options1));
                new LocalData().SaveData(getContext(), "classname", optionsClassName.get(options1).replace(optionsSchoolName.get(options1) + "  ", ""));
                new LocalData().SaveData(getContext(), "gradename", optionsGradeName.get(options1));
                new LocalData().SaveData(getContext(), "termtype", optionsTermType.get(options1));
                new LocalData().SaveData(getContext(), "termid", optionsTermId.get(options1));
                tvSchool.setText(optionsSchoolName.get(options1));
                tvClass.setText(optionsClassName.get(options1).replace(optionsSchoolName.get(options1) + "  ", ""));
                CLASSID = new LocalData().GetStringData(getContext(), "classid");
                mPage = 1;
                getList(mPage);
            }
        })
                .setTitleText("切换班级")
                .build();
        pvOptions1.setPicker(optionsClassName);
    }

    private void getList(int page) {
        if (page == 1) {
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        Map map = new HashMap();
        map.put("userid", USERID);
        map.put("classid", CLASSID);
        map.put("type", "3");
        if (page == 1) {
            map.put("offset", "0");
        } else {
            map.put("offset", "" + (page - 1) * 10);
        }
        map.put("limit", "10");
        final int seq = mRequestSeq;
        HttpClient.get(getContext(), "https://api.example:8088/api/app/getReplaylist", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                super.onSuccess(response);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            String result = object.getString("data");
                            JSONArray array = new JSONArray(result);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = (JSONObject) array.get(i);
                                String voide = object1.optString("voice");
                                String menuName = object1.optString("menuName");
                                String title = object1.optString("title");
                                String content = object1.optString("content");
                                String eduid = object1.optString("eduid");
                                String photolist = object1.optString("photolist");
                                String childrenid = object1.optString("childrenid");
                                String children_name = object1.optString("children_name");
                                String nickname = object1.optString("nickname");
                                String ctime = object1.optString("ctime");
                                String id = object1.optString("id");
                                String account = object1.optString("account");
                                String jzdegree = object1.optString("jzdegree");
                                String pic = object1.optString("pic");
                                String selflikeflag = object1.optString("selflikeflag");
                                String selflikemsgid = object1.optString("selflikemsgid");
                                String likenum = object1.optString("likenum");
                                String commentnum = object1.optString("commentnum");
                                String unsee = object1.optString("unsee");
                                String nicknick = object1.optString("nicknick");
                                String childrencount = object1.optString("childrencount");
                                String childrencountcollect = object1.optString("childrencountcollect");
                                String replayType = object1.optString("replayType");
                                mInfo = new AtSchoolInfo();
                                mInfo.setId(id);
                                mInfo.setVoice(voide);
                                mInfo.setMenuName(menuName);
                                mInfo.setTitle(title);
                                mInfo.setContent(content);
                                mInfo.setEduid(eduid);
                                mInfo.setPhotolist(photolist);
                                mInfo.setChildrenid(childrenid);
                                mInfo.setChildren_name(children_name);
                                mInfo.setNickname(nickname);
                                mInfo.setCtime(ctime);
                                mInfo.setAccount(account);
                                mInfo.setJzdegree(jzdegree);
                                mInfo.setPic(pic);
                                mInfo.setSelflikemsgid(selflikemsgid);
                                mInfo.setSelflikeflag(selflikeflag);
                                mInfo.setLikenum(likenum);
                                mInfo.setCommentnum(commentnum);
                                mInfo.setUnsee(unsee);
                                mInfo.setNicknick(nicknick);
                                mInfo.setChildrencount(childrencount);
                                mInfo.setChildrencountcollect(childrencountcollect);
                                mInfo.setReplayType(replayType);

                                String video = object1.optString("video");
                                if (video != null && !video.isEmpty()) {
                                    JSONArray videoArray = new JSONArray(video);
                                    JSONObject videoObject = (JSONObject) videoArray.get(0);
                                    String videoCoverUrl = videoObject.optString("videoCoverUrl");
                                    mInfo.setVideoCover(videoCoverUrl);
                                }
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            mPage--;
                            myAdapter.notifyDataSetChanged();
                            if (getContext() != null) {
                                Toast.makeText(getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        if (mPage == 1) {
                            scrollView.smoothScrollTo(0, 0);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (seq == mRequestSeq) {
                    mPage--;
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.rlHomeMsg, R.id.tvSchool, R.id.ivChange, R.id.rlStars, R.id.rlAtSchool,
            R.id.rlGCJL, R.id.rlGrowthBook, R.id.tvCancel, R.id.rlMission, R.id.rlXXGL, R.id.tvNewMessage
            , R.id.tvStop, R.id.ivArrow, R.id.rlKu, R.id.tvClass, R.id.tvClassAdministration})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlHomeMsg:
                startActivity(new Intent(getContext(), MessageOfHomeActivity.class));
                break;
            case R.id.tvClass:
            case R.id.ivChange:
                pvOptions1.show();
                break;
            case R.id.rlStars:
                Intent intent1 = new Intent(getContext(), StarOfDevelopmentActivity.class);
                startActivity(intent1);
                break;
            case R.id.rlAtSchool:
                Intent intent2 = new Intent(getContext(), SchoolTimeActivity.class);
                startActivity(intent2);
                break;
            case R.id.rlGCJL:
                Intent intent3 = new Intent(getContext(), ObservationRecordActivity.class);
                startActivity(intent3);
                break;
            case R.id.rlGrowthBook:
                Intent intent = new Intent(getContext(), GrowthBookListActivity.class);
                startActivity(intent);
                break;
            case R.id.tvCancel:
                rlUP.setVisibility(View.GONE);
                Intent intent8 = new Intent(getContext(), ReleaseService.class);
                getActivity().stopService(intent8);
                ReleaseService.instance.Stop("stop");
                Toast.makeText(getContext(), "已取消", Toast.LENGTH_SHORT).show();
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            Message msg = hand.obtainMessage();
                            hand.sendMessage(msg);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
            case R.id.rlMission:
                Intent intent4 = new Intent(getContext(), MissionActivity.class);
                startActivity(intent4);
                break;
            case R.id.rlXXGL:
                break;
            case R.id.tvNewMessage:
                Intent intent5 = new Intent(getContext(), MessageActivity.class);
                startActivity(intent5);
                break;
            case R.id.tvStop:
                if (isUpLoadActivity) {
                    tvStop.setText("继续");
                    ReleaseService.instance.Stop("no");
                    tvNum.setText("已暂停上传");
                    isUpLoadActivity = false;
                } else {
                    tvStop.setText("暂停");
                    ReleaseService.instance.Stop("yes");
                    tvNum.setText("正在上传");
                    isUpLoadActivity = true;
                }
                break;
            case R.id.rlKu:
                Intent intent6 = new Intent(getContext(), SchoolLibraryNewActivity.class);
                startActivity(intent6);
                break;
            case R.id.ivArrow:
            case R.id.tvClassAdministration:
                Intent intent7 = new Intent(getContext(), ClassAdministrationActivity.class);
                startActivity(intent7);
                break;
        }
    }

    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            status = "0";
            super.handleMessage(msg);
        }
    };

    private void request() {
        HashMap<String, Object> map = new HashMap<>();
        HttpClient.get(getContext(), "https://api.example:8088/api/app/getBannerList", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            String data1 = object.getString("data");
                            JSONArray array1 = new JSONArray(data1);
                            for (int j = 0; j < array1.length(); j++) {
                                JSONObject object1 = (JSONObject) array1.get(j);
                                String picUrl = object1.getString("pic_url");
                                String jumpUrl = object1.optString("jump_url");
                                mImages.add(picUrl);
                                paths.add(jumpUrl);
                            }
                            dos();
                        } else {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), object.getString("reason"), Toast.LENGTH_SHORT).show();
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
            }
        });
    }

    private void dos() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                Glide.with(HomeFragment.this).load(o).into(imageView);
            }
        });
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置图片集合
        banner.setImages(mImages);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    public class MyAdapter extends BaseAdapter {

        private Context context;
        private List<AtSchoolInfo> mList = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<AtSchoolInfo> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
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
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_school_time_home, null);
                holder.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
                holder.tvZP = (TextView) convertView.findViewById(R.id.tvZP);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
                holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
                holder.iv1 = (ImageView) convertView.findViewById(R.id.iv1);
                holder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);
                holder.iv3 = (ImageView) convertView.findViewById(R.id.iv3);

                holder.c1 = convertView.findViewById(R.id.c1);
                holder.c2 = convertView.findViewById(R.id.c2);
                holder.c3 = convertView.findViewById(R.id.c3);

                holder.video1 = convertView.findViewById(R.id.video1);
                holder.video2 = convertView.findViewById(R.id.video2);
                holder.video3 = convertView.findViewById(R.id.video3);

                holder.tvTheme = (TextView) convertView.findViewById(R.id.tvTheme);
                holder.tvWay = (TextView) convertView.findViewById(R.id.tvWay);
                holder.tvSF = (TextView) convertView.findViewById(R.id.tvSF);
                holder.rlCommentAndLike = (RelativeLayout) convertView.findViewById(R.id.rlCommentAndLike);
                holder.tvNumLike = (TextView) convertView.findViewById(R.id.tvNumLike);
                holder.tvNumComment = (TextView) convertView.findViewById(R.id.tvNumComment);
                holder.ivLike = (ImageView) convertView.findViewById(R.id.ivLike);
                holder.ivComment = (ImageView) convertView.findViewById(R.id.ivComment);
                holder.llMp3 = (LinearLayout) convertView.findViewById(R.id.llMp3);
                holder.ivMp3 = (ImageView) convertView.findViewById(R.id.ivMp3);
                holder.gifMp3 = (GifImageView) convertView.findViewById(R.id.gifMp3);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final AtSchoolInfo mInfo = mList.get(position);

            if (mInfo.getTitle().equals("")) {
                holder.tvTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setVisibility(View.VISIBLE);
            }
            if (mInfo.getContent().equals("")) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
            }
            holder.tvTime.setText(mInfo.getCtime());
            holder.tvTitle.setText(mInfo.getTitle());
            holder.tvContent.setText(mInfo.getContent());
            if (mInfo.getMenuName().equals("")) {
                holder.tvTheme.setText("主题：无");
            } else {
                holder.tvTheme.setText("主题：" + mInfo.getMenuName());
            }
            if (mInfo.getUnsee().equals("")) {
                holder.tvWay.setText("全班发送");
            } else {
                holder.tvWay.setText("指定发送");
            }
            if (mInfo.getReplayType().equals("1")) {
                holder.tvZP.setVisibility(View.VISIBLE);
            } else {
                holder.tvZP.setVisibility(View.GONE);
            }
            if (mInfo.getVoice() != null && !mInfo.getVoice().equals("")) {
                holder.llMp3.setVisibility(View.VISIBLE);
            } else {
                holder.llMp3.setVisibility(View.GONE);
            }

            if (mInfo.getJzdegree().equals("")) {//老师发送
                if (mInfo.getNicknick().equals("")) {
                    holder.tvName.setText(mInfo.getNickname());
                } else {
                    holder.tvName.setText(mInfo.getNicknick());
                }
                holder.tvTheme.setVisibility(View.VISIBLE);
                holder.tvWay.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.rlCommentAndLike.setVisibility(View.GONE);
                holder.tvSF.setText("老师");
            } else {
                holder.tvName.setText(mInfo.getNickname());
                holder.tvTheme.setVisibility(View.GONE);
                holder.tvWay.setVisibility(View.GONE);
                holder.tvNum.setVisibility(View.GONE);
                holder.rlCommentAndLike.setVisibility(View.VISIBLE);
                holder.tvSF.setText(mInfo.getJzdegree());
            }

            if (mInfo.getSelflikeflag().equals("1")) {
                holder.ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_like_blue));
            } else {
                holder.ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_heart_unselected));
            }
            holder.tvNumLike.setText(mInfo.getLikenum());
            holder.tvNumComment.setText(mInfo.getCommentnum());

            Glide.with(getContext()).load(mInfo.getPic()).into(holder.ivHead);

            holder.tvNum.setText(mInfo.getChildrencountcollect() + "/" + mInfo.getChildrencount() + "已放入成长册");
            if (!mInfo.getPhotolist().isEmpty() || mInfo.getVideoCover().isEmpty()) {
                try {
                    JSONArray array = new JSONArray(mInfo.getPhotolist().isEmpty() ? "[]" : mInfo.getPhotolist());
                    if (mInfo.getVideoCover().isEmpty() || array.length() >= 3) {
                        if (mInfo.getPhotolist().equals("")) {
                            Glide.with(getContext()).load("").into(holder.iv1);
                            Glide.with(getContext()).load("").into(holder.iv2);
                            Glide.with(getContext()).load("").into(holder.iv3);

                            holder.iv1.setVisibility(View.GONE);
                            holder.iv2.setVisibility(View.GONE);
                            holder.iv3.setVisibility(View.GONE);

                            holder.c1.setVisibility(View.GONE);
                            holder.c2.setVisibility(View.GONE);
                            holder.c3.setVisibility(View.GONE);

                            holder.tvNum.setText("");

                            holder.video1.setVisibility(View.INVISIBLE);
                            holder.video2.setVisibility(View.INVISIBLE);
                            holder.video3.setVisibility(View.INVISIBLE);
                        } else {
                            try {
                                holder.iv1.setVisibility(View.VISIBLE);
                                holder.iv2.setVisibility(View.VISIBLE);
                                holder.iv3.setVisibility(View.VISIBLE);

                                holder.c1.setVisibility(View.VISIBLE);
                                holder.c2.setVisibility(View.VISIBLE);
                                holder.c3.setVisibility(View.VISIBLE);

                                holder.video1.setVisibility(View.INVISIBLE);
                                holder.video2.setVisibility(View.INVISIBLE);
                                holder.video3.setVisibility(View.INVISIBLE);

                                holder.c1.setRadius(15);
                                holder.c2.setRadius(15);
                                holder.c3.setRadius(15);

                                JSONArray array1 = new JSONArray(mInfo.getPhotolist());
                                holder.tvNum.setText(mInfo.getChildrencountcollect() + "/" + mInfo.getChildrencount() + "已放入成长册");

                                if (array1.length() >= 3) {
                                    for (int i = 0; i < 3; i++) {
                                        JSONObject object = new JSONObject(String.valueOf(array1.get(i)));
                                        String url = object.optString("url");
                                        if (mPage == 1) {
                                            if (i == 0) {
                                                Glide.with(getContext()).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv1);
                                            } else if (i == 1) {
                                                Glide.with(getContext()).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv2);
                                            } else if (i == 2) {
                                                Glide.with(getContext()).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv3);
                                            }
                                        } else {
                                            if (i == 0) {
                                                Glide.with(getContext()).load(url).into(holder.iv1);
                                            } else if (i == 1) {
                                                Glide.with(getContext()).load(url).into(holder.iv2);
                                            } else if (i == 2) {
                                                Glide.with(getContext()).load(url).into(holder.iv3);
                                            }
                                        }

                                    }
                                } else if (array1.length() == 1) {
                                    JSONObject object = new JSONObject(String.valueOf(array1.get(0)));
                                    String url = object.optString("url");
                                    if (mPage == 1) {
                                        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv1);
                                        Glide.with(getContext()).load("").diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv2);
                                        Glide.with(getContext()).load("").diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv3);
                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.INVISIBLE);
                                        holder.c3.setVisibility(View.INVISIBLE);
                                    } else {
                                        Glide.with(getContext()).load(url).into(holder.iv1);
                                        Glide.with(getContext()).load("").into(holder.iv2);
                                        Glide.with(getContext()).load("").into(holder.iv3);
                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.INVISIBLE);
                                        holder.c3.setVisibility(View.INVISIBLE);
                                    }
                                } else if (array1.length() == 2) {
                                    if (mPage == 1) {
                                        for (int i = 0; i < 2; i++) {
                                            JSONObject object = new JSONObject(String.valueOf(array1.get(i)));
                                            String url = object.optString("url");
                                            if (i == 0) {
                                                Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv1);
                                            } else if (i == 1) {
                                                Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv2);
                                            }
                                        }
                                        Glide.with(getContext()).load("").diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv3);
                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.VISIBLE);
                                        holder.c3.setVisibility(View.INVISIBLE);
                                    } else {
                                        for (int i = 0; i < 2; i++) {
                                            JSONObject object = new JSONObject(String.valueOf(array1.get(i)));
                                            String url = object.optString("url");
                                            if (i == 0) {
                                                Glide.with(getContext()).load(url).into(holder.iv1);
                                            } else if (i == 1) {
                                                Glide.with(getContext()).load(url).into(holder.iv2);
                                            }
                                        }
                                        Glide.with(getContext()).load("").into(holder.iv3);
                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.VISIBLE);
                                        holder.c3.setVisibility(View.INVISIBLE);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        holder.iv1.setVisibility(View.VISIBLE);
                        holder.iv2.setVisibility(View.VISIBLE);
                        holder.iv3.setVisibility(View.VISIBLE);

                        holder.c1.setVisibility(View.VISIBLE);
                        holder.c2.setVisibility(View.VISIBLE);
                        holder.c3.setVisibility(View.VISIBLE);

                        holder.c1.setRadius(15);
                        holder.c2.setRadius(15);
                        holder.c3.setRadius(15);

                        // 图片后面接视频封面
                        try {
                            JSONArray array1 = new JSONArray(mInfo.getPhotolist());
                            if (array1.length() == 1) {
                                if (mPage == 1) {
                                    JSONObject object = new JSONObject(String.valueOf(array1.get(0)));
                                    String url = object.optString("url");
                                    Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv1);
                                    Glide.with(getContext()).load(mInfo.getVideoCover()).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv2);
                                    Glide.with(getContext()).load("").diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv3);
                                    holder.c1.setVisibility(View.VISIBLE);
                                    holder.c2.setVisibility(View.VISIBLE);
                                    holder.c3.setVisibility(View.INVISIBLE);
                                    holder.video1.setVisibility(View.INVISIBLE);
                                    holder.video2.setVisibility(View.VISIBLE);
                                    holder.video3.setVisibility(View.INVISIBLE);
                                } else {
                                    JSONObject object = new JSONObject(String.valueOf(array1.get(0)));
                                    String url = object.optString("url");
                                    Glide.with(getContext()).load(url).into(holder.iv1);
                                    Glide.with(getContext()).load(mInfo.getVideoCover()).into(holder.iv2);
                                    Glide.with(getContext()).load("").into(holder.iv3);
                                    holder.c1.setVisibility(View.VISIBLE);
                                    holder.c2.setVisibility(View.VISIBLE);
                                    holder.c3.setVisibility(View.INVISIBLE);
                                    holder.video1.setVisibility(View.INVISIBLE);
                                    holder.video2.setVisibility(View.VISIBLE);
                                    holder.video3.setVisibility(View.INVISIBLE);
                                }
                            } else if (array1.length() == 2) {
                                if (mPage == 1) {
                                    for (int i = 0; i < 2; i++) {
                                        JSONObject object = new JSONObject(String.valueOf(array1.get(i)));
                                        String url = object.optString("url");
                                        if (i == 0) {
                                            Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv1);
                                        } else if (i == 1) {
                                            Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv2);
                                        }
                                    }
                                    Glide.with(getContext()).load(mInfo.getVideoCover()).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv3);
                                    holder.c1.setVisibility(View.VISIBLE);
                                    holder.c2.setVisibility(View.VISIBLE);
                                    holder.c3.setVisibility(View.VISIBLE);
                                    holder.video1.setVisibility(View.INVISIBLE);
                                    holder.video2.setVisibility(View.INVISIBLE);
                                    holder.video3.setVisibility(View.VISIBLE);
                                } else {
                                    for (int i = 0; i < 2; i++) {
                                        JSONObject object = new JSONObject(String.valueOf(array1.get(i)));
                                        String url = object.optString("url");
                                        if (i == 0) {
                                            Glide.with(getContext()).load(url).into(holder.iv1);
                                        } else if (i == 1) {
                                            Glide.with(getContext()).load(url).into(holder.iv2);
                                        }
                                    }
                                    Glide.with(getContext()).load(mInfo.getVideoCover()).into(holder.iv3);
                                    holder.c1.setVisibility(View.VISIBLE);
                                    holder.c2.setVisibility(View.VISIBLE);
                                    holder.c3.setVisibility(View.VISIBLE);
                                    holder.video1.setVisibility(View.INVISIBLE);
                                    holder.video2.setVisibility(View.INVISIBLE);
                                    holder.video3.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                holder.tvNum.setText(mInfo.getChildrencountcollect() + "/" + mInfo.getChildrencount() + "已放入成长册");
                holder.iv1.setVisibility(View.VISIBLE);
                if (mPage == 1) {
                    Glide.with(getContext()).load(mInfo.getVideoCover()).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv1);
                    Glide.with(getContext()).load("").diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv2);
                    Glide.with(getContext()).load("").diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv3);
                    holder.c1.setVisibility(View.VISIBLE);
                    holder.c2.setVisibility(View.INVISIBLE);
                    holder.c3.setVisibility(View.INVISIBLE);
                    holder.video1.setVisibility(View.VISIBLE);
                    holder.video2.setVisibility(View.INVISIBLE);
                    holder.video3.setVisibility(View.INVISIBLE);
                } else {
                    Glide.with(getContext()).load(mInfo.getVideoCover()).into(holder.iv1);
                    Glide.with(getContext()).load("").into(holder.iv2);
                    Glide.with(getContext()).load("").into(holder.iv3);
                    holder.c1.setVisibility(View.VISIBLE);
                    holder.c2.setVisibility(View.INVISIBLE);
                    holder.c3.setVisibility(View.INVISIBLE);
                    holder.video1.setVisibility(View.VISIBLE);
                    holder.video2.setVisibility(View.INVISIBLE);
                    holder.video3.setVisibility(View.INVISIBLE);
                }
            }

            holder.llMp3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playNum == 999999999) {
                        playNum = position;
                        bf = true;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (voiceLock) {
                                    if (playNum != position) {
                                        return;
                                    }
                                    fileName = mInfo.getVoice();
                                    String url1 = fileName;
                                    HttpURLConnection connn = null;
                                    InputStream is = null;
                                    OutputStream os = null;
                                    try {
                                        url = new URL(url1);
                                        connn = (HttpURLConnection) url.openConnection();
                                        is = connn.getInputStream();
                                        File file = getActivity().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                                        if (!file.exists()) {
                                            file.mkdir();
                                        }
                                        os = new FileOutputStream(file + "/testsound.mp3");
                                        byte[] bs = new byte[4096];
                                        int len;
                                        while ((len = is.read(bs)) != -1) {
                                            os.write(bs, 0, len);
                                        }
                                        os.flush();
                                        os.close();
                                        is.close();
                                        if (playNum != position) {
                                            return;
                                        }
                                        startPlay();
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                Message message = new Message();
                                                message.what = 123;
                                                handler.sendMessage(message);
                                            }
                                        }.start();
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        MyUtil.closeQuietly(os);
                                        MyUtil.closeQuietly(is);
                                        if (connn != null) {
                                            connn.disconnect();
                                        }
                                    }
                                }
                            }
                        }).start();
                    } else if (playNum == position) {
                        if (!bf) {
                            bf = true;
                            startPlay();
                            new Thread() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 123;
                                    handler.sendMessage(message);
                                }
                            }.start();
                        } else if (isPausePlay) {
                            isPausePlay = false;
                            if (mPlayer != null) {
                                mPlayer.start();
                            }
                            new Thread() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 123;
                                    handler.sendMessage(message);
                                }
                            }.start();
                        } else {
                            new Thread() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 321;
                                    handler.sendMessage(message);
                                }
                            }.start();
                            if (mPlayer != null) {
                                mPlayer.pause();
                            }
                            isPausePlay = true;
                        }
                    } else {
                        if (bf && !isPausePlay) {
                            final Handler oldHandler = playHandler;
                            new Thread() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 321;
                                    oldHandler.sendMessage(message);
                                }
                            }.start();
                            if (mPlayer != null) {
                                mPlayer.pause();
                            }
                            isPausePlay = true;
                        }
                        playNum = position;
                        bf = true;
                        isPausePlay = false;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (voiceLock) {
                                    if (playNum != position) {
                                        return;
                                    }
                                    fileName = mInfo.getVoice();
                                    String url1 = fileName;
                                    HttpURLConnection connn = null;
                                    InputStream is = null;
                                    OutputStream os = null;
                                    try {
                                        url = new URL(url1);
                                        connn = (HttpURLConnection) url.openConnection();
                                        is = connn.getInputStream();
                                        File file = getActivity().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                                        if (!file.exists()) {
                                            file.mkdir();
                                        }
                                        os = new FileOutputStream(file + "/testsound.mp3");
                                        byte[] bs = new byte[4096];
                                        int len;
                                        while ((len = is.read(bs)) != -1) {
                                            os.write(bs, 0, len);
                                        }
                                        os.flush();
                                        os.close();
                                        is.close();
                                        if (playNum != position) {
                                            return;
                                        }
                                        startPlay();
                                        Message message = new Message();
                                        message.what = 123;
                                        handler.sendMessage(message);
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        MyUtil.closeQuietly(os);
                                        MyUtil.closeQuietly(is);
                                        if (connn != null) {
                                            connn.disconnect();
                                        }
                                    }
                                }
                            }
                        }).start();
                    }
                    playHandler = handler;
                }

                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        switch (msg.what) {
                            case 123:
                                holder.ivMp3.setVisibility(View.GONE);
                                holder.gifMp3.setVisibility(View.VISIBLE);
                                break;
                            case 321:
                                holder.ivMp3.setVisibility(View.VISIBLE);
                                holder.gifMp3.setVisibility(View.GONE);
                                break;
                        }
                    }
                };

                private void startPlay() {
                    if (mPlayer != null) {
                        mPlayer.release();
                        mPlayer = null;
                    }
                    mPlayer = new MediaPlayer();
                    try {
                        File file = getActivity().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        mPlayer.setDataSource(file + "/testsound.mp3");
                        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mPlayer.start();
                            }
                        });
                        mPlayer.prepare();
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 321;
                                        handler.sendMessage(message);
                                    }
                                }.start();
                                mPlayer.release();
                                mPlayer = null;
                                bf = false;
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyUtil.isFastClick()) {
                        return;
                    }
                    boolean bo = PermissionUtils.checkPermissionsGroup(getActivity(), permission);
                    if (!bo) {
                        BaseDialog baseDialog = BaseDialogManager.getInstance(getContext());
                        baseDialog.setMessage("查看动态需要获取您的相机、存储权限，以此访问相册资源，以及存储照片到本地相册中");
                        baseDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PermissionUtils.requestPermissions(getActivity(), permission, PERMISSION_REQUEST_CODE);// 激活权限
                            }
                        });
                        baseDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        baseDialog.show();
                    } else {
                        Intent intent = new Intent(getContext(), SchoolTimeDetailActivity.class);
                        intent.putExtra("ID", mInfo.getId());
                        startActivity(intent);
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            private GifImageView gifMp3;
            private ImageView ivMp3;
            private LinearLayout llMp3;
            private TextView tvZP;
            private RoundedImageView ivHead;
            private TextView tvName;
            private TextView tvTime;
            private TextView tvNum;
            private TextView tvTitle;
            private TextView tvContent;
            private ImageView iv1;
            private ImageView iv2;
            private ImageView iv3;
            private ImageView video1;
            private ImageView video2;
            private ImageView video3;
            private CardView c1;
            private CardView c2;
            private CardView c3;
            private TextView tvTheme;
            private TextView tvWay;
            private TextView tvSF;
            private RelativeLayout rlCommentAndLike;
            private TextView tvNumLike;
            private TextView tvNumComment;
            private ImageView ivLike;
            private ImageView ivComment;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean b = true;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    b = false;
                    break;
                }
            }
            if (!b) {
                //权限有问题， 弹出对话框提示
                showPermissionDialog();
            }
        }

    }

    /**
     * 弹出权限设置提示框
     */
    private void showPermissionDialog() {
        BaseDialog baseDialog = BaseDialogManager.getInstance(getActivity());
        baseDialog.setMessage(getString(R.string.app_name) + getString(R.string.camera_qx));
        baseDialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent();
                i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                i.addCategory("android.intent.category.DEFAULT");
                i.setData(Uri.parse("package:" + "com.example.zhibaoteacher"));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(i);
                dialog.dismiss();
            }
        });
        baseDialog.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        baseDialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {  //fragment不可见
            if (bf && !isPausePlay) {
                if (mPlayer != null) {
                    mPlayer.pause();
                }
                isPausePlay = true;
            }
        }
    }
}
