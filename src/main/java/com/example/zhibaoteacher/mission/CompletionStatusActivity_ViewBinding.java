/*
 * Binds the completion-status layout to the fields of a CompletionStatusActivity and wires the
 * tvTX tap to its no-argument onViewClicked().
 */
package com.example.zhibaoteacher.mission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;

public class CompletionStatusActivity_ViewBinding implements Unbinder {
    private CompletionStatusActivity target;

    /**
     * Kept only so unbind() can detach the listener it set.
     */
    private View tvTXClickView;

    /**
     * Looks views up from the window's decor view, which covers the whole activity layout.
     */
    public CompletionStatusActivity_ViewBinding(CompletionStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view type throws here, with the quoted field name in the message.
     */
    public CompletionStatusActivity_ViewBinding(final CompletionStatusActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
        target.tvNotNum = Utils.findRequiredViewAsType(source, R.id.tvNotNum, "field 'tvNotNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvTX, "field 'tvTX' and method 'onViewClicked'");
        target.tvTX = Utils.castView(view, R.id.tvTX, "field 'tvTX'", TextView.class);
        tvTXClickView = view;
        // Rapid repeat taps are suppressed, and the clicked view is not passed on to the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.gvNot = Utils.findRequiredViewAsType(source, R.id.gvNot, "field 'gvNot'", GridViewForScrollView.class);
        target.tvHadFinish = Utils.findRequiredViewAsType(source, R.id.tvHadFinish, "field 'tvHadFinish'", TextView.class);
        target.gvHad = Utils.findRequiredViewAsType(source, R.id.gvHad, "field 'gvHad'", GridViewForScrollView.class);
    }

    @Override
    public void unbind() {
        CompletionStatusActivity target = this.target;
        // A second unbind() fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.tvNotNum = null;
        target.tvTX = null;
        target.gvNot = null;
        target.tvHadFinish = null;
        target.gvHad = null;

        // Detaching the listener drops its captured reference to the activity.
        tvTXClickView.setOnClickListener(null);
        tvTXClickView = null;
    }
}
