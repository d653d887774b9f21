/*
 * Lets the user choose which kinds of record a mission needs: text, picture and voice, each shown
 * as a checkbox whose state is carried as the string "1" (unchecked) or "2" (checked). onCreate
 * reads the three flags from the launching intent and paints each box. onClick toggles text and
 * voice, while picture only shows a toast and keeps its value. Every exit (the title's confirm
 * button, the title's back area and the hardware back key) returns the current flags under result
 * code 333. Only confirm sets pd to "yes"; both back paths set it to "no".
 */
package com.example.zhibaoteacher.mission;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.BaseActivity;
import com.example.zhibaoteacher.util.MyUtil;
import com.example.zhibaoteacher.view.HeadTitle;

public class RecordActivity extends BaseActivity {
    /**
     * Current text flag: "2" means checked and "1" unchecked. Any other value leaves the box as
     * laid out and is never toggled, because each branch tests only these two strings.
     */
    public String text;
    /**
     * Picture flag. It is read from the intent and returned as received, since no handler here
     * assigns it.
     */
    public String pic;
    public String voice;
    @BindView(R.id.headTitle)
    HeadTitle headTitle;
    @BindView(R.id.ivText)
    ImageView ivText;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.ivVoice)
    ImageView ivVoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        // Turns the title's right-hand text into a visible blue confirm button.
        headTitle.getRightTextView().setTextColor(getResources().getColor(R.color.blue));
        headTitle.getRightTextView().setText("确定");
        headTitle.getRightTextView().setVisibility(View.VISIBLE);
        headTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm returns the flags as edited on this screen, including any toggles made
                // since launch.
                Intent intent = new Intent();
                intent.putExtra("text", text);
                intent.putExtra("pic", pic);
                intent.putExtra("voice", voice);
                //pd  参数，判断当前的历史记录是需要维持修改后的还是恢复至上个activiy传过来的
                intent.putExtra("pd", "yes");
                // All three exits use the same result code 333, so the receiver can tell confirm
                // from cancel only by the pd extra.
                setResult(333, intent);
                finish();
            }
        });
        headTitle.getBackLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("text", text);
                intent.putExtra("pic", pic);
                intent.putExtra("voice", voice);
                // The title's back area still sends the edited flags, but pd "no" marks them as
                // not confirmed.
                intent.putExtra("pd", "no");
                setResult(333, intent);
                finish();
            }
        });
        // All three extras must be present, because equals is called on each value below and a
        // missing extra yields null. The listeners above read these fields only when clicked, so
        // setting them after the listeners is fine.
        text = getIntent().getStringExtra("text");
        pic = getIntent().getStringExtra("pic");
        voice = getIntent().getStringExtra("voice");
        Log.e("task_type2===", text + " " + pic + " " + voice);
        // For example, text "2" paints the checked drawable and text "1" paints the unchecked one.
        if (text.equals("2")) {
            ivText.setBackgroundResource(R.drawable.checkbox_selected);
        } else if (text.equals("1")) {
            ivText.setBackgroundResource(R.drawable.checkbox_unselected);
        }
        if (pic.equals("2")) {
            ivPic.setBackgroundResource(R.drawable.checkbox_selected);
        } else if (pic.equals("1")) {
            ivPic.setBackgroundResource(R.drawable.checkbox_unselected);
        }
        if (voice.equals("2")) {
            ivVoice.setBackgroundResource(R.drawable.checkbox_selected);
        } else if (voice.equals("1")) {
            ivVoice.setBackgroundResource(R.drawable.checkbox_unselected);
        }
    }

    @OnClick({R.id.ivText, R.id.ivPic, R.id.ivVoice})
    public void onClick(View view) {
        // Drops the click whenever MyUtil.isFastClick returns true, before any flag changes.
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivText:
                // Toggles between the two states: text "1" becomes "2" with the checked drawable,
                // and a second tap turns it back to "1".
                if (text.equals("1")) {
                    text = "2";
                    ivText.setBackgroundResource(R.drawable.checkbox_selected);
                } else if (text.equals("2")) {
                    text = "1";
                    ivText.setBackgroundResource(R.drawable.checkbox_unselected);
                }
                break;
            case R.id.ivPic:
                // Picture cannot be turned off here. The tap only shows a toast saying that
                // picture is required, and pic keeps its value.
                Toast.makeText(this, "图片为必选项", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ivVoice:
                // Same two-state toggle as text, applied to voice.
                if (voice.equals("1")) {
                    voice = "2";
                    ivVoice.setBackgroundResource(R.drawable.checkbox_selected);
                } else if (voice.equals("2")) {
                    voice = "1";
                    ivVoice.setBackgroundResource(R.drawable.checkbox_unselected);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down of a held back key is handled. Returning true consumes it,
            // so the default back handling does not run as well; repeats fall through to super.
            if (event.getRepeatCount() == 0) {
                Intent intent = new Intent();
                intent.putExtra("text", text);
                intent.putExtra("pic", pic);
                intent.putExtra("voice", voice);
                intent.putExtra("pd", "no");
                setResult(333, intent);
                finish();
                return true;
            }
        }
        // Other keys, and repeated back events, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
