package com.example.zhibaoteacher.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits one assessment, chosen by the "ID" intent extra. Only the show-in-book choice is sent back
 * when saving.
 */
public class EditStarActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.llQM)
    LinearLayout llQM;
    @BindView(R.id.viewTheme)
    View viewTheme;
    @BindView(R.id.tvThemeName)
    TextView tvThemeName;
    @BindView(R.id.rlTheme)
    RelativeLayout rlTheme;
    @BindView(R.id.ivBookNo)
    ImageView ivBookNo;
    @BindView(R.id.llBookNo)
    LinearLayout llBookNo;
    @BindView(R.id.ivBookYes)
    ImageView ivBookYes;
    @BindView(R.id.llBookYes)
    LinearLayout llBookYes;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    /**
     * Defaults to true until getDetail's response arrives or the user picks a row; saving is
     * ignored until then.
     */
    private boolean showInBook = true;
    private boolean choiceKnown = false;
    private String ID = "";
    @BindView(R.id.tvType)
    TextView tvType;
    public String USERID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_star);
        ButterKnife.bind(this);
        USERID = new LocalData().GetStringData(this, "id");
        Intent intent = getIntent();
        // This is null if the caller did not pass the extra, and it is then sent as assessid in
        // both requests.
        ID = intent.getStringExtra("ID");
        // The detail request is sent before the Save button is set up. Its reply can arrive after
        // the user has already changed the radio choice, and it then leaves that choice as it is.
        getDetail();
        initView();
    }

    private void initView() {
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("保存");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click inside the quick-click window is ignored before the button is disabled,
                // so it sends nothing.
                if (MyUtil.isFastClick()){
                    return;
                }
                if (!choiceKnown) {
                    Toast.makeText(EditStarActivity.this, "正在加载,请稍候", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The button stays disabled while the request is in flight. Both callbacks turn it
                // back on before doing anything else.
                headTitle.getRightTextView().setEnabled(false);
                HashMap<String, Object> params = new HashMap<>();
                params.put("userid",USERID);
                params.put("assessid",ID);
                // The server takes the flag as the string "1" or "0", not as a boolean.
                if (showInBook) {
                    params.put("collectflag", "1");
                } else {
                    params.put("collectflag", "0");
                }

                HttpClient.post(getApplicationContext(), "https://school-api.example:8088/api/assess/modAssess", params, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        // The button is re-enabled even when the response is empty or not valid
                        // JSON; in those cases nothing else happens.
                        headTitle.getRightTextView().setEnabled(true);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                String msg = object.getString("msg");
                                // Any msg other than "success" is shown to the user as it stands.
                                if (msg.equals("success")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(EditStarActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                    // The activity closes only after a "success" reply; the toast
                                    // is posted to run on the UI thread.
                                    finish();
                                } else {
                                    Toast.makeText(EditStarActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        super.onFailure(request, e);
                        headTitle.getRightTextView().setEnabled(true);
                        Toast.makeText(getApplicationContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Loads the assessment and fills the type, theme, time and radio state. On an empty or
     * unparsable reply the screen stays as the layout drew it.
     */
    private void getDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("assessid", ID);
        HttpClient.get(EditStarActivity.this, "https://school-api.example:8088/api/assess/getAssessInfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        if (msg.equals("success")) {
                            // The data field is read as a string and parsed again, so it has to be
                            // a JSON object or a JSON-encoded object string.
                            JSONObject jsonObject = new JSONObject(object.getString("data"));
                            String assesstype = jsonObject.optString("assesstype", "");
                            String themename = jsonObject.optString("themename", "");
                            String publishtime = jsonObject.optString("publishtime");
                            String collectflag = jsonObject.optString("collectflag", "");
                            // Only types "1" and "2" change the screen; any other value leaves the
                            // type text and the theme row as they are.
                            if (assesstype.equals("1")) {
                                tvType.setText("主题评估");
                                viewTheme.setVisibility(View.VISIBLE);
                                rlTheme.setVisibility(View.VISIBLE);
                                tvThemeName.setText(themename);
                            } else if (assesstype.equals("2")) {
                                tvType.setText("期末评估");
                                viewTheme.setVisibility(View.GONE);
                                rlTheme.setVisibility(View.GONE);
                            }

                            tvTime.setText(publishtime);
                            // Any value other than "1", including a missing one, means not shown
                            // in the book.
                            if (choiceKnown) {
                                // The user's own choice is kept.
                            } else if (collectflag.equals("1")) {
                                showInBook = true;
                                ivBookNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                                ivBookYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                            } else {
                                showInBook = false;
                                ivBookNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                                ivBookYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                            }
                            choiceKnown = true;
                        } else {
                            Toast.makeText(EditStarActivity.this, object.getString("msg"), Toast.LENGTH_SHORT)
                                    .show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(EditStarActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The two rows act as a radio pair: each click updates both icons and showInBook together.
     */
    @OnClick({R.id.llBookNo, R.id.llBookYes})
    public void onClick(View view) {
        choiceKnown = true;
        switch (view.getId()) {
            case R.id.llBookNo:
                ivBookNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivBookYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                showInBook = false;
                break;
            case R.id.llBookYes:
                ivBookYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivBookNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                showInBook = true;
                break;
        }
    }
}
