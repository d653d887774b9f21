/*
 * Shows a message and up to two buttons in a custom layout; the constructor looks up the three
 * text views once, and each setter fills only its own view. A button keeps the state the layout
 * gives it until its setter makes it visible and wires its click to the listener. The click passes
 * along this dialog and the standard positive or negative code.
 */
package com.example.zhibaoteacher.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.example.zhibaoteacher.R;

/**
 * A message with up to two buttons; a button shows once it is set. A button hands the dialog
 * to its listener, which dismisses it when it is done.
 */
public class BaseDialog extends Dialog {
    private TextView tvMessage;
    private TextView tvNegative;
    private TextView tvPositive;

    public BaseDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_base);
        tvMessage = findViewById(R.id.tvMessage);
        tvNegative = findViewById(R.id.tvNegative);
        tvPositive = findViewById(R.id.tvPositive);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        setButton(tvPositive, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        setButton(tvNegative, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    private void setButton(TextView button, String text, final DialogInterface.OnClickListener listener,
                           final int which) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here dismisses the dialog, so the listener decides whether it closes;
                // the listener is called without a null check.
                listener.onClick(BaseDialog.this, which);
            }
        });
    }
}
