package com.example.zhibaoteacher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CopeBitmapDB {

    /**
     * Writes the bitmap as a PNG named name + "zbwBitmap.png" into the app's httpCopy folder, the
     * path the callers rebuild to point the photo at the copy.
     */
    public static void copeBitmapDBX(Context context, Bitmap bitmap, String name) {
        File dir = new File(Environment.getDataDirectory() + "/data/" + context.getPackageName() + "//httpCopy/");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + "zbwBitmap.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
