package com.example.zhibaoteacher.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that, inside a scrolling parent with wrap_content height, measures to all of its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
