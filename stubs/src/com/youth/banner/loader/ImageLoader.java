/*
 * Stand-in for Banner 1.4's (com.youth.banner, which no registry serves) image loader: the app says how a
 * page's image is shown (displayImage); the banner makes each page's ImageView with createImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
