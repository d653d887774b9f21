package com.example.zhibaoteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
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
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.CopeBitmapDB;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PutInBookActivity extends BaseActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.llXZ)
    LinearLayout llXZ;
    @BindView(R.id.llDel)
    LinearLayout llDel;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.rlCZ)
    RelativeLayout rlCZ;
    @BindView(R.id.gridView)
    GridView gvChild;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private MyAdapter myAdapter;
    private String mxxx;
    private String position = "0";
    List<LocalMedia> resultList = new ArrayList<>();
    private String[] filepath;
    private GestureDetector gestureDetector = null;

    GridViewAdapter adapter;
    private int k = 0;
    private SharedPreferences sp;
    private SharedPreferences.Editor ed;
    StudentInfo mInfo;
    List<StudentInfo> mList = new ArrayList<>();
    private String CLASSID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_in_book);
        ButterKnife.bind(this);
        mxxx = getIntent().getStringExtra("xxx");
        resultList = (List<LocalMedia>) getIntent().getSerializableExtra("LIST");
        CLASSID = new LocalData().GetStringData(this, "classid");
        setGridView("0");
        myAdapter = new MyAdapter(this);
        gvChild.setAdapter(myAdapter);
        initView();
        getClassDetail();

        ivPic.setOnTouchListener(this);
    }

    /**
     * Loads the class roster for CLASSID into mList. mList is cleared before the request, and
     * MyAdapter is handed the same list object, so later edits to mList entries show up after
     * notifyDataSetChanged.
     */
    private void getClassDetail() {
        final Map<String, Object> params = new HashMap<>();
        params.put("classid", CLASSID);
        mList.clear();
        HttpClient.get(PutInBookActivity.this, "https://app.example:8088/api/app/getClassinfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        // Only a msg of exactly "success" fills the roster. Any other msg is shown
                        // to the user as a toast. A JSONException leaves the list empty.
                        if (msg.equals("success")) {
                            // Both "data" and "childrenlist" are read as strings and then parsed
                            // again, so the server may send either nested JSON or JSON encoded
                            // inside a string.
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            String childrenlist = data.optString("childrenlist");
                            JSONArray jsonArray = new JSONArray(childrenlist);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectData = (JSONObject) jsonArray.get(i);
                                String childrenid = jsonObjectData.optString("childrenid");
                                String name = jsonObjectData.optString("name");
                                String photo = jsonObjectData.optString("photo");
                                String children_parentcount = jsonObjectData.optString("children_parentcount");
                                String children_sex = jsonObjectData.optString("children_sex");
                                String children_createtime = jsonObjectData.optString("children_createtime");
                                mInfo = new StudentInfo();
                                mInfo.setChildrenid(childrenid);
                                mInfo.setName(name);
                                mInfo.setPhoto(photo);
                                mInfo.setChildren_parentcount(children_parentcount);
                                mInfo.setChildren_sex(children_sex);
                                mInfo.setChildren_createtime(children_createtime);
                                // Every student starts unchecked with a count of 0. The count
                                // tallies how many photos this student was saved to in this
                                // session.
                                mInfo.setChecked(false);
                                mInfo.setNum(0);
                                mList.add(mInfo);
                            }
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(PutInBookActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(PutInBookActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("LIST", (Serializable) resultList);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(222, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Redraws the current photo from k and rebuilds filepath from resultList. Call it after any
     * change to the list or to a path, because the other handlers index filepath, not resultList.
     */
    private void initView() {

        // The delete handler keeps k within the list, so the title reads k + 1 of the count.
        if (k + 1 > resultList.size()) {
            headTitle.getTitleTextView().setText(resultList.size() + "/" + resultList.size());
        } else {
            headTitle.getTitleTextView().setText(k + 1 + "/" + resultList.size());
        }
        headTitle.getRightTextView().setText("保存");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("LIST", (Serializable) resultList);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(222, intent);
                finish();
            }
        });


        filepath = new String[resultList.size()];
        for (int i = 0; i < resultList.size(); i++) {
            filepath[i] = resultList.get(i).getPath();
        }

        // The number before "/" in the title is treated as the 1-based position of the shown
        // photo. The delete and save handlers read it back the same way, so the title text must
        // keep the "n/total" form.
        int titlek = Integer.parseInt(headTitle.getTitleTextView().getText().toString().split("/")[0]);


        if (titlek - 1 == resultList.size()) {
            if (!isDestroyed()) {
                Glide.with(this).load(filepath[titlek - 2]).fitCenter().into(ivPic);
            }
            // The gesture detector is only created here. onTouch and onTouchEvent use it, so
            // initView must run before any touch reaches them.
            gestureDetector = new GestureDetector(this);
            // Re-enables delete, which the delete handler switches off until the list has been
            // redrawn.
            llDel.setEnabled(true);

        } else {
            if (!isDestroyed()) {
                Glide.with(this).load(filepath[titlek - 1]).fitCenter().into(ivPic);
            }
            gestureDetector = new GestureDetector(this);
            llDel.setEnabled(true);

        }
    }

    /**
     * Lays the thumbnail strip out as one row with a column per photo. Pass "1" to also refresh
     * the big preview through initView.
     */
    private void setGridView(String xxx) {
        int size = resultList.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Each column takes 100dp plus 4dp of room. For example, 5 photos at density 2.0 give a
        // strip width of 5 × 104 × 2 = 1040 px with 200 px columns.
        int allWidth = (int) (size * 104 * density);//不同分辨率根据比例适配
        int itemWidth = (int) (100 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        grid.setLayoutParams(params);
        grid.setColumnWidth(itemWidth);
        grid.setHorizontalSpacing(2);
        grid.setStretchMode(GridView.NO_STRETCH);
        grid.setNumColumns(size);


        // The file name field marks the selection: "111" is the current photo at index k and "000"
        // is every other one. GridViewAdapter picks the blue or white background from it.
        for (int i = 0; i < resultList.size(); i++) {
            if (i == k) {
                resultList.get(i).setFileName("111");
            } else {
                resultList.get(i).setFileName("000");
            }

        }
        adapter = new GridViewAdapter(getApplicationContext(), resultList);
        grid.setAdapter(adapter);
        if (xxx.equals("1")) {
            initView();
        }
    }


    @OnClick({R.id.llXZ, R.id.llDel, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llXZ:
                // The rotation acts on the photo at index k. A content URI is first resolved to a
                // file path through MediaStore.
                String path = filepath[k];
                if (filepath[k].contains("content:")) {
                    path = getPath(PutInBookActivity.this, Uri.parse(filepath[k]));

                }
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    break;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                // Rotates 90 degrees clockwise. Filtering is on, and width and height swap in the
                // new bitmap.
                matrix.postRotate(90);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                // Nanoseconds name the copy, so each rotation gets its own file. The same string
                // goes to copeBitmapDBX and into the file name set below.
                String stringTime = String.valueOf(System.nanoTime());
                CopeBitmapDB.copeBitmapDBX(PutInBookActivity.this, drawable.getBitmap(), stringTime);
                sp = getSharedPreferences("user", MODE_PRIVATE);
                ed = sp.edit();
                String base = android.os.Environment.getDataDirectory() + "/data/" + getPackageName() + "//httpCopy/";
                String filename = base + stringTime + "zbwBitmap.png";
                // The photo entry, and the realPath that publishing uploads, now point at the
                // rotated copy. The grid and initView are rebuilt so that filepath and the
                // thumbnails pick up the new path.
                resultList.get(k).setPath(filename);
                resultList.get(k).setRealPath(filename);
                setGridView("0");
                initView();
                break;
            case R.id.llDel:
                // Disabled to block a second delete before initView re-enables it.
                llDel.setEnabled(false);
                int titlez = Integer.parseInt(headTitle.getTitleTextView().getText().toString().split("/")[0]);
                // Removes the photo named by the title counter, not by k.
                resultList.remove(titlez - 1);
                // With no photos left the screen closes with result code 100 and "sss" = "no". The
                // list itself is not returned.
                if (resultList.size() == 0) {
                    Toast.makeText(PutInBookActivity.this, "已无照片", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("sss", "no");
                    setResult(100, intent);
                    finish();
                } else {
                    // Deleting the last photo steps k back onto the new last one, where Save
                    // is on again.
                    k = Math.min(k, resultList.size() - 1);
                    tvSave.setEnabled(true);
                    setGridView("1");
                    myAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.tvSave:
                // Builds a comma-separated list of the checked students' childrenid values, for
                // example "12,15,20". Every check mark is cleared for the next photo.
                String ids = "";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isChecked()) {
                        if (ids.isEmpty()) {
                            ids = mList.get(i).getChildrenid();
                        } else {
                            ids = ids + "," + mList.get(i).getChildrenid();
                        }
                    }
                    mList.get(i).setChecked(false);
                }
                String text = headTitle.getTitleTextView().getText().toString();
                String[] s = text.split("/");
                int titleSave = Integer.parseInt(s[0]);
                // Stores the tagged student ids on the photo shown in the title as its cut path. A
                // photo with no student checked gets an empty string.
                resultList.get(titleSave - 1).setCutPath(ids);

                // On the last photo, save is disabled instead of advancing. A fling, a thumbnail
                // tap or a delete enables it again.
                if (k == resultList.size() - 1) {
                    myAdapter.notifyDataSetChanged();
                    Toast.makeText(PutInBookActivity.this, "已到最后一张", Toast.LENGTH_SHORT).show();
                    tvSave.setEnabled(false);
                } else {
                    k = k + 1;
                    if (!isDestroyed()) {
                        Glide.with(this).load(filepath[k]).fitCenter().into(ivPic);
                    }
                    headTitle.getTitleTextView().setText(k + 1 + "/" + resultList.size());
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setNum(mList.get(i).getNum());
                    }
                    myAdapter.notifyDataSetChanged();

                }
                // From here on, MyAdapter counts the photos saved with each student. While mxxx
                // is "1", every bind resets the counts to 0 and clears all cut paths.
                mxxx = "2";
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                // Scrolls the strip by 75dp per index. For example, k = 3 at density 2.0 gives 450
                // px.
                int scrollX = (int) (75 * density * k);
                hsv.scrollTo(scrollX, 0);
                for (int i = 0; i < resultList.size(); i++) {
                    if (i == k) {
                        resultList.get(i).setFileName("111");
                    } else {
                        resultList.get(i).setFileName("000");
                    }

                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Turns a content or file URI into a file system path. It returns null for other schemes, when
     * the query fails or when the query finds no row. Any exception from the query is swallowed.
     */
    public static String getPath(Context context, Uri uri) {

        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        float change = 100;
        if (e2.getX() - e1.getX() > change) {
            if (k > 0) {
                k = k - 1;
                String path = filepath[k];
                if (filepath[k].contains("content:")) {
                    path = getPath(PutInBookActivity.this, Uri.parse(filepath[k]));
                }
                if (!isDestroyed()) {
                    Glide.with(this).load(path).fitCenter().into(ivPic);
                }
                headTitle.getTitleTextView().setText(k + 1 + "/" + resultList.size());
                tvSave.setEnabled(true);
                // Moving to another photo drops the selections that have not been saved.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChecked(false);
                }
                myAdapter.notifyDataSetChanged();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                int scrollX = (int) (75 * density * k);
                hsv.scrollTo(scrollX, 0);
                for (int i = 0; i < resultList.size(); i++) {
                    if (i == k) {
                        resultList.get(i).setFileName("111");
                    } else {
                        resultList.get(i).setFileName("000");
                    }
                }
                adapter.notifyDataSetChanged();

            }
            return true;
        } else if (e1.getX() - e2.getX() > change) {
            // Stops at the last index, so k stays within 0..size-1.
            if (k < resultList.size() - 1) {
                k = k + 1;
                String path = filepath[k];
                if (filepath[k].contains("content:")) {
                    path = getPath(PutInBookActivity.this, Uri.parse(filepath[k]));
                }
                if (!isDestroyed()) {
                    Glide.with(this).load(path).fitCenter().into(ivPic);
                }
                headTitle.getTitleTextView().setText(k + 1 + "/" + resultList.size());
                tvSave.setEnabled(true);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChecked(false);
                }
                myAdapter.notifyDataSetChanged();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                int scrollX = (int) (75 * density * k);
                hsv.scrollTo(scrollX, 0);
                for (int i = 0; i < resultList.size(); i++) {
                    if (i == k) {
                        resultList.get(i).setFileName("111");
                    } else {
                        resultList.get(i).setFileName("000");
                    }
                }
                adapter.notifyDataSetChanged();

            }
            return true;
        }
        return true;
    }


    /**
     * Thumbnail strip over resultList, the same list object the activity edits, so changes show
     * after notifyDataSetChanged.
     */
    public class GridViewAdapter extends BaseAdapter {
        List<LocalMedia> list;
        Context context;

        public GridViewAdapter(Context context, List<LocalMedia> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.list_item, null);
                holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
                holder.pic = (ImageView) convertView.findViewById(R.id.iv);
                holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (!isDestroyed()) {
                Glide.with(context).load(list.get(position).getPath()).into(holder.pic);
            }
            if (list.get(position).getFileName().equals("111")) {
                holder.rl.setBackground(getResources().getDrawable(R.drawable.blue_bg));
            } else {
                holder.rl.setBackground(getResources().getDrawable(R.drawable.white_bg));
            }

            holder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a thumbnail jumps straight to that photo and enables save again.
                    // Unlike a fling, it leaves the student check marks as they are.
                    k = position;
                    tvSave.setEnabled(true);
                    if (!isDestroyed()) {
                        Glide.with(PutInBookActivity.this).load(filepath[k]).fitCenter().into(ivPic);
                    }
                    headTitle.getTitleTextView().setText(k + 1 + "/" + resultList.size());
                    for (int i = 0; i < resultList.size(); i++) {
                        if (i == k) {
                            resultList.get(i).setFileName("111");
                        } else {
                            resultList.get(i).setFileName("000");
                        }
                    }
                    adapter.notifyDataSetChanged();

                }
            });
            return convertView;
        }

        class ViewHolder {
            private ImageView pic;
            private LinearLayout ll;
            RelativeLayout rl;
        }
    }

    /**
     * Student grid. add() keeps the given list object rather than copying it.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<StudentInfo> mList = new ArrayList<>();

        public MyAdapter(Context context1) {
            super();
            context = context1;
        }

        public void add(List<StudentInfo> list) {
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
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_student_putin, null);
                holder.ivHeadBg = (RoundedImageView) convertView.findViewById(R.id.ivHeadBg);
                holder.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final StudentInfo mInfo = mList.get(position);
            holder.tvName.setText(mInfo.getName());
            if (!isDestroyed()) {
                Glide.with(PutInBookActivity.this).load(mInfo.getPhoto()).placeholder(getResources().getDrawable(R.drawable.pic_head)).into(holder.ivHead);
            }
            // An mxxx of "1" puts the grid in reset mode: the count shown is 0 and every photo's
            // cut path is wiped on each bind.
            if (mxxx.equals("1")) {
                holder.tvNum.setText("0");
                mList.get(position).setNum(0);
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setCutPath("");
                }
            } else {
                // The count is the number of photos whose saved tags hold this student.
                int num = 0;
                for (int i = 0; i < resultList.size(); i++) {
                    if (Arrays.asList(String.valueOf(resultList.get(i).getCutPath()).split(",")).contains(mInfo.getChildrenid())) {
                        num++;
                    }
                }
                mInfo.setNum(num);
                holder.tvNum.setText("" + num);
            }
            // A count of 0 or less hides the badge.
            if (mInfo.getNum() <= 0) {
                holder.tvNum.setVisibility(View.GONE);
            } else {
                holder.tvNum.setVisibility(View.VISIBLE);
            }
            if (mInfo.isChecked()) {
                holder.ivHeadBg.setVisibility(View.VISIBLE);
                holder.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan));
            } else {
                holder.ivHeadBg.setVisibility(View.INVISIBLE);
                holder.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_grey_yuan));
            }
            final ViewHolder holdView = holder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a student only toggles the check mark and the highlight. Counts
                    // change only when a photo's tags are saved or the photo is deleted.
                    if (mInfo.isChecked()) {
                        mList.get(position).setChecked(false);
                        holdView.ivHeadBg.setVisibility(View.INVISIBLE);
                        holdView.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_grey_yuan));
                    } else {
                        mInfo.setChecked(true);
                        holdView.ivHeadBg.setVisibility(View.VISIBLE);
                        holdView.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan));
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            RoundedImageView ivHead, ivHeadBg;
            TextView tvName, tvNum;
        }
    }
}
