package com.example.zhibaoteacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that reports the back key pressed while the soft keyboard is up, so that a dialog
 * holding it can close together with the keyboard.
 */
public class BackEditText extends AppCompatEditText {
    private PressBackCallBack callBack;

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(PressBackCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && callBack != null) {
            callBack.callBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface PressBackCallBack {
        void callBack();
    }
}
