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
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.adapter.ViewPagerAdapter;
import com.example.zhibaoteacher.info.StudentInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.CopeBitmapDB;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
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


/**
 * Screen for stepping through the picked media one page at a time and tagging children from the
 * class list on each item. k is the index of the item being shown, and resultList holds the items
 * that are returned to the caller.
 */
public class PutInBook2Activity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    /**
     * Index into resultList of the item now shown. The pager, the thumbnail strip and the title
     * counter are all kept in step with it.
     */
    private int k = 0;

    List<LocalMedia> resultList = new ArrayList<>();
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.grid)
    GridView grid;
    GridViewAdapter adapter;
    @BindView(R.id.llDel)
    LinearLayout llDel;
    @BindView(R.id.llXZ)
    LinearLayout llXZ;
    @BindView(R.id.rlCZ)
    RelativeLayout rlCZ;
    @BindView(R.id.tvSave)
    TextView tvSave;
    private String mxxx;
    private ViewPagerAdapter vpAdapter;
    @BindView(R.id.gridView)
    GridViewForScrollView gvChild;
    private String[] filepath;
    List<StudentInfo> mList = new ArrayList<>();
    StudentInfo mInfo;
    private List<Map<String, Object>> data;
    private SharedPreferences.Editor ed;
    private SharedPreferences sp;

    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    private String CLASSID = "";
    private String userID = "";
    private String termID = "";
    private String schooID = "";
    /**
     * Last page position reported by onPageScrolled. onPageScrollStateChanged uses it to tell
     * whether the user has come to rest on the final page.
     */
    private int lastValue = -1;
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_in_book_2);
        ButterKnife.bind(this);

        // A value of "1" makes MyAdapter clear every item's cutPath each time a row is drawn. The
        // save button sets it to "2" so that tags entered afterwards are kept.
        mxxx = getIntent().getStringExtra("xxx");
        // The caller must pass a non-null "LIST" extra. setGridView and initView call size() on it
        // at once.
        resultList = (List<LocalMedia>) getIntent().getSerializableExtra("LIST");
        CLASSID = new LocalData().GetStringData(this, "classid");
        schooID = new LocalData().GetStringData(this, "schoolid");
        termID = new LocalData().GetStringData(this, "termtype");
        userID = new LocalData().GetStringData(this, "id");

        // This must run before initView. setGridView sets fileName to "111" or "000" on every
        // item, and GridViewAdapter calls equals on that field, so it must be set before the strip
        // is drawn.
        setGridView("0");
        myAdapter = new MyAdapter(this);
        gvChild.setAdapter(myAdapter);
        initView();
        getClassDetail();

        // Builds one page entry per item, holding its path and a fresh ImageView, for
        // ViewPagerAdapter.
        data = getData(resultList);
        vpAdapter = new ViewPagerAdapter(data, this);
        // Keeps up to three pages on each side of the current one alive, so swiping back and forth
        // does not rebuild them.
        viewpage.setOffscreenPageLimit(3);
        viewpage.setAdapter(vpAdapter);
        viewpage.addOnPageChangeListener(this);

        initDots();
    }

    private void initDots() {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(3, 0, 3, 0);
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

        currentIndex = 0;
    }

    /**
     * Turns each LocalMedia into a map with a "url" key (its path) and a "view" key (a new
     * ImageView). A null or empty list gives an empty list.
     */
    public List<Map<String, Object>> getData(List<LocalMedia> list) {
        List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                String path = list.get(i).getPath();
                map.put("url", path);
                ImageView img = new ImageView(this);
                map.put("view", img);
                datas.add(map);
            }
        }
        return datas;
    }

    private void getClassDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("classid", CLASSID);
        mList.clear();
        // Loads the class roster into mList. Each child starts unchecked with a count of 0. The
        // reply is acted on only when "msg" is "success"; any other msg is shown as a toast.
        HttpClient.get(PutInBook2Activity.this, "https://api.example:8088/api/app/getClassinfo", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject object = new JSONObject(content);
                        String msgStr = object.getString("msg");
                        if (msgStr.equals("success")) {

                            String datas = object.getString("data");
                            JSONObject data = new JSONObject(datas);
                            String childrenlist = data.optString("childrenlist");
                            JSONArray array = new JSONArray(childrenlist);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = (JSONObject) array.get(i);
                                String childrenid = object1.optString("childrenid");
                                String name = object1.optString("name");
                                String photo = object1.optString("photo");
                                String children_parentcount = object1.optString("children_parentcount");
                                String children_sex = object1.optString("children_sex");
                                String children_createtime = object1.optString("children_createtime");

                                mInfo = new StudentInfo();
                                mInfo.setChildrenid(childrenid);
                                mInfo.setName(name);
                                mInfo.setPhoto(photo);
                                mInfo.setChildren_parentcount(children_parentcount);
                                mInfo.setChildren_sex(children_sex);
                                mInfo.setChildren_createtime(children_createtime);
                                mInfo.setChecked(false);
                                mInfo.setNum(0);
                                mList.add(mInfo);
                            }
                            // The adapter is handed the mList object itself, not a copy. Later
                            // setChecked calls on mList are therefore seen by the adapter without
                            // calling add again.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(PutInBook2Activity.this, msgStr, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(PutInBook2Activity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the "n/total" title and the save and back handlers, then snapshots the item paths into
     * filepath. The title text is later parsed back as a 1-based index, so its format has to stay
     * "n/total".
     */
    private void initView() {
        // After a deletion k can equal size. The counter is then clamped: with 3 items and k = 3
        // it reads "3/3" rather than "4/3".
        if (k + 1 > resultList.size()) {
            headTitle.getTitleTextView().setText(resultList.size() + "/" + resultList.size());
        } else {
            headTitle.getTitleTextView().setText((k + 1) + "/" + resultList.size());
        }
        headTitle.getRightTextView().setText("保存");

        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both save and back hand resultList back with result code 222 and "sss" set to
                // "yes".
                Bundle infoBundle = new Bundle();
                infoBundle.putSerializable("LIST", (Serializable) resultList);
                Intent intent = new Intent();
                intent.putExtras(infoBundle);
                intent.putExtra("sss", "yes");
                setResult(222, intent);
                finish();
            }
        });
        headTitle.getBackLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle infoBundle = new Bundle();
                infoBundle.putSerializable("LIST", (Serializable) resultList);
                Intent intent = new Intent();
                intent.putExtras(infoBundle);
                intent.putExtra("sss", "yes");
                setResult(222, intent);
                finish();
            }
        });

        // filepath is a copy of the paths taken at this moment. The rotate action reads from it,
        // so it must be rebuilt (initView) whenever resultList changes.
        filepath = new String[resultList.size()];
        for (int i = 0; i < resultList.size(); i++) {
            filepath[i] = resultList.get(i).getPath();
        }
    }

    private MyAdapter myAdapter;

    /**
     * Sizes the thumbnail strip as one row holding every item. Each cell is 59dp: a 55dp column
     * plus spacing. For example, 4 items at density 2.0 give a width of 59*4*2 = 472 px. Passing
     * "1" also refreshes the title and paths.
     */
    private void setGridView(String sss) {

        int size = resultList.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        int allWidth = (int) (59 * size * density);
        int itemWidth = (int) (55 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth,
                LinearLayout.LayoutParams.FILL_PARENT);
        grid.setLayoutParams(params);
        grid.setColumnWidth(itemWidth);
        grid.setStretchMode(GridView.NO_STRETCH);
        grid.setNumColumns(size);

        // the file name marks the selected thumbnail: "111" selected, "000" not
        for (int i = 0; i < resultList.size(); i++) {
            if (i == k) {
                resultList.get(i).setFileName("111");
            } else {
                resultList.get(i).setFileName("000");
            }
        }
        adapter = new GridViewAdapter(getApplicationContext(), resultList);
        grid.setAdapter(adapter);
        if (sss.equals("1")) {
           initView();
        }
        // The play button is shown only while the first item is current and its real path ends in
        // ".mp4".
        if (currentIndex == 0) {
            if (resultList.get(0).getRealPath().endsWith(".mp4")) {
                ivPlay.setVisibility(View.VISIBLE);
            }else {
                ivPlay.setVisibility(View.GONE);
            }
        } else {
            ivPlay.setVisibility(View.GONE);
        }
    }

    @OnClick({ R.id.ivPlay,R.id.llDel,R.id.llXZ,R.id.tvSave})
    public void onViewClicked(View view) {
        // Taps that come too quickly after the last one are dropped, so a double tap cannot delete
        // or rotate twice.
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivPlay:
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .externalPictureVideo(resultList.get(0).getRealPath());
                break;
            case R.id.llDel: {
                // Delete is disabled while the list and all views are rebuilt, and enabled again
                // at the end.
                llDel.setEnabled(false);
                // The item to delete is taken from the title's 1-based counter. With "2/5" the
                // item at index 1 is removed.
                String s = headTitle.getTitleTextView().getText().toString().split("/")[0];
                int rightPageIndex = Integer.parseInt(s);
                resultList.remove(rightPageIndex - 1);
                // If the deleted item was the last one, selection wraps to the first.
                if (k == resultList.size()) {
                    k = 0;
                }
                // When the last item is deleted the screen closes with "sss" = "no" and no "LIST"
                // extra.
                if (resultList.size() == 0) {
                    Toast.makeText(this, "已无照片", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("sss", "no");
                    setResult(222, intent);
                    finish();
                    return;
                } else {
                    setGridView("1");
                }
                // The pager adapter is replaced, not updated, so that its pages match the
                // shortened list.
                data = getData(resultList);
                vpAdapter = new ViewPagerAdapter(data, this);
                viewpage.setAdapter(vpAdapter);
                vpAdapter.notifyDataSetChanged();
                setCurView(k);
                setCurDot(k);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                // Scrolls the strip so the selected thumbnail is visible, at 55dp per column. For
                // example, k = 3 at density 3.0 gives 495 px.
                int i = (int) (density * 55 * k);
                hsv.scrollTo(i, 0);

                for (int j = 0; j < resultList.size(); j++) {
                    if (j == k) {
                        resultList.get(j).setFileName("111");
                    } else {
                        resultList.get(j).setFileName("000");
                    }
                }
                // A child counts as checked for the current item if its childrenid is one of the
                // ids in that item's comma-joined cutPath.
                for (int j = 0; j < mList.size(); j++) {
                    if (Arrays.asList(resultList.get(k).getCutPath().split(",")).contains(mList.get(j).getChildrenid())) {
                        mList.get(j).setChecked(true);
                    } else {
                        mList.get(j).setChecked(false);
                    }
                }
                myAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                llDel.setEnabled(true);
                break;
            }
            case R.id.llXZ:
                Bitmap bitmap = null;
                // Paths holding "content:" are resolved to a file path through MediaStore before
                // decoding.
                if (filepath[k].contains("content:")) {
                    Uri uri = Uri.parse(filepath[k]);
                    String path = getPath(PutInBook2Activity.this, uri);
                    bitmap = BitmapFactory.decodeFile(path);
                } else {
                    bitmap = BitmapFactory.decodeFile(filepath[k]);
                }
                if (bitmap == null) {
                    break;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                Matrix matrix = new Matrix();
                // Rotates the current item 90 degrees clockwise. The result is written under a
                // nanosecond timestamp, and the item's path and realPath then point at that file.
                matrix.postRotate(90);
                Bitmap rotaBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(rotaBitmap);

                long l = System.nanoTime();
                // The file name uses nanoseconds, so each rotation gets its own name.
                String s1 = String.valueOf(l);
                CopeBitmapDB.copeBitmapDBX(this, bitmapDrawable.getBitmap(), s1);

                sp = getSharedPreferences("user", Context.MODE_PRIVATE);
                ed = sp.edit();

                // This must match the location where CopeBitmapDB writes the file. It is built
                // from the same s1 plus the "zbwBitmap.png" suffix.
                String path = Environment.getDataDirectory() + "/data/" + getPackageName() + "//httpCopy/" + s1 + "zbwBitmap.png";
                resultList.get(k).setPath(path);
                // Publishing uploads the realPath of a photo left uncompressed, so it names the
                // rotated copy too.
                resultList.get(k).setRealPath(path);
                // Rebuilds the strip, title, paths and pager so they show the rotated file.
                setGridView("0");
                initView();
                data = getData(resultList);
                vpAdapter = new ViewPagerAdapter(data, this);
                viewpage.setAdapter(vpAdapter);
                vpAdapter.notifyDataSetChanged();
                setCurView(k);
                setCurDot(k);
                break;
            case R.id.tvSave:
                // Collects the checked children into a comma-separated id list that becomes the
                // current item's cutPath.
                String s3 = "";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isChecked()) {
                        if (s3.isEmpty()) {
                            s3 = mList.get(i).getChildrenid();
                        } else {
                            s3 = s3 + "," + mList.get(i).getChildrenid();
                        }
                    }
                }
                String s2 = headTitle.getTitleTextView().getText().toString().split("/")[0];
                int anInt = Integer.parseInt(s2);
                resultList.get(anInt - 1).setCutPath(s3);

                // Saving on the last item stays on that item. Otherwise it moves on to the next
                // one.
                if (k == resultList.size() - 1) {
                    myAdapter.notifyDataSetChanged();

                } else {
                    k++;
                    headTitle.getTitleTextView().setText((k + 1) + "/" + resultList.size());
                    myAdapter.notifyDataSetChanged();
                }
                // Stops MyAdapter from clearing every cutPath on later redraws, so the tags just
                // saved are kept.
                mxxx = "2";
                setCurView(k);
                setCurDot(k);
                DisplayMetrics dm1 = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm1);
                float density1 = dm1.density;
                int j = (int) (density1 * 55 * k);
                hsv.scrollTo(j, 0);

                for (int i = 0; i < resultList.size(); i++) {
                    if (i == k) {
                        resultList.get(i).setFileName("111");
                    } else {
                        resultList.get(i).setFileName("000");
                    }
                }
                for (int i = 0; i < mList.size(); i++) {
                    if (Arrays.asList(resultList.get(k).getCutPath().split(",")).contains(mList.get(i).getChildrenid())) {
                        mList.get(i).setChecked(true);
                    } else {
                        mList.get(i).setChecked(false);
                    }
                }

                myAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Positions outside the page list are ignored.
     */
    private void setCurView(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        viewpage.setCurrentItem(position);
    }

    /**
     * Updates currentIndex, which setGridView reads when deciding on the play button. Out-of-range
     * positions and the current position are ignored.
     */
    private void setCurDot(int positon) {
        if (positon < 0 || positon > data.size() - 1 || currentIndex == positon) {
            return;
        }
        currentIndex = positon;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        lastValue = arg0;
    }

    /**
     * Brings k, the title, the strip scroll, the thumbnail highlight and the roster checks into
     * line with the page the user swiped to.
     */
    @Override
    public void onPageSelected(int position) {
        setCurDot(position);

        k = position;
        headTitle.getTitleTextView().setText((k + 1) + "/" + resultList.size());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int i = (int) (density * 55 * k);
        hsv.scrollTo(i, 0);

        for (int j = 0; j < resultList.size(); j++) {
            if (j == k) {
                resultList.get(j).setFileName("111");
            } else {
                resultList.get(j).setFileName("000");
            }
        }
        for (int j = 0; j < mList.size(); j++) {
            if (Arrays.asList(resultList.get(k).getCutPath().split(",")).contains(mList.get(j).getChildrenid())) {
                mList.get(j).setChecked(true);
            } else {
                mList.get(j).setChecked(false);
            }
        }
        myAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        if (position == 0) {
            if (resultList.get(0).getRealPath().endsWith(".mp4")) {
                ivPlay.setVisibility(View.VISIBLE);
            }else {
                ivPlay.setVisibility(View.GONE);
            }
        } else {
            ivPlay.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
            // When scrolling stops on the last page, a toast says there are no more pages.
            if ((lastValue == data.size() - 1)) {
                Toast.makeText(this, "已经是最后一张了", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The hardware back key returns the same result as the save and back buttons. Returning false
     * after finish() ends the handling here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle infoBundle = new Bundle();
            infoBundle.putSerializable("LIST", (Serializable) resultList);
            Intent intent = new Intent();
            intent.putExtra("sss", "yes");
            intent.putExtras(infoBundle);
            setResult(222, intent);
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resolves a content or file Uri to a filesystem path. It returns null for other schemes, when
     * no row is found, or when the query throws.
     */
    public static String getPath(final Context context, final Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try {
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                try {
                    int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (cursor.moveToFirst()) {
                        String path = cursor.getString(column);
                        return path;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private void getSubmit() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userID);
        params.put("schoolId", schooID);
        params.put("classId", CLASSID);
        params.put("termId", termID);
        params.put("type", "1");
        HttpClient.post(PutInBook2Activity.this, "https://tunnel.example/api/app/pay/queryChildren", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject object = new JSONObject(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                Toast.makeText(PutInBook2Activity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

/**
 * Thumbnail strip adapter. The highlight comes from each item's fileName marker, and a tap jumps
 * the pager to that item.
 */
public class GridViewAdapter extends BaseAdapter {
    Context context;
    List<LocalMedia> list;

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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.list_item, null);
            viewHolder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            viewHolder.pic = (ImageView) convertView.findViewById(R.id.iv);
            viewHolder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Glide is not started once the activity is destroyed, since it refuses destroyed
        // activities.
        if (!isDestroyed()) {
            Glide.with(context).load(list.get(position).getPath()).into(viewHolder.pic);
        }
        if (list.get(position).getFileName().equals("111")) {
            viewHolder.rl.setBackground(getResources().getDrawable(R.drawable.blue_bg));
        } else {
            viewHolder.rl.setBackground(getResources().getDrawable(R.drawable.white_bg));
        }

        viewHolder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                k = position;
                viewpage.setCurrentItem(k);
                setCurDot(k);
                setCurView(k);
                headTitle.getTitleTextView().setText((k + 1) + "/" + resultList.size());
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
 * Roster adapter. Each child shows how many items carry its id in their cutPath, and a tap toggles
 * whether it is checked for the current item.
 */
public class MyAdapter extends BaseAdapter {
    Context context;
    private List<StudentInfo> mList = new ArrayList<>();

    public MyAdapter(Context context) {
        this.context = context;
    }

    public void add(List<StudentInfo> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holdView;
        if (convertView == null) {
            holdView = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_student_putin, null);
            holdView.ivHeadBg = (RoundedImageView) convertView.findViewById(R.id.ivHeadBg);
            holdView.ivHead = (RoundedImageView) convertView.findViewById(R.id.ivHead);
            holdView.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holdView.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
            convertView.setTag(holdView);
        } else {
            holdView = (ViewHolder) convertView.getTag();
        }

        final StudentInfo mInfo = mList.get(position);
        holdView.tvName.setText(mInfo.getName());
        if (!isDestroyed()) {
            Glide.with(PutInBook2Activity.this).load(mInfo.getPhoto()).placeholder(getResources().getDrawable(R.drawable.pic_head)).into(holdView.ivHead);
        }
        // While mxxx is "1", drawing any row clears every item's tags, so counts start at zero
        // until the first save.
        if (mxxx.equals("1")) {
            holdView.tvNum.setText("0");
            mList.get(position).setNum(0);
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCutPath("");
            }
        }
        int aa = 0;
        // Counts the items whose cutPath contains this child's id. A count of 0 hides the badge.
        for (int i = 0; i < resultList.size(); i++) {
            if (Arrays.asList(resultList.get(i).getCutPath().split(",")).contains(mList.get(position).getChildrenid())) {
                aa++;
            }
        }
        if (aa == 0) {
            holdView.tvNum.setVisibility(View.GONE);
        } else {
            holdView.tvNum.setText("" + aa);
            holdView.tvNum.setVisibility(View.VISIBLE);
        }

        if (mInfo.isChecked()) {
            holdView.ivHeadBg.setVisibility(View.VISIBLE);
            holdView.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_blue_yuan));
        } else {
            holdView.ivHeadBg.setVisibility(View.INVISIBLE);
            holdView.tvNum.setBackground(getResources().getDrawable(R.drawable.bg_grey_yuan));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the checked flag and this row's visuals change here. The tag is written to
                // cutPath when save is pressed.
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
        RoundedImageView ivHeadBg, ivHead;
        TextView tvName, tvNum;
    }
}
}
