/*
 * Hosts HomeFragment in the content container and routes clicks on the bottom bar. The home tab
 * shows the fragment again. The release button opens ReleaseSchoolActivity, but not while the
 * fragment's status is "1". The mine tab opens SetActivity. Before either screen opens, the
 * fragment is told it is no longer visible, and permission answers are forwarded to it.
 */
package com.example.zhibaoteacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.activity.ReleaseSchoolActivity;
import com.example.zhibaoteacher.activity.SetActivity;
import com.example.zhibaoteacher.fragment.HomeFragment;
import com.example.zhibaoteacher.util.MyUtil;

/**
 * 主界面：首页(HomeFragment)、中间的发布按钮、我的(设置)。
 */
public class MainActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these; only rlHome, ivRelease and rlMine are wired to
     * onViewClicked.
     */
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.rlHome)
    RelativeLayout rlHome;
    @BindView(R.id.ivRelease)
    ImageView ivRelease;
    @BindView(R.id.ivMine)
    ImageView ivMine;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.rlMine)
    RelativeLayout rlMine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rlRelease)
    RelativeLayout rlRelease;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_cover)
    TextView tvCover;

    /**
     * The single fragment in R.id.content, set once in onCreate and used by every click and by the
     * permission callback.
     */
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // After a recreate the fragment manager has already restored the fragment, so the restored
        // one is reused rather than a second one being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment) {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        } else {
            homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, homeFragment).commit();
        }
    }

    @OnClick({R.id.rlHome, R.id.ivRelease, R.id.rlMine})
    public void onViewClicked(View view) {
        // A true result from MyUtil.isFastClick drops the click entirely.
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlHome:
                getSupportFragmentManager().beginTransaction().show(homeFragment).commit();
                break;
            case R.id.ivRelease:
                // A status of "1" blocks a new release and only shows a toast; any other status
                // opens the release screen.
                if (homeFragment.getStatus().equals("1")) {
                    Toast.makeText(this, "正在上传上一条动态，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    homeFragment.setUserVisibleHint(false);
                    Intent intent = new Intent(this, ReleaseSchoolActivity.class);
                    // "WHERE" = "RELEASE" tells ReleaseSchoolActivity which mode it was opened in.
                    intent.putExtra("WHERE", "RELEASE");
                    startActivity(intent);
                }
                break;
            case R.id.rlMine:
                homeFragment.setUserVisibleHint(false);
                startActivity(new Intent(this, SetActivity.class));
                break;
        }
    }

    /**
     * HomeFragment asks for its permissions through this activity: the answer is handed on to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
