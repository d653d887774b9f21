package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.ActionSheetDialog;
import com.example.zhibaoteacher.util.GlideEngine;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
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

public class EditStudentActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivGirl)
    ImageView ivGirl;
    @BindView(R.id.llGirl)
    LinearLayout llGirl;
    @BindView(R.id.ivBoy)
    ImageView ivBoy;
    @BindView(R.id.llBoy)
    LinearLayout llBoy;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.tvAge)
    TextView tvAge;
    TimePickerView pvDate;
    @BindView(R.id.rlAge)
    RelativeLayout rlAge;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    private String CHILD_ID;
    private int themeId;
    private boolean isBoy = false;
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        CHILD_ID = intent.getStringExtra("ID");

        themeId = R.style.picture_QQ_style;

        getChildInformation(CHILD_ID);

        //时间选择器
        pvDate = new TimePickerBuilder(EditStudentActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvAge.setText(getTime2(date));
            }
        })
                //只显示年月日
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    private void getChildInformation(String childrenid) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("childrenid", childrenid);

        HttpClient.get(EditStudentActivity.this, "https://api.example:8088/api/app/getChildreninfo", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    Log.e("获取小孩信息===", response);
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        String msg = jsonObject1.getString("msg");
                        if (msg.equals("success")) {
                            String data = jsonObject1.getString("data");
                            JSONObject jsonObject2 = new JSONObject(data);
                            String childrenname = jsonObject2.optString("childrenname");
                            String sex = jsonObject2.optString("sex");
                            String age = jsonObject2.optString("age");
                            String photo = jsonObject2.optString("photo");

                            tvAge.setText(age);
                            etName.setText(childrenname);
                            etName.setSelection(etName.getText().length());

                            if (sex.equals("2")) {
                                ivGirl.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                                ivBoy.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));

                                isBoy = false;

                            } else {
                                ivBoy.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                                ivGirl.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));

                                isBoy = true;

                            }

                            Glide.with(EditStudentActivity.this)
                                    .load(photo)
                                    .into(ivHead);

                            LocalMedia media = new LocalMedia();
                            media.setPath(photo.replace("@scale1.jpg", "").replace("@scale1.png", ""));
                            selectList2.clear();
                            selectList2.add(media);

                            String parentlist = jsonObject2.optString("parentlist");
                            JSONArray jsonArray = new JSONArray(parentlist);
                            JSONObject jsonObject3 = new JSONObject(String.valueOf(jsonArray.get(0)));
                            String account = jsonObject3.optString("account");

                            tvNum.setText(account);

                        }else {
                            Toast.makeText(EditStudentActivity.this,msg,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(EditStudentActivity.this,"网络连接错误,请重试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.llGirl, R.id.llBoy, R.id.rlAge, R.id.btnSave,R.id.ivHead})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) return;

        View peekDecorView = getWindow().peekDecorView();

        switch (view.getId()) {
            case R.id.llGirl:
                ivGirl.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivBoy.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));

                isBoy = false;

                break;
            case R.id.llBoy:
                ivBoy.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivGirl.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));

                isBoy = true;

                break;
            case R.id.rlAge:

                if (peekDecorView != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(tvAge.getWindowToken(), 0);
                }

                pvDate.show();

                break;
            case R.id.btnSave:

                save();

                break;
            case R.id.ivHead:

                if (peekDecorView != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(tvAge.getWindowToken(), 0);
                }

                changeHead();

                break;
        }
    }

    //拿到的时间转换成字符串“yyyy-MM-dd“
    public String getTime2(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private void save() {
        Map<String, Object> maps = new HashMap<>();

        maps.put("childrenid", CHILD_ID);
        maps.put("name", etName.getText().toString());
        if (isBoy) {
            maps.put("sex", "1");
        } else {
            maps.put("sex", "2");
        }
        maps.put("birthday", tvAge.getText().toString());

        HttpClient.post(EditStudentActivity.this, "https://api.example:8088/api/app/modChildreninfo", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    Log.e("修改学生信息===", response);
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        String msg = jsonObject1.getString("msg");
                        if (msg.equals("success")) {
                            Toast.makeText(EditStudentActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(EditStudentActivity.this,msg,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(EditStudentActivity.this,"网络连接错误,请重试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    //更换头像
    private void changeHead() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PictureSelector.create(EditStudentActivity.this)
                                        .themeStyle(R.style.picture_default_style) // xml设置主题
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置屏幕方向
                                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                        .openExternalPreview(0, selectList2);
                            }
                        }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Gray,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PictureSelector.create(EditStudentActivity.this)
                                        .openGallery(PictureMimeType.ofImage())//图片类型
                                        .theme(themeId)//风格样式
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .selectionMode(PictureConfig.SINGLE) // 多选 or 单选
                                        .isPageStrategy(true, true)//开启分页模式
                                        .isSingleDirectReturn(true)//单选模式下是否直接返回
                                        .isWeChatStyle(false)
                                        .isCamera(false)//显示拍照按钮
                                        .isZoomAnim(false)
                                        .maxSelectNum(1)//最大图片选择数量
                                        .minSelectNum(1)
                                        .imageSpanCount(4)//每行显示个数
                                        .openClickSound(false)// Whether to open click voice
                                        .selectionMedia(selectList)//是否传入已选图片
                                        .previewEggs(true)//预览图片时是否增强左右切换效果
                                        .isGif(false)//是否显示gif图片
                                        .isWebp(true)//是否显示webp图片
                                        .previewImage(true)//是否可预览图片
                                        .enableCrop(true)//是否裁剪
                                        .freeStyleCropEnabled(true)
                                        .circleDimmedLayer(true)//是否圆形裁剪
                                        .showCropFrame(false)//是否显示裁剪矩形边框
                                        .showCropGrid(false)//是否显示裁剪矩形网格
                                        .rotateEnabled(false)//是否可旋转图片
                                        .scaleEnabled(false)//是否可放大图片
                                        .isDragFrame(true)//是否可拖动裁剪框(固定)
                                        .hideBottomControls(true)
                                        .compress(false)//是否压缩
                                        .isReturnEmpty(true)
                                        .isAndroidQTransform(false)
                                        .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                                        .isAutomaticTitleRecyclerTop(false)//点击相册标题滚动到列表顶部
                                        .forResult(188);//结果回调onActivityResult code
                            }
                        });
        dialog.show();
    }

    private static final OkHttpClient client = new OkHttpClient();
    File file;

    //把content或file类型的Uri转换成文件路径，失败返回null
    public static String getPath(final Context context, final Uri uri) {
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
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {// 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);

                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                String cutPath = mediaList.get(0).getCutPath();

                String path;
                if (mediaList.get(0).getCutPath().contains("content:")) {
                    String realPath = getPath(getApplicationContext(), Uri.parse(mediaList.get(0).getCutPath()));
                    if (realPath == null) {
                        Toast.makeText(this, "图片读取失败，请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    path = String.valueOf(new File(realPath));
                } else {
                    path = mediaList.get(0).getCutPath();
                }
                if (path.endsWith(".heic") || path.endsWith(".webp") || path.endsWith(".heif") || path.endsWith(".HEIC") || path.endsWith(".WEBP") || path.endsWith(".HEIF")) {
                    Toast.makeText(this, "您选择的图片格式不符，请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    file = new File(path);
                    Glide.with(this).load(cutPath).into(ivHead);

                    upload("https://api.example:8088/api/app/uploadFile", file);
                }
            }
        }
    }

    private void upload(String url,File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//通过表单上传
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("uploadsource", "1")
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(EditStudentActivity.this, "头像上传失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();

                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    String msg = jsonObject1.getString("msg");
                    String success = jsonObject1.optString("url");
                    if (msg.equals("success")) {

                        Map<String, Object> maps = new HashMap<>();
                        maps.put("childrenid", CHILD_ID);
                        maps.put("pic", success);
                        Log.e("修改用户头像maps===", String.valueOf(maps));

                        HttpClient.post(EditStudentActivity.this, "https://api.example:8088/api/app/modChildrenAvatar", maps, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String response) {
                                super.onSuccess(response);
                                if (!TextUtils.isEmpty(response)) {
                                    Log.e("修改用户头像===", response);
                                    try {
                                        JSONObject jsonObject1 = new JSONObject(response);
                                        String msg = jsonObject1.getString("msg");
                                        if (msg.equals("success")) {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(EditStudentActivity.this, "修改成功", Toast.LENGTH_SHORT).show();

                                                    getChildInformation(CHILD_ID);
                                                }
                                            });

                                        } else {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(EditStudentActivity.this, msg, Toast.LENGTH_SHORT).show();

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
                                Toast.makeText(EditStudentActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EditStudentActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
