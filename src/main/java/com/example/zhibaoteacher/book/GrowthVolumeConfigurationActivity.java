/*
 * Shows the growth volume configuration screen: onCreate sets its layout, then ButterKnife fills
 * the six annotated view fields, which no other code in the class reads.
 */
package com.example.zhibaoteacher.book;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.fancycoverflow.FancyCoverFlow;

public class GrowthVolumeConfigurationActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tvYS)
    TextView tvYS;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.main_gallery)
    FancyCoverFlow mainGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth_volume_configuration);
        // Must follow setContentView, since the lookup runs on the window's views; a missing id
        // throws here rather than leaving a field null.
        ButterKnife.bind(this);
    }
}
