package com.example.zhibaoteacher.start;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.info.AssessmentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;
import com.example.zhibaoteacher.view.RadarView;
import com.example.zhibaoteacher.view.RoundedImageView;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildrenAssessInfoMainActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.rlHealthy)
    RelativeLayout rlHealthy;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.lvHealthy)
    ListViewForScrollView lvHealthy;
    @BindView(R.id.rlLanguage)
    RelativeLayout rlLanguage;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.lvLanguage)
    ListViewForScrollView lvLanguage;
    @BindView(R.id.rlSociology)
    RelativeLayout rlSociology;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.lvSociology)
    ListViewForScrollView lvSociology;
    @BindView(R.id.rlScience)
    RelativeLayout rlScience;
    @BindView(R.id.tvNum4)
    TextView tvNum4;
    @BindView(R.id.lvScience)
    ListViewForScrollView lvScience;
    @BindView(R.id.rlArt)
    RelativeLayout rlArt;
    @BindView(R.id.tvNum5)
    TextView tvNum5;
    @BindView(R.id.lvArt)
    ListViewForScrollView lvArt;


    @BindView(R.id.radarView)
    RadarView radarView;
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


    private String CHILD_ID,ID,name,photo;
    private String USERID="";

    private double all1=0;
    private double get1=0;
    private double all2=0;
    private double get2=0;
    private double all3=0;
    private double get3=0;
    private double all4=0;
    private double get4=0;
    private double all5=0;
    private double get5=0;



    List<AssessmentInfo> mListArt = new ArrayList<>();
    AssessmentInfo mInfoArt;

    List<AssessmentInfo> mListHealthy = new ArrayList<>();
    AssessmentInfo mInfoHealthy;

    List<AssessmentInfo> mListLanguage = new ArrayList<>();
    AssessmentInfo mInfoLanguage;

    List<AssessmentInfo> mListScience = new ArrayList<>();
    AssessmentInfo mInfoScience;

    List<AssessmentInfo> mListSociology = new ArrayList<>();
    AssessmentInfo mInfoSociology;


    public MyAdapterItem adapterArt;
    public MyAdapterItem adapterHealthy;
    public MyAdapterItem adapterLanguage;
    public MyAdapterItem adapterScience;
    public MyAdapterItem adapterSociology;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_children_assess_info_main);
        ButterKnife.bind(this);
        CHILD_ID = getIntent().getStringExtra("CHILD_ID");
        ID = getIntent().getStringExtra("ID");
        name = getIntent().getStringExtra("NAME");
        photo = getIntent().getStringExtra("PHOTO");
        USERID = new LocalData().GetStringData(ChildrenAssessInfoMainActivity.this,"id");
        Glide.with(ChildrenAssessInfoMainActivity.this).load(photo).placeholder(getResources().getDrawable(R.drawable.pic_head)).into(ivHead);
        tvName.setText(name);
        initView();
        getDetail();

    }


    private void initView() {
        Paint valuePaint = new Paint();
        valuePaint.setColor(getResources().getColor(R.color.zw));
        radarView.setValuePaint(valuePaint);
        Paint textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setTextSize(26);
        radarView.setTextPaint(textPaint);

        adapterHealthy = new MyAdapterItem(ChildrenAssessInfoMainActivity.this);
        lvHealthy.setAdapter(adapterHealthy);

        adapterLanguage = new MyAdapterItem(ChildrenAssessInfoMainActivity.this);
        lvLanguage.setAdapter(adapterLanguage);

        adapterSociology = new MyAdapterItem(ChildrenAssessInfoMainActivity.this);
        lvSociology.setAdapter(adapterSociology);

        adapterScience = new MyAdapterItem(ChildrenAssessInfoMainActivity.this);
        lvScience.setAdapter(adapterScience);

        adapterArt = new MyAdapterItem(ChildrenAssessInfoMainActivity.this);
        lvArt.setAdapter(adapterArt);

    }





    private void getDetail(){

        Map<String, Object> params = new HashMap<>();
        params.put("assessid",ID);
        params.put("childrenid",CHILD_ID);

        HttpClient.get(this, "https://n.assess-server.example:8088/api/assess/getChildrenAssessInfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mListHealthy.clear();
                mListLanguage.clear();
                mListSociology.clear();
                mListScience.clear();
                mListArt.clear();
                adapterHealthy.notifyDataSetChanged();
                adapterLanguage.notifyDataSetChanged();
                adapterSociology.notifyDataSetChanged();
                adapterScience.notifyDataSetChanged();
                adapterArt.notifyDataSetChanged();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        String message = jb.getString("msg");
                        if (message.equals("success")) {
                            String data = jb.getString("data");
                            JSONObject jbData = new JSONObject(data);
                            String assessdeflist = jbData.getString("assessdeflist");
                            JSONArray jaRecord = new JSONArray(assessdeflist);
                            all1 = 0;
                            get1 = 0;
                            all2 = 0;
                            get2 = 0;
                            all3 = 0;
                            get3 = 0;
                            all4 = 0;
                            get4 = 0;
                            all5 = 0;
                            get5 = 0;
                            for (int i = 0; i < jaRecord.length(); i++) {
                                JSONObject object = new JSONObject(String.valueOf(jaRecord.get(i)));
                                String categoryId = object.optString("id");
                                String sublist = object.optString("sublist");
                                if (categoryId.equals("1")) {
                                    if (sublist.equals("[]") || sublist.equals("")) {
                                        rlHealthy.setVisibility(View.GONE);
                                    } else {
                                        rlHealthy.setVisibility(View.VISIBLE);
                                        JSONArray sublist1 = new JSONArray(sublist);
                                        int num = 0;
                                        for (int j = 0; j < sublist1.length(); j++) {
                                            JSONObject object1 = new JSONObject(String.valueOf(sublist1.get(j)));
                                            String name = object1.optString("name");
                                            String content = object1.optString("content");
                                            String id = object1.optString("id");
                                            String score = object1.optString("score");

                                            mInfoHealthy = new AssessmentInfo();
                                            mInfoHealthy.setId(id);
                                            mInfoHealthy.setName(name);
                                            mInfoHealthy.setContent(content);
                                            mInfoHealthy.setScore(score);

                                            // each item is worth at most 3 points
                                            all1 = all1+3;
                                            int a = Integer.parseInt(score);
                                            get1 = get1+a;
                                            if (score.equals("3")) {
                                                num = num + 1;
                                            }
                                            mListHealthy.add(mInfoHealthy);
                                        }
                                        tvNum1.setText("达成" + num + "/" + mListHealthy.size() + "条");
                                        adapterHealthy.add(mListHealthy);
                                        adapterHealthy.notifyDataSetChanged();
                                    }

                                } else if (categoryId.equals("2")) {
                                    if (sublist.equals("[]") || sublist.equals("")) {
                                        rlLanguage.setVisibility(View.GONE);
                                    } else {
                                        rlLanguage.setVisibility(View.VISIBLE);
                                        JSONArray sublist1 = new JSONArray(sublist);
                                        int num = 0;
                                        for (int j = 0; j < sublist1.length(); j++) {
                                            JSONObject object1 = new JSONObject(String.valueOf(sublist1.get(j)));
                                            String name = object1.optString("name");
                                            String content = object1.optString("content");
                                            String id = object1.optString("id");
                                            String score = object1.optString("score");

                                            mInfoLanguage = new AssessmentInfo();
                                            mInfoLanguage.setId(id);
                                            mInfoLanguage.setName(name);
                                            mInfoLanguage.setContent(content);
                                            mInfoLanguage.setScore(score);

                                            all2 = all2+3;
                                            int a = Integer.parseInt(score);
                                            get2 = get2+a;
                                            if (score.equals("3")) {
                                                num = num + 1;
                                            }
                                            mListLanguage.add(mInfoLanguage);
                                        }
                                        tvNum2.setText("达成" + num + "/" + mListLanguage.size() + "条");
                                        adapterLanguage.add(mListLanguage);
                                        adapterLanguage.notifyDataSetChanged();
                                    }
                                } else if (categoryId.equals("3")) {
                                    if (sublist.equals("[]") || sublist.equals("")) {
                                        rlSociology.setVisibility(View.GONE);
                                    } else {
                                        rlSociology.setVisibility(View.VISIBLE);
                                        JSONArray sublist1 = new JSONArray(sublist);
                                        int num = 0;
                                        for (int j = 0; j < sublist1.length(); j++) {
                                            JSONObject object1 = new JSONObject(String.valueOf(sublist1.get(j)));
                                            String name = object1.optString("name");
                                            String content = object1.optString("content");
                                            String id = object1.optString("id");
                                            String score = object1.optString("score");

                                            mInfoSociology = new AssessmentInfo();
                                            mInfoSociology.setId(id);
                                            mInfoSociology.setName(name);
                                            mInfoSociology.setContent(content);
                                            mInfoSociology.setScore(score);

                                            all3 = all3+3;
                                            int a = Integer.parseInt(score);
                                            get3 = get3+a;
                                            if (score.equals("3")) {
                                                num = num + 1;
                                            }
                                            mListSociology.add(mInfoSociology);
                                        }
                                        tvNum3.setText("达成" + num + "/" + mListSociology.size() + "条");
                                        adapterSociology.add(mListSociology);
                                        adapterSociology.notifyDataSetChanged();
                                    }
                                } else if (categoryId.equals("4")) {
                                    if (sublist.equals("[]") || sublist.equals("")) {
                                        rlScience.setVisibility(View.GONE);
                                    } else {
                                        rlScience.setVisibility(View.VISIBLE);
                                        JSONArray sublist1 = new JSONArray(sublist);
                                        int num = 0;
                                        for (int j = 0; j < sublist1.length(); j++) {
                                            JSONObject object1 = new JSONObject(String.valueOf(sublist1.get(j)));
                                            String name = object1.optString("name");
                                            String content = object1.optString("content");
                                            String id = object1.optString("id");
                                            String score = object1.optString("score");

                                            mInfoScience = new AssessmentInfo();
                                            mInfoScience.setId(id);
                                            mInfoScience.setName(name);
                                            mInfoScience.setContent(content);
                                            mInfoScience.setScore(score);

                                            all4 = all4+3;
                                            int a = Integer.parseInt(score);
                                            get4 = get4+a;
                                            if (score.equals("3")) {
                                                num = num + 1;
                                            }
                                            mListScience.add(mInfoScience);
                                        }
                                        tvNum4.setText("达成" + num + "/" + mListScience.size() + "条");
                                        adapterScience.add(mListScience);
                                        adapterScience.notifyDataSetChanged();
                                    }
                                } else if (categoryId.equals("5")) {
                                    if (sublist.equals("[]") || sublist.equals("")) {
                                        rlArt.setVisibility(View.GONE);
                                    } else {
                                        rlArt.setVisibility(View.VISIBLE);
                                        JSONArray sublist1 = new JSONArray(sublist);
                                        int num = 0;
                                        for (int j = 0; j < sublist1.length(); j++) {
                                            JSONObject object1 = new JSONObject(String.valueOf(sublist1.get(j)));
                                            String name = object1.optString("name");
                                            String content = object1.optString("content");
                                            String id = object1.optString("id");
                                            String score = object1.optString("score");

                                            mInfoArt = new AssessmentInfo();
                                            mInfoArt.setId(id);
                                            mInfoArt.setName(name);
                                            mInfoArt.setContent(content);
                                            mInfoArt.setScore(score);

                                            all5 = all5+3;
                                            int a = Integer.parseInt(score);
                                            get5 = get5+a;
                                            if (score.equals("3")) {
                                                num = num + 1;
                                            }
                                            mListArt.add(mInfoArt);
                                        }
                                        tvNum5.setText("达成" + num + "/" + mListArt.size() + "条");
                                        adapterArt.add(mListArt);
                                        adapterArt.notifyDataSetChanged();
                                    }
                                }
                            }

                            double b1 = get1/all1;
                            double b2 = get2/all2;
                            double b3 = get3/all3;
                            double b4 = get4/all4;
                            double b5 = get5/all5;

                            double bb1,bb2,bb3,bb4,bb5;


                            // ratios rounded to two decimals; empty categories count as 0
                            if (all1==0){
                                bb1=0;
                            }else {
                                BigDecimal a1 = new BigDecimal(b1);
                                bb1 = a1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }

                            if (all2==0){
                                bb2=0;
                            }else {
                                BigDecimal a2 = new BigDecimal(b2);
                                bb2 = a2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }

                            if (all3==0){
                                bb3=0;
                            }else {
                                BigDecimal a3 = new BigDecimal(b3);
                                bb3 = a3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }

                            if (all4==0){
                                bb4=0;
                            }else {
                                BigDecimal a4 = new BigDecimal(b4);
                                bb4 = a4.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }

                            if (all5==0){
                                bb5=0;
                            }else {
                                BigDecimal a5 = new BigDecimal(b5);
                                bb5 = a5.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }


                            Log.e("dev======  1=","" + bb1 + "  2="+bb2+"  3="+bb3+"  4="+bb4+"  5="+bb5);

                            List<Double> data1 = new ArrayList<>();
                            data1.add(bb1*100);
                            data1.add(bb2*100);
                            data1.add(bb3*100);
                            data1.add(bb4*100);
                            data1.add(bb5*100);

                            radarView.setData(data1);

                        } else {
                            Toast.makeText(ChildrenAssessInfoMainActivity.this,
                                    jb.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(ChildrenAssessInfoMainActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }






    public void change(int i,String categoryId) {
        HashMap params = new HashMap();
        params.put("userid", USERID);
        params.put("childrenid",CHILD_ID);
        params.put("categoryid", categoryId);
        params.put("assessid", ID);
        params.put("score", i + "");

        HttpClient.post(getApplicationContext(), "https://n.assess-server.example:8088/api/assess/modAssessScore", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                headTitle.getRightTextView().setEnabled(true);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        String message = jb.getString("msg");
                        if (message.equals("success")) {
                            getDetail();
                        } else {
                            Toast.makeText(ChildrenAssessInfoMainActivity.this,
                                  "评分失败请重试", Toast.LENGTH_SHORT).show();
                            getDetail();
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




    public class MyAdapterItem extends BaseAdapter {
        private List<AssessmentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapterItem(Context context) {
            this.context = context;
        }

        public void add(List<AssessmentInfo> list) {
            mList = list;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_item_assessment_child, null);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
                viewHolder.iv1 = (ImageView) convertView.findViewById(R.id.iv1);
                viewHolder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);
                viewHolder.iv3 = (ImageView) convertView.findViewById(R.id.iv3);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final AssessmentInfo info = mList.get(position);


            viewHolder.tvName.setText(info.getName());
            viewHolder.tvContent.setText(info.getContent());

            if (info.getScore().equals("3")){
                viewHolder.iv1.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                viewHolder.iv2.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                viewHolder.iv3.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
            }else if (info.getScore().equals("2")){
                viewHolder.iv1.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                viewHolder.iv2.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                viewHolder.iv3.setImageDrawable(getResources().getDrawable(R.drawable.star_gery));
            }else if (info.getScore().equals("1")){
                viewHolder.iv1.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                viewHolder.iv2.setImageDrawable(getResources().getDrawable(R.drawable.star_gery));
                viewHolder.iv3.setImageDrawable(getResources().getDrawable(R.drawable.star_gery));
            }else {
                viewHolder.iv1.setImageDrawable(getResources().getDrawable(R.drawable.star_gery));
                viewHolder.iv2.setImageDrawable(getResources().getDrawable(R.drawable.star_gery));
                viewHolder.iv3.setImageDrawable(getResources().getDrawable(R.drawable.star_gery));
            }


            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalViewHolder.iv1.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                    finalViewHolder.iv2.setImageDrawable(getResources().getDrawable(R.drawable.star_gery));
                    finalViewHolder.iv3.setImageDrawable(getResources().getDrawable(R.drawable.star_gery));

                    change(1,info.getId());


                }
            });

            viewHolder.iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalViewHolder.iv1.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                    finalViewHolder.iv2.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                    finalViewHolder.iv3.setImageDrawable(getResources().getDrawable(R.drawable.star_gery));
                    change(2,info.getId());

                }
            });

            viewHolder.iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalViewHolder.iv1.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                    finalViewHolder.iv2.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                    finalViewHolder.iv3.setImageDrawable(getResources().getDrawable(R.drawable.star_full));
                    change(3,info.getId());
                }
            });


            return convertView;
        }

        class ViewHolder {
            TextView tvName,tvContent;
            ImageView iv1,iv2,iv3;
        }

    }
}
