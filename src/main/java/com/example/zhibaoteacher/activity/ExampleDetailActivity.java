/*
 * Shows a title and content passed in as intent extras and acts on a tap of tvChoice in one of two
 * ways. When the "where" extra is "release", it returns both strings to the caller with result
 * code 222 and closes. Otherwise it opens ReleaseSchoolActivity with them and closes both itself
 * and SchoolLibraryActivity.instance if that is set.
 */
package com.example.zhibaoteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;

public class ExampleDetailActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvChoice)
    TextView tvChoice;
    /**
     * Replaced in onCreate by the "where" extra, which can be null; the "release".equals check
     * treats null as the second branch.
     */
    String WHERE = "";
    private String TITLE, CONTENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        WHERE = intent.getStringExtra("where");

        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Both are kept in fields so the click handler can send the same strings on.
        TITLE = intent.getStringExtra("TITLE");
        CONTENT = intent.getStringExtra("CONTENT");

        tvTitle.setText(TITLE);
        tvContent.setText(CONTENT);
    }

    @OnClick(R.id.tvChoice)
    public void onViewClicked() {
        if (MyUtil.isFastClick()) return;

        if ("release".equals(WHERE)) {
            Intent intent = new Intent();
            intent.putExtra("TITLE", TITLE);
            intent.putExtra("CONTENT", CONTENT);
            // The caller has to check for result code 222 to receive TITLE and CONTENT.
            setResult(222, intent);
            finish();
        } else {
            Intent intent = new Intent(ExampleDetailActivity.this, ReleaseSchoolActivity.class);
            intent.putExtra("TITLE", TITLE);
            intent.putExtra("CONTENT", CONTENT);
            // Passed forward under the upper-case key "WHERE" with an empty value, unlike the
            // lower-case "where" read here.
            intent.putExtra("WHERE", "");
            startActivity(intent);

            // Closes the library screen as well, so going back from the release screen skips both
            // it and this one.
            if (SchoolLibraryActivity.instance != null) {
                SchoolLibraryActivity.instance.finish();
            }
            finish();
        }

    }
}
