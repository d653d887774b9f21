package com.example.zhibaoteacher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.util.ActivityManagerApplication;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.DataCleanManagerUtils;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Settings screen: shows the app version and cache size, keeps a tap-to-highlight text in tv, and
 * routes clicks for clearing the cache, logging out, feedback, complaint, rlOut and the two
 * agreement pages.
 */
public class SetActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tvHC)
    TextView tvHC;
    @BindView(R.id.rlClear)
    RelativeLayout rlClear;
    @BindView(R.id.tvQuit)
    TextView tvQuit;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvXY)
    TextView tvXY;
    @BindView(R.id.tvYS)
    TextView tvYS;
    @BindView(R.id.rlOut)
    RelativeLayout rlOut;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rlFK)
    RelativeLayout rlFK;
    @BindView(R.id.tv)
    TextView textView;
    SpannableStringBuilder style;
    @BindView(R.id.rlJB)
    RelativeLayout rlJB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getAppVersionName never returns null, so a failed lookup only leaves the text ending in
        // "V ".
        tvVersion.setText("当前版本号: V " + getAppVersionName(this));
        tvHC.setText(DataCleanManagerUtils.getTotalCacheSize(this));
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        // every character gets its own span so that a tap sets the selection position
        for (int i = 0; i < builder.length(); i++) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Black and no underline make the per-character clickable spans look like
                    // plain text.
                    ds.setColor(Color.BLACK);
                    ds.setUnderlineText(false);
                }

                // Left empty because the span only has to exist: LinkMovementMethod moves the
                // selection to the tapped span, and the view's own click listener below reads that
                // selection.
                @Override
                public void onClick(View widget) {
                }
            };
            // Each span covers exactly one character, [i, i+1), so the selection start after a tap
            // equals the tapped character's index.
            builder.setSpan(clickableSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(builder, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod, taps on the spans would not move the selection, and
        // getSelectionStart would not follow the tap.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The first tap only stores an anchor. Each later tap highlights from the anchor to the
        // tap, both ends included, then becomes the new anchor. Example: taps at 3 then 7
        // highlight characters 3 to 7 (span 3..8). A following tap at 1 highlights 1 to 7 (span
        // 1..8).
        textView.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
//开始监听
                TextView tv = (TextView) v;
//这里获取点击文字的字符串内容
                String s = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd()).
                        toString();
                if (hadOne) {
                    two = tv.getSelectionStart();
                    // The copy keeps the spans already on the text, so the whole text is painted
                    // white before any new range is added.
                    style = new SpannableStringBuilder(textView.getText());
//这里获取文字字符串长度
                    style.setSpan(new BackgroundColorSpan(Color.WHITE), 0, textView.length(), Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(style);

                    Log.e("tapped one=", one + "   two=" + two);
//如果选中文字先于第一选中文字,则倒着显示
                    if (two < one) {
                        style = new SpannableStringBuilder(textView.getText());
                        style.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.XZ)),
                                two, one + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(style);
                    } else if (two > one) {
                        style = new SpannableStringBuilder(textView.getText());
                        style.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.XZ)),
                                one, two + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(style);
                    }
                    // When both taps hit the same character, neither branch runs and only the
                    // white reset shows. The anchor still moves to the latest tap.
                    one = two;
                    two = 0;
                } else {
                    hadOne = true;
                    one = tv.getSelectionStart();
                }
            }
        });

    }

    /**
     * Set on the first tap and never cleared, so every later tap is treated as a second tap.
     */
    private boolean hadOne = false;
    private int one = 0;
    private int two = 0;

    @OnClick({R.id.rlOut, R.id.rlFK, R.id.rlClear, R.id.tvXY, R.id.tvYS, R.id.tvQuit, R.id.rlJB})
    public void onViewClicked(View view) {
        // Repeated fast taps are dropped here, on top of the debouncing listener installed by the
        // view binding.
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlClear:
                // The check compares the displayed text with the same literal written after
                // clearing. A tap after clearing therefore shows the toast instead of the dialog.
                if (tvHC.getText().toString().equals("0.00MB")) {
                    Toast.makeText(this, "暂无缓存", Toast.LENGTH_SHORT).show();
                } else {
                    BaseDialog dialog = BaseDialogManager.getInstance(this);
                    dialog.setMessage("确定要清除缓存吗?");
                    dialog.setPositiveButton("确定清除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            DataCleanManagerUtils.clearAllCache(SetActivity.this);
                            // The label is set to the literal instead of being recomputed, so it
                            // matches the "0.00MB" check above.
                            tvHC.setText("0.00MB");
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.rlFK:
                startActivity(new Intent(this, FeedBackActivityActivity.class));
                break;
            case R.id.rlJB:
                startActivity(new Intent(this, ComplainActivity.class));
                break;
            case R.id.tvQuit:
                BaseDialog dialog = BaseDialogManager.getInstance(this);
                dialog.setMessage("确定要退出当前登录账号吗?");
                dialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        //关闭所有activity
                        Map<String, Activity> destoryMap = ActivityManagerApplication.getDestoryMap();
                        // The key set is copied into a JSONArray first, so the loop walks a fixed
                        // list rather than the live key set of the map.
                        Set<String> keys = destoryMap.keySet();
                        JSONArray jsonArray = new JSONArray(keys);
                        for (int index = 0; index < jsonArray.length(); index++) {
                            try {
                                ActivityManagerApplication.destoryActivity(String.valueOf(jsonArray.get
                                        (index)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        LocalData localData = new LocalData();
                        // StartActivity treats an empty "id" as logged out and opens LoginActivity
                        // on the next launch.
                        localData.SaveData(SetActivity.this, "id", "");
                        Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // This activity is finished as well, so back from LoginActivity does not
                        // return here.
                        finish();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.rlOut:
                startActivity(new Intent(this, OutActivity.class));
                break;
            case R.id.tvXY:
                Intent intentXY = new Intent(this, HFiveActivity.class);
                // WHERE and URL are the same pairs that StartActivity's agreement popup sends to
                // HFiveActivity.
                intentXY.putExtra("WHERE", "YHXY");
                intentXY.putExtra("URL", "https://platform.example/albums/use.html");
                startActivity(intentXY);
                break;
            case R.id.tvYS:
                Intent intentYSZC = new Intent(this, HFiveActivity.class);
                intentYSZC.putExtra("WHERE", "YSZC");
                intentYSZC.putExtra("URL", "https://platform.example/albums/teachprivacy.html");
                startActivity(intentYSZC);
                break;
        }
    }

    /**
     * Returns "" when versionName is null or empty, or when the package lookup throws. It never
     * returns null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

}
