package com.example.zhibaoteacher.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.info.ThemeInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateStarDevelopmentActivity extends BaseActivity {


    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llZT)
    LinearLayout llZT;
    @BindView(R.id.llQM)
    LinearLayout llQM;
    @BindView(R.id.ivZT)
    ImageView ivZT;
    @BindView(R.id.ivQM)
    ImageView ivQM;
    @BindView(R.id.rlTheme)
    RelativeLayout rlTheme;
    @BindView(R.id.viewTheme)
    View viewTheme;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ivBookNo)
    ImageView ivBookNo;
    @BindView(R.id.ivBookYes)
    ImageView ivBookYes;
    @BindView(R.id.llBookNo)
    LinearLayout llBookNo;
    @BindView(R.id.llBookYes)
    LinearLayout llBookYes;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.v1)
    ImageView v1;
    @BindView(R.id.v2)
    ImageView v2;
    @BindView(R.id.v3)
    ImageView v3;
    @BindView(R.id.v4)
    ImageView v4;
    @BindView(R.id.v5)
    ImageView v5;

    public String USERID;
    public String CLASSID = "";
    public String HAD = "";
    /**
     * allKind holds the server's category data as an unparsed JSON string.
     */
    public String allKind = "";

    public MyAdapter myAdapter;

    @BindView(R.id.rlTime)
    RelativeLayout rlTime;

    TimePickerView pvBirthTime;
    @BindView(R.id.tvThemeName)
    TextView tvThemeName;
    @BindView(R.id.rlLanguage)
    RelativeLayout rlLanguage;
    @BindView(R.id.rlHealthy)
    RelativeLayout rlHealthy;
    @BindView(R.id.rlArt)
    RelativeLayout rlArt;
    @BindView(R.id.rlScience)
    RelativeLayout rlScience;
    @BindView(R.id.rlSocial)
    RelativeLayout rlSocial;
    @BindView(R.id.tvNumHealthy)
    TextView tvNumHealthy;
    @BindView(R.id.tvNumLanguage)
    TextView tvNumLanguage;
    @BindView(R.id.tvNumSocial)
    TextView tvNumSocial;
    @BindView(R.id.tvNumScience)
    TextView tvNumScience;
    @BindView(R.id.tvNumArt)
    TextView tvNumArt;

    /**
     * Each of the five fields holds the comma-separated IDs chosen for one category, or the empty
     * string when none are chosen.
     */
    public String artIDs = "";
    public String healthIDs = "";
    public String languageIDs = "";
    public String sociologyIDs = "";
    public String scienceIDs = "";

    /**
     * themeID stays empty until a theme row is tapped. type starts as "zt", which matches the
     * theme row being visible by default.
     */
    public String themeID = "", type = "zt";

    /**
     * The default of true matches collectflag "1" being sent when the book choice is left
     * untouched.
     */
    public boolean showInBook=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_star_development);
        ButterKnife.bind(this);
        // USERID and CLASSID are read from local storage once, when the screen is created. CLASSID
        // scopes the theme list, the category list and the created assessment.
        USERID= new LocalData().GetStringData(this,"id");
        CLASSID= new LocalData().GetStringData(this,"classid");
        HAD=getIntent().getStringExtra("HAD");
        initView();
        // The theme and category requests are started independently, and their replies may arrive
        // in either order. Until the category reply lands, a category row opened in the meantime
        // is sent an empty "ALL".
        getThemeList();
        getFL();
    }

    private void getFL() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("classid", CLASSID);
        // The category list comes back as a raw JSON string and is stored unparsed in allKind.
        // Each ChoiceAssessmentActivity launch receives it as the "ALL" extra. Until this reply
        // arrives, allKind is the empty string.
        HttpClient.get(this, "https://app.example:8088/api/assess/getAssesscategory", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String responseBody) {
                super.onSuccess(responseBody);
                if (!TextUtils.isEmpty(responseBody)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            // getString throws JSONException when "data" is missing. In that case
                            // allKind keeps its previous value.
                            allKind = jsonObject.getString("data");
                        } else {
                            Toast.makeText(CreateStarDevelopmentActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
            }
        });
    }

    private void initView() {
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("创建");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps that isFastClick rejects return before the button is disabled, so they
                // leave its state untouched.
                if (MyUtil.isFastClick()) {
                    return;
                }

                // A theme is required only for the "zt" assessment type. For "qm" an empty themeID
                // is sent as-is.
                if(type.equals("zt")&&themeID.equals("")){
                    Toast.makeText(CreateStarDevelopmentActivity.this, "请先选择主题", Toast.LENGTH_SHORT).show();
                    headTitle.getRightTextView().setEnabled(true);
                    return;
                }

                // The button is disabled before the request is built. Every early return and every
                // network callback must enable it again, or the create button stays dead.
                headTitle.getRightTextView().setEnabled(false);
                HashMap<String, Object> params = new HashMap<>();
                params.put("userid", USERID);
                // type is only ever "zt" or "qm" in this class. They map to assesstype "1" and
                // "2", and any other value would send no assesstype at all.
                if(type.equals("zt")){
                    params.put("assesstype", "1");
                }else if(type.equals("qm")){
                    params.put("assesstype", "2");
                }
                // collectflag mirrors the yes/no radio pair: "1" when showInBook is true, "0"
                // otherwise. It defaults to "1".
                if(showInBook){
                    params.put("collectflag", "1");
                }else {
                    params.put("collectflag", "0");
                }
                params.put("classid", CLASSID);
                params.put("themeid", type.equals("zt") ? themeID : "");
                // The five category ID lists are joined with commas in a fixed order: health,
                // language, sociology, science, art. Empty lists are skipped, so no leading or
                // doubled comma appears. For example, health "3,4" and art "9" give "3,4,9".
                String strIDs="";
                if(!healthIDs.equals("")){
                    strIDs=healthIDs;
                }
                if(!languageIDs.equals("")){
                    if(strIDs.equals("")){
                        strIDs=languageIDs;
                    }else {
                        strIDs=strIDs+","+languageIDs;
                    }
                }
                if(!sociologyIDs.equals("")){
                    if(strIDs.equals("")){
                        strIDs=sociologyIDs;
                    }else {
                        strIDs=strIDs+","+sociologyIDs;
                    }
                }
                if(!scienceIDs.equals("")){
                    if(strIDs.equals("")){
                        strIDs=scienceIDs;
                    }else {
                        strIDs=strIDs+","+scienceIDs;
                    }
                }
                if(!artIDs.equals("")){
                    if(strIDs.equals("")){
                        strIDs=artIDs;
                    }else {
                        strIDs=strIDs+","+artIDs;
                    }
                }
                params.put("categoryids", strIDs);
                // publishtime is sent exactly as the date label reads. Before a date is picked,
                // that is today in unpadded form, e.g. "2024-3-5". After picking, it is
                // zero-padded, e.g. "2024-03-05".
                params.put("publishtime",tvTime.getText().toString());


                // The check for an empty selection runs after params are filled, but it returns
                // before any request is sent. An assessment with no category items is never
                // posted.
                if(strIDs.equals("")){
                    Toast.makeText(CreateStarDevelopmentActivity.this, "请选择具体评估项", Toast.LENGTH_SHORT).show();
                    headTitle.getRightTextView().setEnabled(true);
                    return;
                }


                HttpClient.post(getApplicationContext(), "https://app.example:8088/api/assess/addAssess",
                        params, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String responseBody) {
                                super.onSuccess(responseBody);
                                headTitle.getRightTextView().setEnabled(true);
                                if (!TextUtils.isEmpty(responseBody)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(responseBody);
                                        String msg=jsonObject.getString("msg");
                                        if(msg.equals("success")){
                                            // The success toast is posted to the UI thread and
                                            // finish() is called right after. The toast is created
                                            // with the activity context while the activity is
                                            // finishing.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(CreateStarDevelopmentActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            // The screen closes only when the server reports
                                            // "success". Any other msg is shown as a toast and the
                                            // form stays open for another try.
                                            finish();
                                        }else{
                                            Toast.makeText(CreateStarDevelopmentActivity.this, msg, Toast.LENGTH_SHORT).show();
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
                                Toast.makeText(CreateStarDevelopmentActivity.this.getApplicationContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        // Calendar.MONTH is zero-based, so 1 is added. A date in March reads "3", not "2".
        Calendar c = Calendar.getInstance();
        String year=String.valueOf(c.get(Calendar.YEAR));
        String month=String.valueOf(c.get(Calendar.MONTH) + 1);
        String day=String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        tvTime.setText(year+"-"+month+"-"+day);

        pvBirthTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime2(date));
            }
        }).build();



        popView = LayoutInflater.from(this).inflate(R.layout.view_theme, null);

        // The popup is 500 pixels wide and fills the parent's height. It is shown against the
        // right edge of rlTheme. The last argument makes it focusable so it can take touches.
        popWin = new PopupWindow(popView, 500, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWin.setOutsideTouchable(false);
        // 设置动画
        popWin.setAnimationStyle(R.style.popupAnimation2);
        popWin.setFocusable(true);
        // This later call overrides the earlier setOutsideTouchable(false), so tapping outside
        // dismisses the popup. The transparent background drawable lets that outside dismissal
        // work on older platform versions.
        popWin.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popWin.setBackgroundDrawable(colorDrawable);
        // tvCover is a half-transparent overlay shown while the theme popup is open. Dismissing
        // the popup in any way hides it and resets its alpha.
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.GONE);
                tvCover.setAlpha(0f);
            }
        });
        lvTheme = (ListView) popView.findViewById(R.id.listView);
        tvNo= (TextView) popView.findViewById(R.id.tvNo);
        // tvNo is hidden from the start and is never shown anywhere in this class.
        tvNo.setVisibility(View.INVISIBLE);
        myAdapter = new MyAdapter(this);
        lvTheme.setAdapter(myAdapter);

    }

    /**
     * The pattern zero-pads month and day, e.g. "2024-03-05". A new formatter is made on every
     * call, so no instance is shared between threads.
     */
    public String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @OnClick({R.id.llQM, R.id.llZT, R.id.rlTheme, R.id.llBookNo, R.id.llBookYes, R.id.rlTime, R.id.rlHealthy, R.id.rlLanguage, R.id.rlSocial, R.id.rlScience, R.id.rlArt})
    public void onViewClicked(View view) {

        if (MyUtil.isFastClick()) {
            return;
        }

        // Each category row opens ChoiceAssessmentActivity with its current IDs, the full category
        // JSON and a KIND from "1" to "5". Each uses its own request code: 111, 222, 333, 444 or
        // 555. onActivityResult only accepts a result whose resultCode equals that same number.
        switch (view.getId()) {
            case R.id.rlHealthy:
                Intent h = new Intent(this, ChoiceAssessmentActivity.class);
                h.putExtra("IDs", healthIDs);
                h.putExtra("ALL", allKind);
                h.putExtra("KIND", "1");
                startActivityForResult(h, 111);
                break;
            case R.id.rlLanguage:
                Intent l = new Intent(this, ChoiceAssessmentActivity.class);
                l.putExtra("IDs", languageIDs);
                l.putExtra("ALL", allKind);
                l.putExtra("KIND", "2");
                startActivityForResult(l, 222);
                break;
            case R.id.rlSocial:
                Intent s = new Intent(this, ChoiceAssessmentActivity.class);
                s.putExtra("IDs", sociologyIDs);
                s.putExtra("ALL", allKind);
                s.putExtra("KIND", "3");
                startActivityForResult(s, 333);
                break;
            case R.id.rlScience:
                Intent sc = new Intent(this, ChoiceAssessmentActivity.class);
                sc.putExtra("IDs", scienceIDs);
                sc.putExtra("ALL", allKind);
                sc.putExtra("KIND", "4");
                startActivityForResult(sc, 444);
                break;
            case R.id.rlArt:
                Intent a = new Intent(this, ChoiceAssessmentActivity.class);
                a.putExtra("IDs", artIDs);
                a.putExtra("ALL", allKind);
                a.putExtra("KIND", "5");
                startActivityForResult(a, 555);
                break;
            case R.id.llBookYes:
                ivBookYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivBookNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                showInBook=true;
                break;
            case R.id.llBookNo:
                ivBookNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivBookYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                showInBook=false;
                break;
            case R.id.rlTime:
                pvBirthTime.show();
                break;
            // Switching between "zt" and "qm" hides or shows the theme row; only "zt" sends themeID.
            case R.id.llZT:
                ivZT.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivQM.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                rlTheme.setVisibility(View.VISIBLE);
                type = "zt";
                viewTheme.setVisibility(View.VISIBLE);
                break;
            case R.id.llQM:
                ivQM.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivZT.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                rlTheme.setVisibility(View.GONE);
                type = "qm";
                viewTheme.setVisibility(View.GONE);
                break;
            case R.id.rlTheme:
                popWin.showAtLocation(rlTheme, Gravity.RIGHT, 0, 0);
                tvCover.setVisibility(View.VISIBLE);
                tvCover.setAlpha(0.5f);
                break;
            default:
                break;
        }
    }





    private TextView tvNo;
    private View popView = null;
    private ListView lvTheme;//选择主题的菜单
    public PopupWindow popWin = null;//弹出主题的菜单
    @BindView(R.id.tv_cover)
    TextView tvCover;

    List<ThemeInfo> mList = new ArrayList<>();
    ThemeInfo mInfo;

    private void getThemeList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classid", CLASSID);
        HttpClient.get(this, "https://app.example:8088/api/app/getTheme", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String responseBody) {
                super.onSuccess(responseBody);

                if (!TextUtils.isEmpty(responseBody)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject itemObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                                String name = itemObject.optString("name");
                                String id = itemObject.optString("id");

                                mInfo = new ThemeInfo();
                                mInfo.setId(id);
                                mInfo.setName(name);

                                // HAD is a comma-separated list of theme IDs passed in by the
                                // caller. Any theme whose ID matches one of its entries is left
                                // out of the picker, so only themes not listed in HAD are offered.
                                StringBuilder sb = new StringBuilder(HAD);
                                String[] array = sb.toString().split(",");
                                // f counts how many HAD entries equal this theme's ID. Only a
                                // count of zero puts the theme in the list.
                                int f = 0;
                                for (String string : array) {
                                    if (id.equals(string)) {
                                        f = f + 1;
                                    }
                                }
                                if (f == 0) {
                                    mList.add(mInfo);
                                }
                            }
                            // The adapter keeps a reference to this activity's mList rather than
                            // its own copy. Anything later added to mList shows up in the picker
                            // after the next notifyDataSetChanged.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(CreateStarDevelopmentActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(CreateStarDevelopmentActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * This adapter lists the themes for the popup. Tapping a row closes the popup and records that
     * theme's ID and name on the activity.
     */
    public class MyAdapter extends BaseAdapter {
        private List<ThemeInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * This replaces the list reference rather than appending to it. A null list is treated as
         * empty by getCount, though getItem and getView would not run on it.
         */
        public void add(List<ThemeInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_theme, null);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final ThemeInfo themeInfo = mList.get(position);

            viewHolder.tvName.setText(themeInfo.getName());

            // The click listener is set again on every bind, including recycled views. Each row
            // therefore always selects the theme currently at its position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWin.dismiss();
                    tvThemeName.setText(themeInfo.getName());
                    themeID = themeInfo.getId();
                }
            });
            return convertView;
        }

        class ViewHolder {
            public TextView tvName;
        }
    }


    /**
     * Each branch stores the returned comma-separated IDs and shows their count. For example,
     * "3,4,9" gives "已选择3项". An empty string resets the count to zero and clears the stored IDs. A
     * result whose resultCode does not match its request code, such as a cancel, leaves the
     * selection unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == 111) {
            String str = data.getStringExtra("IDs");
            if (str.equals("")) {
                tvNumHealthy.setText("已选择0项");
                healthIDs = "";
            } else {
                // split(",") drops trailing empty strings but keeps inner ones. So "3,,4" counts
                // as 3 items and "3,4," counts as 2.
                StringBuilder sb = new StringBuilder(str);
                String[] array = sb.toString().split(",");
                tvNumHealthy.setText("已选择" + array.length + "项");
                healthIDs = str;
            }

        } else if (requestCode == 222 && resultCode == 222) {
            String str = data.getStringExtra("IDs");
            if (str.equals("")) {
                tvNumLanguage.setText("已选择0项");
                languageIDs = "";
            } else {
                StringBuilder sb = new StringBuilder(str);
                String[] array = sb.toString().split(",");
                tvNumLanguage.setText("已选择" + array.length + "项");
                languageIDs = str;
            }

        } else if (requestCode == 333 && resultCode == 333) {
            String str = data.getStringExtra("IDs");
            if (str.equals("")) {
                tvNumSocial.setText("已选择0项");
                sociologyIDs = "";
            } else {
                StringBuilder sb = new StringBuilder(str);
                String[] array = sb.toString().split(",");
                tvNumSocial.setText("已选择" + array.length + "项");
                sociologyIDs = str;
            }
        } else if (requestCode == 444 && resultCode == 444) {
            String str = data.getStringExtra("IDs");
            if (str.equals("")) {
                tvNumScience.setText("已选择0项");
                scienceIDs = "";
            } else {
                StringBuilder sb = new StringBuilder(str);
                String[] array = sb.toString().split(",");
                tvNumScience.setText("已选择" + array.length + "项");
                scienceIDs = str;
            }
        } else if (requestCode == 555 && resultCode == 555) {
            String str = data.getStringExtra("IDs");
            if (str.equals("")) {
                tvNumArt.setText("已选择0项");
                artIDs = "";
            } else {
                StringBuilder sb = new StringBuilder(str);
                String[] array = sb.toString().split(",");
                tvNumArt.setText("已选择" + array.length + "项");
                artIDs = str;
            }
        }
    }

}
