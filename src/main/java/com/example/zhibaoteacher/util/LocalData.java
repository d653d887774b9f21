package com.example.zhibaoteacher.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved strings (login, class and term choices, flags), kept in the "user" preferences.
 * A key that was never saved reads as "".
 */
public class LocalData {
    private static final String NAME = "user";

    public void SaveData(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    public String GetStringData(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }
}
