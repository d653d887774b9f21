/*
 * First step of posting a school update. The teacher enters a title and content, typed or by
 * iFlytek dictation, and picks up to nine items, at most one of them a video. Both texts can
 * optionally be filled from a sample. The header's right label then leads to
 * ReleaseSchoolTwoActivity. selectList is the shared state: the picker, the tagging screens and
 * the next step all receive it. Each return through onActivityResult replaces it and refreshes the
 * grid. A video is moved to the head of the list, where isVideo looks for it, and needs a cover id
 * from SelectCoverActivity before the next step opens. The dictation popup, its 60-second timer
 * and the recognizer share start, finish and cancel paths; the cancel flag tells the result
 * callback to discard text.
 */
package com.example.zhibaoteacher.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.adapter.GridImageAdapter;
import com.example.zhibaoteacher.util.FullyGridLayoutManager;
import com.example.zhibaoteacher.util.GlideCacheEngine;
import com.example.zhibaoteacher.util.GlideEngine;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.util.PermissionUtils;
import com.example.zhibaoteacher.video.SelectCoverActivity;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.NestRecyclerView;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布动态（第一步）：标题、内容（可语音输入）、照片或一个视频（视频选封面）、选用范例；
 * 点照片标记照片中的幼儿，下一步选择主题、日期、谁可以看
 */
public class ReleaseSchoolActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.recyclerView)
    NestRecyclerView recyclerView;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rlFL)
    RelativeLayout rlFL;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvInPut)
    TextView tvInPut;
    @BindView(R.id.tvts)
    TextView tvts;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvInput)
    TextView tvInput;
    @BindView(R.id.ivYY)
    ImageView ivYY;
    @BindView(R.id.rlTC)
    RelativeLayout rlTC;
    @BindView(R.id.tvDJS)
    TextView tvDJS;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.llB)
    LinearLayout llB;

    /**
     * Static handle to the live screen. It is set in onCreate and cleared in onDestroy only while
     * it still points here, so an older instance's destroy does not clear a newer one.
     */
    public static ReleaseSchoolActivity instance;
    private GridImageAdapter mAdapter;
    /**
     * Grid contents and the list handed to the other screens. Each result replaces the list rather
     * than editing it, so the adapter is given the new list again every time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Id of the chosen sample, sent on as ID; it stays empty when no sample was used.
     */
    private String exampleid = "";
    /**
     * Cover chosen for a video. It is cleared whenever a new selection arrives, so a cover from an
     * earlier video is not reused.
     */
    private String coverID = "";
    /**
     * Becomes "2" once a tagging screen has returned a list, and is sent to that screen on each
     * launch.
     */
    private String xxx = "1";//"1"：新选的照片，标记时从头开始

    private SpeechRecognizer mIat;//语音识别对象
    private AnimationDrawable animationDrawable;
    private CountDownTimer mCountDownTimer;
    /**
     * Set by the cancel button, so onResult drops any text that still arrives after mIat.cancel.
     * It is reset on each new start and on finish.
     */
    private boolean cancel = false;
    /**
     * Dictation needs microphone access, which is checked before every start.
     */
    String[] permission = {Manifest.permission.RECORD_AUDIO};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_school);
        ButterKnife.bind(this);
        instance = this;
        //从范例进入
        Intent intent = getIntent();
        // Each extra is applied only when present, so a plain launch keeps empty fields and an
        // empty exampleid.
        if (intent.getStringExtra("TITLE") != null) {
            etTitle.setText(intent.getStringExtra("TITLE"));
        }
        if (intent.getStringExtra("CONTENT") != null) {
            etContent.setText(intent.getStringExtra("CONTENT"));
        }
        if (intent.getStringExtra("ID") != null) {
            exampleid = intent.getStringExtra("ID");
        }
        initView();
    }

    private void initView() {
        headTitle.getRightTextView().setText("下一步");
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtil.isFastClick()) return;
                // The checks run in order: with no media it stops here, a video without a cover
                // opens cover selection instead, and only otherwise does the next step start.
                if (selectList.size() == 0) {
                    Toast.makeText(ReleaseSchoolActivity.this, "请添加照片或视频", Toast.LENGTH_SHORT).show();
                } else if (isVideo() && coverID.isEmpty()) {
                    selectCover();
                } else {
                    Intent intent = new Intent(ReleaseSchoolActivity.this, ReleaseSchoolTwoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LIST", (Serializable) selectList);
                    intent.putExtras(bundle);
                    // Title and content are sent untrimmed and may be empty; only media is
                    // required.
                    intent.putExtra("TITLE", etTitle.getText().toString());
                    intent.putExtra("CONTENT", etContent.getText().toString());
                    intent.putExtra("ID", exampleid);
                    // Sends the cover only when the head item is a video; for photos the extra is
                    // empty.
                    intent.putExtra("coverID", isVideo() ? coverID : "");
                    startActivity(intent);
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 2000; for example, 37 characters show
                // as "37/2000".
                tvNum.setText(etContent.getText().length() + "/2000");
            }
        });
        // Set once directly, because the text applied from the intent in onCreate came before the
        // watcher was added.
        tvNum.setText(etContent.getText().length() + "/2000");

        // Three columns. The decoration uses the same count, so its 4 dp gaps line up with the
        // columns.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, 1, false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 4), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // Kept equal to the picker's maxSelectNum of 9.
        mAdapter.setSelectMax(9);
        mAdapter.setList(selectList);
        recyclerView.setAdapter(mAdapter);
        //点照片：标记照片中的幼儿
        mAdapter.setOnItemClickListener((view, position) -> {
            // A video list opens PutInBook2Activity and a photo list opens PutInBookActivity;
            // either answers under request code 333.
            Intent intent = new Intent(this, isVideo() ? PutInBook2Activity.class : PutInBookActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("LIST", (Serializable) selectList);
            intent.putExtras(bundle);
            intent.putExtra("xxx", xxx);
            startActivityForResult(intent, 333);
        });

        // The cast throws unless ivYY's drawable is an AnimationDrawable.
        animationDrawable = (AnimationDrawable) ivYY.getDrawable();
        mIat = SpeechRecognizer.createRecognizer(this, null);
        // Clearing PARAMS first resets any earlier parameters before the specific ones are set.
        mIat.setParameter(SpeechConstant.PARAMS, null);
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // VAD_BOS and VAD_EOS of 10000 ms allow ten seconds of silence before and after speech
        // before the engine ends the session. The popup's own limit is 60 seconds.
        mIat.setParameter(SpeechConstant.VAD_BOS, "10000");
        mIat.setParameter(SpeechConstant.VAD_EOS, "10000");
        // ASR_PTT "1" asks the engine to include punctuation in its results.
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //键盘弹出时显示语音输入
                Rect r = new Rect();
                rl.getWindowVisibleDisplayFrame(r);
                // The root's height minus the bottom of the visible frame is the hidden part; more
                // than 200 px counts as an open keyboard. For example, 1800 - 1100 = 700 shows the
                // voice label, and 1800 - 1790 = 10 hides it.
                tvInput.setVisibility(rl.getHeight() - r.bottom > 200 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 视频放在第一个
     */
    private boolean isVideo() {
        // Only the first item is tested, which relies on onActivityResult moving any .mp4 to index
        // 0. Other video extensions count as photos.
        return selectList.size() > 0 && selectList.get(0).getRealPath().endsWith(".mp4");
    }

    private void selectCover() {
        Intent intent = new Intent(this, SelectCoverActivity.class);
        // Requires a non-empty selectList. The cover screen's answer is handled under request 100
        // with result 100.
        intent.putExtra("path", selectList.get(0).getRealPath());
        startActivityForResult(intent, 100);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionMedia(selectList) preselects the current items, and onActivityResult
            // replaces selectList with the returned selection.
            PictureSelector.create(ReleaseSchoolActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .theme(R.style.picture_QQ_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isWeChatStyle(false)
                    .isCamera(false)
                    .maxSelectNum(9)
                    .maxVideoSelectNum(1)
                    .isWithVideoImage(true)
                    .imageSpanCount(4)
                    .selectionMedia(selectList)
                    .isGif(false)
                    .previewImage(true)
                    .previewVideo(true)
                    .enableCrop(false)
                    .compress(false)
                    .isReturnEmpty(true)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @OnClick({R.id.rlFL, R.id.tvInput, R.id.tvCancel, R.id.tvFinish})
    public void onViewClicked(View view) {
        if (MyUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rlFL:
                startActivityForResult(new Intent(this, SampleNewActivity.class), 222);
                break;
            case R.id.tvInput:
                // Without microphone permission the tap only requests it; the user must tap again
                // after granting it.
                if (!PermissionUtils.checkPermissionsGroup(this, permission)) {
                    PermissionUtils.requestPermissions(this, permission, 0);
                } else {
                    // Reset so that results from this session are not dropped after an earlier
                    // cancel.
                    cancel = false;
                    tvDJS.setText("60s");
                    rlTC.setVisibility(View.VISIBLE);
                    animationDrawable.start();
                    // A 60 000 ms limit with 1 s ticks. On expiry the popup closes, and
                    // stopListening lets the engine deliver what it has heard.
                    mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            tvDJS.setText(l / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            tvDJS.setText("倒计时结束！");
                            animationDrawable.stop();
                            rlTC.setVisibility(View.GONE);
                            mIat.stopListening();
                        }
                    }.start();
                    // Any return other than ErrorCode.SUCCESS is shown with its code.
                    int ret = mIat.startListening(mRecognizerListener);
                    if (ret != ErrorCode.SUCCESS) {
                        Toast.makeText(this, "听写失败,错误码：" + ret, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tvFinish:
                // Finish keeps the results: stopListening ends recording, and onResult still
                // receives the text.
                cancel = false;
                animationDrawable.stop();
                rlTC.setVisibility(View.GONE);
                mIat.stopListening();
                // mCountDownTimer here is the one created by the start branch above.
                mCountDownTimer.cancel();
                break;
            case R.id.tvCancel:
                // The flag is set first, so any onResult still arriving is ignored, and
                // mIat.cancel drops the session.
                cancel = true;
                animationDrawable.stop();
                rlTC.setVisibility(View.GONE);
                mIat.cancel();
                mCountDownTimer.cancel();
                break;
        }
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            // Any recognizer error closes the popup, stops the timer and is reported as no speech
            // detected, whatever its code.
            animationDrawable.stop();
            rlTC.setVisibility(View.GONE);
            mCountDownTimer.cancel();
            Toast.makeText(ReleaseSchoolActivity.this, "未检测到语音输入", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onEndOfSpeech() {
            // End of speech closes the popup the same way finish does; results still follow
            // through onResult.
            animationDrawable.stop();
            rlTC.setVisibility(View.GONE);
            mIat.stopListening();
            mCountDownTimer.cancel();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Text goes to the title while it has focus and to the content otherwise, and each
            // result is appended in turn.
            if (cancel) return;
            //json数据解析，转写结果词使用第一个结果
            StringBuffer buffer = new StringBuffer();
            try {
                // ws is an array of words, each with candidates cw, and the first candidate's w is
                // appended. For example, ws [{cw:[{w:"你好"}]},{cw:[{w:"。"}]}] yields "你好。".
                JSONArray words = new JSONObject(results.getResultString()).getJSONArray("ws");
                for (int i = 0; i < words.length(); i++) {
                    buffer.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            (etTitle.isFocused() ? etTitle : etContent).append(buffer.toString());
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The picker's list replaces selectList. xxx goes back to "1" and coverID is cleared,
            // because the old tags and cover belong to the previous selection.
            selectList = PictureSelector.obtainMultipleResult(data);
            xxx = "1";
            coverID = "";
            for (int i = 0; i < selectList.size(); i++) {
                // Moves the video to index 0 for isVideo and opens cover selection at once. For
                // example, [a.jpg, b.mp4] becomes [b.mp4, a.jpg]; removing and re-inserting keeps
                // the size, so the loop bound stays valid.
                if (selectList.get(i).getRealPath().endsWith(".mp4")) {
                    selectList.add(0, selectList.remove(i));
                    selectCover();
                }
            }
        } else if (requestCode == 100 && resultCode == 100) {
            coverID = data.getStringExtra("coverID");
        } else if (requestCode == 333 && data != null) {
            //标记返回；照片全部删除时没有LIST
            List<LocalMedia> list = (List<LocalMedia>) data.getSerializableExtra("LIST");
            selectList = list != null ? list : new ArrayList<>();
            xxx = "2";
        } else if (requestCode == 222 && resultCode == 222) {
            etTitle.setText(data.getStringExtra("TITLE"));
            etContent.setText(data.getStringExtra("CONTENT"));
            exampleid = data.getStringExtra("ID");
        }
        // Runs for every request code, including cancelled ones, so the grid always reflects
        // selectList.
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if dictation never started.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mIat != null) {
            // cancel ends any running session before destroy releases the recognizer.
            mIat.cancel();
            mIat.destroy();
        }
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
