package com.example.zhibaoteacher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.ParentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.LocalData;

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
 * 学生详情-家长列表
 */
public class ParentsFragment extends Fragment {
    @BindView(R.id.lv)
    ListView lv;

    Unbinder unbinder;

    public static ParentsFragment instance;
    private MyAdapter myAdapter;
    List<ParentInfo> mList = new ArrayList<>();
    ParentInfo mInfo;
    private String childID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_parents_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        instance = this;
        childID = new LocalData().GetStringData(getContext(), "childid");
        myAdapter = new MyAdapter(getContext());
        lv.setAdapter(myAdapter);
        getList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //家长列表(json数组)
    public void setList(String parentlist) {
        try {
            JSONArray array = new JSONArray(parentlist);
            mList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = (JSONObject) array.get(i);
                mInfo = new ParentInfo();
                mInfo.setAccount(obj.optString("account"));
                mInfo.setNickname(obj.optString("nickname"));
                mInfo.setJzdegree(obj.optString("jzdegree"));
                mInfo.setPic(obj.optString("pic"));
                mList.add(mInfo);
            }
            myAdapter.add(mList);
            myAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("childrenid", childID);
        HttpClient.get(getContext(), "https://api.example:8088/api/app/getChildParents", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getString("msg").equals("success")) {
                            setList(object.getString("data"));
                        } else {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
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
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public class MyAdapter extends BaseAdapter {
        private List<ParentInfo> mList = new ArrayList<>();
        private Context context;

        class ViewHolder {
            private ImageView ivHead;
            private TextView tvName;
            private TextView tvJob;
            private TextView tvPhone;
        }

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void add(List<ParentInfo> list) {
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
        public View getView(final int position, View view, ViewGroup parent) {
            ParentsFragment.MyAdapter.ViewHolder holder;
            if (view == null) {
                holder = new ParentsFragment.MyAdapter.ViewHolder();
                view = View.inflate(context, R.layout.item_parent, null);
                holder.ivHead = view.findViewById(R.id.ivHead);
                holder.tvName = view.findViewById(R.id.tvName);
                holder.tvJob = view.findViewById(R.id.tvJob);
                holder.tvPhone = view.findViewById(R.id.tvPhone);
                view.setTag(holder);
            } else {
                holder = (ParentsFragment.MyAdapter.ViewHolder) view.getTag();
            }
            ParentInfo mInfo = mList.get(position);
            holder.tvName.setText(mInfo.getNickname());
            holder.tvJob.setText(mInfo.getJzdegree());
            holder.tvPhone.setText(mInfo.getAccount());
            if (!ParentsFragment.this.getActivity().isDestroyed()) {
                Glide.with(ParentsFragment.this.getContext()).load(mInfo.getPic()).into(holder.ivHead);
            }
            return view;
        }
    }

}
