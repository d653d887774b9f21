package com.example.zhibaoteacher.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.zhibaoteacher.R;

/**
 * A small "loading" box with a spinner and a line of text. showDialog only makes it; the screen
 * shows and dismisses it around its requests.
 */
public class LoadingDialog extends Dialog {
    /**
     * The dialog made last, whose text setText changes.
     */
    private static LoadingDialog loadingDialog;
    private TextView tvText;

    private LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvText = findViewById(R.id.tvText);
    }

    public static LoadingDialog showDialog(Context context) {
        loadingDialog = new LoadingDialog(context);
        return loadingDialog;
    }

    /**
     * Sets the text of the dialog made last and returns that dialog.
     */
    public static LoadingDialog setText(String text) {
        loadingDialog.tvText.setText(text);
        return loadingDialog;
    }
}
