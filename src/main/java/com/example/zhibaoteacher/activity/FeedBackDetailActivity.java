package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.FeedBackInfo;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.example.zhibaoteacher.view.fancycoverflow.FancyCoverFlow;
import com.example.zhibaoteacher.view.fancycoverflow.FancyCoverFlowAdapter;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackDetailActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.main_gallery)
    FancyCoverFlow fancyCoverFlow;
    @BindView(R.id.gv)
    GridView gv;
    private MyAdapter myAdapter;
    /**
     * Built in initView around mList itself, so items added to mList appear once the adapter is
     * notified.
     */
    private FancyCoverFlowSampleAdapter adapter = null;
    /**
     * Holds one entry per collected photo. It is filled only by the JSON parsing in initView and
     * read by the selection listener using the gallery position.
     */
    List<FeedBackInfo> mList = new ArrayList<>();
    FeedBackInfo mInfo;
    /**
     * Raw JSON string from the "SJ" extra, parsed in initView.
     */
    private String SJ = "";
    /**
     * String from the "I" extra, parsed as an int to choose the gallery's starting item.
     */
    private String I = "";
    /**
     * Rebuilt on every gallery selection; the same list object is passed to MyAdapter each time.
     */
    List<StudentInfo> mList1 = new ArrayList<>();
    StudentInfo mInfo1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_detail);
        ButterKnife.bind(this);
        SJ = getIntent().getStringExtra("SJ");
        I = getIntent().getStringExtra("I");
        myAdapter = new MyAdapter(this);
        // The grid adapter must exist before initView runs, because the selection listener
        // registered there calls myAdapter.
        gv.setAdapter(myAdapter);
        initView();

        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setText("返回详情");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        headTitle.getRightTextView().setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity held in AllocationFeedBackActivity.instance, if any, as
                // well as this one, so both screens close together.
                if (AllocationFeedBackActivity.instance != null) {
                    AllocationFeedBackActivity.instance.finish();
                }
                finish();
            }
        });
    }


    private void initView() {
        fancyCoverFlow.dp2px();
        //alpha 是透明度
        fancyCoverFlow.setUnselectedAlpha(0.5f);
        //未选中项的大小
        fancyCoverFlow.setUnselectedScale(2.0f);
        //两图之间的间距
        fancyCoverFlow.setSpacing(-160);
        //旋转的角度
        fancyCoverFlow.setMaxRotation(0);
        //两边图片的上下距离
        fancyCoverFlow.setScaleDownGravity(0.5f);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);

        adapter = new FancyCoverFlowSampleAdapter(this, mList);
        //调用FancyCoverFlow的setAdapter设置适配器
        fancyCoverFlow.setAdapter(adapter);


        //设置点击监听
        fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("当前选中的下标是", i + "   ");
                // The list is cleared and refilled in place, so the grid holds only the children
                // of the current photo.
                mList1.clear();

                StringBuilder str = new StringBuilder(mList.get(i).getName());
                String[] split = str.toString().split(",");
                StringBuilder str2 = new StringBuilder(mList.get(i).getChildHead());
                String[] split2 = str2.toString().split(",", -1);

                // Names and photos are paired by position. For example, an item with name "A,B"
                // and childHead "a.png,b.png" yields two rows: A with a.png and B with b.png.
                for (int j = 0; j < split.length; j++) {
                    mInfo1 = new StudentInfo();
                    mInfo1.setName(split[j]);
                    mInfo1.setPhoto(split2[j]);
                    mList1.add(mInfo1);
                }

                myAdapter.add(mList1);
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Expects SJ to hold an object whose "data" value is itself a JSON string with a
        // "collectedPhotos" array. Each photo entry supplies its url and a "collectchildrenidlist"
        // array of children, each with a name and a photo. Any JSON error ends parsing and is only
        // logged.
        try {
            JSONObject jsonObject = new JSONObject(SJ);
            JSONObject job = new JSONObject(jsonObject.getString("data"));
            JSONArray array = new JSONArray(job.optString("collectedPhotos"));
            for (int n = 0; n < array.length(); n++) {
                JSONObject o = (JSONObject) array.get(n);
                String pic = o.optString("url");
                mInfo = new FeedBackInfo();
                mInfo.setPic(pic);
                String childName = "";
                String childHead = "";
                JSONArray array1 = new JSONArray(o.optString("collectchildrenidlist"));
                for (int y = 0; y < array1.length(); y++) {
                    JSONObject o1 = (JSONObject) array1.get(y);
                    String name = o1.optString("name");
                    String head = o1.optString("photo");
                    // Joins the children's names and photos into two comma-separated strings in
                    // the same order, which the selection listener later splits apart. The first
                    // child sets the value directly, so there is no leading comma.
                    if (childName.isEmpty()) {
                        childName = name;
                        childHead = head;
                    } else {
                        childName = childName + "," + name;
                        childHead = childHead + "," + head;
                    }

                }
                mInfo.setName(childName);
                mInfo.setChildHead(childHead);
                mList.add(mInfo);
            }
            adapter.add(mList);
            adapter.notifyDataSetChanged();
            fancyCoverFlow.setSelection(Integer.parseInt(I),true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies one image view per collected photo to the cover flow and loads each photo's url
     * with Glide.
     */
    public class FancyCoverFlowSampleAdapter extends FancyCoverFlowAdapter {
        private List<FeedBackInfo> list = null;
        private LayoutInflater mInflater;

        public FancyCoverFlowSampleAdapter(Context context, List<FeedBackInfo> list) {
            this.list = list;
            this.mInflater = LayoutInflater.from(context);
        }

        /**
         * Replaces only the list reference; callers must call notifyDataSetChanged afterwards for
         * the gallery to redraw.
         */
        public void add(List<FeedBackInfo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getCoverFlowItem(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Views are inflated and sized only once. Recycled views keep their holder in the tag
            // and only receive a new image.
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.gallery_item, null);
                // Item size in dp is 265 wide, or 350 when the reported screen height exceeds
                // 1000, and always 270 high; dip2px converts these to pixels for the layout
                // params.
                float width = 265;

                if (ScreenUtils.getScreenHeight(viewGroup.getContext()) > 1000) {
                    width = 350;
                }

                float height = 270;
                view.setLayoutParams(new FancyCoverFlow.LayoutParams(ScreenUtils.dip2px(viewGroup.getContext(), width), ScreenUtils.dip2px(viewGroup.getContext(), height)));
                holder.ivPic = (ImageView) view.findViewById(R.id.ivPic);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            Glide.with(FeedBackDetailActivity.this).load(list.get(i).getPic()).into(holder.ivPic);
            return view;
        }

        final class ViewHolder {
            ImageView ivPic;
        }
    }

    /**
     * Grid adapter that shows each child of the selected photo with a name, a head image and an
     * "AI采集" badge.
     */
    public class MyAdapter extends BaseAdapter {
        private List<StudentInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<StudentInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // Returns 0 when add was given null, so the grid shows nothing instead of failing.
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
                convertView = View.inflate(context, R.layout.item_student_collect, null);
                holder.ivHeadBg = convertView.findViewById(R.id.ivHeadBg);
                holder.ivHead = convertView.findViewById(R.id.ivHead);
                holder.tvName = convertView.findViewById(R.id.tvName);
                holder.tvNum = convertView.findViewById(R.id.tvNum);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            StudentInfo info = mList.get(position);
            holder.tvName.setText(info.getName());
            Glide.with(FeedBackDetailActivity.this).load(info.getPhoto()).placeholder(getResources().getDrawable(R.drawable.pic_head)).into(holder.ivHead);
            holder.tvNum.setText("AI采集");
            // The badge is hidden for counts of zero or less, and shown with the blue background
            // otherwise.
            if (info.getNum() <= 0) {
                holder.tvNum.setVisibility(View.GONE);
            } else {
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan_2));
            }

            // The highlight view is made INVISIBLE rather than GONE, so its space in the layout is
            // kept whether or not the child is checked.
            if (info.isChecked()) {      //  选中
                holder.ivHeadBg.setVisibility(View.VISIBLE);
                holder.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan_2));
            } else {   //  未选中
                holder.ivHeadBg.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        class ViewHolder {
            TextView tvName, tvNum;
            RoundedImageView ivHead, ivHeadBg;
        }
    }
}
