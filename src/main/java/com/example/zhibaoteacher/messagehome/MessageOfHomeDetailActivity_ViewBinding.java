/*
 * Binds each annotated field of MessageOfHomeDetailActivity to its view under a source view, and
 * connects the send view's clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the source, so it must run after setContentView.
 * unbind clears every bound field and the send listener, and calling it a second time throws
 * IllegalStateException.
 */
package com.example.zhibaoteacher.messagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class MessageOfHomeDetailActivity_ViewBinding implements Unbinder {
    private MessageOfHomeDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener it set on the send view.
     */
    private View tvSendView;

    public MessageOfHomeDetailActivity_ViewBinding(MessageOfHomeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageOfHomeDetailActivity_ViewBinding(final MessageOfHomeDetailActivity target, View source) {
        this.target = target;

        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tvCanSee = Utils.findRequiredViewAsType(source, R.id.tvCanSee, "field 'tvCanSee'", TextView.class);
        target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tvFinishNum, "field 'tvFinishNum'", TextView.class);
        View view;
        // The send view is looked up once and used both as the tvSend field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageOfHomeDetailActivity target = this.target;
        // A null target means unbind has already run, and throwing here stops a second clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.listView = null;
        target.tvCanSee = null;
        target.tvFinishNum = null;
        target.tvSend = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.v1 = null;

        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
