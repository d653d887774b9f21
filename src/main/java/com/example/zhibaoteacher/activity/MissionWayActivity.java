/*
 * Shows a screen with text, picture and voice option rows, each with an icon, under a header. The
 * header's right-hand text is styled as a blue confirm label. Views are bound through ButterKnife
 * after the layout is set, and taps on any of the three rows arrive at the single onViewClicked,
 * which receives the tapped view.
 */
package com.example.zhibaoteacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class MissionWayActivity extends BaseActivity {


    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.ivText)
    ImageView ivText;
    @BindView(R.id.rlText)
    RelativeLayout rlText;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.rlPic)
    RelativeLayout rlPic;
    @BindView(R.id.ivVoice)
    ImageView ivVoice;
    @BindView(R.id.rlVoice)
    RelativeLayout rlVoice;
    private boolean isText = true, isPic = false, isVoice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_way);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        headTitle.getRightTextView().setText("确定");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * One handler serves all three rows; the tapped row view is passed in, so its id tells them
     * apart.
     */
    @OnClick({R.id.rlText, R.id.rlPic, R.id.rlVoice})
    public void onViewClicked(View view) {
        view.getId();
    }
}
