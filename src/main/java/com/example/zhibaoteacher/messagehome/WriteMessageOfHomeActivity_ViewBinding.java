/*
 * Connects WriteMessageOfHomeActivity's annotated fields to the views in its layout and routes
 * clicks on ivAddName, ivAllChoice and tvAllChoice to onViewClicked. The constructor looks up each
 * view by id under a root view and stores it in the target. It keeps the three clickable views so
 * unbind can later remove their listeners. unbind clears every field and listener and may run only
 * once.
 */
package com.example.zhibaoteacher.messagehome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;

public class WriteMessageOfHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private WriteMessageOfHomeActivity target;

    private View ivAddNameView;
    private View ivAllChoiceView;
    private View tvAllChoiceView;

    public WriteMessageOfHomeActivity_ViewBinding(WriteMessageOfHomeActivity target) {
        // With no root given, the lookup starts from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WriteMessageOfHomeActivity_ViewBinding(final WriteMessageOfHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout has no view with that id or the view has
        // another type.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
        view = Utils.findRequiredView(source, R.id.ivAddName, "field 'ivAddName' and method 'onViewClicked'");
        target.ivAddName = Utils.castView(view, R.id.ivAddName, "field 'ivAddName'", ImageView.class);
        // Held so unbind can detach this listener.
        ivAddNameView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs, in
        // addition to the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAllChoice, "field 'ivAllChoice' and method 'onViewClicked'");
        target.ivAllChoice = Utils.castView(view, R.id.ivAllChoice, "field 'ivAllChoice'", ImageView.class);
        ivAllChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvAllChoice, "field 'tvAllChoice' and method 'onViewClicked'");
        target.tvAllChoice = Utils.castView(view, R.id.tvAllChoice, "field 'tvAllChoice'", TextView.class);
        tvAllChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvNumChoice = Utils.findRequiredViewAsType(source, R.id.tvNumChoice, "field 'tvNumChoice'", TextView.class);
    }

    @Override
    public void unbind() {
        WriteMessageOfHomeActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.gridView = null;
        target.headTitle = null;
        target.ivAddName = null;
        target.ivAllChoice = null;
        target.ll = null;
        target.tvAllChoice = null;
        target.tvNum = null;
        target.tvNumChoice = null;

        // Listeners are removed so the views stop holding references back into the activity
        // through the captured target.
        ivAddNameView.setOnClickListener(null);
        ivAddNameView = null;
        ivAllChoiceView.setOnClickListener(null);
        ivAllChoiceView = null;
        tvAllChoiceView.setOnClickListener(null);
        tvAllChoiceView = null;
    }
}
