package com.example.zhibaoteacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhibaoteacher.MainActivity;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.StringHelper;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Splash screen. On first window focus it waits one second. It then either shows the agreement
 * popup, when no "agree2" is stored, or routes to login or main based on the stored "id".
 */
public class StartActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    String agree = "";
    /**
     * Window focus can be gained more than once, and this flag keeps the delayed flow from
     * starting twice.
     */
    private boolean isFirst = true;
    private PopupWindow popupWindow;
    View popView;
    TextView tvPop;
    TextView tvDisagree;
    TextView tvAgree;
    @BindView(R.id.tv_cover)
    TextView tvCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).statusBarColor(R.color
                .start).init();
        initView();
    }

    /**
     * Created on the main thread, so showPop runs there even though the message is sent from a
     * worker thread.
     */
    Handler hand2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showPop();
            super.handleMessage(msg);
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Waiting for focus means the window is attached before showAtLocation needs iv's window
        // token.
        if (hasFocus && isFirst == true) {
            isFirst = false;
            LocalData localData2 = new LocalData();
            agree = localData2.GetStringData(StartActivity.this, "agree2");
            // A stored "null" string counts as not agreed, the same as a missing or empty value.
            if (agree == null || agree.equals("null") || agree.equals("")) {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1000);
                            Message msg = hand2.obtainMessage();
                            hand2.sendMessage(msg);
                            //发送消息
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }.start();
            } else {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1000);
                            //发送消息
                            Message msg = hand.obtainMessage();
                            hand.sendMessage(msg);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }

    private void initView() {
        //协议窗口
        popView = LayoutInflater.from(this).inflate(R.layout.pop_reginster, null);
        tvPop = (TextView) popView.findViewById(R.id.tv);
        tvDisagree = (TextView) popView.findViewById(R.id.tvDisagree);
        tvAgree = (TextView) popView.findViewById(R.id.tvAgree);
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                LocalData localData = new LocalData();
                // Storing "" makes the popup show again on the next launch before this activity
                // closes.
                localData.SaveData(getApplicationContext(), "agree2", "");
                finish();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                LocalData localData = new LocalData();
                // "1" is what onWindowFocusChanged later reads as agreed, skipping the popup.
                localData.SaveData(getApplicationContext(), "agree2", "1");
                AppApplication.instance.csh();
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1000);
                            //发送消息
                            Message msg = hand.obtainMessage();
                            hand.sendMessage(msg);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        SpannableString mSpt1 = new SpannableString("使用请充分阅读并理解");
        SpannableString mSpt2 = new SpannableString("《使用协议》");
        SpannableString mSpt3 = new SpannableString("和");
        SpannableString mSpt4 = new SpannableString("《隐私政策》");
        SpannableString mSpt5 = new SpannableString("的条款内容。点击同意即表示您已充分阅读并接受以上协议内容。本应用会根据隐私政策规定收集、使用和保护您的个人信息，主要收集电话号码和用户名用于班级管理，如您同意协议内容，请点击“同意”开始接受我们的服务");
        //给SpannableString中设置要显示的属性
        mSpt2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intentXY = new Intent(StartActivity.this, HFiveActivity.class);
                intentXY.putExtra("WHERE", "YHXY");
                intentXY.putExtra("URL", "https://platform.example/albums/use.html");
                startActivity(intentXY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
                // A white background behind the link text, on top of the blue text colour.
                ds.bgColor = Color.parseColor("#FFFFFF");
            }
        }, 0, mSpt2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpt4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intentYSZC = new Intent(StartActivity.this, HFiveActivity.class);
                intentYSZC.putExtra("WHERE", "YSZC");
                intentYSZC.putExtra("URL", "https://platform.example/albums/teachprivacy.html");
                startActivity(intentYSZC);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
                ds.bgColor = Color.parseColor("#FFFFFF");
            }
        }, 0, mSpt4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将mSpt添加到TextView中回合显示出效果
        tvPop.append(mSpt1);
        tvPop.append(mSpt2);
        tvPop.append(mSpt3);
        tvPop.append(mSpt4);
        tvPop.append(mSpt5);
        // Without LinkMovementMethod the two ClickableSpans would not react to taps.
        tvPop.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showPop() {
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popView);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置高度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置宽度
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //点击外部不关闭
        popupWindow.setOutsideTouchable(false);
        //失去焦点
        popupWindow.setFocusable(false);
        //居中显示
        popupWindow.showAtLocation(iv, Gravity.CENTER, 0, 0);
        // Half-transparent cover shown while the popup is open and hidden again when it is
        // dismissed.
        tvCover.setVisibility(View.VISIBLE);
        tvCover.setAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Routes after the splash delay and finishes this screen either way, so back does not return
     * to it.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LocalData localData = new LocalData();
            String id = localData.GetStringData(StartActivity.this, "id");
            // An empty id, which SetActivity's logout writes, or the literal "id" sends the user
            // to LoginActivity.
            if (StringHelper.IsEmpty(id) || id.equals("id")) {
                Intent intent = new Intent(StartActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            super.handleMessage(msg);
        }
    };
}
