/*
 * Shows the release-mission form. onCreate inflates the layout, binds the annotated views through
 * ButterKnife, and then initView sets up the title bar's right-hand text. Row clicks arrive in
 * onViewClicked, which drops rapid repeats and then dispatches on the view id; the rlWay row opens
 * MissionWayActivity.
 */
package com.example.zhibaoteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;

public class ReleaseMissionActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.i1)
    ImageView i1;
    @BindView(R.id.rlFL)
    RelativeLayout rlFL;
    @BindView(R.id.i2)
    ImageView i2;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tvWay)
    TextView tvWay;
    @BindView(R.id.rlWay)
    RelativeLayout rlWay;
    @BindView(R.id.i3)
    ImageView i3;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tvTheme)
    TextView tvTheme;
    @BindView(R.id.rlTheme)
    RelativeLayout rlTheme;
    @BindView(R.id.i4)
    ImageView i4;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tvTo)
    TextView tvTo;
    @BindView(R.id.rlTo)
    RelativeLayout rlTo;
    @BindView(R.id.i5)
    ImageView i5;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tvTx)
    TextView tvTx;
    @BindView(R.id.rlTx)
    RelativeLayout rlTx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_mission);
        // Must follow setContentView, since the binding looks up the @BindView ids in the window's
        // views and throws when one is missing.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // The right text of the title bar becomes the publish action, and tapping it shows a short
        // toast.
        headTitle.getRightTextView().setText("发布");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Toast.makeText(ReleaseMissionActivity.this,"发布任务",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Bound to the five row layouts; the binding object calls this with the row that was clicked.
     */
    @OnClick({R.id.rlFL, R.id.rlWay, R.id.rlTheme, R.id.rlTo, R.id.rlTx})
    public void onViewClicked(View view) {
        // 防止多次点击
        if (MyUtil.isFastClick()) {
            return;
        }
        // Ids come from the @OnClick list, so only the five row layouts reach this switch.
        switch (view.getId()) {
            case R.id.rlFL:
                break;
            case R.id.rlWay:
                // Starts MissionWayActivity on top of this screen without passing extras or
                // expecting a result.
                startActivity(new Intent(ReleaseMissionActivity.this,MissionWayActivity.class));
                break;
            case R.id.rlTheme:
                break;
            case R.id.rlTo:
                break;
            case R.id.rlTx:
                break;
        }
    }

}
