package com.example.zhibaoteacher.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.info.AssessmentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.HeadTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 选择评定项目界面
 */
public class ChoiceAssessmentActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    private MyAdapter myAdapter;
    private String IDs = "";
    private String allKind = "";
    public String kind = "";
    List<AssessmentInfo> mList = new ArrayList<>();
    AssessmentInfo mInfo;

    public String CLASSID = "";
    public String TERMID = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_mssessment);
        ButterKnife.bind(this);

        myAdapter = new MyAdapter(this);
        lv.setAdapter(myAdapter);

        CLASSID = new LocalData().GetStringData(this, "classid");
        TERMID = new LocalData().GetStringData(this, "termid");

        initView();
    }

    /***
     * 获取已选中的数据
     */
    private void getHadChoiced() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classid", CLASSID);
        map.put("termid", TERMID);
        HttpClient.get(this, "https://api.school.example:8088/api/assess/getUsedAssessCategory", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws JSONException when "msg" is absent, which lands in the
                        // catch below and leaves every row unmarked rather than crashing.
                        if (jsonObject.getString("msg").equals("success")) {
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            JSONArray categoryids = new JSONArray(data.optString("categoryids"));
                            // This runs only after initView has filled mList, so getHadChoiced
                            // must stay the last call in initView; called earlier, the list is
                            // empty and nothing gets marked.
                            for (int k = 0; k < mList.size(); k++) {
                                for (int m = 0; m < categoryids.length(); m++) {
                                    String str = categoryids.get(m).toString();
                                    if (mList.get(k).getId().equals(str)) {
                                        // HadChoiced is a separate flag from IsChoice: it only
                                        // shows the "already used" icon and does not preselect the
                                        // row or affect what Save returns.
                                        mList.get(k).setHadChoiced("1");
                                    }
                                }
                            }
                            // The adapter holds the same list object as mList, so flags set here
                            // show up once the list is redrawn.
                            myAdapter.notifyDataSetChanged();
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

    /***
     * 控件初始化及数据初始化
     */
    private void initView() {

        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("保存");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a comma-joined id string of checked rows in list order, e.g. checked ids
                // 3 and 7 give "3,7"; with nothing checked it stays "" and an empty IDs extra is
                // still returned.
                String selected = "";
                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j).getIsChoice().equals("1")) {
                        if (selected.equals("")) {
                            selected = mList.get(j).getId();
                        } else {
                            selected = selected + "," + mList.get(j).getId();
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("IDs", selected);
                // The result code encodes the category (1→111 ... 5→555) so the caller can tell
                // which section the ids belong to. Any other KIND sets no result, so the caller
                // gets the default cancel result even though Save was pressed.
                if (kind.equals("1")) {
                    setResult(111, intent);
                } else if (kind.equals("2")) {
                    setResult(222, intent);
                } else if (kind.equals("3")) {
                    setResult(333, intent);
                } else if (kind.equals("4")) {
                    setResult(444, intent);
                } else if (kind.equals("5")) {
                    setResult(555, intent);
                }
                finish();
            }
        });

        // KIND must be present: a missing extra leaves kind null and the equals calls below and in
        // the Save handler throw.
        kind = getIntent().getStringExtra("KIND");
        IDs = getIntent().getStringExtra("IDs");
        allKind = getIntent().getStringExtra("ALL");
        // With no ALL extra the list stays empty, the title is not set, and Save returns an empty
        // selection.
        if (!StringHelper.IsEmpty(allKind)) {
            try {
                JSONObject jsonObject = new JSONObject(allKind);
                String categorylist = jsonObject.getString("categorylist");
                JSONArray jsonArray = new JSONArray(categorylist);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = new JSONObject(String.valueOf(jsonArray.get(i)));
                    String id = data.optString("id");
                    // Only the category whose id matches KIND is loaded; the five branches differ
                    // just in the title text and the id they match, so a change to one must be
                    // copied to all five.
                    if (kind.equals("1")) {
                        headTitle.getTitleTextView().setText("健康");
                        if (id.equals("1")) {
                            JSONArray sublist = new JSONArray(data.getString("sublist"));
                            for (int j = 0; j < sublist.length(); j++) {
                                JSONObject object = new JSONObject(String.valueOf(sublist.get(j)));
                                String name = object.optString("name");
                                String ID = object.optString("id");
                                String content = object.optString("content");
                                String isSelected = "0";
                                // IDs is the earlier selection passed back in by the caller, in
                                // the same comma-joined form Save produces, so reopening the
                                // screen restores the checks.
                                if (!StringHelper.IsEmpty(IDs)) {
                                    StringBuilder sb = new StringBuilder(IDs);
                                    String str = sb.toString();
                                    String[] split = str.split(",");
                                    for (int k = 0; k < split.length; k++) {
                                        if (ID.equals(split[k])) {
                                            isSelected = "1";
                                            // Setting k to the length ends the loop on the first
                                            // match; without it a later non-matching token would
                                            // reset isSelected to "0".
                                            k = split.length;
                                        } else {
                                            isSelected = "0";
                                        }

                                    }
                                }
                                mInfo = new AssessmentInfo();
                                mInfo.setIsChoice(isSelected);
                                mInfo.setName(name);
                                mInfo.setId(ID);
                                mInfo.setContent(content);
                                mInfo.setHadChoiced("0");
                                mList.add(mInfo);
                            }
                            // The adapter takes the activity's list by reference, not a copy, so
                            // row clicks and the Save loop see the same objects.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if (kind.equals("2")) {
                        headTitle.getTitleTextView().setText("语言");
                        if (id.equals("2")) {
                            JSONArray sublist = new JSONArray(data.getString("sublist"));
                            for (int j = 0; j < sublist.length(); j++) {
                                JSONObject object = new JSONObject(String.valueOf(sublist.get(j)));
                                String s = object.optString("name");
                                String l = object.optString("id");
                                String m = object.optString("content");
                                String n = "0";
                                if (!StringHelper.IsEmpty(IDs)) {
                                    StringBuilder sb = new StringBuilder(IDs);
                                    String str = sb.toString();
                                    String[] split = str.split(",");
                                    for (int k = 0; k < split.length; k++) {
                                        if (l.equals(split[k])) {
                                            n = "1";
                                            k = split.length;
                                        } else {
                                            n = "0";
                                        }
                                    }
                                }
                                mInfo = new AssessmentInfo();
                                mInfo.setIsChoice(n);
                                mInfo.setName(s);
                                mInfo.setId(l);
                                mInfo.setContent(m);
                                mInfo.setHadChoiced("0");
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if (kind.equals("3")) {
                        headTitle.getTitleTextView().setText("社会");
                        if (id.equals("3")) {
                            JSONArray sublist = new JSONArray(data.getString("sublist"));
                            for (int j = 0; j < sublist.length(); j++) {
                                JSONObject object = new JSONObject(String.valueOf(sublist.get(j)));
                                String s = object.optString("name");
                                String l = object.optString("id");
                                String m = object.optString("content");
                                String n = "0";
                                if (!StringHelper.IsEmpty(IDs)) {
                                    StringBuilder sb = new StringBuilder(IDs);
                                    String str = sb.toString();
                                    String[] split = str.split(",");
                                    for (int k = 0; k < split.length; k++) {
                                        if (l.equals(split[k])) {
                                            n = "1";
                                            k = split.length;
                                        } else {
                                            n = "0";
                                        }
                                    }
                                }
                                mInfo = new AssessmentInfo();
                                mInfo.setIsChoice(n);
                                mInfo.setName(s);
                                mInfo.setId(l);
                                mInfo.setContent(m);
                                mInfo.setHadChoiced("0");
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if (kind.equals("4")) {
                        headTitle.getTitleTextView().setText("科学");
                        if (id.equals("4")) {
                            JSONArray sublist = new JSONArray(data.getString("sublist"));
                            for (int j = 0; j < sublist.length(); j++) {
                                JSONObject object = new JSONObject(String.valueOf(sublist.get(j)));
                                String s = object.optString("name");
                                String l = object.optString("id");
                                String m = object.optString("content");
                                String n = "0";
                                if (!StringHelper.IsEmpty(IDs)) {
                                    StringBuilder sb = new StringBuilder(IDs);
                                    String str = sb.toString();
                                    String[] split = str.split(",");
                                    for (int k = 0; k < split.length; k++) {
                                        if (l.equals(split[k])) {
                                            n = "1";
                                            k = split.length;
                                        } else {
                                            n = "0";
                                        }
                                    }
                                }
                                mInfo = new AssessmentInfo();
                                mInfo.setIsChoice(n);
                                mInfo.setName(s);
                                mInfo.setId(l);
                                mInfo.setContent(m);
                                mInfo.setHadChoiced("0");
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if (kind.equals("5")) {
                        headTitle.getTitleTextView().setText("艺术");
                        if (id.equals("5")) {
                            JSONArray sublist = new JSONArray(data.getString("sublist"));
                            for (int j = 0; j < sublist.length(); j++) {
                                JSONObject object = new JSONObject(String.valueOf(sublist.get(j)));
                                String s = object.optString("name");
                                String l = object.optString("id");
                                String m = object.optString("content");
                                String n = "0";
                                if (!StringHelper.IsEmpty(IDs)) {
                                    StringBuilder sb = new StringBuilder(IDs);
                                    String str = sb.toString();
                                    String[] split = str.split(",");
                                    for (int k = 0; k < split.length; k++) {
                                        if (l.equals(split[k])) {
                                            n = "1";
                                            k = split.length;
                                        } else {
                                            n = "0";
                                        }
                                    }
                                }
                                mInfo = new AssessmentInfo();
                                mInfo.setIsChoice(n);
                                mInfo.setName(s);
                                mInfo.setId(l);
                                mInfo.setContent(m);
                                mInfo.setHadChoiced("0");
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Must run after the list is built; see getHadChoiced.
        getHadChoiced();
    }

    /***
     * mList为数据集合
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Replaced by add() with the activity's list; this empty list is shown only until then.
         */
        public List<AssessmentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the reference as given; callers must call notifyDataSetChanged afterwards for the
         * ListView to redraw.
         */
        public void add(List<AssessmentInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // Guards against add(null), which would otherwise make size() throw.
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Rows have no stable ids, so the position is used.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, R.layout.item_assessment, null);
                viewHolder.ivChoice = (ImageView) view.findViewById(R.id.ivChoice);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                viewHolder.tvContent = (TextView) view.findViewById(R.id.tvContent);
                viewHolder.ivChoiced = (ImageView) view.findViewById(R.id.ivChoiced);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final AssessmentInfo assessmentInfo = mList.get(i);
            viewHolder.tvTitle.setText(assessmentInfo.getName());
            viewHolder.tvContent.setText(assessmentInfo.getContent());

            // IsChoice is only ever "1" or "0" here; any other value leaves the recycled row's
            // previous icon in place.
            if (assessmentInfo.getIsChoice().equals("1")) {
                viewHolder.ivChoice.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_selected));
            } else if (assessmentInfo.getIsChoice().equals("0")) {
                viewHolder.ivChoice.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
            }

            // Checks against "1" exactly, so any other value, including "0", hides the icon; the
            // else branch is needed because recycled views may still show it.
            if (assessmentInfo.getHadChoiced().equals("1")) {
                viewHolder.ivChoiced.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivChoiced.setVisibility(View.GONE);
            }


            // The click listener needs a final copy of the holder to update this row's icon in
            // place.
            final ViewHolder finalViewHolder = viewHolder;

            // Toggling changes the model and the icon directly, without notifyDataSetChanged, so
            // the rest of the list is not redrawn. The listener is replaced on every bind, so a
            // recycled view always toggles the item at its current position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //取消
                    if (assessmentInfo.getIsChoice().equals("1")) {
                        mList.get(i).setIsChoice("0");
                        finalViewHolder.ivChoice.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_radio));
                    } else {
                        mList.get(i).setIsChoice("1");
                        //选择
                        finalViewHolder.ivChoice.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_selected));
                    }
                }
            });
            return view;
        }

        class ViewHolder {
            ImageView ivChoice;
            TextView tvTitle;
            TextView tvContent;
            ImageView ivChoiced; //是否已选
        }
    }
}
