package com.example.zhibaoteacher.messagehome;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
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

/**
 * Screen for creating a home message. Type "zt" needs a chosen theme and sends sendwordtype 1,
 * while "qm" sends 2. The reply, reminder, date and signature choices go into a single post.
 */
public class CreateMessageOfHomeActivity extends BaseActivity {
    public String USERID;
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ivZT)
    ImageView ivZT;
    @BindView(R.id.llZT)
    LinearLayout llZT;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ivQM)
    ImageView ivQM;
    @BindView(R.id.llQM)
    LinearLayout llQM;
    @BindView(R.id.rlTheme)
    RelativeLayout rlTheme;
    @BindView(R.id.viewTheme)
    View viewTheme;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.ivBackYes)
    ImageView ivBackYes;
    @BindView(R.id.llBackYes)
    LinearLayout llBackYes;
    @BindView(R.id.ivBackNo)
    ImageView ivBackNo;
    @BindView(R.id.llBackNo)
    LinearLayout llBackNo;
    @BindView(R.id.rlNoBackTX)
    RelativeLayout rlNoBackTX;
    @BindView(R.id.tvTxTime)
    TextView tvTxTime;
    @BindView(R.id.etSM)
    EditText etSM;
    public String CLASSID = "";
    TimePickerView pvBirthTime;
    ThemeInfo mInfo;
    ThemeInfo mInfoTX;
    List<ThemeInfo> mList = new ArrayList<>();
    List<ThemeInfo> mListTX = new ArrayList<>();
    public boolean needBack = true;
    @BindView(R.id.tvThemeName)
    TextView tvThemeName;
    public String HAD = "";

    @BindView(R.id.tv_cover)
    TextView tvCover;
    /**
     * Reminder delay in seconds, as a string, sent as needremind. "0" means no reminder and is the
     * default until a row in the reminder popup is tapped.
     */
    public String outTime = "0";
    private View popView = null;
    private ListView lvTheme;
    public PopupWindow popWin = null;
    public MyAdapter myAdapter;
    private MyAdapter2 myAdapterTX;
    private ListView lvTX;
    private TextView tvNo;
    private View popViewTX = null;
    public PopupWindow popWinTX = null;
    public boolean showInBook = true;
    public String themeID = "";
    public String type = "zt";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_message_of_home_main);
        ButterKnife.bind(this);
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        // Comma-separated ids of themes already used. Themes whose id matches one of them are left
        // out of the picker. A null extra would make the split in getThemeList throw.
        HAD = getIntent().getStringExtra("HAD");
        initView();
        //主题列表
        getThemeList();
    }


    private void initView() {
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("创建");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a repeated tap arriving too soon, so one press cannot post the message
                // twice.
                if (MyUtil.isFastClick()) {
                    return;
                }
                // Only the theme type needs and sends a theme id.
                if (type.equals("zt") && themeID.equals("")) {
                    Toast.makeText(CreateMessageOfHomeActivity.this, "请先选择主题", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button stays disabled until the request either succeeds or fails, which
                // blocks duplicate submissions while it is in flight.
                headTitle.getRightTextView().setEnabled(false);
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", USERID);
                if (type.equals("zt")) {
                    map.put("sendwordtype", "1");
                } else if (type.equals("qm")) {
                    map.put("sendwordtype", "2");
                }
                if (showInBook) {
                    map.put("collectflag", "1");
                } else {
                    map.put("collectflag", "0");
                }
                map.put("classid", CLASSID);
                map.put("themeid", type.equals("zt") ? themeID : "");
                map.put("signature", etSM.getText().toString());
                if (needBack) {
                    map.put("needreply", "1");
                } else {
                    map.put("needreply", "0");
                }
                map.put("needremind", needBack ? outTime : "0");
                // Whatever the date label shows is sent as is. That is today as y-M-d without zero
                // padding, or yyyy-MM-dd once a date has been picked.
                map.put("publishtime", tvTime.getText().toString());
                HttpClient.post(getApplicationContext(), "https://n.app-server.example:8088/api/sendword/addSendword", map, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        // This re-enables the button even if the response is empty or not JSON. In
                        // those cases nothing is shown and the screen stays open.
                        headTitle.getRightTextView().setEnabled(true);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject demoJson = new JSONObject(response);
                                String msg = demoJson.getString("msg");
                                if (msg.equals("success")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(CreateMessageOfHomeActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // The activity is closed only when msg is exactly "success".
                                    // Any other msg is shown to the user and the screen stays.
                                    CreateMessageOfHomeActivity.this.finish();
                                } else {
                                    Toast.makeText(CreateMessageOfHomeActivity.this, msg, Toast.LENGTH_SHORT).show();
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

        //时间选择器-年月日
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, hence the +1. Today's date is shown unpadded, for example 2024-3-5,
        // while the picker output is padded, for example 2024-03-05.
        String selectData = String.valueOf(calendar.get(Calendar.YEAR)) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        tvTime.setText(selectData);
        pvBirthTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime2(date));
            }
        }).build();

        popView = LayoutInflater.from(this).inflate(R.layout.view_theme, null);
        // The side panel is 500 px wide and full height. A transparent background drawable is set
        // so that outside touches and back dismiss it.
        popWin = new PopupWindow(popView, 500, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popWin.setOutsideTouchable(false);
        popWin.setAnimationStyle(R.style.popupAnimation2);
        popWin.setFocusable(true);
        popWin.setOutsideTouchable(true);
        popWin.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Every way of closing the panel must hide the dimming cover that was raised when it
        // opened.
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.GONE);
                tvCover.setAlpha(0);
            }
        });
        lvTheme = (ListView) popView.findViewById(R.id.listView);
        tvNo = (TextView) popView.findViewById(R.id.tvNo);
        tvNo.setVisibility(View.INVISIBLE);

        myAdapter = new MyAdapter(CreateMessageOfHomeActivity.this);
        lvTheme.setAdapter(myAdapter);


        popViewTX = LayoutInflater.from(this).inflate(R.layout.view_tx, null);
        popWinTX = new PopupWindow(popViewTX, 500, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popWinTX.setOutsideTouchable(false);
        popWinTX.setAnimationStyle(R.style.popupAnimation2);
        popWinTX.setFocusable(true);
        popWinTX.setOutsideTouchable(true);
        popWinTX.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popWinTX.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.GONE);
                tvCover.setAlpha(0);
            }
        });

        lvTX = (ListView) popViewTX.findViewById(R.id.listView);

        myAdapterTX = new MyAdapter2(CreateMessageOfHomeActivity.this);
        lvTX.setAdapter(myAdapterTX);
        // Builds the seven fixed reminder rows. Their names must match the strings compared in
        // MyAdapter2, because that is how the delay in seconds is chosen.
        for (int i = 0; i < 7; i++) {
            String themeName = "";
            if (i == 0) {
                themeName = "不提醒";
            } else if (i == 1) {
                themeName = "1小时后";
            } else if (i == 2) {
                themeName = "3小时后";
            } else if (i == 3) {
                themeName = "5小时后";
            } else if (i == 4) {
                themeName = "12小时后";
            } else if (i == 5) {
                themeName = "24小时后";
            } else if (i == 6) {
                themeName = "48小时后";
            } else {
                themeName = "不提醒";
            }
            mInfoTX = new ThemeInfo();
            mInfoTX.setName(themeName);
            mListTX.add(mInfoTX);
        }
        myAdapterTX.add(mListTX);
        myAdapterTX.notifyDataSetChanged();
    }


    //格式化年月日
    public String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * All option taps first hide the soft keyboard, so it does not stay over a popup or picker.
     * The hide is skipped if the window has no decor view yet.
     */
    @OnClick({R.id.llZT, R.id.llQM, R.id.rlTheme, R.id.rlTime, R.id.llBackYes, R.id.llBackNo, R.id.rlNoBackTX})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) {
            return;
        }
        View v = getWindow().peekDecorView();
        switch (view.getId()) {
            case R.id.llZT:
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSM.getWindowToken(), 0);
                }
                ivZT.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivQM.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                rlTheme.setVisibility(View.VISIBLE);
                viewTheme.setVisibility(View.VISIBLE);
                type = "zt";
                break;
            case R.id.llQM:
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSM.getWindowToken(), 0);
                }
                ivQM.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivZT.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                rlTheme.setVisibility(View.GONE);
                viewTheme.setVisibility(View.GONE);
                type = "qm";
                break;
            case R.id.rlTheme:
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSM.getWindowToken(), 0);
                }
                // Opens the theme panel on the right and dims the page with the cover at 50%
                // alpha. The dismiss listener clears the cover again.
                popWin.showAtLocation((View) rlTheme, Gravity.RIGHT, 0, 0);
                tvCover.setVisibility(View.VISIBLE);
                tvCover.setAlpha(0.5f);
                break;
            case R.id.rlTime:
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSM.getWindowToken(), 0);
                }
                pvBirthTime.show();
                break;
            case R.id.llBackYes:
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSM.getWindowToken(), 0);
                }
                ivBackYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivBackNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                needBack = true;
                rlNoBackTX.setVisibility(View.VISIBLE);
                break;
            case R.id.llBackNo:
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSM.getWindowToken(), 0);
                }
                ivBackNo.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_radio));
                ivBackYes.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                needBack = false;
                rlNoBackTX.setVisibility(View.GONE);
                break;
            case R.id.rlNoBackTX:
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSM.getWindowToken(), 0);
                }
                popWinTX.showAtLocation((View) rlNoBackTX, Gravity.RIGHT, 0, 0);
                tvCover.setVisibility(View.VISIBLE);
                tvCover.setAlpha(0.5f);
                break;
        }
    }

    /**
     * Loads the themes for the current class. Ids listed in HAD are dropped, and what is left
     * replaces the adapter's list.
     */
    private void getThemeList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classid", CLASSID);
        HttpClient.get(this, "https://n.app-server.example:8088/api/app/getTheme", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject demoJson = new JSONObject(response);
                        String msg = demoJson.getString("msg");
                        if (msg.equals("success")) {
                            JSONArray locations = new JSONArray(demoJson.getString("data"));
                            for (int i = 0; i < locations.length(); i++) {
                                final JSONObject zt = new JSONObject(String.valueOf(locations.get(i)));
                                String name = zt.optString("name");
                                String id = zt.optString("id");
                                mInfo = new ThemeInfo();
                                mInfo.setId(id);
                                mInfo.setName(name);
                                //已添加的不再添加
                                String[] hads = new StringBuilder(HAD).toString().split(",");
                                int isHad = 0;
                                for (String had : hads) {
                                    if (id.equals(had)) {
                                        isHad++;
                                    }
                                }
                                // Only ids that appear nowhere in HAD are kept. Duplicates in HAD
                                // just raise the count.
                                if (isHad == 0) {
                                    mList.add(mInfo);
                                }
                            }
                            // The adapter holds this same list object, not a copy. Later changes
                            // to mList show up after notifyDataSetChanged.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(CreateMessageOfHomeActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(CreateMessageOfHomeActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Theme panel list. Tapping a row closes the panel, shows the theme's name and stores its id
     * for the create request.
     */
    public class MyAdapter extends BaseAdapter {
        private List<ThemeInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }


        /**
         * Replaces the list rather than appending to it, despite the name. Null is allowed and
         * shows as empty.
         */
        public void add(List<ThemeInfo> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            if (mList != null) {
                return mList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycles row views through the ViewHolder tag, and sets the click listener again on
            // every bind so it follows the current row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_theme, null);

                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ThemeInfo data = mList.get(i);
            holder.tvName.setText(data.getName());

            final ThemeInfo info = data;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWin.dismiss();
                    tvThemeName.setText(info.getName());
                    themeID = info.getId();
                }
            });
            return convertView;
        }

        class ViewHolder {
            public TextView tvName;
        }
    }

    /**
     * Reminder panel list. Tapping a row maps its label to a delay in seconds.
     */
    public class MyAdapter2 extends BaseAdapter {
        private List<ThemeInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter2(Context context) {
            this.context = context;
        }


        public void add(List<ThemeInfo> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            if (mList != null) {
                return mList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_theme, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ThemeInfo data = mList.get(i);
            holder.tvName.setText(data.getName());

            final ThemeInfo info = data;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWinTX.dismiss();
                    tvTxTime.setText(info.getName());
                    // The seconds are hours × 3600. For example, 5 hours gives 18000 and 48 hours
                    // gives 172800. A label not listed here leaves outTime unchanged.
                    if (info.getName().equals("不提醒")) {
                        outTime = "0";
                    } else if (info.getName().equals("1小时后")) {
                        outTime = "3600";
                    } else if (info.getName().equals("3小时后")) {
                        outTime = "10800";
                    } else if (info.getName().equals("5小时后")) {
                        outTime = "18000";
                    } else if (info.getName().equals("12小时后")) {
                        outTime = "43200";
                    } else if (info.getName().equals("24小时后")) {
                        outTime = "86400";
                    } else if (info.getName().equals("48小时后")) {
                        outTime = "172800";
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            public TextView tvName;
        }
    }
}
