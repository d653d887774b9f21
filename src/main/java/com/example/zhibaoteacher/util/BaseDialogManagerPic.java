package com.example.zhibaoteacher.util;

import android.content.Context;

public class BaseDialogManagerPic {

    /**
     * A new dialog for each call.
     */
    public static BaseDialogPic getInstance(Context context) {
        return new BaseDialogPic(context);
    }
}
