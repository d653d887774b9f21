package com.example.zhibaoteacher.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.fragment.HomeFragment;
import com.example.zhibaoteacher.info.AtSchoolInfo;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.BaseDialog;
import com.example.zhibaoteacher.util.BaseDialogManager;
import com.example.zhibaoteacher.util.LoadingDialog;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.PermissionUtils;
import com.example.zhibaoteacher.view.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen listing the class's posted items in pages of 10, with inline thumbnails, voice-clip
 * playback and a tap-through to the detail screen. The static instance is set in onCreate so other
 * code can reach the live screen.
 */
public class SchoolTimeActivity extends BaseActivity {
    public static SchoolTimeActivity instance;

    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.backTextView)
    TextView backTextView;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvRelease)
    TextView tvRelease;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<AtSchoolInfo> mList = new ArrayList<>();
    AtSchoolInfo mInfo;
    private int mPage = 1; //默认第1页
    private int mRequestSeq = 0;
    private MyAdapter myAdapter;
    private String USERID = "";//用户id
    private String CLASSID = "";//班级id
    LoadingDialog loadingDialog;
    URL url;
    private MediaPlayer mPlayer = null;
    /**
     * True only while the current player is paused by the user, so the next tap on the same row
     * resumes instead of restarting.
     */
    private boolean isPausePlay = false;
    /**
     * True while the tapped row's clip has been started; cleared when playback completes and in
     * onPause so the next tap rebuilds the player.
     */
    private boolean bf = false;
    private String fileName = null;
    /**
     * Sentinel meaning no row has been tapped for playback yet; the click handler compares it
     * against row positions, so it must stay outside any real position range.
     */
    private volatile int playNum = 999999999;//表示尚未播放任何条目
    private Handler playHandler = null;
    private final Object voiceLock = new Object();

    /**
     * 权限组
     */
    String[] permission = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Matched in onRequestPermissionsResult; any other request code is ignored there.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_time);
        ButterKnife.bind(this);
        instance = this;

        // Both ids are read once per creation and sent with every page request; a missing value is
        // sent as whatever LocalData returns.
        USERID = new LocalData().GetStringData(this, "id");
        CLASSID = new LocalData().GetStringData(this, "classid");

        // The dialog is created here but shown and dismissed by getList, which only shows it for
        // page 1.
        loadingDialog = LoadingDialog.showDialog(this);
        LoadingDialog.setText("加载中...");

        initView();
    }

    /**
     * Reloads from page 1 on every return to the screen, as pull-to-refresh does; a page-1 request
     * clears the list first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPage = 1;
        getList(mPage);
    }

    /**
     * 初始化view
     */
    private void initView() {
        myAdapter = new MyAdapter(this);
        listView.setAdapter(myAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from the first page, which clears the list
                // inside getList.
                mPage = 1;
                getList(mPage);
                // Ends the header animation after 500 ms regardless of whether the request has
                // returned.
                refreshlayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; a non-success reply steps it back so the next
                // load-more asks for the same page again.
                mPage++;
                getList(mPage);
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    /**
     * 获取列表
     *
     * @param page 页码
     */
    private void getList(int page) {
        // The list is cleared before the request rather than on reply, so on page 1 the rows
        // disappear until the response arrives; the adapter holds this same list object after the
        // first add, so it empties too.
        if (page == 1) {
            mList.clear();
            myAdapter.notifyDataSetChanged();
            mRequestSeq++;
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", USERID);
        params.put("classid", CLASSID);//班级id
        params.put("type", "1");
        // Offset is the number of rows to skip at 10 per page, e.g. page 3 gives (3 - 1) * 10 =
        // 20.
        if (page == 1) {
            params.put("offset", "0");
        } else {
            params.put("offset", (page - 1) * 10 + "");
        }
        params.put("limit", "10");
        final int seq = mRequestSeq;
        HttpClient.get(this, "https://api.example:8088/api/app/getReplaylist", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String responseString) {
                // Dismissed on any reply, including non-success ones, so the spinner never stays
                // up after a response.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                super.onSuccess(responseString);
                // A reply for a list that a later page-1 load has replaced is dropped.
                if (seq != mRequestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(responseString)) {
                    try {
                        JSONObject obj = new JSONObject(responseString);
                        String msg = obj.getString("msg");
                        // Only the literal "success" counts; any other msg is shown to the user as
                        // a toast.
                        if (msg.equals("success")) {
                            String data = obj.getString("data");
                            JSONArray array = new JSONArray(data);
                            for (int i = 0; i < array.length(); i++) {
                                // Missing fields come back as empty strings from optString, which
                                // the adapter relies on when it tests values with equals("").
                                JSONObject item = (JSONObject) array.get(i);
                                String voice = item.optString("voice");
                                String menuName = item.optString("menuName");
                                String title = item.optString("title");
                                String content = item.optString("content");
                                String eduid = item.optString("eduid");
                                String photolist = item.optString("photolist");
                                String childrenid = item.optString("childrenid");
                                String children_name = item.optString("children_name");
                                String nickname = item.optString("nickname");
                                String ctime = item.optString("ctime");
                                String id = item.optString("id");
                                String account = item.optString("account");
                                String jzdegree = item.optString("jzdegree");
                                String pic = item.optString("pic");
                                String unsee = item.optString("unsee");
                                String nicknick = item.optString("nicknick");
                                String childrencount = item.optString("childrencount");
                                String childrencountcollect = item.optString("childrencountcollect");
                                String replayType = item.optString("replayType");
                                mInfo = new AtSchoolInfo();
                                mInfo.setId(id);
                                mInfo.setVoice(voice);
                                mInfo.setMenuName(menuName);
                                mInfo.setTitle(title);
                                mInfo.setContent(content);
                                mInfo.setEduid(eduid);
                                mInfo.setPhotolist(photolist);
                                mInfo.setChildrenid(childrenid);
                                mInfo.setChildren_name(children_name);
                                mInfo.setNickname(nickname);
                                mInfo.setCtime(ctime);
                                mInfo.setAccount(account);
                                mInfo.setJzdegree(jzdegree);
                                mInfo.setPic(pic);
                                mInfo.setUnsee(unsee);
                                mInfo.setNicknick(nicknick);
                                mInfo.setChildrencount(childrencount);
                                mInfo.setChildrencountcollect(childrencountcollect);
                                mInfo.setReplayType(replayType);

                                // The video field is itself a JSON-array string; only the first
                                // entry's cover is kept, and a non-array string throws and
                                // abandons the rest of this page.
                                String video = item.optString("video");
                                if (video != null && !video.isEmpty()) {
                                    JSONArray array1 = new JSONArray(video);
                                    JSONObject item1 = (JSONObject) array1.get(0);
                                    String videoCoverUrl = item1.optString("videoCoverUrl");
                                    mInfo.setVideoCover(videoCoverUrl);
                                }

                                // Rows are appended to the activity list, so later pages
                                // accumulate after earlier ones.
                                mList.add(mInfo);
                            }
                            // Hands the adapter the same list object, not a copy, so clearing
                            // mList later also clears what the adapter shows.
                            myAdapter.add(mList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // Undoes the increment from load-more so the failed page can be
                            // requested again.
                            mPage = mPage - 1;
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(SchoolTimeActivity.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                super.onFailure(request, e);
                if (seq == mRequestSeq) {
                    mPage = mPage - 1;
                }
                Toast.makeText(SchoolTimeActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * List adapter for the feed rows; views are recycled through ViewHolder, so every branch below
     * must set each visibility and image it depends on or a recycled row keeps the previous item's
     * state.
     */
    public class MyAdapter extends BaseAdapter {
        class ViewHolder {
            private RoundedImageView ivHead;
            private TextView tvZP;
            private TextView tvName;
            private TextView tvTitle;
            private TextView tvNum;
            private TextView tvTheme;
            private TextView tvContent;
            private TextView tvWay;
            private TextView tvTime;
            private ImageView iv1;
            private ImageView iv2;
            private ImageView iv3;
            private CardView c1;
            private CardView c2;
            private CardView c3;
            private ImageView video1;
            private ImageView video2;
            private ImageView video3;
            private TextView tvNumPic;
            private LinearLayout llPic;
            private LinearLayout llMp3;
            private ImageView ivMp3;
            private GifImageView gifMp3;
        }

        private List<AtSchoolInfo> mList = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            super();
            this.context = context;
        }

        /**
         * Replaces the adapter's list reference rather than copying items.
         */
        public void add(List<AtSchoolInfo> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            // Guards against a null list; an empty list gives zero rows.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change whenever rows are inserted or cleared.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_school_time, null);
                holder.ivHead = view.findViewById(R.id.ivHead);
                holder.tvZP = view.findViewById(R.id.tvZP);
                holder.tvName = view.findViewById(R.id.tvName);
                holder.tvTitle = view.findViewById(R.id.tvTitle);
                holder.tvNum = view.findViewById(R.id.tvNum);
                holder.tvTheme = view.findViewById(R.id.tvTheme);
                holder.tvContent = view.findViewById(R.id.tvContent);
                holder.tvWay = view.findViewById(R.id.tvWay);
                holder.tvTime = view.findViewById(R.id.tvTime);
                holder.iv1 = view.findViewById(R.id.iv1);
                holder.iv2 = view.findViewById(R.id.iv2);
                holder.iv3 = view.findViewById(R.id.iv3);
                holder.c1 = view.findViewById(R.id.c1);
                holder.c2 = view.findViewById(R.id.c2);
                holder.c3 = view.findViewById(R.id.c3);
                holder.video1 = view.findViewById(R.id.video1);
                holder.video2 = view.findViewById(R.id.video2);
                holder.video3 = view.findViewById(R.id.video3);
                holder.tvNumPic = view.findViewById(R.id.tvNumPic);
                holder.llPic = view.findViewById(R.id.llPic);
                holder.llMp3 = view.findViewById(R.id.llMp3);
                holder.ivMp3 = view.findViewById(R.id.ivMp3);
                holder.gifMp3 = view.findViewById(R.id.gifMp3);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // Skips binding when the list was cleared while a view was still being requested.
            if (mList.size() > 0) {
                AtSchoolInfo info = mList.get(position);
                if (info.getTitle().equals("")) {
                    holder.tvTitle.setVisibility(View.GONE);
                } else {
                    holder.tvTitle.setVisibility(View.VISIBLE);
                }
                if (info.getContent().equals("")) {
                    holder.tvContent.setVisibility(View.GONE);
                } else {
                    holder.tvContent.setVisibility(View.VISIBLE);
                }
                holder.tvTime.setText(info.getCtime());
                holder.tvTitle.setText(info.getTitle());
                holder.tvContent.setText(info.getContent());
                if (info.getMenuName().equals("")) {
                    holder.tvTheme.setText("主题：无");
                } else {
                    holder.tvTheme.setText("主题：" + info.getMenuName());
                }
                // Rows without a voice URL hide the audio bar, so its click handler is only
                // reachable when a URL exists.
                if (info.getVoice() == null || info.getVoice().equals("")) {
                    holder.llMp3.setVisibility(View.GONE);
                } else {
                    holder.llMp3.setVisibility(View.VISIBLE);
                }

                // Glide refuses to load into a destroyed activity, so the avatar load is skipped
                // once the screen is gone.
                if (!isDestroyed()) {
                    Glide.with(SchoolTimeActivity.this)
                            .load(info.getPic())
                            .into(holder.ivHead);

                }
                // The nicknick value, when present, takes precedence over nickname for the author
                // label.
                if (info.getNicknick().equals("")) {
                    holder.tvName.setText(info.getNickname());
                } else {
                    holder.tvName.setText(info.getNicknick());
                }
                // Any non-empty unsee value means the post was sent to selected recipients instead
                // of the whole class.
                if (info.getUnsee().equals("")) {
                    holder.tvWay.setText("全班发送");
                } else {
                    holder.tvWay.setText("指定发送");
                }
                // Only replayType "1" shows the tvZP marker.
                if (info.getReplayType().equals("1")) {
                    holder.tvZP.setVisibility(View.VISIBLE);
                } else {
                    holder.tvZP.setVisibility(View.GONE);
                }
                holder.tvNum.setText(info.getChildrencountcollect() + "/" + info.getChildrencount() + "已放入成长册");
                // An empty photo list with a video cover means the post carries only a video, so the
                // cover goes into the first slot with its play icon.
                if (info.getPhotolist().isEmpty() && !info.getVideoCover().isEmpty()) {
                    //没有照片时只显示视频封面
                    holder.tvNum.setText(info.getChildrencountcollect() + "/" + info.getChildrencount() + "已放入成长册");
                    holder.iv1.setVisibility(View.VISIBLE);
                    // On page 1 images are loaded without disk caching so a refresh shows the
                    // newest files; later pages use Glide's default caching.
                    if (mPage == 1) {
                        Glide.with(SchoolTimeActivity.this)
                                .load(info.getVideoCover())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(holder.iv1);

                        // Loading an empty source clears whatever a recycled view previously
                        // showed in the unused slots.
                        Glide.with(SchoolTimeActivity.this)
                                .load("")
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(holder.iv2);

                        Glide.with(SchoolTimeActivity.this)
                                .load("")
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(holder.iv3);

                        holder.c1.setVisibility(View.VISIBLE);
                        holder.c2.setVisibility(View.INVISIBLE);
                        holder.c3.setVisibility(View.INVISIBLE);

                        holder.video1.setVisibility(View.VISIBLE);
                        holder.video2.setVisibility(View.INVISIBLE);
                        holder.video3.setVisibility(View.INVISIBLE);
                    } else {
                        Glide.with(SchoolTimeActivity.this)
                                .load(info.getVideoCover())
                                .into(holder.iv1);

                        Glide.with(SchoolTimeActivity.this)
                                .load("")
                                .into(holder.iv2);

                        Glide.with(SchoolTimeActivity.this)
                                .load("")
                                .into(holder.iv3);

                        holder.c1.setVisibility(View.VISIBLE);
                        holder.c2.setVisibility(View.INVISIBLE);
                        holder.c3.setVisibility(View.INVISIBLE);

                        holder.video1.setVisibility(View.VISIBLE);
                        holder.video2.setVisibility(View.INVISIBLE);
                        holder.video3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    try {
                        // A post with neither photos nor video parses as no photos and takes the
                        // hiding branch below.
                        JSONArray jar = new JSONArray(info.getPhotolist().isEmpty() ? "[]" : info.getPhotolist());
                        // With a video and fewer than 3 photos, the photos fill the first slots
                        // and the video cover takes the next one; a video with 3 or more photos
                        // falls through to the photo-only layout and the cover is not shown.
                        if (!info.getVideoCover().isEmpty() && jar.length() < 3) {

                            holder.iv1.setVisibility(View.VISIBLE);
                            holder.iv2.setVisibility(View.VISIBLE);
                            holder.iv3.setVisibility(View.VISIBLE);

                            holder.c1.setVisibility(View.VISIBLE);
                            holder.c2.setVisibility(View.VISIBLE);
                            holder.c3.setVisibility(View.VISIBLE);

                            holder.c1.setRadius(15);
                            holder.c2.setRadius(15);
                            holder.c3.setRadius(15);

                            try {
                                JSONArray jsonArray = new JSONArray(info.getPhotolist());
                                // One photo: photo in slot 1, video cover in slot 2 with the play
                                // icon, slot 3 hidden but keeping its space.
                                if (jsonArray.length() == 1) {
                                    if (mPage == 1) {
                                        JSONObject item = new JSONObject(String.valueOf(jsonArray.get(0)));
                                        String url = item.optString("url");
                                        Glide.with(SchoolTimeActivity.this)
                                                .load(url)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(holder.iv1);

                                        Glide.with(SchoolTimeActivity.this)
                                                .load(info.getVideoCover())
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(holder.iv2);

                                        Glide.with(SchoolTimeActivity.this)
                                                .load("")
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(holder.iv3);

                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.VISIBLE);
                                        holder.c3.setVisibility(View.INVISIBLE);

                                        holder.video1.setVisibility(View.INVISIBLE);
                                        holder.video2.setVisibility(View.VISIBLE);
                                        holder.video3.setVisibility(View.INVISIBLE);

                                    } else {
                                        JSONObject item = new JSONObject(String.valueOf(jsonArray.get(0)));
                                        String url = item.optString("url");
                                        Glide.with(SchoolTimeActivity.this)
                                                .load(url)
                                                .into(holder.iv1);

                                        Glide.with(SchoolTimeActivity.this)
                                                .load(info.getVideoCover())
                                                .into(holder.iv2);

                                        Glide.with(SchoolTimeActivity.this)
                                                .load("")
                                                .into(holder.iv3);

                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.VISIBLE);
                                        holder.c3.setVisibility(View.INVISIBLE);

                                        holder.video1.setVisibility(View.INVISIBLE);
                                        holder.video2.setVisibility(View.VISIBLE);
                                        holder.video3.setVisibility(View.INVISIBLE);
                                    }

                                } else if (jsonArray.length() == 2) {
                                    if (mPage == 1) {
                                        for (int i = 0; i < 2; i++) {
                                            JSONObject item = new JSONObject(String.valueOf(jsonArray.get(i)));
                                            String url = item.optString("url");
                                            if (i == 0) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .into(holder.iv1);
                                            } else if (i == 1) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .into(holder.iv2);
                                            }
                                        }

                                        Glide.with(SchoolTimeActivity.this)
                                                .load(info.getVideoCover())
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(holder.iv3);

                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.VISIBLE);
                                        holder.c3.setVisibility(View.VISIBLE);

                                        holder.video1.setVisibility(View.INVISIBLE);
                                        holder.video2.setVisibility(View.INVISIBLE);
                                        holder.video3.setVisibility(View.VISIBLE);
                                    } else {
                                        for (int i = 0; i < 2; i++) {
                                            JSONObject item = new JSONObject(String.valueOf(jsonArray.get(i)));
                                            String url = item.optString("url");
                                            if (i == 0) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .into(holder.iv1);
                                            } else if (i == 1) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .into(holder.iv2);
                                            }
                                        }

                                        Glide.with(SchoolTimeActivity.this)
                                                .load(info.getVideoCover())
                                                .into(holder.iv3);

                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.VISIBLE);
                                        holder.c3.setVisibility(View.VISIBLE);

                                        holder.video1.setVisibility(View.INVISIBLE);
                                        holder.video2.setVisibility(View.INVISIBLE);
                                        holder.video3.setVisibility(View.VISIBLE);
                                    }
                                }

                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }

                        } else if (info.getPhotolist().equals("")) {
                            Glide.with(SchoolTimeActivity.this)
                                    .load("")
                                    .into(holder.iv1);

                            Glide.with(SchoolTimeActivity.this)
                                    .load("")
                                    .into(holder.iv2);

                            Glide.with(SchoolTimeActivity.this)
                                    .load("")
                                    .into(holder.iv3);

                            holder.iv1.setVisibility(View.GONE);
                            holder.iv2.setVisibility(View.GONE);
                            holder.iv3.setVisibility(View.GONE);

                            holder.c1.setVisibility(View.GONE);
                            holder.c2.setVisibility(View.GONE);
                            holder.c3.setVisibility(View.GONE);

                            holder.tvNum.setText("");

                            holder.video1.setVisibility(View.INVISIBLE);
                            holder.video2.setVisibility(View.INVISIBLE);
                            holder.video3.setVisibility(View.INVISIBLE);
                        } else {
                            // Photo-only layout: all play icons are hidden and the slots are
                            // shown, then narrowed to the photo count below.
                            try {
                                holder.iv1.setVisibility(View.VISIBLE);
                                holder.iv2.setVisibility(View.VISIBLE);
                                holder.iv3.setVisibility(View.VISIBLE);

                                holder.c1.setVisibility(View.VISIBLE);
                                holder.c2.setVisibility(View.VISIBLE);
                                holder.c3.setVisibility(View.VISIBLE);

                                holder.video1.setVisibility(View.INVISIBLE);
                                holder.video2.setVisibility(View.INVISIBLE);
                                holder.video3.setVisibility(View.INVISIBLE);

                                holder.c1.setRadius(15);
                                holder.c2.setRadius(15);
                                holder.c3.setRadius(15);

                                JSONArray array = new JSONArray(info.getPhotolist());
                                holder.tvNum.setText(info.getChildrencountcollect() + "/" + info.getChildrencount() + "已放入成长册");
                                // Only the first three photos are shown even when more exist.
                                if (array.length() >= 3) {//判断照片in是否有3张，大于等于3张则显示
                                    for (int i = 0; i < 3; i++) {
                                        JSONObject item = new JSONObject(String.valueOf(array.get(i)));
                                        String url = item.optString("url");

                                        // Page-1 loads also bypass the memory cache so refreshed
                                        // images are not served stale.
                                        if (mPage == 1) {
                                            if (i == 0) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .skipMemoryCache(true)
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .into(holder.iv1);
                                            } else if (i == 1) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .skipMemoryCache(true)
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .into(holder.iv2);
                                            } else if (i == 2) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .skipMemoryCache(true)
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .into(holder.iv3);
                                            }
                                        } else {
                                            if (i == 0) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .into(holder.iv1);
                                            } else if (i == 1) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .into(holder.iv2);
                                            } else if (i == 2) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .into(holder.iv3);
                                            }
                                        }
                                    }
                                } else if (array.length() == 1) {//判断照片in是否有1张，1张则显示1张
                                    JSONObject item = new JSONObject(String.valueOf(array.get(0)));
                                    String url = item.optString("url");
                                    if (mPage == 1) {
                                        Glide.with(SchoolTimeActivity.this)
                                                .load(url)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(holder.iv1);

                                        Glide.with(SchoolTimeActivity.this)
                                                .load("")
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(holder.iv2);

                                        Glide.with(SchoolTimeActivity.this)
                                                .load("")
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(holder.iv3);
                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.INVISIBLE);
                                        holder.c3.setVisibility(View.INVISIBLE);
                                    } else {
                                        Glide.with(SchoolTimeActivity.this)
                                                .load(url)
                                                .into(holder.iv1);

                                        Glide.with(SchoolTimeActivity.this)
                                                .load("")
                                                .into(holder.iv2);

                                        Glide.with(SchoolTimeActivity.this)
                                                .load("")
                                                .into(holder.iv3);
                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.INVISIBLE);
                                        holder.c3.setVisibility(View.INVISIBLE);
                                    }
                                } else if (array.length() == 2) {
                                    if (mPage == 1) {
                                        for (int i = 0; i < 2; i++) {
                                            JSONObject item = new JSONObject(String.valueOf(array.get(i)));
                                            String url = item.optString("url");
                                            if (i == 0) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .into(holder.iv1);
                                            } else if (i == 1) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .into(holder.iv2);
                                            }
                                        }
                                        Glide.with(SchoolTimeActivity.this)
                                                .load("")
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(holder.iv3);
                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.VISIBLE);
                                        holder.c3.setVisibility(View.INVISIBLE);
                                    } else {
                                        for (int i = 0; i < 2; i++) {
                                            JSONObject item = new JSONObject(String.valueOf(array.get(i)));
                                            String url = item.optString("url");
                                            if (i == 0) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .into(holder.iv1);
                                            } else if (i == 1) {
                                                Glide.with(SchoolTimeActivity.this)
                                                        .load(url)
                                                        .into(holder.iv2);
                                            }
                                        }
                                        Glide.with(SchoolTimeActivity.this)
                                                .load("")
                                                .into(holder.iv3);
                                        holder.c1.setVisibility(View.VISIBLE);
                                        holder.c2.setVisibility(View.VISIBLE);
                                        holder.c3.setVisibility(View.INVISIBLE);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                //音频播放
                holder.llMp3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First tap on any row: download the clip and play it, then switch that
                        // row to the animated icon.
                        if (playNum == 999999999) {
                            playNum = position;
                            bf = true;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each download overwrites the same testsound.mp3 file, so
                                    // only the most recent clip is kept on disk.
                                    synchronized (voiceLock) {
                                        if (playNum != position) {
                                            return;
                                        }
                                        fileName = info.getVoice();
                                        String strurl = fileName;
                                        HttpURLConnection c = null;
                                        InputStream is = null;
                                        OutputStream os = null;
                                        try {
                                            url = new URL(strurl);
                                            c = (HttpURLConnection) url.openConnection();
                                            is = c.getInputStream();
                                            // App-specific external music directory; it is created if
                                            // missing before the file is written.
                                            String musicPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString() + "/";
                                            File file2 = new File(musicPath);
                                            if (!file2.exists())
                                                file2.mkdir();
                                            os = new FileOutputStream(musicPath + "testsound.mp3");

                                            byte[] buffer = new byte[4 * 1024];
                                            int read;
                                            while ((read = is.read(buffer)) != -1) {
                                                os.write(buffer, 0, read);
                                            }
                                            os.flush();
                                            os.close();
                                            is.close();
                                            if (playNum != position) {
                                                return;
                                            }
                                            // Runs on the download thread after the file is fully
                                            // written, since the player reads the local copy.
                                            startPlay();
                                            // The icon change is posted through the handler because
                                            // views may only be touched on the main thread.
                                            new Thread() {
                                                public void run() {
                                                    Message m = new Message();
                                                    m.what = 123;
                                                    handler.sendMessage(m);
                                                }
                                            }.start();
                                        } catch (MalformedURLException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } finally {
                                            MyUtil.closeQuietly(os);
                                            MyUtil.closeQuietly(is);
                                            if (c != null) {
                                                c.disconnect();
                                            }
                                        }
                                    }
                                }
                            }).start();
                        } else if (playNum == position) {
                            if (!bf) {
                                bf = true;
                                startPlay();

                                new Thread() {
                                    public void run() {
                                        Message m = new Message();
                                        m.what = 123;
                                        handler.sendMessage(m);
                                    }
                                }.start();
                            } else {
                                if (isPausePlay) {
                                    isPausePlay = false;
                                    if (mPlayer != null) {
                                        mPlayer.start();
                                    }
                                    new Thread() {
                                        public void run() {
                                            Message m = new Message();
                                            m.what = 123;
                                            handler.sendMessage(m);
                                        }
                                    }.start();
                                } else {
                                    // Pausing: the icon reverts to static and the next tap on this
                                    // row resumes.
                                    new Thread() {
                                        public void run() {
                                            Message m = new Message();
                                            m.what = 321;
                                            handler.sendMessage(m);
                                        }
                                    }.start();
                                    if (mPlayer != null) {
                                        mPlayer.pause();
                                    }
                                    isPausePlay = true;
                                }
                            }
                        } else {
                            if (bf && !isPausePlay) {
                                final Handler oldHandler = playHandler;
                                new Thread() {
                                    public void run() {
                                        Message m = new Message();
                                        m.what = 321;
                                        oldHandler.sendMessage(m);
                                    }
                                }.start();
                                if (mPlayer != null) {
                                    mPlayer.pause();
                                }
                                isPausePlay = true;
                            }

                            // Ownership moves to the new row before the download finishes.
                            playNum = position;
                            bf = true;
                            isPausePlay = false;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (voiceLock) {
                                        if (playNum != position) {
                                            return;
                                        }
                                        fileName = info.getVoice();
                                        String strurl = fileName;
                                        HttpURLConnection c = null;
                                        InputStream is = null;
                                        OutputStream os = null;
                                        try {
                                            url = new URL(strurl);
                                            c = (HttpURLConnection) url.openConnection();
                                            is = c.getInputStream();
                                            String musicPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString() + "/";
                                            File file2 = new File(musicPath);
                                            if (!file2.exists())
                                                file2.mkdir();
                                            os = new FileOutputStream(musicPath + "testsound.mp3");

                                            byte[] buffer = new byte[4 * 1024];
                                            int read;
                                            while ((read = is.read(buffer)) != -1) {
                                                os.write(buffer, 0, read);
                                            }
                                            os.flush();
                                            os.close();
                                            is.close();
                                            if (playNum != position) {
                                                return;
                                            }
                                            startPlay();
                                            Message m = new Message();
                                            m.what = 123;
                                            handler.sendMessage(m);
                                        } catch (MalformedURLException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } finally {
                                            MyUtil.closeQuietly(os);
                                            MyUtil.closeQuietly(is);
                                            if (c != null) {
                                                c.disconnect();
                                            }
                                        }
                                    }
                                }
                            }).start();
                        }
                        playHandler = handler;

                    }

                    // One handler per bound row, capturing that row's holder: 123 shows the
                    // playing animation, 321 restores the static icon.
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case 123:
                                    holder.ivMp3.setVisibility(View.GONE);
                                    holder.gifMp3.setVisibility(View.VISIBLE);
                                    break;
                                case 321:
                                    holder.ivMp3.setVisibility(View.VISIBLE);
                                    holder.gifMp3.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    };

                    // Always replaces any existing player so only one clip plays at a time, then
                    // plays the downloaded file.
                    private void startPlay() {
                        if (mPlayer != null) {
                            mPlayer.release();
                            mPlayer = null;
                        }
                        mPlayer = new MediaPlayer();
                        try {

                            String musicPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString() + "/";
                            File file2 = new File(musicPath);
                            if (!file2.exists())
                                file2.mkdir();
                            mPlayer.setDataSource(musicPath + "testsound.mp3");
                            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mPlayer.start();
                                }
                            });
                            mPlayer.prepare();

                            // On completion the player is released and bf cleared, so the next tap
                            // on the same row restarts playback instead of resuming.
                            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    new Thread() {
                                        public void run() {
                                            Message m = new Message();
                                            m.what = 321;
                                            handler.sendMessage(m);
                                        }
                                    }.start();
                                    mPlayer.release();
                                    mPlayer = null;
                                    bf = false;
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Opening a post requires the camera and storage permissions; without them the
                // user is asked first and the detail screen is not opened.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeated taps so the dialog or detail screen is not opened
                        // twice.
                        if (MyUtil.isFastClick()) {
                            return;
                        }
                        boolean hasPermissions = PermissionUtils.checkPermissionsGroup(SchoolTimeActivity.this, permission);
                        if (!hasPermissions) {
                            BaseDialog instance = BaseDialogManager.getInstance(SchoolTimeActivity.this);
                            instance.setMessage("查看动态需要获取您的相机、存储权限，以此访问相册资源，以及存储照片到本地相册中");
                            instance.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    //申请权限
                                    PermissionUtils.requestPermissions(SchoolTimeActivity.this, permission, PERMISSION_REQUEST_CODE);
                                }
                            });
                            instance.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            instance.show();
                        } else {
                            Intent intent = new Intent(SchoolTimeActivity.this, SchoolTimeDetailActivity.class);
                            // The detail screen receives only the post id under the key "ID".
                            intent.putExtra("ID", info.getId());
                            startActivity(intent);
                        }

                    }
                });
            }
            return view;
        }
    }

    @OnClick({R.id.back, R.id.tvRelease})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvRelease:
                // Status "1" means a previous post is still uploading, so a new one cannot be
                // started until it finishes.
                if (HomeFragment.instance.getStatus().equals("1")) {
                    Toast.makeText(this, "正在上传上一条动态，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ReleaseSchoolActivity.class);
                    // WHERE=RELEASE tells the release screen it was opened to create a new post.
                    intent.putExtra("WHERE", "RELEASE");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
        // Releases the native player when the screen closes; playback stops with it.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        // Pausing here and clearing both flags means returning to the screen and tapping the same
        // row rebuilds the player via startPlay rather than resuming.
        if (mPlayer != null) {
            mPlayer.pause();
            isPausePlay = false;
            bf = false;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Starts true, so an empty result array, as when the request is interrupted,
                // counts as granted and shows no dialog.
                boolean permission = true; //表示已经全部授权
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        //但凡和配置列表有一个没返回授权，则记录下来
                        permission = false;
                        break;
                    }
                }
                // Any single refusal sends the user toward the system settings page, since the
                // list needs every permission.
                if (!permission) { //已拒绝授权
                    showPermissionDialog();
                }
                break;
        }
    }

    /**
     * 显示提示获取权限弹框
     */
    private void showPermissionDialog() {
        BaseDialog instance = BaseDialogManager.getInstance(SchoolTimeActivity.this);
        instance.setMessage(getString(R.string.app_name) + getString(R.string.camera_qx));
        instance.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //前往设置
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Opens this app's own details page in system settings so the user can grant the
                // permissions manually.
                intent.setData(Uri.parse("package:com.example.zhibaoteacher"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The settings page is kept out of history and recents so going back returns to
                // this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                dialogInterface.dismiss();
            }
        });
        instance.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        instance.show();
    }

}
