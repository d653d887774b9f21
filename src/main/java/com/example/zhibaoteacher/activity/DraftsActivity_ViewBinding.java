/*
 * Connects DraftsActivity's four bound fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root, while the other looks up each
 * id under source; Utils.findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind nulls the fields and refuses a second call.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DraftsActivity_ViewBinding implements Unbinder {
    private DraftsActivity target;

    public DraftsActivity_ViewBinding(DraftsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DraftsActivity_ViewBinding(DraftsActivity target, View source) {
        this.target = target;

        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    }

    @Override
    public void unbind() {
        DraftsActivity target = this.target;
        // target is cleared just below, so any later unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.lv = null;
        target.refreshLayout = null;
        target.tvNo = null;
    }
}
