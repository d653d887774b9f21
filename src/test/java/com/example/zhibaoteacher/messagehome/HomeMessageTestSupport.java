package com.example.zhibaoteacher.messagehome;

import android.content.Intent;

import com.example.zhibaoteacher.AppTestSupport;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The home messages' rows in the stand-in and the intent that opens a message. */
abstract class HomeMessageTestSupport extends AppTestSupport {

    static JSONObject message(String sendwordid) {
        return db().row("sendwords", "sendwordid", sendwordid);
    }

    /** What was written for a child of a message, or null. */
    static JSONObject written(String sendwordid, String childrenid) {
        for (JSONObject row : db().rows("sendword_children", "sendwordid", sendwordid)) {
            if (row.optString("childrenid").equals(childrenid)) {
                return row;
            }
        }
        return null;
    }

    static Intent detail(String sendwordid) {
        return new Intent(RuntimeEnvironment.getApplication(), MessageOfHomeDetailActivity.class).putExtra("ID", sendwordid);
    }
}
