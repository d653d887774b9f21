package com.example.zhibaoteacher.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.example.zhibaoteacher.util.ActionSheetDialog;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.GlideEngine;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.PermissionUtils;
import com.example.zhibaoteacher.util.WeChatShareUtil;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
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

/**
 * 班级管理
 */

public class ClassAdministrationActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.lv)
    ListViewForScrollView lv;
    @BindView(R.id.tvStudentsNum)
    TextView tvStudentsNum;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.rlTeacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.tvTips)
    TextView tvTips;
    StudentInfo mInfo;
    List<StudentInfo> mList = new ArrayList<>();
     private MyAdapter myAdapter;
     private String USERID = "", CLASSID = "", SCHOOLID = "", teachers = "";

    View popView;
    TextView tvTitle;
    LinearLayout llShare;
    ImageView ivPic;
    private PopupWindow popupWindow;
    private WeChatShareUtil weChatShareUtil;
    private int themeId;//图片选择主题选择
    private List<LocalMedia> selectList = new ArrayList<>();
    File file;
    private static final OkHttpClient client = new OkHttpClient();
    private String childId = "";
    private boolean isSupport = false;
    private String SUPPORT = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_administration);
        ButterKnife.bind(this);
         USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        SCHOOLID = new LocalData().GetStringData(this, "schoolid");
        SUPPORT = new LocalData().GetStringData(this, "support");
        initView();
        weChatShareUtil = WeChatShareUtil.getInstance(this);
         themeId = R.style.picture_QQ_style;
        if (SUPPORT.isEmpty()){
            getSupport();
        }else {
            if (SUPPORT.equals("1")){
                isSupport = true;
                tvTips.setVisibility(View.VISIBLE);
            }else if (SUPPORT.equals("0")){
                isSupport = false;
            }
        }
        getPic();

    }


    @Override
    protected void onResume() {
        super.onResume();
        getClassDetail();


    }
    /**
     * 获取是否支持人脸识别功能
     */
    private void getSupport() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("schoolid", SCHOOLID);
        maps.put("classid", CLASSID);
        maps.put("userid", USERID);
        HttpClient.get(this, "https://api.school.example:8088/api/app/getFaceSupportInfo", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            JSONObject data = new JSONObject(object.getString("data"));
                            String support = data.optString("support");
                            if (!support.equals("0")){
                                tvTips.setVisibility(View.VISIBLE);
                                isSupport = true;
                                myAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(ClassAdministrationActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ClassAdministrationActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getClassDetail() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("classid", CLASSID);
        mList.clear();
        myAdapter.notifyDataSetChanged();
        HttpClient.get(this, "https://api.school.example:8088/api/app/getClassinfo", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    Log.e("获取班级信息===", response);
                    JSONObject object = null;
                    try {
                        object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            JSONObject data = new JSONObject(object.getString("data"));
                            String childrenlist = data.optString("childrenlist");
                            String className = data.optString("classname");
                            String teacherlist = data.optString("teacherlist");
                            String photo = data.optString("photo");
                            JSONArray array = new JSONArray(teacherlist);
                            JSONObject o = new JSONObject(String.valueOf(array.get(0)));//老师昵称链表第一个
                            String teachernickname = o.optString("teachernickname");//老师昵称
                            if (teachernickname == null || teachernickname.equals("")) {
                                teachernickname = o.optString("teachername");//老师姓名
                            }
                            teachers = teacherlist;

                            if (!isDestroyed()) {
                                Glide.with(ClassAdministrationActivity.this).load(photo).into(ivBG);
                            }
                            tvClassName.setText(className);
                            tvTeacherName.setText(teachernickname);
                            tvTitle.setText("邀请加入" + className);

                            if (childrenlist != null && !childrenlist.equals("")) {
                                JSONArray array1 = new JSONArray(childrenlist);
                                int a = 0;
                                for (int i = 0; i < array1.length(); i++) {
                                    JSONObject o1 = (JSONObject) array1.get(i);
                                    String childrenid = o1.optString("childrenid");
                                    String name = o1.optString("name");
                                    String photo2 = o1.optString("photo");
                                    String children_parentcount = o1.optString("children_parentcount");
                                    String children_sex = o1.optString("children_sex");
                                    String children_createtime = o1.optString("children_createtime");
                                    String basePhoto = o1.optString("basePhoto");
                                    if (children_createtime.equals("")) {
                                        a++;
                                    }
                                    mInfo = new StudentInfo();
                                    mInfo.setChildrenid(childrenid);
                                    mInfo.setName(name);
                                    mInfo.setPhoto(photo2);
                                    mInfo.setChildren_parentcount(children_parentcount);
                                    mInfo.setChildren_sex(children_sex);
                                    mInfo.setChildren_createtime(children_createtime);
                                    mInfo.setBasePhoto(basePhoto);
                                    mList.add(mInfo);
                                }
                                if (a == 0) {
                                    tvStudentsNum.setText("班级学生" + array1.length() + "人");
                                } else {
                                    tvStudentsNum.setText("班级学生" + array1.length() + "人" + " (" + a + "人未使用)");
                                }
                                myAdapter.add(mList);
                                myAdapter.notifyDataSetChanged();

                            }

                        } else {
                            Toast.makeText(ClassAdministrationActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ClassAdministrationActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void initView() {
        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);

        popView = LayoutInflater.from(this).inflate(R.layout.pop_invitation, null);
        tvTitle = popView.findViewById(R.id.tvTitle);
        llShare = popView.findViewById(R.id.llShare);
        ivPic = popView.findViewById(R.id.ivPic);
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                String url ="https://api.school.example:8088/api/app/getInvitePic"+"?userid="+USERID+"&classid="+CLASSID;//分享的图片地址
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = returnBitMap(url);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                weChatShareUtil.sharePic(bitmap, 0);
                            }
                        });
                    }
                }).start();
            }
        });

        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("页数统计");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        headTitle.getRightTextView().setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassAdministrationActivity.this, GrowbooksPagesActivity.class);
                startActivity(intent);
            }
        });

    }

    public static final int PERMISSION_REQUEST_CODE = 0;//动态获取权限返回码
    String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<StudentInfo> mList = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<StudentInfo> mList) {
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
                view = View.inflate(context, R.layout.item_student_class, null);
                holder.ivHead = view.findViewById(R.id.ivHead);//头像
                holder.tvName = view.findViewById(R.id.tvName);//名字
                holder.tvDate = view.findViewById(R.id.tvDate);//成长时间
                holder.tvParent = view.findViewById(R.id.tvParent);//关联家长数
                holder.tvDetail = view.findViewById(R.id.tvDetail);//查看详细
                holder.ivSex = view.findViewById(R.id.ivSex);//性别
                holder.tvUpPic = view.findViewById(R.id.tvUpPic);//上传照片
                holder.tvHad = view.findViewById(R.id.tvHad);//对比照
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            StudentInfo studentInfo = mList.get(i);
            holder.tvName.setText(studentInfo.getName());
            if (!isDestroyed()) {
                Glide.with(ClassAdministrationActivity.this).load(studentInfo.getPhoto()).into(holder.ivHead);
            }
            holder.tvParent.setText("关联" + studentInfo.getChildren_parentcount() + "位家长");
            if (studentInfo.getChildren_sex().equals("1")) {
                holder.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.icon_boy));
            } else if (studentInfo.getChildren_sex().equals("2")) {
                holder.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.icon_girl));
            }
            if (isSupport){
                holder.tvUpPic.setVisibility(View.VISIBLE);
                holder.tvHad.setVisibility(View.VISIBLE);
                if (studentInfo.getBasePhoto().isEmpty()) {
                    holder.tvHad.setText("暂无对比照片");
                    holder.tvHad.setTextColor(getResources().getColor(R.color.red));
                    holder.tvUpPic.setText("上传对比照");
                    holder.tvUpPic.setTextColor(getResources().getColor(R.color.red));
                } else {
                    holder.tvHad.setText("已上传对比照片");
                    holder.tvHad.setTextColor(getResources().getColor(R.color.nine));
                    holder.tvUpPic.setText("更换对比照");
                    holder.tvUpPic.setTextColor(getResources().getColor(R.color.blue));
                }
            }
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PermissionUtils.checkPermissionsGroup(ClassAdministrationActivity.this, permission)) {
                        new LocalData().SaveData(ClassAdministrationActivity.this, "childid", studentInfo.getChildrenid());
                        Intent intent = new Intent(ClassAdministrationActivity.this, StudentMessageActivity.class);
                        intent.putExtra("ID", studentInfo.getChildrenid());
                        intent.putExtra("CLASS_NAME", tvClassName.getText().toString());
                        intent.putExtra("HEAD", studentInfo.getPhoto());
                        intent.putExtra("NAME", studentInfo.getName());
                        intent.putExtra("DATE", studentInfo.getChildren_createtime());
                        intent.putExtra("SEX", studentInfo.getChildren_sex());
                        intent.putExtra("PHOTO",studentInfo.getBasePhoto());
                        startActivity(intent);
                    } else
                    {
                        BaseDialog dialog=BaseDialogManager.getInstance(ClassAdministrationActivity.this);
                        dialog.setMessage("查看详情需要获取您的相机、存储权限，以此访问相册资源，以及存储照片到本地相册中");
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PermissionUtils.requestPermissions(ClassAdministrationActivity.this, permission, PERMISSION_REQUEST_CODE);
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
            holder.tvUpPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    childId = studentInfo.getChildrenid();
                    changeHead();
                }
            });
            return view;
        }

        class ViewHolder {
            private RoundedImageView ivHead;
            private TextView tvName, tvParent, tvDate, tvDetail, tvUpPic, tvHad;
            private ImageView ivSex;
        }
    }

    @OnClick({R.id.rlTeacher, R.id.tvAdd})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.rlTeacher:
                intent = new Intent(this, ClassTeacherActivity.class);
                intent.putExtra("teachers", teachers);
                startActivity(intent);
                break;
            case R.id.tvAdd:
                showPop();
                break;
        }
    }

    private void showPop() {
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_gray));
        popupWindow.showAtLocation(tvClassName, Gravity.CENTER, 0, 0);
        tvCover.setVisibility(View.VISIBLE);
        tvCover.setAlpha((float) 0.5);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 更换头像
     */
    private void changeHead() {
        if (PermissionUtils.checkPermissionsGroup(ClassAdministrationActivity.this, permission)) {
            new ActionSheetDialog(ClassAdministrationActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(false).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    PictureSelector.create(ClassAdministrationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(themeId)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isPageStrategy(false, true)
                            .isSingleDirectReturn(true)
                            .isWeChatStyle(false)
                            .isCamera(false)
                            .isZoomAnim(false)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .openClickSound(false)
                            .selectionMedia(selectList)
                            .previewEggs(true)
                            .isGif(false)
                            .previewImage(true)
                            .enableCrop(true)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(true)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .rotateEnabled(false)
                            .scaleEnabled(true)
                            .isDragFrame(true)
                            .hideBottomControls(true)
                            .compress(false)
                            .isReturnEmpty(true)
                            .isAndroidQTransform(false)
                            .setRecyclerAnimationMode(-1)
                            .isAutomaticTitleRecyclerTop(false)
                            .forResult(188);
                }
            }).show();
        } else {
            BaseDialog dialog=BaseDialogManager.getInstance(ClassAdministrationActivity.this);
            dialog.setMessage("上传或更换头像需要获取您的相机、存储权限，以此访问相册资源，以及存储照片到本地相册中");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PermissionUtils.requestPermissions(ClassAdministrationActivity.this, permission, PERMISSION_REQUEST_CODE);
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

    //得到文件真实路径
    public static String getPath(final Context context, final Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {//content 类型的 uri 从媒体库查询路径
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection,
                        null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                // 查询失败时返回 null
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path1 = selectList.get(0).getCutPath();
                    String path = "";
                    if (selectList.get(0).getCutPath().contains("content:")) {
                        String realPath = getPath(getApplicationContext(), Uri.parse(selectList.get(0).getCutPath()));
                        if (realPath == null) {
                            Toast.makeText(this, "图片读取失败，请重新选择", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        path = String.valueOf(new File(realPath));
                    } else {
                        path = selectList.get(0).getCutPath();
                    }
                    if (path.endsWith(".heic") || path.endsWith(".webp") || path.endsWith(".heif")
                            || path.endsWith(".HEIC") || path.endsWith(".WEBP") || path.endsWith(".HEIF")) {
                        Toast.makeText(this, "您选择的图片格式不符，请重新选择", Toast.LENGTH_SHORT).show();
                    } else {
                         file = new File(path);
                        upload("https://api.school.example:8088/api/app/uploadFile", file);
                    }
                    break;
            }
        }
    }

    /**
     * 将图片上传
     *
     * @param url
     * @param file
     */
    private void upload(String url, File file) {
        //创建一个RequestBody对象：参数1：文件类型，参数2：File对象
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        //创建一个MultipartBody对象：用于构建RequestBody
        //参数1：表单提交类型：FORM代表是一个普通的表单。参数2和3是一个表单键值对
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("uploadsource", "1")
                .build();

        Request request = new Request.Builder().url(url).post(requestBody).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.e("上传照片===", result);
                try {
                    JSONObject object = new JSONObject(result);
                    String msg = object.getString("msg");
                    String fileid = object.optString("fileid");
                    if (msg.equals("success")) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("childid", childId);
                        maps.put("classid", CLASSID);
                        maps.put("fileid", fileid);
                        maps.put("userid", USERID);
                        Log.e("校验人脸识别目标照片maps===", String.valueOf(maps));
                        HttpClient.post(ClassAdministrationActivity.this, "https://api.school.example:8088/api/app/checkFacePhoto", maps, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                super.onSuccess(response);
                                if (!TextUtils.isEmpty(response)) {
                                    Log.e("校验人脸识别目标照片===", response);
                                    JSONObject object = null;
                                    try {
                                        object = new JSONObject(response);
                                        String msg = object.getString("msg");
                                        if (msg.equals("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(ClassAdministrationActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                                    getClassDetail();
                                                }
                                            });
                                        } else {//"photo quality is not correct"/"photo must have one face"
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (msg.equals("photo quality is not correct")||msg.equals("photo must have one face")){
                                                       Toast.makeText(ClassAdministrationActivity.this,  "照片质量不达标",Toast.LENGTH_SHORT).show();

                                                        BaseDialog dialog=BaseDialogManager.getInstance(ClassAdministrationActivity.this);
                                                        dialog.setMessage("照片质量不达标，请上传单人正脸无遮挡照片");
                                                        dialog.setPositiveButton("重新上传", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                changeHead();
                                                            }
                                                        });
                                                        dialog.setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog.show();
                                                    }else {
                                                        Toast.makeText(ClassAdministrationActivity.this,  msg,Toast.LENGTH_SHORT).show();
                                                    }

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
                                Log.e("==========1", String.valueOf(e));
                                Toast.makeText(ClassAdministrationActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ClassAdministrationActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } catch (JSONException e) {
                    Log.e("==========2", String.valueOf(e));
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("FAIL===", e + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ClassAdministrationActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }
    private void getPic(){
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", USERID);
        maps.put("classid", CLASSID);
        mList.clear();
        HttpClient.get(this, "https://api.school.example:8088/api/app/getInvitePic", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)){
                    if (!isDestroyed()) {
                        Glide.with(ClassAdministrationActivity.this).load("https://api.school.example:8088/api/app/getInvitePic"+"?userid="+USERID+"&classid="+CLASSID).into(ivPic);
                    }
                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ClassAdministrationActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            MyUtil.closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }
    /**
     * 动态权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                boolean allGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
                if (!allGranted) {
                    showPermissionDialog();//去设置对话框
                }
                break;
            default:
                break;
        }

    }

    /**
     * 显示提示权限设置悬浮框
     */
    private void showPermissionDialog() {
        BaseDialog dialog = BaseDialogManager.getInstance(ClassAdministrationActivity.this);
        dialog.setMessage(getString(R.string.app_name) + getString(R.string.camera_qx));
        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + "com.example.zhibaoteacher" ));//跳转到本包名的
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
