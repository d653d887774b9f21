/*
 * Shows a post's pictures and its optional video in a three-column grid, and can delete one
 * picture on the server. onCreate reads the JSON extras and builds the grid through initPic. It
 * then fills two parallel LocalMedia lists: selectList feeds the grid with thumbnail URLs, and
 * selectListYT holds the same entries with full-size URLs. A tap on a grid item opens either a
 * read-only preview or CollectPic2Activity, depending on who is viewing. delPic maps an index to
 * an id in fileids, posts the deletion and closes the screen on success.
 */
package com.example.zhibaoteacher.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.adapter.GridImageAdapterDel;
import com.example.zhibaoteacher.net.HttpClient;
import com.example.zhibaoteacher.net.HttpResponseHandler;
import com.example.zhibaoteacher.util.FullyGridLayoutManager;
import com.example.zhibaoteacher.util.GlideCacheEngine;
import com.example.zhibaoteacher.util.GlideEngine;
import com.example.zhibaoteacher.util.LocalData;
import com.example.zhibaoteacher.util.StringHelper;
import com.example.zhibaoteacher.view.HeadTitle;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllPicActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    private int themeId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GridImageAdapterDel adapter;
    /**
     * Grid list with one LocalMedia per entry using thumbnail URLs; when a video is passed it is
     * always at index 0.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Mirrors selectList entry for entry, with the scale suffix stripped from picture URLs.
     * Preview and CollectPic2Activity receive this list, so both lists must stay in the same
     * order.
     */
    private List<LocalMedia> selectListYT = new ArrayList<>();
    private String USERID, ID, ReleaseUserID, allPhoto, allVideo, userJzdegree;
    /**
     * Static reference set in onCreate to the most recently created instance; cleared in
     * onDestroy if it still points to that instance.
     */
    public static AllPicActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_pic);
        ButterKnife.bind(this);
        AllPicActivity.instance = this;
        themeId = R.style.picture_QQ_style;
        // ALL is parsed as a JSON array of picture objects and VIDEO as a JSON array whose first
        // element describes the video. fILESID is the comma-separated id list that delPic indexes
        // into.
        allPhoto = getIntent().getStringExtra("ALL");
        allVideo = getIntent().getStringExtra("VIDEO");
        fileids = getIntent().getStringExtra("fILESID");
        ID = getIntent().getStringExtra("ID");
        ReleaseUserID = getIntent().getStringExtra("ReleaseUserID");
        userJzdegree = getIntent().getStringExtra("userJzdegree");
        // The locally saved id is compared with ReleaseUserID when a picture is tapped.
        USERID = new LocalData().GetStringData(AllPicActivity.this, "id");
        // initPic must run before parsing because it creates adapter, which is notified once both
        // lists are filled.
        initPic();
        try {
            JSONArray array = new JSONArray(allPhoto);
            String CoverUrl, videoUrl, childname, videozb, COLLERCTCHILDNAME, videoid, FILEIDS, COLLERCTFCHILDID;
            // The video is added before any picture, so it sits at position 0 in both lists. Only
            // the first element of the VIDEO array is read.
            if (null != allVideo && !allVideo.isEmpty()) {
                JSONArray array22 = new JSONArray(allVideo);
                JSONObject json = null;
                json = (JSONObject) array22.get(0);
                CoverUrl = json.optString("videoCoverUrl");
                videoUrl = json.optString("videoUrl");
                // collectchildreninfolist is itself a JSON array string, and its childname values
                // are joined with single spaces; for example, entries A and B give "A B".
                COLLERCTCHILDNAME = json.optString("collectchildreninfolist");
                JSONArray array3 = new JSONArray(COLLERCTCHILDNAME);
                childname = "";
                for (int j = 0; j < array3.length(); j++) {
                    JSONObject jj = new JSONObject(String.valueOf(array3.get(j)));
                    String childname2 = jj.optString("childname");
                    if (childname.isEmpty()) {
                        childname = childname2;
                    } else {
                        childname = childname + " " + childname2;
                    }
                }
                videoid = json.optString("videoid");
                // Unlike optString, getString throws when the key is absent. That jumps to the
                // catch, so none of the pictures get parsed.
                COLLERCTFCHILDID = json.getString("collectchildrenidlist");
                videozb = json.getString("videoCoverid");

                // LocalMedia fields carry post data here: path is the cover image, fileName the
                // child names, cutPath the raw collectchildrenidlist string, originalPath the
                // video id and video the playable URL.
                LocalMedia media = new LocalMedia();
                media.setPath(CoverUrl);
                media.setFileName(childname);
                media.setCutPath(COLLERCTFCHILDID);
                media.setOriginalPath(videoid);
                media.setVideo(videoUrl);
                media.setVideoCoverid(videozb);
                selectList.add(media);
                // A separate but identical object goes into selectListYT, so the two lists never
                // share an entry.
                LocalMedia media2 = new LocalMedia();
                media2.setPath(CoverUrl);
                media2.setFileName(childname);
                media2.setCutPath(COLLERCTFCHILDID);
                media2.setOriginalPath(videoid);
                media2.setVideo(videoUrl);
                media2.setVideoCoverid(videozb);
                selectListYT.add(media2);


            }

            // Each picture yields one thumbnail entry in selectList and one full-size entry in
            // selectListYT at the same index. Missing keys become empty strings through optString.
            for (int i = 0; i < array.length(); i++) {
                JSONObject json22 = new JSONObject(String.valueOf(array.get(i)));
                String url = json22.optString("url");
                COLLERCTFCHILDID = json22.optString("collectchildrenidlist");
                FILEIDS = json22.optString("fileid");
                COLLERCTCHILDNAME = json22.optString("collectchildreninfolist");
                JSONArray array3 = new JSONArray(COLLERCTCHILDNAME);
                childname = "";
                for (int j = 0; j < array3.length(); j++) {
                    JSONObject jj = new JSONObject(String.valueOf(array3.get(j)));
                    String childname2 = jj.optString("childname");
                    if (childname.isEmpty()) {
                        childname = childname2;
                    } else {
                        childname = childname + " " + childname2;
                    }
                }
                LocalMedia media33 = new LocalMedia();
                media33.setPath(url);
                media33.setFileName(childname);
                media33.setCutPath(COLLERCTFCHILDID);
                // For pictures, originalPath holds the fileid, and an empty video string marks the
                // entry as a still image.
                media33.setOriginalPath(FILEIDS);
                media33.setVideo("");
                selectList.add(media33);
                // the preview list uses the full-size image without the scale suffix
                LocalMedia media22 = new LocalMedia();
                media22.setPath(url.replace("@scale1.jpg", "").replace("@scale1.png", ""));
                media22.setFileName(childname);
                media22.setCutPath(COLLERCTFCHILDID);
                media22.setOriginalPath(FILEIDS);
                media22.setVideo("");
                selectListYT.add(media22);

            }
            adapter.notifyDataSetChanged();


        } catch (JSONException e) {
            // A parse failure is only logged. Entries added before it stay in the lists, but the
            // adapter is not notified.
            e.printStackTrace();
        }
    }

    /**
     * Handler for the grid's add slot. It opens the image gallery with selectList marked as
     * already chosen and asks for the result under request code 188.
     */
    private GridImageAdapterDel.onAddPicClickListener onAddPicClickListener = new GridImageAdapterDel.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AllPicActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .selectionMode(2)// 多选 or 单选
                    .isPageStrategy(false, true)// 是否开启分页模式
                    .isSingleDirectReturn(true)// 单选模式下是否直接返回，图片状态有效 true or false
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isCamera(false)// 是否显示拍照按钮 true or falses
                    .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                    .maxSelectNum(0)// 最大图片选择数量 int
                    .minSelectNum(0)// 最小选择数量 int
                    .maxVideoSelectNum(1) // 视频最大选择数量 int
                    .minVideoSelectNum(1)// 视频最小选择数量 int
                    .videoMaxSecond(60)// 显示多少秒以内的视频 or 音频也可适用 int
                    .videoMinSecond(5)// 显示多少秒以上的视频 or 音频也可适用 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .recordVideoSecond(60)//视频秒数录制 默认60s int
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                    .isGif(false)// 是否显示gif图片 true or false
                    .previewImage(true)// 是否可预览大图 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .enableCrop(false)// 是否裁剪 true or false
                    .hideBottomControls(false)// 是否隐藏裁剪工具栏
                    .compress(false)// 是否压缩 true or false
                    .videoQuality(1)// 视频录制质量 1 higher 0 lower int
                    .compressQuality(100)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)// 同步true或异步false 压缩
                    .isReturnEmpty(true)
                    .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(true); && enableCrop(true); 有效,默认处理
                    .setRecyclerAnimationMode(-1)// 列表动画效果
                    .isUseCustomCamera(false)
                    .isWithVideoImage(false)
                    .isMaxSelectEnabledMask(true)
                    .isAutomaticTitleRecyclerTop(false)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .forResult(188);
        }
    };

    private void initPic() {
        // Three columns, laid out vertically and not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapterDel(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {// 预览图片 可自定长按保存路径
            // The adapter's current data is read at tap time, so position refers to what is on
            // screen; a tap on an empty list is ignored.
            List<LocalMedia> selectList2 = adapter.getData();
            if (selectList2.size() > 0) {
                LocalMedia media = selectList2.get(position);

                String pictureType = media.getMimeType();
                // The category comes from the entry's MIME type. Video and audio taps do nothing,
                // and everything else is handled as a picture.
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        break;
                    default:
                        // The preview-only path applies when the viewer did not publish the post
                        // and userJzdegree is non-empty. In every other case, including for the
                        // publisher, CollectPic2Activity opens.
                        if (!ReleaseUserID.equals(USERID) && !StringHelper.IsEmpty(userJzdegree)) {//家长身份
                            PictureSelector.create(this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// Orientation
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectListYT);
                            break;
                        } else {
                            Intent intent = new Intent(this, CollectPic2Activity.class);
                            Bundle bundle = new Bundle();
                            // The whole full-size list travels as a Serializable in LIST, together
                            // with the post ID and the tapped index as a string in KKK.
                            bundle.putSerializable("LIST", (Serializable) selectListYT);
                            intent.putExtras(bundle);

                            intent.putExtra("ID", ID);
                            intent.putExtra("KKK", "" + position);

                            startActivity(intent);
                            // This screen closes once CollectPic2Activity starts, so going back
                            // does not return here.
                            finish();
                            break;
                        }
                }
            }

        });
    }

    /**
     * Shows the reminder that a post must keep at least one picture; it sends no request.
     */
    public void show() {
        Toast.makeText(AllPicActivity.this, "动态内至少保留一张图片", Toast.LENGTH_SHORT).show();
    }

    /**
     * This initialiser runs when the object is built, before onCreate, so the fILESID extra read
     * in onCreate replaces the empty value.
     */
    String fileids = "";

    /**
     * kkk is a zero-based index into the comma-separated fileids; for example, fileids "f1,f2,f3"
     * with kkk 1 sends "f2". An index past the end leaves ss empty, and the request is still sent.
     */
    public void delPic(int kkk) {
        String aaa = new StringBuilder(fileids).toString();
        String[] array = aaa.split(",");
        String ss = "";

        for (int i = 0; i < array.length; i++) {
            if (i == kkk) {
                ss = array[i];
            }
        }


        // The server receives the post id and a single file id under the key fileids.
        Map<String, Object> params = new HashMap<>();
        params.put("id", ID);
        params.put("fileids", ss);
        String url = "https://server.example:8088/api/app/delFileFromReplay";
        HttpClient.post(this, url, params, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                super.onSuccess(response);
                // An empty response body is ignored, and no message is shown.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String msg = json.getString("msg");
                        if (msg.equals("success")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(AllPicActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // On success, need_refesh_detail and need_refesh_detail2 are stored as yes
                            // in LocalData and the screen closes. The toast is posted to the UI thread,
                            // while finish is called directly.
                            new LocalData().SaveData(AllPicActivity.this.getApplicationContext(), "need_refesh_detail", "yes");
                            new LocalData().SaveData(AllPicActivity.this.getApplicationContext(), "need_refesh_detail2", "yes");
                            AllPicActivity.this.finish();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // For any other msg, the server's text is shown as it is and
                                    // the screen stays open.
                                    Toast.makeText(AllPicActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and the user sees nothing.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Request request, final IOException e) {
                super.onFailure(request, e);
                // A network failure shows a retry message and leaves the screen open.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AllPicActivity.this, "网络连接错误,请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }
}
