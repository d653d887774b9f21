package com.example.zhibaoteacher.util;

import android.content.Context;

public class BaseDialogManager {

    /**
     * A new dialog for each call.
     */
    public static BaseDialog getInstance(Context context) {
        return new BaseDialog(context);
    }
}
