package com.example.zhibaoteacher.messagehome;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.HeadTitle;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for viewing and editing the message sent to one child. The editor is locked while a saved
 * message exists, and one button toggles between edit and save.
 */
public class PersonalMessageDetailActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.etTeacher)
    EditText etTeacher;
    @BindView(R.id.tvSM)
    TextView tvSM;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tvParent)
    TextView tvParent;
    @BindView(R.id.llP)
    LinearLayout llP;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvChange)
    TextView tvChange;

    /**
     * CHILD_ID, ID and NAME are overwritten from intent extras in onCreate, so they may become
     * null if an extra is absent.
     */
    private String CHILD_ID = "";
    private String ID = "";
    private String USERID;
    /**
     * Used to build the greeting prefix. It must match the text shown by getJY exactly, or
     * change() will not strip the prefix.
     */
    public String NAME = "";
    /**
     * True when the server reported prefixgreet "1" and the greeting was put in front of the
     * content on screen.
     */
    public boolean isAdd = false;
    /**
     * True while the editor is open. The next click on ivChange or tvChange saves, otherwise the
     * click opens the editor.
     */
    public boolean isChange = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_message_home);

        ButterKnife.bind(this);

        CHILD_ID = getIntent().getStringExtra("CHILD_ID");
        ID = getIntent().getStringExtra("ID");
        NAME = getIntent().getStringExtra("NAME");

        USERID = new LocalData().GetStringData(this, "id");

        etTeacher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter only. Nothing here enforces the 400 limit, so any maximum length must
                // come from the layout. For example, 37 characters shows "37/400".
                tvNum.setText(etTeacher.getText().length() + "/400");
            }
        });

        getJY();

    }

    /**
     * Loads the existing message for this child and sets up the editor, signature and parent-reply
     * views from the response.
     */
    private void getJY() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sendwordid", ID);
        map.put("childrenid", CHILD_ID);
        map.put("userid", USERID);

        HttpClient.get(this, "https://api.example:8088/api/sendword/getChildrenSendwordInfo", map,
                new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);

                                // getString throws JSONException when "msg" is missing, so the
                                // catch below skips all UI updates in that case.
                                if (jsonObject.getString("msg").equals("success")) {
                                    JSONObject dataObj = new JSONObject(jsonObject.getString("data"));
                                    String content = dataObj.optString("content");
                                    String signature = dataObj.optString("signature");
                                    String needreply = dataObj.optString("needreply");
                                    String replycontent = dataObj.optString("replycontent");
                                    String prefixgreet = dataObj.optString("prefixgreet");
                                    // The greeting is shown inside the editable text. change()
                                    // later removes it again before sending, and this is why isAdd
                                    // is recorded.
                                    if (prefixgreet.equals("1")) {
                                        etTeacher.setText("亲爱的" + NAME + "小朋友：" + content);
                                        isAdd = true;
                                    } else {
                                        etTeacher.setText(content);
                                        isAdd = false;
                                    }
                                    // With no saved content, the screen opens straight into edit
                                    // mode. This applies the same state changes as the else branch
                                    // of onViewClicked.
                                    if (StringHelper.IsEmpty(content)){
                                        etTeacher.setEnabled(true);
                                        isChange = true;
                                        ivChange.setVisibility(View.GONE);
                                        tvNum.setVisibility(View.VISIBLE);
                                        tvChange.setText("保存");
                                    } else {
                                        etTeacher.setEnabled(false);
                                    }
                                    if (!StringHelper.IsEmpty(signature)) {
                                        tvSM.setText("——" + signature);
                                    }

                                    // The parent-reply block is shown only when a reply is
                                    // requested. Any needreply value other than "1" hides it.
                                    if (needreply.equals("1")) {
                                        llP.setVisibility(View.VISIBLE);
                                        v1.setVisibility(View.VISIBLE);
                                        tvParent.setVisibility(View.VISIBLE);

                                        tvParent.setText(replycontent);
                                    } else {
                                        llP.setVisibility(View.GONE);
                                        v1.setVisibility(View.GONE);
                                        tvParent.setVisibility(View.GONE);
                                    }

                                } else {
                                    // A missing message is not treated as an error. The editor
                                    // opens so that a new message can be written.
                                    if (jsonObject.optString("msg").equals("寄语不存在")) {
                                        etTeacher.setEnabled(true);
                                        isChange = true;
                                        ivChange.setVisibility(View.GONE);
                                        tvNum.setVisibility(View.VISIBLE);
                                        tvChange.setText("保存");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        super.onFailure(request, e);
                        Toast.makeText(PersonalMessageDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.ivChange, R.id.tvChange})
    public void onViewClicked(View view) {
        // Repeated taps that MyUtil.isFastClick reports as too fast are dropped, so that a save is
        // not posted twice.
        if (MyUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ivChange:
            case R.id.tvChange:
                // change() refuses an empty message, and then the editor stays open.
                if (isChange) {
                    change();
                    if (etTeacher.getText().toString().equals("")) break;
                    etTeacher.setEnabled(false);
                    isChange = false;
                    ivChange.setVisibility(View.VISIBLE);
                    tvChange.setText("修改");
                    tvNum.setVisibility(View.GONE);
                } else {
                    etTeacher.setEnabled(true);
                    isChange = true;
                    ivChange.setVisibility(View.GONE);
                    tvNum.setVisibility(View.VISIBLE);
                    tvChange.setText("保存");
                }
                break;
        }
    }

    /**
     * Posts the edited message. The greeting prefix is sent as a flag rather than as text, so the
     * server receives only the body.
     */
    private void change(){
        if (etTeacher.getText().toString().equals("")) {
            Toast.makeText(this, "寄语内容不可为空", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("childrenids", CHILD_ID);
        map.put("sendwordid", ID);

        // The greeting prefix is sent as a flag, not as part of the content
        if (isAdd) {
            // If the user edited away the greeting, the whole text is sent as written with
            // prefixgreet "0". For example, with NAME "A", "亲爱的A小朋友：hi" sends content "hi" with
            // prefixgreet "1".
            if (etTeacher.getText().toString().startsWith("亲爱的" + NAME + "小朋友：")) {
                // Only the leading greeting is removed; any later occurrence stays in the body.
                map.put("content", etTeacher.getText().toString().substring(("亲爱的" + NAME + "小朋友：").length()));
                map.put("prefixgreet", "1");
            } else {
                map.put("content", etTeacher.getText().toString());
                map.put("prefixgreet", "0");
            }
        } else {
            map.put("content", etTeacher.getText().toString());
            map.put("prefixgreet", "0");
        }

        HttpClient.post(getApplicationContext(), "https://api.example:8088/api/sendword/addModChildrenSendword", map, new HttpResponseHandler() {

            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                // The header's right text view is re-enabled on both success and failure.
                headTitle.getRightTextView().setEnabled(true);
                if (!TextUtils.isEmpty(msg)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(msg);
                        String res =jsonObject.getString("msg");
                        if (res .equals("success")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(PersonalMessageDetailActivity.this, "寄语成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // finish() runs without waiting for the toast, and the toast still
                            // appears because it uses the activity context before teardown.
                            finish();
                        }else{
                            Toast.makeText(PersonalMessageDetailActivity.this,res ,Toast.LENGTH_SHORT).show();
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
}
