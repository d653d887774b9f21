package com.example.zhibaoteacher.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * Lets PictureSelector preview a picture from the web through Glide's disk cache: the picture is
 * fetched into the cache once and its local file handed back.
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static GlideCacheEngine instance;

    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            instance = new GlideCacheEngine();
        }
        return instance;
    }

    /**
     * Blocks until the file is in the cache; called off the main thread. "" when it can't be had.
     */
    @Override
    public String onCachePath(Context context, String url) {
        try {
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
