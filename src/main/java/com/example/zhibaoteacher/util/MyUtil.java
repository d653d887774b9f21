package com.example.zhibaoteacher.util;

import android.os.SystemClock;

import java.io.Closeable;
import java.io.IOException;

public class MyUtil {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Uptime of the last click let through; starts one interval back so the first click passes.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when less than 500 ms have passed since the last click let through; the caller then
     * drops this click.
     */
    public static boolean isFastClick() {
        long time = SystemClock.uptimeMillis();
        long interval = time - lastClickTime;
        if (interval >= 0 && interval < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Closes c if it is not null; a failure to close is only logged.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
