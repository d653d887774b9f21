/*
 * Extends the message dialog with a horizontal strip of thumbnails, one per WrongInfo, each loaded
 * from the item's URL through Glide.
 */
package com.example.zhibaoteacher.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.info.WrongInfo;

import java.util.List;

/**
 * BaseDialog with a row of pictures under the message (the photos it is about).
 */
public class BaseDialogPic extends BaseDialog {
    private LinearLayout llPic;

    public BaseDialogPic(Context context) {
        super(context);
        llPic = findViewById(R.id.llPic);
    }

    public void setList(List<WrongInfo> list) {
        // Earlier thumbnails are cleared, so calling setList again replaces the strip instead of
        // appending to it.
        llPic.removeAllViews();
        // Each thumbnail is a 60dp square with a right gap of a sixth of that, e.g. 180 px and 30
        // px at density 3.0.
        int size = (int) (getContext().getResources().getDisplayMetrics().density * 60);
        // An empty list still makes the strip's container visible, only with no pictures in it.
        for (WrongInfo info : list) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 6;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(info.getUrl()).into(imageView);
            llPic.addView(imageView);
        }
        ((View) llPic.getParent()).setVisibility(View.VISIBLE);
    }
}
