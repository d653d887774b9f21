package com.example.zhibaoteacher.messagehome;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.info.MessageHomeInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.ActionSheetDialog;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageOfHomeDetailActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.v1)
    ImageView v1;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvCanSee)
    TextView tvCanSee;
    @BindView(R.id.tvFinishNum)
    TextView tvFinishNum;
    @BindView(R.id.listView)
    ListView listView;
    public String ID = "";
    List<MessageHomeInfo> mList = new ArrayList<>();
    public MyAdapter myAdapter;
    MessageHomeInfo mInfo;
    private String USERID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_of_home_detail);
        ButterKnife.bind(this);
        USERID = new LocalData().GetStringData(MessageOfHomeDetailActivity.this, "id");
        ID = getIntent().getStringExtra("ID");
        myAdapter = new MyAdapter(MessageOfHomeDetailActivity.this);
        listView.setAdapter(myAdapter);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        getDetail();
    }

    private void initView() {
        headTitle.getRightImage().setImageDrawable(getResources().getDrawable(R.drawable.more_choose));
        headTitle.getRightImage().setVisibility(View.VISIBLE);
        headTitle.getRightLinearlayout().setVisibility(View.VISIBLE);
        headTitle.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ActionSheetDialog(MessageOfHomeDetailActivity.this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("编辑寄语", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(MessageOfHomeDetailActivity.this, EditMessageActivity.class);
                                        intent.putExtra("ID", ID);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("批量写寄语", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(MessageOfHomeDetailActivity.this, WriteMessageOfHomeActivity.class);
                                        intent.putExtra("ID", ID);
                                        intent.putExtra("CHILD_ID", "");
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("删除寄语", ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        BaseDialog dialog = BaseDialogManager.getInstance(MessageOfHomeDetailActivity.this);
                                        dialog.setMessage("确定删除该寄语吗?删除后将不可恢复");
                                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                HashMap<String, Object> params = new HashMap<>();
                                                params.put("sendwordid", ID);
                                                HttpClient.get(MessageOfHomeDetailActivity.this, "https://school-app.example:8088/api/sendword/delSendword", params, new HttpResponseHandler() {
                                                    @Override
                                                    public void onSuccess(String result) {
                                                        super.onSuccess(result);
                                                        if (!TextUtils.isEmpty(result)) {
                                                            JSONObject jsonObject;
                                                            try {
                                                                jsonObject = new JSONObject(result);
                                                                String msg = jsonObject.getString("msg");
                                                                if (msg.equals("success")) {
                                                                    Toast.makeText(MessageOfHomeDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                                                    finish();
                                                                } else {
                                                                    Toast.makeText(MessageOfHomeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                                }

                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Request request, IOException e) {
                                                        super.onFailure(request, e);
                                                        Toast.makeText(MessageOfHomeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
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


    private void getDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sendwordid", ID);
        HttpClient.get(MessageOfHomeDetailActivity.this, "https://school-app.example:8088/api/sendword/getSendwordInfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject;
                    JSONObject json;
                    JSONArray jsonArray;
                    try {
                        jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            String data = jsonObject.getString("data");
                            json = new JSONObject(data);

                            String sendwordType = json.optString("sendwordtype");
                            String themeName = json.optString("themename");
                            String childList = json.optString("childrenlist");
                            String status = json.optString("status");
                            String s1 = json.optString("theme_starttime");
                            String s2 = json.optString("theme_endtime");
                            String s3 = json.optString("needreply");
                            if (!StringHelper.IsEmpty(s1) && !StringHelper.IsEmpty(s2)) {
                                tvTime.setText("主题进行时间：" + s1 + " - " + s2);
                            } else {
                                tvTime.setVisibility(View.GONE);
                            }
                            if (status.equals("1")) {    //已发送
                                tvCanSee.setText("当前全员可见");
                                tvStatus.setText("状态：已发送");
                                tvSend.setVisibility(View.GONE);
                            } else {
                                tvCanSee.setText("当前仅老师可见");
                                tvStatus.setText("状态：未发送");
                                tvSend.setVisibility(View.VISIBLE);
                            }
                            if (sendwordType.equals("1")) {//主题寄语
                                tvTitle.setText("主题寄语：" + themeName);
                            } else if (sendwordType.equals("2")) {//期末寄语
                                tvTitle.setText("期末寄语");
                            }
                            jsonArray = new JSONArray(childList);
                            int finishNum = 0;
                            int notNum = 0;
                            mList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                json = new JSONObject(String.valueOf(jsonArray.get(i)));
                                String childrenid = json.optString("childrenid");
                                String completestatus = json.optString("completestatus");
                                String sex = json.optString("sex");
                                String name = json.optString("name");
                                String photo = json.optString("photo");
                                String replycontent = json.optString("replycontent");
                                String readreply = json.optString("readreply");
                                mInfo = new MessageHomeInfo();
                                mInfo.setChildrenid(childrenid);
                                mInfo.setCompletestatus(completestatus);
                                mInfo.setSex(sex);
                                mInfo.setName(name);
                                mInfo.setPhoto(photo);
                                mInfo.setReplycontent(replycontent);
                                mInfo.setReadreply(readreply);
                                if (completestatus.equals("1")) {
                                    finishNum++;
                                } else if (completestatus.equals("0")) {
                                    notNum++;
                                }

                                mList.add(mInfo);
                            }
                            if (s3.equals("1")) {
                                tvFinishNum.setText("寄语完成情况（" + finishNum + "人已写/" + notNum + "人未写）");
                            } else {
                                tvFinishNum.setText("寄语完成情况（无需家长回复）");
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(MessageOfHomeDetailActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(MessageOfHomeDetailActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick(R.id.tvSend)
    public void onViewClicked() {
        if (MyUtil.isFastClick()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid",USERID);
        params.put("sendwordid", ID);
        HttpClient.post(getApplicationContext(), "https://school-app.example:8088/api/sendword/sendSendword", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                headTitle.getRightTextView().setEnabled(true);
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        String msg = jsonObject.getString("msg");
                        if (msg.equals("success")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MessageOfHomeDetailActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                            finish();
                        } else {
                            Toast.makeText(MessageOfHomeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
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
                Toast.makeText(MessageOfHomeDetailActivity.this.getApplicationContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    public class MyAdapter extends BaseAdapter {

        private Context context;
        private List<MessageHomeInfo> mList = new ArrayList<>();

        public void add(List<MessageHomeInfo> list) {
            this.mList = list;
        }

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return this.mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return this.mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            final ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                view = View.inflate(context, R.layout.item_jy, null);
                vh.tvName = view.findViewById(R.id.tvName);
                vh.ivSex = view.findViewById(R.id.ivSex);
                vh.ivHead = view.findViewById(R.id.ivHead);
                vh.tvCheck = view.findViewById(R.id.tvCheck);
                vh.tvStatus = view.findViewById(R.id.tvStatus);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            final MessageHomeInfo info = mList.get(position);
            vh.tvName.setText(info.getName());
            if (info.getCompletestatus().equals("1")) {
                vh.tvCheck.setText("查看寄语");
                vh.tvCheck.setTextColor(getResources().getColor(R.color.blue));
                vh.tvCheck.setBackground(getResources().getDrawable(R.drawable.btn_yuan_blue_ten_kuan));
            } else {
                vh.tvCheck.setText("编写寄语");
                vh.tvCheck.setTextColor(getResources().getColor(R.color.orangek));
                vh.tvCheck.setBackground(getResources().getDrawable(R.drawable.btn_yuan_orange_ten_kuan));
            }

            Glide.with(MessageOfHomeDetailActivity.this)
                    .load(info.getPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.pic_head))
                    .into(vh.ivHead);
            if (info.getSex().equals("1")) {
                vh.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.icon_boy));
            } else {
                vh.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.icon_girl));
            }

            if (tvFinishNum.getText().toString().equals("寄语完成情况（无需家长回复）")
                    ||tvStatus.getText().toString().equals("状态：未发送")) {
                vh.tvStatus.setText("");
                vh.tvStatus.setVisibility(View.GONE);
            } else {
                vh.tvStatus.setVisibility(View.VISIBLE);
                Log.e("xzxzxzxzxz", info.getReplycontent()+"   "+info.getName());
                if (info.getReplycontent().equals("")) {
                    vh.tvStatus.setText("家长未回复");
                    vh.tvStatus.setTextColor(getResources().getColor(R.color.orange2));
                } else {
                    if (info.getReadreply().equals("1")) {
                        vh.tvStatus.setText("老师已查阅");
                        vh.tvStatus.setTextColor(getResources().getColor(R.color.ywc_green));
                    }else {
                        vh.tvStatus.setText("老师未查阅");
                        vh.tvStatus.setTextColor(getResources().getColor(R.color.orange2));
                    }

                }
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MessageOfHomeDetailActivity.this, PersonalMessageDetailActivity.class);
                    intent.putExtra("ID", ID);
                    intent.putExtra("CHILD_ID", info.getChildrenid());
                    intent.putExtra("NAME", info.getName());
                    startActivity(intent);
                }
            });

            return view;
        }

        class ViewHolder {
            TextView tvName;
            TextView tvCheck;
            TextView tvStatus;
            RoundedImageView ivHead;
            ImageView ivSex;
        }
    }
}
