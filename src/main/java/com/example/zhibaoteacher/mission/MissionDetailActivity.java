package com.example.zhibaoteacher.mission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.example.zhibaoteacher.info.MissionInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.ActionSheetDialog;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;
import com.example.zhibaoteacher.view.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionDetailActivity extends BaseActivity {


    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvTheme)
    TextView tvTheme;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvWhoAndHow)
    TextView tvWhoAndHow;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.llPic)
    LinearLayout llPic;
    @BindView(R.id.rlTheme)
    RelativeLayout rlTheme;
    @BindView(R.id.tvHadFinish)
    TextView tvHadFinish;
    @BindView(R.id.listView)
    ListViewForScrollView listView;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvYQ)
    TextView tvYQ;


    public MyAdapter myAdapter;
    String ID="";//任务id
    public String ReleaseUserID="";//发布任务老师id
    public String USERID="";//登录老师id
    public String answerReplayList="";//任务即孩子列表
    LoadingDialog loadingDialog;
    List<MissionInfo> mList = new ArrayList<>();
    MissionInfo mInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_detail);
        ButterKnife.bind(this);
        myAdapter = new MyAdapter(this);
        listView.setAdapter(myAdapter);
        ID=getIntent().getStringExtra("ID");
        USERID=new LocalData().GetStringData(MissionDetailActivity.this,"id");

        loadingDialog = LoadingDialog.showDialog(this);
        initView();
        getDetail(ID);//详情

    }

    private void initView() {
        headTitle.getRightImage().setImageDrawable(getResources().getDrawable(R.drawable.more_choose));
        headTitle.getRightImage().setVisibility(View.VISIBLE);
        headTitle.getRightLinearlayout().setVisibility(View.VISIBLE);
        headTitle.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                new ActionSheetDialog(MissionDetailActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(false)
                        .addSheetItem("删除该任务", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                final BaseDialog dialog = BaseDialogManager.getInstance(MissionDetailActivity.this);
                                dialog.setMessage("确定删除该亲子任务吗？删除后将不可恢复，且家长完成该任务动态一并被删除！");
                                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        map.put("userid", USERID);
                                        map.put("replayid", ID);
                                        HttpClient.post(MissionDetailActivity.this, "https://server.example:8088/api/app/delReplay", map, new HttpResponseHandler() {
                                            @Override
                                            public void onSuccess(String response) {
                                                super.onSuccess(response);
                                                if (!TextUtils.isEmpty(response)) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response);
                                                        String msg = jsonObject.getString("msg");
                                                        if (msg.equals("success")) {
                                                            Toast.makeText(MissionDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();

                                                            finish();
                                                        }else{
                                                            Toast.makeText(MissionDetailActivity.this, msg, Toast.LENGTH_SHORT).show();

                                                        }

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onFailure(Request request, IOException e) {
                                                super.onFailure(request, e);
                                                Toast.makeText(MissionDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                });
                                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }).show();

            }
        });

    }


    @OnClick(R.id.tvCheck)

    public void onViewClicked() {
        if (MyUtil.isFastClick()){
            return ;
        }
        Intent intent =new Intent(this,CompletionStatusActivity.class);
        intent.putExtra("answerReplayList",answerReplayList);
        intent.putExtra("ID",ID);
        startActivity(intent);
    }

    /**
     * 亲子任务详情
     *
     * @param ID
     */
    private void getDetail(String ID) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("replayid", this.ID);
        map.put("userid", USERID);
        HttpClient.get(MissionDetailActivity.this, "https://server.example:8088/api/app/getReplayinfo", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            JSONObject object = new JSONObject(jsonObject.getString("data"));
                            String id = object.optString("id");
                            String themeName = object.optString("themeName");
                            String date = object.optString("date");
                            String ctime = object.optString("ctime");
                            String title = object.optString("title");
                            String content = object.optString("content");
                            String repalyPerson = object.optString("repalyPerson");
                            String photo = object.optString("photo");
                            String unsee = object.optString("unsee");
                            String user_id = object.optString("user_id");
                            String taskType = object.optString("task_type");
                            if (taskType.equals("1")){
                                tvYQ.setText("家长记录要求：必须有文字");
                            }else if (taskType.equals("2")){
                                tvYQ.setText("家长记录要求：必须有图片");
                            }else if (taskType.equals("3")){
                                tvYQ.setText("家长记录要求：必须有语音");
                            }else if (taskType.equals("1,2,3")){
                                tvYQ.setText("家长记录要求：必须有图片，文字，语音");
                            }else if (taskType.equals("2,3")){
                                tvYQ.setText("家长记录要求：必须有图片，语音");
                            }else if (taskType.equals("1,2")){
                                tvYQ.setText("家长记录要求：必须有文字，图片");
                            }else if (taskType.equals("1,3")){
                                tvYQ.setText("家长记录要求：必须有文字，语音");
                            }

                            String answerreplaylist = object.optString("answerreplaylist");
                            answerReplayList=answerreplaylist;
                            ReleaseUserID=user_id;
                            if (themeName.equals("")){
                                tvTheme.setText("所属主题：无");

                            }else{
                                tvTheme.setText("所属主题："+themeName);

                            }

                            if (title.equals("")){
                                tvTitle.setText("标题：无");

                            }else{
                                tvTitle.setText(title);

                            }
                            tvContent.setText(content);
                            if (unsee.equals("")){
                                tvWhoAndHow.setText(repalyPerson+"  "+"全班发送");

                            }else{
                                tvWhoAndHow.setText(repalyPerson+"  "+"指定发送");

                            }
                            if (photo.equals("")){
                                Glide.with(MissionDetailActivity.this).load("").into(iv1);
                                Glide.with(MissionDetailActivity.this).load("").into(iv2);
                                Glide.with(MissionDetailActivity.this).load("").into(iv3);
                                iv1.setVisibility(View.GONE);
                                iv2.setVisibility(View.GONE);
                                iv3.setVisibility(View.GONE);
                                llPic.setVisibility(View.GONE);
                            }else{
                                llPic.setVisibility(View.VISIBLE);
                                try {
                                    iv1.setVisibility(View.VISIBLE);
                                    iv2.setVisibility(View.VISIBLE);
                                    iv3.setVisibility(View.VISIBLE);
                                    String picUrl="";
                                    JSONArray maps =new JSONArray(photo);
                                    int size = maps.length();
                                    if (size >= 3) {
                                        for (int i = 0; i < 3; i++) {
                                             JSONObject jsonObject1 = new JSONObject(String.valueOf(maps.get(i)));
                                             picUrl= jsonObject1.optString("url");
                                            if (i==0){
                                                Glide.with(MissionDetailActivity.this).load(picUrl).into(iv1);
                                            }else if (i==1){
                                                Glide.with(MissionDetailActivity.this).load(picUrl).into(iv2);
                                            }else if (i==2){
                                                Glide.with(MissionDetailActivity.this).load(picUrl).into(iv3);
                                            }
                                        }
                                    }else if(maps.length()==1){
                                        JSONObject jsonObject1 = new JSONObject(String.valueOf(maps.get(0)));
                                        Glide.with(MissionDetailActivity.this).load(jsonObject1.optString("url")).into(iv1);
                                        Glide.with(MissionDetailActivity.this).load("").into(iv2);
                                        Glide.with(MissionDetailActivity.this).load("").into(iv3);
                                    }else if(maps.length()==2){
                                        for (int i = 0; i < 2; i++) {
                                            JSONObject jsonObject1 = new JSONObject(String.valueOf(maps.get(i)));
                                            picUrl= jsonObject1.optString("url");
                                            if (i==0){
                                                Glide.with(MissionDetailActivity.this).load(picUrl).into(iv1);
                                            }else if (i==1){
                                                Glide.with(MissionDetailActivity.this).load(picUrl).into(iv2);
                                            }
                                        }
                                        Glide.with(MissionDetailActivity.this).load("").into(iv3);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            mList.clear();

                            int nunHaveFinish=0;
                            int nunNoFinish=0;
                            if (!StringHelper.IsEmpty(answerreplaylist)) {

                                JSONArray jsonArray = new JSONArray(answerreplaylist);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1=(JSONObject) jsonArray.get(i);
                                    String childrenid  =  jsonObject1.optString("childrenid");
                                    String children_name  =  jsonObject1.optString("children_name");
                                    String createtime  =  jsonObject1.optString("createtime");
                                    String completetime  =  jsonObject1.optString("completetime");
                                    String id1  =  jsonObject1.optString("id");
                                    String children_sex  =  jsonObject1.optString("children_sex");
                                    String children_photo  =  jsonObject1.optString("children_photo");
                                    String status  =  jsonObject1.optString("status");
                                    String answerreplayid  =  jsonObject1.optString("answerreplayid");
                                    String answerreplaycontent  =  jsonObject1.optString("answerreplaycontent");
                                    String answerreplaytitle  =  jsonObject1.optString("answerreplaytitle");
                                    String answerreplayphotolist  =  jsonObject1.optString("answerreplayphotolist");
                                    mInfo=new MissionInfo();
                                    if (status.equals("1")){//完成
                                        nunHaveFinish++;
                                        mInfo.setChildrenid(childrenid);
                                        mInfo.setChildren_name(children_name);
                                        mInfo.setCreatetime(createtime);
                                        mInfo.setId(id1);
                                        mInfo.setChildren_sex(children_sex);
                                        mInfo.setChildren_photo(children_photo);

                                        mInfo.setStatus(status);
                                        mInfo.setAnswerreplayid(answerreplayid);
                                        mInfo.setCompletetime(completetime);
                                        mInfo.setAnswerreplaycontent(answerreplaycontent);
                                        mInfo.setAnswerreplaytitle(answerreplaytitle);
                                        mInfo.setAnswerreplayphotolist(answerreplayphotolist);
                                        mList.add(mInfo);
                                    }else{
                                        nunNoFinish++;
                                    }
                                }
                                myAdapter.add(mList);
                                myAdapter.notifyDataSetChanged();
                            }




                            tvHadFinish.setText("已完成（"+nunHaveFinish+"/"+(nunHaveFinish+nunNoFinish)+")");




                        } else {
                            Toast.makeText(MissionDetailActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            if (jsonObject.getString("msg").equals("任务不存在")) {
                                new LocalData().SaveData(MissionDetailActivity.this.getApplicationContext(), "need_refesh", "yes");
                                finish();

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
                Toast.makeText(MissionDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();

            }
        });

    }
    public class MyAdapter extends BaseAdapter {


        private Context context;

        private List<MissionInfo> mList = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;

        }

        public void add(List<MissionInfo> mList) {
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            final MissionInfo missionInfo;

            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_mission_parent, null);
                holder.ivHead = (RoundedImageView) view.findViewById(R.id.ivHead);
                holder.tvName = (TextView) view.findViewById(R.id.tvName);
                holder.tvNumComment = (TextView) view.findViewById(R.id.tvNumComment);
                holder.tvContent = (TextView) view.findViewById(R.id.tvContent);
                holder.ivComment = (ImageView) view.findViewById(R.id.ivComment);
                holder.ivLike = (ImageView) view.findViewById(R.id.ivLike);
                holder.tvNumLike = (TextView) view.findViewById(R.id.tvNumLike);
                holder.llPic = (LinearLayout) view.findViewById(R.id.llPic);
                holder.iv1 = (ImageView) view.findViewById(R.id.iv1);
                holder.iv2 = (ImageView) view.findViewById(R.id.iv2);
                holder.iv3 = (ImageView) view.findViewById(R.id.iv3);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();

            }


            missionInfo = mList.get(i);
            holder.tvName.setText(missionInfo.getChildren_name());

            Glide.with(MissionDetailActivity.this).load(missionInfo.getChildren_photo()).placeholder(getResources().getDrawable(R.drawable.pic_head)).into(holder.ivHead);
            if (missionInfo.getAnswerreplaycontent().equals("")){
                holder.tvContent.setVisibility(View.GONE);
            }else{
                holder.tvContent.setVisibility(View.VISIBLE);

                holder.tvContent.setText(missionInfo.getAnswerreplaycontent());

            }



            if (missionInfo.getAnswerreplayphotolist() == null || missionInfo.getAnswerreplayphotolist().equals("") || missionInfo.getAnswerreplayphotolist().equals("[]")) {
                holder.llPic.setVisibility(View.GONE);

            } else {
                holder.llPic.setVisibility(View.VISIBLE);
                try {
                    JSONArray maps = new JSONArray(missionInfo.getAnswerreplayphotolist());
                    if (maps.length() >= 3) {
                        holder.iv1.setVisibility(View.VISIBLE);
                        holder.iv2.setVisibility(View.VISIBLE);
                        holder.iv3.setVisibility(View.VISIBLE);
                        JSONObject jsonObject0 = new JSONObject(String.valueOf(maps.get(0)));
                        JSONObject jsonObject1 = new JSONObject(String.valueOf(maps.get(1)));
                        JSONObject jsonObject2 = new JSONObject(String.valueOf(maps.get(2)));
                        Glide.with(MissionDetailActivity.this).load(jsonObject0.optString("url")).into(holder.iv1);
                        Glide.with(MissionDetailActivity.this).load(jsonObject1.optString("url")).into(holder.iv2);
                        Glide.with(MissionDetailActivity.this).load(jsonObject2.optString("url")).into(holder.iv3);
                    } else if (maps.length() == 2) {
                        holder.iv1.setVisibility(View.VISIBLE);
                        holder.iv2.setVisibility(View.VISIBLE);

                        JSONObject jsonObject0 = new JSONObject(String.valueOf(maps.get(0)));
                        JSONObject jsonObject1 = new JSONObject(String.valueOf(maps.get(1)));
                        Glide.with(MissionDetailActivity.this).load("").into(holder.iv3);
                        Glide.with(MissionDetailActivity.this).load(jsonObject0.optString("url")).into(holder.iv1);
                        Glide.with(MissionDetailActivity.this).load(jsonObject1.optString("url")).into(holder.iv2);
                    } else if (maps.length() == 1) {
                        holder.iv1.setVisibility(View.VISIBLE);
                        JSONObject jsonObject0 = new JSONObject(String.valueOf(maps.get(0)));
                        Glide.with(MissionDetailActivity.this).load("").into(holder.iv2);
                        Glide.with(MissionDetailActivity.this).load("").into(holder.iv3);
                        Glide.with(MissionDetailActivity.this).load(jsonObject0.optString("url")).into(holder.iv1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }






            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MissionDetailActivity.this, SchoolTimeDetailActivity.class);
                    intent.putExtra("ID",missionInfo.getAnswerreplayid());
                    startActivity(intent);
                }
            });


            return view;
        }

        class ViewHolder {
            RoundedImageView ivHead;
            TextView tvName, tvNumComment, tvContent, tvNumLike;
            ImageView ivComment, ivLike, iv1, iv2, iv3;
            LinearLayout llPic;

        }
    }
}
