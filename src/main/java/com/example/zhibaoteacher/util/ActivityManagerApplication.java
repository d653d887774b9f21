package com.example.zhibaoteacher.util;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The open activities by name, so that logging out can close them all. BaseActivity adds each
 * activity when it is created and takes it out when it is destroyed.
 */
public class ActivityManagerApplication {
    private static final Map<String, Activity> destoryMap = new LinkedHashMap<>();

    public static Map<String, Activity> getDestoryMap() {
        return destoryMap;
    }

    /**
     * Finishes the activity kept under this name and forgets it.
     */
    public static void destoryActivity(String name) {
        Activity activity = destoryMap.remove(name);
        if (activity != null) {
            activity.finish();
        }
    }
}
