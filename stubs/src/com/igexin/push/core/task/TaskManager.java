/*
 * Stand-in for the push SDK's (Getui) task manager, which no registry serves. There is no push service
 * here: prepare() readies the manager and process() logs the data that a task hands on.
 */
package com.igexin.push.core.task;

import android.util.Log;

public class TaskManager {
    private static boolean prepared;

    public static void prepare() {
        prepared = true;
    }

    public static void process(Object data) {
        Log.d("TaskManager", "process " + (prepared ? "" : "(unprepared) ") + data);
    }
}
