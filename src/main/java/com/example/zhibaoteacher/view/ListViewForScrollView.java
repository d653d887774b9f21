package com.example.zhibaoteacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view for use inside a ScrollView: it takes the full height of all its rows instead of
 * scrolling by itself.
 */
public class ListViewForScrollView extends ListView {

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
