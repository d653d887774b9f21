/*
 * Shows a screen with a header, a selection label, an "all" row with its icon and a student list,
 * all bound through ButterKnife after the layout is set. initView turns the header's right-hand
 * text into a blue confirm label with its own click listener. Taps on the "all" row reach
 * onViewClicked through the binding class.
 */
package com.example.zhibaoteacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class MissionToActivity extends BaseActivity {


    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvHadChoice)
    TextView tvHadChoice;
    @BindView(R.id.ivAll)
    ImageView ivAll;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.lvStudent)
    ListView lvStudent;
    private boolean isAll = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_to);
        // Must follow setContentView; otherwise the binding finds no views to assign.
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

    @OnClick(R.id.rlAll)
    public void onViewClicked() {
    }
}
