package com.example.zhibaoteacher.activity;

import android.app.Application;

import com.example.zhibaoteacher.util.LocalData;

public class AppApplication extends Application {
    public static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // agreed at an earlier start
        if ("1".equals(new LocalData().GetStringData(this, "agree2"))) {
            csh();
        }
    }

    /**
     * Starts what may only run once the user has agreed to the agreement and privacy policy.
     * Nothing needs it yet: speech input (CreateObservationRecordActivity) and WeChat sharing
     * (WeChatShareUtil) set themselves up when they are used.
     */
    public void csh() {
    }
}
