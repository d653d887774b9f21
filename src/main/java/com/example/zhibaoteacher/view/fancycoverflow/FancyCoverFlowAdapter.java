package com.example.zhibaoteacher.view.fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of a FancyCoverFlow: subclasses supply each item through getCoverFlowItem.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return getCoverFlowItem(i, view, viewGroup);
    }

    public abstract View getCoverFlowItem(int i, View reusableView, ViewGroup parent);
}
