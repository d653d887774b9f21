package com.example.zhibaoteacher.adapter;

import android.content.Context;

/**
 * Picture grid of the first section of an observation record.
 */
public class GridImageAdapterGCJLM extends GridImageAdapter {

    public GridImageAdapterGCJLM(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
