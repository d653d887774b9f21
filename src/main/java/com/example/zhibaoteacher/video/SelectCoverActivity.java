package com.example.zhibaoteacher.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.view.HeadTitle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * @Description: 选择视频封面
 * The video at the extra "path" is shown one frame at a time; the seek bar picks the moment. "完成" uploads
 * the frame on screen as the cover and answers result 100 with its file id in "coverID".
 */
public class SelectCoverActivity extends BaseActivity {
    HeadTitle headTitle;
    ImageView ivCover;
    SeekBar seekBar;
    LoadingDialog loadingDialog;
    private MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private Bitmap cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cover);
        headTitle = findViewById(R.id.headTitle);
        ivCover = findViewById(R.id.ivCover);
        seekBar = findViewById(R.id.seekBar);
        loadingDialog = LoadingDialog.showDialog(this);
        String path = getIntent().getStringExtra("path");
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            seekBar.setMax(TextUtils.isEmpty(duration) ? 0 : Integer.parseInt(duration));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        showFrame(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showFrame(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        headTitle.getRightTextView().setText("完成");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cover == null) {
                    Toast.makeText(SelectCoverActivity.this, "无法读取视频画面", Toast.LENGTH_SHORT).show();
                } else {
                    upload();
                }
            }
        });
    }

    private void showFrame(int ms) {
        try {
            cover = retriever.getFrameAtTime(ms * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            cover = null;
        }
        ivCover.setImageBitmap(cover);
    }

    private void upload() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cover.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "封面保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show();
        Map<String, Object> maps = new HashMap<>();
        maps.put("file", file);
        maps.put("needadjust", "0");
        maps.put("uploadsource", "1");
        HttpClient.post(this, "https://server.example:8088/api/app/uploadFile", maps, new HttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                loadingDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.optString("msg").equals("success")) {
                        Intent intent = new Intent();
                        intent.putExtra("coverID", object.optString("fileid"));
                        setResult(100, intent);
                        finish();
                    } else {
                        Toast.makeText(SelectCoverActivity.this, object.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                loadingDialog.dismiss();
                Toast.makeText(SelectCoverActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            retriever.release();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
