/*
 * Shows a grid of a class's teachers from a JSON array passed in the "teachers" intent extra and
 * lets the user dial any of them. onCreate parses each array element into a TeacherInfo, collects
 * them in mList and hands that list to the grid adapter. Each cell shows the nickname, or the real
 * name when the nickname is empty, along with the type name and a photo loaded with Glide. Tapping
 * a cell's phone icon asks for confirmation, then opens the dialer with the teacher's account as
 * the number.
 */
package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.TeacherInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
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

public class ClassTeacherActivity extends BaseActivity {

  @BindView(R.id.headTitle)
  HeadTitle headTitle;
  @BindView(R.id.gridView)
  GridView gridView;
  /**
   * Raw JSON text from the launching intent; parsed once in onCreate.
   */
  private String teachers;
  private MyAdapter myAdapter;
  /**
   * After add, myAdapter refers to this same list object.
   */
  List<TeacherInfo> mList = new ArrayList<>();
  TeacherInfo mInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_class_teacher);
    ButterKnife.bind(this);
    teachers = getIntent().getStringExtra("teachers");
    myAdapter = new MyAdapter(this);
    gridView.setAdapter(myAdapter);
    // If the array is malformed the error is only logged; add is never reached, so the grid stays
    // empty.
    try {
      JSONArray jsonArray = new JSONArray(teachers);
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
        // optString gives an empty string for a missing key, so absent fields never throw here; an
        // empty teachernickname is what triggers the real-name fallback in getView.
        String teacherid = jsonObject.optString("teacherid");
        String teacher_account = jsonObject.optString("teacher_account");
        String teachername = jsonObject.optString("teachername");
        String teachernickname = jsonObject.optString("teachernickname");
        String teacher_pic = jsonObject.optString("teacher_pic");
        String type = jsonObject.optString("type");
        String typename = jsonObject.optString("typename");
        mInfo = new TeacherInfo();
        mInfo.setTeacherid(teacherid);
        mInfo.setTeacher_account(teacher_account);
        mInfo.setTeachername(teachername);
        mInfo.setTeachernickname(teachernickname);
        mInfo.setType(type);
        mInfo.setTeacher_pic(teacher_pic);
        mInfo.setTypename(typename);
        mList.add(mInfo);
      }
      myAdapter.add(mList);
      myAdapter.notifyDataSetChanged();
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  /**
   * Fetches user info with no parameters and, when status is true, appends one TeacherInfo per
   * element of data that carries only its id; existing entries in mList are kept.
   */
  private void getList() {
    Map<String, Object> params = new HashMap<>();

    HttpClient.get(this, "https://api.example:8088/api/app/getUserInfo", params, new HttpResponseHandler() {

      @Override
      public void onSuccess(String response) {
        super.onSuccess(response);
        if (!TextUtils.isEmpty(response)) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws when status is missing or not a boolean; the catch below then only
            // logs it.
            boolean status = jsonObject.getBoolean("status");
            if (status) {
              String data = jsonObject.getString("data");
              JSONArray jsonArray = new JSONArray(data);
              for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                String id = jsonObject2.getString("id");
                mInfo = new TeacherInfo();
                mInfo.setId(id);
                mList.add(mInfo);
              }
              myAdapter.add(mList);
              myAdapter.notifyDataSetChanged();
            } else {
              myAdapter.notifyDataSetChanged();
              // On a false status, the server's reason text is shown as a toast.
              String reason = jsonObject.getString("reason");
              Toast.makeText(ClassTeacherActivity.this, reason, Toast.LENGTH_SHORT).show();
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Request request, IOException e) {
        super.onFailure(request, e);
        Toast.makeText(ClassTeacherActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT)
            .show();
      }
    });
  }

  public class MyAdapter extends BaseAdapter {
    private List<TeacherInfo> mList = new ArrayList<>();
    private Context context;

    public MyAdapter(Context context) {
      this.context = context;
    }

    /**
     * Replaces the reference rather than copying; notifyDataSetChanged must follow.
     */
    public void add(List<TeacherInfo> mList) {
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
      final ViewHolder holder;
      if (convertView == null) {
        holder = new ViewHolder();
        convertView = View.inflate(context, R.layout.item_teacher, null);
        holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
        holder.tvJob = (TextView) convertView.findViewById(R.id.tvJob);
        holder.ivTeacher = (ImageView) convertView.findViewById(R.id.ivTeacher);
        holder.ivPhone = (ImageView) convertView.findViewById(R.id.ivPhone);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      final TeacherInfo mInfo = mList.get(position);
      // Example: nickname "" with name "A" shows "A"; nickname "B" shows "B" whatever the name is.
      if (mInfo.getTeachernickname().equals("")) {
        holder.tvName.setText(mInfo.getTeachername());
      } else {
        holder.tvName.setText(mInfo.getTeachernickname());
      }
      holder.tvJob.setText(mInfo.getTypename());
      // Glide refuses to start a load for a destroyed activity, so binding after destruction skips
      // the photo instead of throwing.
      if (!ClassTeacherActivity.this.isDestroyed()) {
        Glide.with(ClassTeacherActivity.this).load(mInfo.getTeacher_pic()).into(holder.ivTeacher);
      }
      // Replaced on every bind, so a recycled cell always dials the teacher it now shows.
      holder.ivPhone.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // Message and buttons are set again on every tap, using the account of the teacher
          // captured for this cell.
          final BaseDialog instance = BaseDialogManager.getInstance(
              ClassTeacherActivity.this);
          instance.setMessage("确定拨打" + mInfo.getTeacher_account() + "吗?");
          instance.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // ACTION_DIAL only opens the dialer with the number filled in; the user still places
              // the call, and no call permission is needed.
              Intent intent = new Intent(Intent.ACTION_DIAL,
                  Uri.parse("tel:" + mInfo.getTeacher_account()));
              // context is this activity (passed in onCreate), so the dialer starts in the current
              // task without a new-task flag.
              context.startActivity(intent);
              dialog.dismiss();
            }
          });
          instance.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          });

          //弹出提示
          instance.show();

        }
      });

      return convertView;
    }

    class ViewHolder {
      private TextView tvName, tvJob;
      private ImageView ivPhone;
      private ImageView ivTeacher;
    }
  }
}
