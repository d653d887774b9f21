package com.example.zhibaoteacher.messagehome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
 * Screen for editing an existing message: loads its details by ID, lets the user pick whether a
 * reply is needed, and saves the signature text and reply flag.
 */
public class EditMessageActivity extends BaseActivity {
    /**
     * Read from LocalData under key "id" in onCreate; empty or null if nothing was stored.
     */
    public String USERID;
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llQM)
    LinearLayout llQM;
    @BindView(R.id.viewTheme)
    View viewTheme;
    @BindView(R.id.tvThemeName)
    TextView tvThemeName;
    @BindView(R.id.rlTheme)
    RelativeLayout rlTheme;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.etSM)
    EditText etSM;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.ivBackNo)
    ImageView ivBackNo;
    @BindView(R.id.llBackNo)
    LinearLayout llBackNo;
    @BindView(R.id.ivBackYes)
    ImageView ivBackYes;
    @BindView(R.id.llBackYes)
    LinearLayout llBackYes;
    @BindView(R.id.tv_cover)
    TextView tvCover;

    /**
     * Replaced in onCreate by the "ID" intent extra, which is null if the caller did not pass it.
     */
    String ID ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_message);
        // Must follow setContentView so the @BindView fields resolve against this layout.
        ButterKnife.bind(this);
        LocalData localData =new LocalData();
        USERID = localData.GetStringData(this,"id");
        ID = getIntent().getStringExtra("ID");
        // The request is asynchronous, so initView runs before details arrive and the fields show
        // layout defaults until then.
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
                // Repeated taps within MyUtil's fast-click window are ignored before any request
                // is built.
                if (MyUtil.isFastClick()){
                    return;
                }else{
                    // Disabled for the duration of the request and re-enabled in both onSuccess
                    // and onFailure, so a second save cannot be sent while one is pending.
                    headTitle.getRightTextView().setEnabled(false);
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("userid",USERID);
                    params.put("sendwordid",ID);
                    // collectflag is always sent as "1" from this screen.
                    params.put("collectflag","1");
                    params.put("signature",etSM.getText().toString());
                    // The reply flag goes out as the strings "1" or "0", matching the "needreply"
                    // value read in getDetail.
                    if (needBack){
                        params.put("needreply","1");
                    }else{
                        params.put("needreply","0");
                    }
                    HttpClient.post(getApplicationContext(), "https://server.example:8088/api/sendword/modSendword", params, new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            super.onSuccess(response);
                            headTitle.getRightTextView().setEnabled(true);
                            String response2 =response;
                            // An empty response leaves the button re-enabled but shows nothing and
                            // stays on the screen.
                            if (!TextUtils.isEmpty(response2)){
                                try {
                                    JSONObject object =new JSONObject(response2);
                                    String str = object.getString("msg");
                                    // Only a "msg" of exactly "success" counts as saved; any other
                                    // value is shown to the user as-is.
                                    if (str.equals("success")){
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(EditMessageActivity.this, "编辑成功",Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        // finish() runs right after posting the toast, so the
                                        // toast still shows over the previous screen.
                                        finish();
                                    }else{
                                        Toast.makeText(EditMessageActivity.this, str,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    // A malformed body or a missing "msg" key ends here with no
                                    // message to the user.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            super.onFailure(request, e);
                            headTitle.getRightTextView().setEnabled(true);
                            Toast.makeText(EditMessageActivity.this.getApplicationContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        });
    }

    /**
     * 发送网络请求  获取详情
     */
    private void getDetail(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("sendwordid",ID);
        // Loads the message by sendwordid and fills type, signature, publish time, theme name and
        // reply choice.
        HttpClient.get(this, "https://server.example:8088/api/sendword/getSendwordInfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                String response2 =response;
                if (!TextUtils.isEmpty(response2)){
                    try {
                        JSONObject object =new JSONObject(response2);
                        String str = object.getString("msg");
                        if (str.equals("success")){
                            // "data" is a nested JSON string, so it is parsed a second time.
                            String data = object.getString("data");
                            JSONObject object2 = new JSONObject(data);
                            // optString yields "" for missing keys, so absent fields leave empty
                            // text instead of throwing.
                            String sendWordType = object2.optString("sendwordtype");
                            String nametview =object2.optString("signature");
                            String ifJB = object2.optString("needreply");
                            String time = object2.optString("publishtime");
                            String theme =object2.optString("themename");
                            // Type "1" shows the theme row; "2" hides it. Any other value leaves
                            // type as "" and the theme row in its layout state.
                            if(sendWordType.equals("1")){
                                tvType.setText("主题寄语");
                                tvThemeName.setText(theme);
                                viewTheme.setVisibility(View.VISIBLE);
                                rlTheme.setVisibility(View.VISIBLE);
                                type ="zt";
                            }else if(sendWordType.equals("2")){
                                tvType.setText("期末寄语");
                                viewTheme.setVisibility(View.GONE);
                                rlTheme.setVisibility(View.GONE);
                                type ="qm";
                            }
                            etSM.setText(nametview);
                            tvTime.setText(time);
                            // Only "1" selects "reply needed"; any other value, including a
                            // missing one, selects "no reply". needBack is set here so a save
                            // without touching the radios keeps the loaded choice.
                            if (ifJB.equals("1")){
                                ivBackYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                                ivBackNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                                needBack = true;
                            }else{
                                ivBackYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                                ivBackNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                                needBack = false;
                            }

                        }else{
                            Toast.makeText(EditMessageActivity.this,object.getString("msg"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(EditMessageActivity.this, "获取详情失败,请重试",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(EditMessageActivity.this, "网络连接错误,请重试",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The two containers act as one radio group: each click sets needBack and swaps the selected
     * and unselected icons.
     */
    @OnClick({R.id.llBackNo, R.id.llBackYes})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBackNo:
                needBack =false;
                ivBackYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                ivBackNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                break;
            case R.id.llBackYes:
                needBack = true;
                ivBackYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivBackNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                break;
        }
    }

    /**
     * Defaults to false until getDetail or a click sets it, so saving before details load sends
     * needreply "0".
     */
    private boolean needBack =false;

    private String type ="";
}
