/*
 * Binds the views of ObservationRecordActivity's layout into that activity's fields and sends
 * clicks on ivAdd, tvAll, tvNot, tvOK and tvBH to the activity's one onClick method. The
 * constructor looks up each view by id under a root view and throws if a view is missing or has
 * the wrong type. unbind later nulls the bound fields and removes the five click listeners, and it
 * can run only once per instance.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ObservationRecordActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; it is set to null by unbind, which is how a
     * second unbind call is detected.
     */
    private ObservationRecordActivity target;

    /**
     * The five clickable views are kept here as well as in the activity, so unbind can still
     * remove their listeners after it has nulled the activity's fields.
     */
    private View view7f080128;
    private View view7f0802e5;
    private View view7f08031e;
    private View view7f080330;
    private View view7f0802e7;

    public ObservationRecordActivity_ViewBinding(ObservationRecordActivity target) {
        // The window's decor view is used as the root, so lookups search the whole activity
        // content; this constructor needs setContentView to have run already.
        this(target, target.getWindow().getDecorView());
    }

    public ObservationRecordActivity_ViewBinding(final ObservationRecordActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        // findRequiredView throws if the id is not under source; the description string, naming
        // both the field and the click method, is used only in that error message.
        view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        view7f080128 = view;
        // DebouncingOnClickListener drops rapid repeat clicks. All five listeners forward to the
        // same target.onClick, so that method must tell the views apart by the View it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
        view7f0802e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNot, "field 'tvNot' and method 'onClick'");
        target.tvNot = Utils.castView(view, R.id.tvNot, "field 'tvNot'", TextView.class);
        view7f08031e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onClick'");
        target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
        view7f080330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBH, "field 'tvBH' and method 'onClick'");
        target.tvBH = Utils.castView(view, R.id.tvBH, "field 'tvBH'", TextView.class);
        view7f0802e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ObservationRecordActivity target = this.target;
        // A second unbind finds target already null and throws here, before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.lv = null;
        target.ivAdd = null;
        target.refreshLayout = null;
        target.tvNo = null;
        target.tvAll = null;
        target.tvNot = null;
        target.tvOK = null;
        target.tvBH = null;

        // Each listener captures target, so clearing them stops the views from holding a reference
        // to the activity after unbind.
        this.view7f080128.setOnClickListener(null);
        this.view7f080128 = null;
        this.view7f0802e5.setOnClickListener(null);
        this.view7f0802e5 = null;
        this.view7f08031e.setOnClickListener(null);
        this.view7f08031e = null;
        this.view7f080330.setOnClickListener(null);
        this.view7f080330 = null;
        this.view7f0802e7.setOnClickListener(null);
        this.view7f0802e7 = null;
    }
}
