/*
 * Form that creates an example as either an in-school activity (exampletype "2") or a parent-child
 * activity ("3"). onCreate reads the user, class and term from LocalData. The "WHICH" extra either
 * overrides the term or prefills the title. Categories for the current type are then loaded into a
 * picker. The radio buttons switch the type and reload the categories. The header's confirm button
 * checks title, content and category before posting everything with createExample. exampletype,
 * categoryid and the two option lists are the state shared between these steps.
 */
package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.net.Constant;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建范例（在园活动 / 亲子活动）
 */
public class CreateExampleNewActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvZY)
    TextView tvZY;
    @BindView(R.id.ivZY)
    ImageView ivZY;
    @BindView(R.id.tvQZ)
    TextView tvQZ;
    @BindView(R.id.ivQZ)
    ImageView ivQZ;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    /**
     * Built in initView and filled by getType once categories arrive; it stays empty until a
     * category request succeeds.
     */
    OptionsPickerView pvOptions1;
    /**
     * Parallel lists: entry i is both the label shown in the picker and the category id sent for
     * it, so they must always be cleared and filled together.
     */
    List<String> options1Items1 = new ArrayList<>();
    List<String> options1ItemsID = new ArrayList<>();
    /**
     * WHICH is never null after onCreate; TERM_TYPE may be replaced by the term named in WHICH.
     */
    private String USERID = "", CLASSID = "", TERM_TYPE = "", WHICH;
    private String exampletype = "2";//2在园活动 3亲子活动
    /**
     * Empty means no category chosen; the confirm button refuses to submit while it is empty.
     */
    private String categoryid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_example_new);
        ButterKnife.bind(this);
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        TERM_TYPE = new LocalData().GetStringData(this, "termtype");
        //班本库传学期，园本库传搜索内容
        WHICH = getIntent().getStringExtra("WHICH");
        // Guarding null lets the equals chain below run without throwing when the extra is absent.
        if (WHICH == null) {
            WHICH = "";
        }
        // The eight term names map to "1" through "8" in order, e.g. "中班下学期" gives "6", overriding
        // the stored term type.
        if (WHICH.equals("托班上学期")) {
            TERM_TYPE = "1";
        } else if (WHICH.equals("托班下学期")) {
            TERM_TYPE = "2";
        } else if (WHICH.equals("小班上学期")) {
            TERM_TYPE = "3";
        } else if (WHICH.equals("小班下学期")) {
            TERM_TYPE = "4";
        } else if (WHICH.equals("中班上学期")) {
            TERM_TYPE = "5";
        } else if (WHICH.equals("中班下学期")) {
            TERM_TYPE = "6";
        } else if (WHICH.equals("大班上学期")) {
            TERM_TYPE = "7";
        } else if (WHICH.equals("大班下学期")) {
            TERM_TYPE = "8";
        } else {
            // Any other value, including an empty one, is taken as search text and becomes the
            // title; TERM_TYPE keeps the stored value.
            etTitle.setText(WHICH);
        }
        // initView must run first, because getType's reply calls pvOptions1.setPicker and
        // pvOptions1 is only built in initView.
        initView();
        getType();
    }

    private void initView() {
        // The header's right text becomes the confirm button for the form.
        headTitle.getRightTextView().setText("确定");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        headTitle.getRightTextView().setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isFastClick()) {
                    return;
                }
                // Checks run in the order title, content, category, so only the first missing one
                // is reported.
                if (etTitle.getText().toString().equals("")) {
                    Toast.makeText(CreateExampleNewActivity.this, "请输入范例标题", Toast.LENGTH_SHORT).show();
                } else if (etContent.getText().toString().equals("")) {
                    Toast.makeText(CreateExampleNewActivity.this, "请输入范例内容", Toast.LENGTH_SHORT).show();
                } else if (categoryid.equals("")) {
                    Toast.makeText(CreateExampleNewActivity.this, "请选择分类", Toast.LENGTH_SHORT).show();
                } else {
                    createExample();
                }
            }
        });
        //分类选择器
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker's index picks the id and the label from the same position in the
                // parallel lists.
                categoryid = options1ItemsID.get(options1);
                tvType.setText(options1Items1.get(options1));
            }
        }).setTitleText("选择分类").build();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, e.g. 12 characters give "12/500".
                tvNum.setText(etContent.getText().length() + "/500");
            }
        });
    }

    /*获取分类：在园活动为type 1，亲子活动为type 0*/
    private void getType() {
        // Resetting before the request means a category from the previous type can never be
        // submitted under the new type.
        options1Items1.clear();
        options1ItemsID.clear();
        categoryid = "";
        tvType.setText("请选择分类");
        // Snapshot of the type this request is for, compared again when the reply arrives.
        final String requestType = exampletype;
        Map<String, Object> map = new HashMap<>();
        // Parent-child ("3") asks for category type "0"; in-school ("2") asks for "1".
        map.put("type", exampletype.equals("3") ? "0" : "1");
        map.put("classid", CLASSID);
        HttpClient.get(this, Constant.GET_CATEGORY, map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A reply for a type the user has since switched away from is dropped; e.g. a "2"
                // request answering after a switch to "3" changes nothing.
                if (!requestType.equals(exampletype) || TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    String msg = object.getString("msg");
                    if (msg.equals("success")) {
                        JSONArray jsonArray = new JSONArray(object.getString("data"));
                        // Cleared again because two requests for the same type, from repeated taps
                        // on one radio, both pass the check and would otherwise add their entries
                        // twice.
                        options1Items1.clear();
                        options1ItemsID.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            // Only second-level entries become options: parent "A" with child "B"
                            // becomes the label "A-B" with the child's id.
                            JSONArray jsonArray2 = new JSONArray(object1.optString("sublist"));
                            for (int j = 0; j < jsonArray2.length(); j++) {
                                JSONObject object2 = jsonArray2.getJSONObject(j);
                                options1Items1.add(object1.optString("name") + "-" + object2.optString("name"));
                                options1ItemsID.add(object2.optString("id"));
                            }
                        }
                        // The picker gets the lists only after a full successful parse; on a parse
                        // error it keeps whatever it had.
                        pvOptions1.setPicker(options1Items1);
                    } else {
                        Toast.makeText(CreateExampleNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(CreateExampleNewActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 新建范例
    private void createExample() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USERID);
        map.put("classid", CLASSID);
        map.put("title", etTitle.getText().toString());
        map.put("content", etContent.getText().toString());
        map.put("exampletype", exampletype);
        map.put("termtype", TERM_TYPE);
        map.put("categoryid", categoryid);
        HttpClient.post(this, Constant.CREATE_EXAMPLE, map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            Toast.makeText(CreateExampleNewActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(CreateExampleNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A reply that cannot be parsed shows nothing and leaves the form open.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(CreateExampleNewActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each radio's label and icon both select it; the type row, its text and its arrow all open
     * the picker.
     */
    @OnClick({R.id.tvZY, R.id.ivZY, R.id.tvQZ, R.id.ivQZ, R.id.rlType, R.id.tvType, R.id.iv1})
    public void onClick(View view) {
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvZY:
            case R.id.ivZY:
                ivZY.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivQZ.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                exampletype = "2";
                getType();
                break;
            case R.id.tvQZ:
            case R.id.ivQZ:
                ivQZ.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivZY.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                exampletype = "3";
                getType();
                break;
            case R.id.rlType:
            case R.id.tvType:
            case R.id.iv1:
                // The keyboard is hidden first so it does not cover the picker; peekDecorView is
                // non-null only once the window has a decor view.
                if (getWindow().peekDecorView() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etTitle.getWindowToken(), 0);
                }
                pvOptions1.show();
                break;
        }
    }
}
