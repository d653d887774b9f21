package com.example.zhibaoteacher.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.example.zhibaoteacher.activity.GrowthBookActivity;
import com.example.zhibaoteacher.activity.StudentMessageActivity;
import com.example.zhibaoteacher.info.BookInfo;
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

public class BookFragment extends Fragment {
    @BindView(R.id.lv)
    ListView lv;

    Unbinder unbinder;

    private MyAdapter myAdapter;
    List<BookInfo> mList = new ArrayList<>();
    BookInfo mInfo;
    private String childID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_book_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        LocalData localData = new LocalData();
        // The child id is read once, when the view is created; a change made elsewhere shows only
        // after the view is recreated.
        childID = localData.GetStringData(getContext(), "childid");
        myAdapter = new MyAdapter(getContext());
        lv.setAdapter(myAdapter);
        // The adapter must be attached before the request, because both the success and error
        // paths call notifyDataSetChanged on it.
        getList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set only in onCreateView, so this relies on that having run; after it,
        // lv is null.
        unbinder.unbind();
    }

    /**
     * Fetches the growth books for the stored child id. A successful reply replaces the contents
     * of mList, so calling it twice does not list any book twice.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("childrenid", childID);
        HttpClient.get(getContext(), "https://growth-api.example:8088/api/app/getGrowbooks", map, new HttpResponseHandler() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // Only the exact value "success" counts; getString throws JSONException if
                        // msg is absent, and that is caught below.
                        boolean result = object.getString("msg").equals("success");

                        if (result) {
                            String data = object.getString("data");
                            JSONArray array = new JSONArray(data);
                            mList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                // The cast assumes every array element is an object; any other
                                // element type throws ClassCastException, which the catch below
                                // does not handle.
                                JSONObject obj = (JSONObject) array.get(i);
                                // optString yields an empty string for a missing key, so absent
                                // fields show as blank text rather than failing.
                                String createtime = obj.optString("createtime");
                                String classname = obj.optString("classname");
                                String bookid = obj.optString("bookid");
                                String pic = obj.optString("pic");
                                String growbookcoverimg = obj.optString("growbookcoverimg");
                                String termname = obj.optString("termname");
                                mInfo = new BookInfo();
                                mInfo.setBookid(bookid);
                                mInfo.setClassname(classname);
                                mInfo.setTermname(termname);
                                mInfo.setCreatetime(createtime);
                                mInfo.setPic(pic);
                                mInfo.setGrowbookcoverimg(growbookcoverimg);
                                // the first book in the list is the current one
                                if (i == 0) {
                                    mInfo.setNow("1");
                                } else {
                                    mInfo.setNow("0");
                                }
                                // mInfo is a field reused for each item; only the list keeps every
                                // book, and the field ends up holding the last one.
                                mList.add(mInfo);
                            }

                            // The adapter takes this same list object, not a copy, so later
                            // changes to mList show up in the adapter.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();

                        } else {
                            myAdapter.notifyDataSetChanged();
                            // Here getString throws if reason is absent, and the catch then skips
                            // the toast.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), object.getString("reason"), Toast.LENGTH_SHORT).show();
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
                // getContext() is null if the fragment has been detached before the callback
                // arrives.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Adapter over the book list; it uses the list passed to add() directly, and a null list gives
     * a count of zero.
     */
    public class MyAdapter extends BaseAdapter {
        private List<BookInfo> mList = new ArrayList<>();
        private Context context;

        class ViewHolder {
            private TextView tvClass;
            private TextView tvNow;
            private TextView tvTime;
            private ImageView ivPic;
        }

        public MyAdapter(Context context) {

            this.context = context;

        }

        public void add(List<BookInfo> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, but getItem and getView would still fail on null.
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
            BookFragment.MyAdapter.ViewHolder holder;
            // Row views are recycled; the holder keeps the child lookups out of later binds, so
            // every field must be reset on each bind.
            if (view == null) {
                holder = new BookFragment.MyAdapter.ViewHolder();
                view = View.inflate(context, R.layout.item_growth_book, null);
                holder.tvClass = view.findViewById(R.id.tvClass);
                holder.tvNow = view.findViewById(R.id.tvNow);
                holder.tvTime = view.findViewById(R.id.tvTime);
                holder.ivPic = view.findViewById(R.id.ivPic);
                view.setTag(holder);
            } else {
                holder = (BookFragment.MyAdapter.ViewHolder) view.getTag();
            }
            final BookInfo mInfo = mList.get(position);
            holder.tvClass.setText(mInfo.getTermname());
            holder.tvTime.setText(mInfo.getCreatetime());
            // Only an item with now equal to "1" shows the marker; the else branch hides it again
            // on recycled rows.
            if (mInfo.getNow().equals("1")) {
                holder.tvNow.setVisibility(View.VISIBLE);
            } else {
                holder.tvNow.setVisibility(View.GONE);
            }

            // This skips the image load once the host activity is destroyed, since Glide.with
            // would fail there; it assumes the fragment is still attached, as getActivity() is
            // null otherwise.
            if (!BookFragment.this.getActivity().isDestroyed()) {
                Glide.with(BookFragment.this.getContext()).load(mInfo.getGrowbookcoverimg()).into(holder.ivPic);
            }

            // A new listener is set on every bind, replacing the one from the recycled row, so a
            // click always opens the book shown now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BookFragment.this.getContext(), GrowthBookActivity.class);
                    intent.putExtra("ID", mInfo.getBookid());
                    // The title relies on StudentMessageActivity.instance having been set; if it
                    // is null, the click throws.
                    intent.putExtra("title",StudentMessageActivity.instance.getName()+"的成长册");
                    startActivity(intent);
                }
            });
            return view;
        }
    }

}
