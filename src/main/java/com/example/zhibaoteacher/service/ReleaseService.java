package com.example.zhibaoteacher.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.example.zhibaoteacher.fragment.HomeFragment;
import com.example.zhibaoteacher.info.CollectInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.JSONUtils;
import com.example.zhibaoteacher.util.LocalData;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.entity.LocalMedia;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseService extends Service {
    File mFile;
    private String SUPPORT="";
    private static final OkHttpClient client =new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    public static ReleaseService instance;
    private String CLASSID,USERID,videoID;
    private String themeID="",themeName="",mTitle,mContent;
    List<LocalMedia> resultList=new ArrayList<>();
    List<LocalMedia> resultListNew=new ArrayList<>();
    private String publishtime="";
    private String outTime="0";
    private String filesID="",childrenIDs="";
    private String unSee="";
    private int picNum=0;
    private int allPicNum=0,needUpLoadNum=0;
    private Intent updateIntent = null;
    private boolean isUpLoading=false;
    private boolean canUpLoading=false;
    private int tryPicTimes=0,tryTimes=0;
    private static final int DOWNLOAD_COMPLETE = 0;
    private static final int DOWNLOAD_FAIL = 1;
    private String exampleid="";
    private String coverID="",replayType,videoForChilds="";
    private static String videoPath;
    @Override
    public IBinder onBind(Intent arg0) {
        Log.e("service======", "onBind");
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("service======", "onStartCommand");
        USERID=new LocalData().GetStringData(this,"id");
        CLASSID=new LocalData().GetStringData(this,"classid");
        SUPPORT=new LocalData().GetStringData(this,"support");
        instance = this;
        File f = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (!f.exists()) {
            f.mkdir();
        }
        outputPath = f +"/testsound.mp4";
        if(intent!=null&&intent.getStringExtra("CONTENT")!=null){

        }else{
            stopService(new Intent(this, ReleaseService.class));
            return START_NOT_STICKY;
        }
        mTitle=intent.getStringExtra("TITLE");
        mContent=intent.getStringExtra("CONTENT");
        themeID=intent.getStringExtra("themeID");
        themeName=intent.getStringExtra("themeName");
        publishtime=intent.getStringExtra("publishtime");
        unSee=intent.getStringExtra("unsee");
        outTime=intent.getStringExtra("remindtime");
        exampleid=intent.getStringExtra("exampleid");
        replayType=intent.getStringExtra("isWorksAnalysis");

        resultList= (List<LocalMedia>) intent.getSerializableExtra("LIST");
        coverID=intent.getStringExtra("coverID");

        for (int i=0;i<resultList.size();i++){
            if(resultList.get(i).getRealPath().endsWith(".mp4")){
                videoPath=resultList.get(i).getRealPath();
                videoForChilds=resultList.get(i).getCutPath();
                resultList.remove(i);
                i=resultList.size();
            }
        }
        picNum=0;
        allPicNum=resultList.size();
        needUpLoadNum=allPicNum;
        updateIntent = new Intent(this, ReleaseService.class);
        new Thread(new updateRunnable()).start();
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onCreate() {
        Log.e("service======", "onCreate");
        super.onCreate();
    }
    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("service======", "onUnbind");
        return super.onUnbind(intent);
    }
    @Override
    public void onDestroy() {
        Log.e("service======", "onDestroy");
        super.onDestroy();
    }

    class updateRunnable implements Runnable{
        Message message = updateHandler.obtainMessage();
        @Override
        public void run() {
            if(resultList.size()==1&&resultList.get(0).getRealPath().endsWith(".mp4")){
                    // 创建File对象
                    File file = new File(videoPath);
                    // 检查文件是否存在并且是文件
                    float fileSizeMB=0;
                    if (file.exists() && file.isFile()) {
                        // 获取文件大小（字节）
                        float fileSizeBytes = (float)file.length();
                        float fileSizeKB = fileSizeBytes / 1024;
                        fileSizeMB = fileSizeKB / 1024;
                        // 输出文件大小（可选的单位转换）
                        System.out.println("文件大小为：" + fileSizeKB + " KB 或 " + fileSizeMB + " MB 或 " + (fileSizeMB / 1024) + " GB");
                    } else {
                       System.out.println("文件不存在或不是一个文件");
                    }
                    if (fileSizeMB<50){
                        File file1 = new File(videoPath);
                        releaseVideo(file1);
                        HomeFragment.instance.upDate3(100);
                    } else if(fileSizeMB<100) {
                        transcodeVideo(1);
                    }else if(fileSizeMB<200){
                        transcodeVideo(2);
                    }else if(fileSizeMB<300){
                        transcodeVideo(3);
                    }else if(fileSizeMB<400){
                        transcodeVideo(4);
                    }else if(fileSizeMB<500){
                        transcodeVideo(5);
                    }else {
                        transcodeVideo(6);
                    }
            }else{
                if(coverID.isEmpty()){
                    message.what = DOWNLOAD_COMPLETE;
                    try{
                    // 压缩
                        resultListNew.clear();
                        resultListNew.add(resultList.get(picNum));
                        Luban.with(getApplicationContext())
                                .loadMediaData(resultListNew)
                                .ignoreBy(100)
                                .isCamera(false)
                                .setCompressQuality(100)
                                .setTargetDir("")
                                .setFocusAlpha(false)
                                .setNewCompressFileName("")
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                            HomeFragment.instance.upDate();
                                    }
                                    @Override
                                    public void onSuccess(List<LocalMedia> list) {
                                        resultListNew=list;
                                        if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                            if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getCompressPath());
                                            }
                                        }else{
                                            if(resultListNew.get(0).getPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getPath());
                                            }
                                        }
                                        HomeFragment.instance.Show("show",0,resultList.size());
                                        isUpLoading = true;
                                        canUpLoading = true;
                                        picNum = 0;
                                        tryPicTimes = 0;
                                        tryTimes=0;
                                        upload("https://api.example:8088/api/app/uploadFile", mFile);
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                            if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getCompressPath());
                                            }
                                        }else{
                                            if(resultListNew.get(0).getPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getPath());
                                            }
                                        }
                                        HomeFragment.instance.Show("show",0,resultList.size());
                                        isUpLoading = true;
                                        canUpLoading = true;
                                        picNum = 0;
                                        tryPicTimes = 0;
                                        upload("https://api.example:8088/api/app/uploadFile", mFile);
                                    }
                                }).launch();
                    }catch(Exception e){
                        e.printStackTrace();
                        resultListNew.clear();
                        resultListNew.add(resultList.get(picNum));
                        Luban.with(getApplicationContext())
                                .loadMediaData(resultListNew)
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
                                        resultListNew=list;
                                        if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                            if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getCompressPath());
                                            }
                                        }else{
                                            if(resultListNew.get(0).getPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getPath());
                                            }
                                        }
                                        HomeFragment.instance.Show("show",0,resultList.size());
                                        isUpLoading = true;
                                        canUpLoading = true;
                                        picNum = 0;
                                        tryPicTimes = 0;
                                        upload("https://api.example:8088/api/app/uploadFile", mFile);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                            if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getCompressPath());
                                            }
                                        }else{
                                            if(resultListNew.get(0).getPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getPath());
                                            }
                                        }
                                        HomeFragment.instance.Show("show",0,resultList.size());
                                        isUpLoading = true;
                                        canUpLoading = true;
                                        picNum = 0;
                                        tryPicTimes = 0;
                                        upload("https://api.example:8088/api/app/uploadFile", mFile);
                                    }
                                }).launch();
                    }
                }else{
                    File file = new File(videoPath);
                    // 检查文件是否存在并且是文件
                    float fileSizeMB=0;
                    if (file.exists() && file.isFile()) {
                        // 获取文件大小（字节）
                        float fileSizeBytes = (float)file.length();
                        float fileSizeKB = fileSizeBytes / 1024;
                        fileSizeMB = fileSizeKB / 1024;
                        // 输出文件大小（可选的单位转换）
                        System.out.println("文件大小为：" + fileSizeKB + " KB 或 " + fileSizeMB + " MB 或 " + (fileSizeMB / 1024) + " GB");
                    } else {
                        System.out.println("文件不存在或不是一个文件");
                    }
                    if (fileSizeMB<50){
                        File file1 = new File(videoPath);
                        releaseVideo(file1);
                        HomeFragment.instance.upDate3(100);
                    } else if(fileSizeMB<100) {
                        transcodeVideo(1);
                    }else if(fileSizeMB<200){
                        transcodeVideo(2);
                    }else if(fileSizeMB<300){
                        transcodeVideo(3);
                    }else if(fileSizeMB<400){
                        transcodeVideo(4);
                    }else if(fileSizeMB<500){
                        transcodeVideo(5);
                    }else{
                        transcodeVideo(6);
                    }

                }
            }
        }
    }
    String outputPath="";
    private Handler updateHandler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == DOWNLOAD_COMPLETE)
            {                                if (needUpLoadNum<allPicNum){
                    HomeFragment.instance.ShowCant("2");
                    stopService(updateIntent);
                }else{
                    HomeFragment.instance.Show("gone",0,0);
                    stopService(updateIntent);
                }
            }
            stopService(updateIntent);
        }
    };
    public static String getPath(final Context context, final Uri uri) {

        // the content provider:
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // File
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // A content uri with no file path behind it is handed back as it is; opening it then fails.
        return uri.toString();
    }

    private void transcodeVideo(int taskID) {
        String commd = "";
        Log.e("input=== ",  videoPath + "   outPath= " + outputPath);
        if (taskID == 1) {
            commd = "ffmpeg -y -i " + videoPath + " -b "+(1500)+"k -r 24 -vcodec libx264 -preset fast " + outputPath;
        } else if (taskID == 2) {
            commd = "ffmpeg -y -i " + videoPath + " -b "+(1500)+"k -r 24 -vcodec libx264 -preset fast " + outputPath;
        } else if (taskID == 3) {
            commd = "ffmpeg -y -i " + videoPath + " -b "+(2000)+"k -r 25 -vcodec libx264 -preset fast " + outputPath;
        } else if (taskID == 4) {
            commd = "ffmpeg -y -i " + videoPath + " -b "+(2500)+"k -r 25 -vcodec libx264 -preset fast " + outputPath;
        } else if (taskID == 5) {
            commd = "ffmpeg -y -i " + videoPath + " -b "+(3000)+"k -r 30 -vcodec libx264 -preset medium " + outputPath;
        } else if (taskID == 6) {
            commd = "ffmpeg -y -i " + videoPath + " -b "+(3500)+"k -r 30 -vcodec libx264 -preset medium " + outputPath;
        }
        //按空格分割
        String[] commands = commd.replace(videoPath, "\u0001").split(" ");
        for (int i = 0; i < commands.length; i++) {
            if (commands[i].equals("\u0001")) {
                commands[i] = videoPath;
            }
        }
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        Log.e("11111111","处理成功");

                        File file = new File(outputPath);

                        releaseVideo(file);
                        HomeFragment.instance.upDate2(100);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        //展示进度
                        Log.e("11111111",progress+"  "+progressTime);
                        HomeFragment.instance.upDate2(progress);
                    }

                    @Override
                    public void onCancel() {
                        Log.e("11111111","已取消");
                    }

                    @Override
                    public void onError(String message) {
                        Log.e("11111111","出错了 onError："+message);
                        HomeFragment.instance.ShowCant("tryFail");
                        stopService(updateIntent);
                    }
                });
    }
    private void releaseVideo(File file){
        Map<String, Object> iparams = new HashMap<String, Object>();
        iparams.put("file", file);
        iparams.put("needadjust","0");
        iparams.put("uploadsource","1");
        HttpClient.post(getApplicationContext(), "https://api.example:8088/api/app/uploadFile", iparams, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject obj=new JSONObject(response);
                        String messages=obj.getString("msg");
                        if (messages.equals("success")) {
                            Log.e("0======", response);
                            String code=obj.optString("code");
                            String path=obj.optString("url");
                            String fileid=obj.optString("fileid");
                            if(messages.equals("success")){
                                videoID=fileid;
                                if(resultList.size()>=1){
                                //上传图片
                                    try{
                                        resultListNew.clear();
                                        resultListNew.add(resultList.get(picNum));
                                        Luban.with(getApplicationContext())
                                                .loadMediaData(resultListNew)
                                                .ignoreBy(100)
                                                .isCamera(false)
                                                .setCompressQuality(100)
                                                .setTargetDir("")
                                                .setFocusAlpha(false)
                                                .setNewCompressFileName("")
                                                .setCompressListener(new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {
                                                        HomeFragment.instance.upDate();
                                                    }
                                                    @Override
                                                    public void onSuccess(List<LocalMedia> list) {
                                                        resultListNew=list;
                                                        if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                            if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                            }else{
                                                                mFile = new File(resultListNew.get(0).getCompressPath());
                                                            }
                                                        }else{
                                                            if(resultListNew.get(0).getPath().contains("content:")){
                                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                            }else{
                                                                mFile = new File(resultListNew.get(0).getPath());
                                                            }
                                                        }
                                                        HomeFragment.instance.Show("show",0,resultList.size());
                                                        isUpLoading = true;
                                                        canUpLoading = true;
                                                        picNum = 0;
                                                        tryPicTimes = 0;
                                                        tryTimes=0;
                                                        upload("https://api.example:8088/api/app/uploadFile", mFile);
                                                    }
                                                    @Override
                                                    public void onError(Throwable e) {
                                                        if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                            if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                            }else{
                                                                mFile = new File(resultListNew.get(0).getCompressPath());
                                                            }
                                                        }else{
                                                            if(resultListNew.get(0).getPath().contains("content:")){
                                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                            }else{
                                                                mFile = new File(resultListNew.get(0).getPath());
                                                            }
                                                        }
                                                        HomeFragment.instance.Show("show",0,resultList.size());
                                                        isUpLoading = true;
                                                        canUpLoading = true;
                                                        picNum = 0;
                                                        tryPicTimes = 0;
                                                        upload("https://api.example:8088/api/app/uploadFile", mFile);
                                                    }
                                                }).launch();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        resultListNew.clear();
                                        resultListNew.add(resultList.get(picNum));
                                        Luban.with(getApplicationContext())
                                                .loadMediaData(resultListNew)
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
                                                        resultListNew=list;
                                                        if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                            if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                            }else{
                                                                mFile = new File(resultListNew.get(0).getCompressPath());
                                                            }
                                                        }else{
                                                            if(resultListNew.get(0).getPath().contains("content:")){
                                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                            }else{
                                                                mFile = new File(resultListNew.get(0).getPath());
                                                            }
                                                        }
                                                        HomeFragment.instance.Show("show",0,resultList.size());
                                                        isUpLoading = true;
                                                        canUpLoading = true;
                                                        picNum = 0;
                                                        tryPicTimes = 0;
                                                        upload("https://api.example:8088/api/app/uploadFile", mFile);
                                                    }
                                                    @Override
                                                    public void onError(Throwable e) {
                                                        if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                            if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                            }else{
                                                                mFile = new File(resultListNew.get(0).getCompressPath());
                                                            }
                                                        }else{
                                                            if(resultListNew.get(0).getPath().contains("content:")){
                                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                            }else{
                                                                mFile = new File(resultListNew.get(0).getPath());
                                                            }
                                                        }
                                                        HomeFragment.instance.Show("show",0,resultList.size());
                                                        isUpLoading = true;
                                                        canUpLoading = true;
                                                        picNum = 0;
                                                        tryPicTimes = 0;
                                                        upload("https://api.example:8088/api/app/uploadFile", mFile);
                                                    }
                                                }).launch();
                                    }
                                }else{
                                    // 提交信息
                                    upLoadAgain();
                                }
                            }else{
                                Log.e("0======1", "上传失败");
                                HomeFragment.instance.ShowCant("tryFail");
                                stopService(updateIntent);
                            }
                        } else {
                            Log.e("上传视频====", messages);
                            HomeFragment.instance.ShowCant("tryFail");
                            stopService(updateIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        HomeFragment.instance.ShowCant("tryFail");
                        stopService(updateIntent);
                    }
                }else{
                    HomeFragment.instance.ShowCant("tryFail");
                    stopService(updateIntent);
                }
            }
            @Override
            public void onFailure(Request request, IOException error) {
                super.onFailure(request, error);
                Log.e("上传视频====", String.valueOf(error));
                HomeFragment.instance.ShowCant("tryFail");
                stopService(updateIntent);
            }
        });
    }
    //暂停和重试
    public void Stop(String string){
        if(string.equals("yes")){
            canUpLoading=true;

            resultListNew.clear();
            resultListNew.add(resultList.get(picNum));
            Luban.with(getApplicationContext())
                    .loadMediaData(resultListNew)
                    .ignoreBy(100)
                    .isCamera(false)
                    .setCompressQuality(100)
                    .setTargetDir("")
                    .setFocusAlpha(false)
                    .setNewCompressFileName("")
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(List<LocalMedia> list) {
                            resultListNew=list;
                            if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                if(resultListNew.get(0).getCompressPath().contains("content:")){
                                    mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                }else{
                                    mFile = new File(resultListNew.get(0).getCompressPath());
                                }
                            }else{
                                if(resultListNew.get(0).getPath().contains("content:")){
                                    mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                }else{
                                    mFile = new File(resultListNew.get(0).getPath());
                                }
                            }
                            isUpLoading = true;
                            canUpLoading = true;
                            upload("https://api.example:8088/api/app/uploadFile", mFile);
                        }
                        @Override
                        public void onError(Throwable e) {
                            if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                if(resultListNew.get(0).getCompressPath().contains("content:")){
                                    mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                }else{
                                    mFile = new File(resultListNew.get(0).getCompressPath());
                                }
                            }else{
                                if(resultListNew.get(0).getPath().contains("content:")){
                                    mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                }else{
                                    mFile = new File(resultListNew.get(0).getPath());
                                }
                            }
                            HomeFragment.instance.Show("show",0,resultList.size());
                            isUpLoading = true;
                            canUpLoading = true;
                            picNum = 0;
                            upload("https://api.example:8088/api/app/uploadFile", mFile);
                        }
                        @Override
                        public void onStart() {

                        }
                    }).launch();
        }else if(string.equals("no")){
            canUpLoading=false;
        }else if(string.equals("stop")){
            canUpLoading=false;
            picNum=0;
            themeID="";
            themeName="";
            resultList.clear();
            publishtime="";
            outTime="0";
            filesID="";
            childrenIDs="";
            unSee="";
            stopService(updateIntent);
            onDestroy();
        }
    }
    // 上传信息
    private void upload(String apiUrl, File file) {
        if (tryPicTimes>=10){
            tryPicTimes=0;
            needUpLoadNum=needUpLoadNum-1;
            int userIDNum = new StringBuilder(filesID).toString().split(",").length;
            userIDNum=filesID.equals("")?0:userIDNum;
            if(userIDNum>=needUpLoadNum){
                if (needUpLoadNum<=0){
                    HomeFragment.instance.ShowCant("1");
                    stopService(updateIntent);
                }else{
                    tryTimes++;
                    upLoadAgain();
                }
            }else{
                picNum++;
                resultListNew.clear();
                resultListNew.add(resultList.get(picNum));
                Luban.with(getApplicationContext())
                        .loadMediaData(resultListNew)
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
                                resultListNew=list;
                                if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                    if(resultListNew.get(0).getCompressPath().contains("content:")){
                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                    }else{
                                        mFile = new File(resultListNew.get(0).getCompressPath());
                                    }
                                }else{
                                    if(resultListNew.get(0).getPath().contains("content:")){
                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                    }else{
                                        mFile = new File(resultListNew.get(0).getPath());
                                    }
                                }
                                upload("https://api.example:8088/api/app/uploadFile", mFile);
                            }
                            @Override
                            public void onError(Throwable e) {
                                if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                    if(resultListNew.get(0).getCompressPath().contains("content:")){
                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                    }else{
                                        mFile = new File(resultListNew.get(0).getCompressPath());
                                    }
                                }else{
                                    if(resultListNew.get(0).getPath().contains("content:")){
                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                    }else{
                                        mFile = new File(resultListNew.get(0).getPath());
                                    }
                                }
                                upload("https://api.example:8088/api/app/uploadFile", mFile);
                            }
                        }).launch();
            }
        }else{
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            RequestBody requestBody=new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .addFormDataPart("needadjust", "0")
                    .addFormDataPart("uploadsource", "1")
                    .build();
            Request request=new Request.Builder()
                    .url(apiUrl)
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String message=response.body().string();
                    try {
                        JSONObject obj=new JSONObject(message);
                        String code=obj.optString("code");
                        String messages=obj.optString("msg");
                        String path=obj.optString("url");
                        String fileid=obj.optString("fileid");
                        //判断暂停后再执行
                        if (!canUpLoading){
                            return;
                        }
                        if(messages.equals("success")){
                            //成功以后，依次获取fileid
                            if(filesID.equals("")){
                                filesID=fileid;
                                if(picNum<resultList.size()){
                                    if(resultList.get(picNum).getCutPath()!=null&&!resultList.get(picNum).getCutPath().equals("")){
                                        childrenIDs=resultList.get(picNum).getCutPath();
                                    }else{
                                        childrenIDs="00000";
                                    }
                                }
                            }else{
                                filesID=filesID+","+fileid;
                                if(picNum<resultList.size()){
                                    if(resultList.get(picNum).getCutPath()!=null&&!resultList.get(picNum).getCutPath().equals("")){
                                        childrenIDs=childrenIDs+"_"+resultList.get(picNum).getCutPath();
                                    }else{
                                        childrenIDs=childrenIDs+"_00000";
                                    }
                                }
                            }
                            //再次获取
                            int userIDNum = new StringBuilder(filesID).toString().split(",").length;
                            userIDNum=filesID.equals("")?0:userIDNum;
                            if(userIDNum<needUpLoadNum){
                                HomeFragment.instance.upDate1(picNum+1,resultList.size(),themeName,mTitle);
                                if(isUpLoading && canUpLoading){
                                    picNum++;
                                    resultListNew.clear();
                                    resultListNew.add(resultList.get(picNum));
                                    Luban.with(getApplicationContext())
                                            .loadMediaData(resultListNew)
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
                                                    resultListNew=list;
                                                    if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                        if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getCompressPath());
                                                        }
                                                    }else{
                                                        if(resultListNew.get(0).getPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getPath());
                                                        }
                                                    }
                                                    upload("https://api.example:8088/api/app/uploadFile", mFile);
                                                }
                                                @Override
                                                public void onError(Throwable e) {
                                                    if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                        if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getCompressPath());
                                                        }
                                                    }else{
                                                        if(resultListNew.get(0).getPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getPath());
                                                        }
                                                    }
                                                    upload("https://api.example:8088/api/app/uploadFile", mFile);
                                                }
                                            }).launch();
                                }
                            }else{
                                if(canUpLoading){
                                    tryTimes++;
                                    upLoadAgain();
                                }else{
                                    stopService(updateIntent);
                                }
                            }
                        }else {
                            if(code.equals("1027")){
                            //失败的替补处理
                                needUpLoadNum=needUpLoadNum-1;
                                int userIDNum = new StringBuilder(filesID).toString().split(",").length;
                                userIDNum=filesID.equals("")?0:userIDNum;
                                if(userIDNum>=needUpLoadNum){
                                    if (needUpLoadNum<=0){
                                        HomeFragment.instance.ShowCant("1");
                                        stopService(updateIntent);
                                    }else{
                                        tryTimes++;
                                        upLoadAgain();
                                    }
                                }else{
                                    picNum++;
                                    resultListNew.clear();
                                    resultListNew.add(resultList.get(picNum));
                                    Luban.with(getApplicationContext())
                                            .loadMediaData(resultListNew)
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
                                                    resultListNew=list;
                                                    if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                        if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getCompressPath());
                                                        }
                                                    }else{
                                                        if(resultListNew.get(0).getPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getPath());
                                                        }
                                                    }
                                                    upload("https://api.example:8088/api/app/uploadFile", mFile);
                                                }
                                                @Override
                                                public void onError(Throwable e) {
                                                    if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                        if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getCompressPath());
                                                        }
                                                    }else{
                                                        if(resultListNew.get(0).getPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getPath());
                                                        }
                                                    }
                                                    upload("https://api.example:8088/api/app/uploadFile", mFile);
                                                }
                                            }).launch();
                                }
                            }else if(code.equals("1029")){
                                needUpLoadNum=needUpLoadNum-1;
                                int userIDNum = new StringBuilder(filesID).toString().split(",").length;
                                userIDNum=filesID.equals("")?0:userIDNum;
                                if(userIDNum>=needUpLoadNum){
                                    if (needUpLoadNum<=0){
                                        HomeFragment.instance.ShowCant("1");
                                        stopService(updateIntent);
                                    }else{
                                        tryTimes++;
                                        upLoadAgain();
                                    }
                                }else{
                                    picNum++;
                                    resultListNew.clear();
                                    resultListNew.add(resultList.get(picNum));
                                    Luban.with(getApplicationContext())
                                            .loadMediaData(resultListNew)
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
                                                    resultListNew=list;
                                                    if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                        if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getCompressPath());
                                                        }
                                                    }else{
                                                        if(resultListNew.get(0).getPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getPath());
                                                        }
                                                    }
                                                    upload("https://api.example:8088/api/app/uploadFile", mFile);
                                                }
                                                @Override
                                                public void onError(Throwable e) {
                                                    if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                        if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getCompressPath());
                                                        }
                                                    }else{
                                                        if(resultListNew.get(0).getPath().contains("content:")){
                                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                        }else{
                                                            mFile = new File(resultListNew.get(0).getPath());
                                                        }
                                                    }
                                                    upload("https://api.example:8088/api/app/uploadFile", mFile);
                                                }
                                            }).launch();
                                }
                            }else{
                                tryPicTimes++;
                                resultListNew.clear();
                                resultListNew.add(resultList.get(picNum));
                                Luban.with(getApplicationContext())
                                        .loadMediaData(resultListNew)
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
                                                resultListNew=list;
                                                if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                    if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                    }else{
                                                        mFile = new File(resultListNew.get(0).getCompressPath());
                                                    }
                                                }else{
                                                    if(resultListNew.get(0).getPath().contains("content:")){
                                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                    }else{
                                                        mFile = new File(resultListNew.get(0).getPath());
                                                    }
                                                }
                                                upload("https://api.example:8088/api/app/uploadFile", mFile);
                                            }
                                            @Override
                                            public void onError(Throwable e) {
                                                if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                                    if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                                    }else{
                                                        mFile = new File(resultListNew.get(0).getCompressPath());
                                                    }
                                                }else{
                                                    if(resultListNew.get(0).getPath().contains("content:")){
                                                        mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                                    }else{
                                                        mFile = new File(resultListNew.get(0).getPath());
                                                    }
                                                }
                                                upload("https://api.example:8088/api/app/uploadFile", mFile);
                                            }
                                        }).launch();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        //判断暂停后再执行
                        if (!canUpLoading){
                            return;
                        }
                        tryPicTimes++;
                        resultListNew.clear();
                        resultListNew.add(resultList.get(picNum));
                        Luban.with(getApplicationContext())
                                .loadMediaData(resultListNew)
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
                                        resultListNew=list;
                                        if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                            if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getCompressPath());
                                            }
                                        }else{
                                            if(resultListNew.get(0).getPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getPath());
                                            }
                                        }
                                        upload("https://api.example:8088/api/app/uploadFile", mFile);
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                            if(resultListNew.get(0).getCompressPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getCompressPath());
                                            }
                                        }else{
                                            if(resultListNew.get(0).getPath().contains("content:")){
                                                mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                            }else{
                                                mFile = new File(resultListNew.get(0).getPath());
                                            }
                                        }
                                        upload("https://api.example:8088/api/app/uploadFile", mFile);
                                    }
                                }).launch();
                    }
                }
                @Override
                public void onFailure(Call call, IOException e) {
                    //判断暂停后再执行
                    if (!canUpLoading){
                        return;
                    }
                    tryPicTimes++;
                    resultListNew.clear();
                    resultListNew.add(resultList.get(picNum));
                    Luban.with(getApplicationContext())
                            .loadMediaData(resultListNew)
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
                                    resultListNew=list;
                                    if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                        if(resultListNew.get(0).getCompressPath().contains("content:")){
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                        }else{
                                            mFile = new File(resultListNew.get(0).getCompressPath());
                                        }
                                    }else{
                                        if(resultListNew.get(0).getPath().contains("content:")){
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                        }else{
                                            mFile = new File(resultListNew.get(0).getPath());
                                        }
                                    }
                                    upload("https://api.example:8088/api/app/uploadFile", mFile);
                                }
                                @Override
                                public void onError(Throwable e) {
                                    if(resultListNew.get(0).getCompressPath()!=null&&!resultListNew.get(0).getCompressPath().equals("")){
                                        if(resultListNew.get(0).getCompressPath().contains("content:")){
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getCompressPath())));
                                        }else{
                                            mFile = new File(resultListNew.get(0).getCompressPath());
                                        }
                                    }else{
                                        if(resultListNew.get(0).getPath().contains("content:")){
                                            mFile = new File(getPath(getApplicationContext(), Uri.parse(resultListNew.get(0).getPath())));
                                        }else{
                                            mFile = new File(resultListNew.get(0).getPath());
                                        }
                                    }
                                    upload("https://api.example:8088/api/app/uploadFile", mFile);
                                }
                            }).launch();

                }
            });
        }
    }
    private void upLoadAgain(){
        if(filesID.equals("")&&videoID.isEmpty()){
            HomeFragment.instance.ShowCant("tryFail");
        }else{
            if (tryTimes>1){
                HomeFragment.instance.ShowCant("tryFail");
                stopService(updateIntent);
            }else{
                String[] userID = new StringBuilder(filesID).toString().split(",");
                Map<String, Object> iparams = new HashMap<String, Object>();
                iparams.put("userid", USERID);
                iparams.put("classid",CLASSID);
                iparams.put("type","1");
                iparams.put("themeid",themeID);
                iparams.put("publishtime",publishtime);
                if(unSee.equals("")) {
                    iparams.put("unsee", "");
                }else{
                    iparams.put("unsee", unSee);
                }
                iparams.put("remindtime",outTime);
                iparams.put("fileids",filesID);
                iparams.put("title",mTitle);
                iparams.put("content",mContent);
                iparams.put("voicefileid","");
                iparams.put("openflag","1");
                if(exampleid!=null&&!exampleid.isEmpty()){
                    iparams.put("exampleid",exampleid);
                }
                if(SUPPORT.equals("1")){
                    iparams.put("collectType","1");
                }else if(SUPPORT.equals("0")){
                    iparams.put("collectType","0");
                }
                iparams.put("replayType",replayType);
                if(!coverID.isEmpty()){
                    iparams.put("videoFileid",videoID);
                    iparams.put("videoCoverFileid",coverID);
                    List<CollectInfo> list = new ArrayList<>();
                    CollectInfo collectInfo1 = new CollectInfo();
                    collectInfo1.setFileid(videoID);
                    if(videoForChilds!=null&&!videoForChilds.isEmpty()){
                        collectInfo1.setChildrenids(videoForChilds);
                    }else {
                        collectInfo1.setChildrenids("");
                    }
                    collectInfo1.setCoverFileid(coverID);
                    list.add(collectInfo1);
                    String json = JSONUtils.toJson(list, 0);
                    try {
                        iparams.put("videoCollect2childrenidlist", new JSONArray(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                List<CollectInfo> list = new ArrayList<>();
                String[] childrenList = new StringBuilder(childrenIDs).toString().split("_");
                for (int i = 0; i < userID.length; i++) {
                    CollectInfo info = new CollectInfo();
                    info.setFileid(userID[i]);
                    if(i<childrenList.length){
                        if(childrenList[i].equals("00000")){
                            info.setChildrenids("");
                        }else{
                            info.setChildrenids(childrenList[i]);
                        }
                        list.add(info);
                    }
                }
                String json = JSONUtils.toJson(list, 0);
                try {
                    iparams.put("collect2childrenidlist", new JSONArray(json));
                    Log.e("发布动态maps===", String.valueOf(iparams));
                    HttpClient.post(getApplicationContext(), "https://api.example:8088/api/app/addReplay", iparams, new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            if (!TextUtils.isEmpty(response)) {
                                Log.e("发布动态===", response);
                                try {
                                    JSONObject obj=new JSONObject(response);
                                    String messages=obj.getString("msg");
                                    if (messages.equals("success")) {
                                        picNum=0;//恢复初始
                                        filesID="";
                                        new LocalData().SaveData(getApplicationContext(),"need_refesh","yes");
                                        Message message = updateHandler.obtainMessage();
                                        message.what = DOWNLOAD_COMPLETE;
                                        updateHandler.sendMessage(message);
                                    } else {
                                        Timer timer=new Timer();
                                        timer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                tryTimes++;
                                                upLoadAgain();
                                            }
                                        },1000);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else{
                                HomeFragment.instance.ShowCant("tryFail");
                                stopService(updateIntent);
                            }
                        }
                        @Override
                        public void onFailure(Request request, IOException error) {
                            super.onFailure(request, error);
                            Timer timer=new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    tryTimes++;
                                    upLoadAgain();
                                }
                            },1000);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
