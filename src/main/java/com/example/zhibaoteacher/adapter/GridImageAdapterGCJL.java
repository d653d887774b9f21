package com.example.zhibaoteacher.adapter;

import android.content.Context;

/**
 * Picture grid of one added section of an observation record.
 */
public class GridImageAdapterGCJL extends GridImageAdapter {

    public GridImageAdapterGCJL(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
