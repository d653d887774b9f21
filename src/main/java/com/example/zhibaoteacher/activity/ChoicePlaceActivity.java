/*
 * Lets the user pick an observation place and hands it back to the calling activity as a result.
 * On creation it reads the user, class and school ids from local storage, builds the custom-entry
 * popup, then fetches grouped places from the server. Each group becomes a row of the outer list,
 * and each row's grid shows that group's places plus a trailing "+自定义" entry. Tapping a named
 * place, or confirming text typed in the popup, finishes with result code 222 and the chosen name
 * under the "PLACE" extra. Tapping "+自定义" opens the popup instead.
 */
package com.example.zhibaoteacher.activity;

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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.PlaceInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;
import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoicePlaceActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Outer list adapter; after a successful fetch it holds the same list object as mList, not a
     * copy.
     */
    private MyAdapter myAdapter;
    /**
     * Read once in onCreate and sent as request parameters by getList; empty strings until then.
     */
    private String CLASSID = "";
    private String USERID = "";
    private String SCHOOLID = "";
    /**
     * Popup for typing a custom place; created once in initView and reused for every "+自定义" tap.
     */
    private PopupWindow popWinTX = null;
    private View popViewTX = null;
    /**
     * Views inside the popup layout; looked up in initView, so they are null before it runs.
     */
    EditText etDD;
    TextView tvSure;
    TextView tvCancel;
    /**
     * Dimming overlay behind the popup: made visible at half alpha when the popup opens, hidden at
     * zero alpha whenever it closes.
     */
    @BindView(R.id.tv_cover)
    TextView tvCover;
    /**
     * Groups of places parsed from the server, each with its own child list; getList clears it
     * before each request.
     */
    List<PlaceInfo> mList = new ArrayList<>();
    /**
     * Last group built by the parsing loop; reassigned for every group, so it only ever points at
     * the newest one.
     */
    PlaceInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_place);
        ButterKnife.bind(this);
        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);
        // getList sends these ids, which is why they are read before it runs.
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");
        SCHOOLID = new LocalData().GetStringData(this, "schoolid");
        // Runs before getList so the popup exists by the time any parsed row can be tapped.
        initView();
        getList();
    }

    private void initView() {
        // Inflated without a parent, so the layout root's own size params are ignored and the
        // popup's WRAP_CONTENT size applies.
        popViewTX = LayoutInflater.from(this).inflate(
                R.layout.view_md, null);
        popWinTX = new PopupWindow(popViewTX,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);//这些地方还可以自行定制一下样式
        popWinTX.setOutsideTouchable(false);
        popWinTX.setAnimationStyle(R.style.popupAnimation2);
        popWinTX.setFocusable(true);//输入框获得焦点必须要有这个属性
        popWinTX.setOutsideTouchable(true);
        // Fully transparent background, so only the popup layout is visible; having a background
        // also lets touches outside close it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popWinTX.setBackgroundDrawable(dw);
        // Runs on every way the popup closes (outside touch, back, cancel, confirm), so the
        // overlay is always cleared.
        popWinTX.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCover.setVisibility(View.GONE);
                tvCover.setAlpha(0);
            }
        });
        tvCancel = (TextView) popViewTX.findViewById(R.id.tvCancel);
        tvSure = (TextView) popViewTX.findViewById(R.id.tvSure);
        etDD = (EditText) popViewTX.findViewById(R.id.etDD);
        // Hides the overlay directly and then dismisses; the dismiss listener then repeats the
        // same reset.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCover.setVisibility(View.GONE);
                tvCover.setAlpha(0);
                popWinTX.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; whitespace-only text passes and is
                // returned as the place name.
                if (!etDD.getText().toString().equals("")) {
                    popWinTX.dismiss();

                    // Same result contract as tapping a listed place: code 222 with the text under
                    // "PLACE".
                    Intent intent = new Intent();
                    intent.putExtra("PLACE", etDD.getText().toString());
                    setResult(222, intent);
                    finish();

                } else {
                    // The popup stays open so the user can type a place.
                    Toast.makeText(ChoicePlaceActivity.this, "请输入观察地点", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Requests the place groups for the stored school, class and user and, on success, rebuilds
     * mList and pushes it into myAdapter.
     */
    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("schoolid", SCHOOLID);
        params.put("classid", CLASSID);
        params.put("userid", USERID);
        // Emptied before the request so a repeated call does not append a second copy of every
        // group.
        mList.clear();
        HttpClient.get(this, "https://api.example:8088/api/app/getObservationPlace", params, new HttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // An empty body is ignored: no toast and no list change.
                if (!TextUtils.isEmpty(response)) {
                    Log.e("获取观察地点===", response);
                    try {
                        // Expected shape: msg is "success", and data holds an object whose places
                        // field is a JSON array of groups, each with a name and a detail array.
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            // data is read as a string and parsed again, so this works whether the
                            // server sends it as a nested object or as JSON-encoded text.
                            jsonObject = new JSONObject(jsonObject.getString("data"));
                            // optString yields an empty string when places is missing, which makes
                            // new JSONArray throw; the catch below then leaves the list empty.
                            String places = jsonObject.optString("places");
                            JSONArray jsonArray = new JSONArray(places);
                            for (int i = 0; i < jsonArray.length(); i++) {

                                jsonObject = (JSONObject) jsonArray.get(i);
                                String name = jsonObject.optString("name");
                                List<PlaceInfo> list = new ArrayList<>();
                                JSONArray jsonArray1 = jsonObject.optJSONArray("detail");
                                // one extra entry at the end for the custom place option
                                for (int j = 0; j <= jsonArray1.length(); j++) {
                                    PlaceInfo info = new PlaceInfo();
                                    // Example: detail ["A","B"] runs j = 0..2, giving A, B, then
                                    // the custom entry at j == 2, so every grid has one more cell
                                    // than detail has items.
                                    if (j == jsonArray1.length()) {
                                        info.setName("+自定义");
                                    } else {
                                        info.setName((String) jsonArray1.get(j));
                                    }

                                    list.add(info);
                                }
                                mInfo = new PlaceInfo();
                                mInfo.setName(name);
                                mInfo.setItemList(list);
                                mList.add(mInfo);
                            }
                            // Hands the adapter the activity's own list object, so later changes
                            // to mList appear after a notify.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // Any msg other than "success" is shown to the user as-is, and the
                            // list is left empty.
                            Toast.makeText(ChoicePlaceActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // Malformed JSON is only logged; the user sees no message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ChoicePlaceActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Outer list: one row per group, showing the group name above a grid of its places.
     */
    public class MyAdapter extends BaseAdapter {
        private List<PlaceInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the list reference; the caller must call notifyDataSetChanged afterwards, as
         * getList does.
         */
        public void add(List<PlaceInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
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
            ViewHolder holder;
            // Child views are found once per inflated row and reused through the tag when the
            // ListView recycles that row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_place, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                holder.gv = (GridViewForScrollView) convertView.findViewById(R.id.gv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final PlaceInfo mInfo = mList.get(position);
            holder.tvName.setText(mInfo.getName());
            // A fresh child adapter is created on every bind, including recycled rows, so each
            // grid always shows the group at this position.
            holder.gv.setAdapter(new MyAdapterClass(mInfo.getItemList(), context));

            return convertView;
        }

        class ViewHolder {
            private TextView tvName;
            private GridViewForScrollView gv;
        }
    }

    /**
     * Grid of the places in one group; each cell either returns its name as the result or, for the
     * trailing custom entry, opens the popup.
     */
    public class MyAdapterClass extends BaseAdapter {
        private List<PlaceInfo> mList;
        private Context context;

        public MyAdapterClass(List<PlaceInfo> mList, Context context) {
            this.mList = mList;
            this.context = context;
        }

        public void add(List<PlaceInfo> mList) {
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
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_place_son, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Captured as final for the listener below; the listener is replaced on each bind, so
            // a recycled cell never keeps a previous entry's handler.
            final PlaceInfo mInfo = mList.get(position);
            holder.tvName.setText(mInfo.getName());
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Matched by name text, so any entry named exactly "+自定义" opens the popup
                    // rather than being returned.
                    if (mInfo.getName().equals("+自定义")) {
                        popWinTX.showAtLocation(lv, Gravity.CENTER, 0, 0);
                        // The overlay is shown at half alpha to dim the screen while the popup is
                        // up; the dismiss listener resets it.
                        tvCover.setVisibility(View.VISIBLE);
                        tvCover.setAlpha(0.5f);
                    } else {
                        // Returns at once with the tapped name; code 222 and the "PLACE" key match
                        // the popup's confirm path.
                        Intent intent = new Intent();
                        intent.putExtra("PLACE", mInfo.getName());
                        setResult(222, intent);
                        finish();
                    }

                }
            });
            return convertView;

        }

        class ViewHolder {
            private TextView tvName;
        }
    }
}
