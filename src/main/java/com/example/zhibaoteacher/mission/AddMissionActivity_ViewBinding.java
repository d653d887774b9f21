/*
 * Connects the add-mission screen's layout to the fields of an AddMissionActivity and routes taps
 * on six rows to that activity's single onViewClicked(View) handler. The constructor looks up each
 * view by id under a root view, stores it in the activity's field, and keeps the six clickable
 * rows in its own fields. unbind() later clears every activity field and detaches those six
 * listeners. It must run only once after binding.
 */
package com.example.zhibaoteacher.mission;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

/**
 * Holds the bound activity until unbind(); a null target marks the bindings as cleared.
 */
public class AddMissionActivity_ViewBinding implements Unbinder {
    private AddMissionActivity target;

    /**
     * The six rows given click listeners, kept here only so unbind() can remove those listeners
     * again.
     */
    private View rlAddClickView;private View rlRequirementClickView;private View rlThemeClickView;private View rlTimeClickView;private View rlTOClickView;private View rlRemindClickView;

    /**
     * Uses the window's decor view as the lookup root, so any id in the activity's whole view tree
     * can be found.
     */
    public AddMissionActivity_ViewBinding(AddMissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from the layout or has the wrong type, and the
     * quoted text names the field in the error message. So a layout change that drops a view fails
     * here, at bind time, and not later as a null field.
     */
    public AddMissionActivity_ViewBinding(final AddMissionActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        // The row is found as a plain View first because the same object is both cast into the
        // field and used as the click target.
        view = Utils.findRequiredView(source, R.id.rlAdd, "field 'rlAdd' and method 'onViewClicked'");
        target.rlAdd = Utils.castView(view, R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
        rlAddClickView = view;
        // The debouncing listener suppresses rapid repeat taps. The clicked row is passed on, so
        // one handler can tell the six rows apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tvRequirement, "field 'tvRequirement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlRequirement, "field 'rlRequirement' and method 'onViewClicked'");
        target.rlRequirement = Utils.castView(view, R.id.rlRequirement, "field 'rlRequirement'", RelativeLayout.class);
        rlRequirementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlTheme, "field 'rlTheme' and method 'onViewClicked'");
        target.rlTheme = Utils.castView(view, R.id.rlTheme, "field 'rlTheme'", RelativeLayout.class);
        rlThemeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlTime, "field 'rlTime' and method 'onViewClicked'");
        target.rlTime = Utils.castView(view, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
        rlTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlTO, "field 'rlTO' and method 'onViewClicked'");
        target.rlTO = Utils.castView(view, R.id.rlTO, "field 'rlTO'", RelativeLayout.class);
        rlTOClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlRemind, "field 'rlRemind' and method 'onViewClicked'");
        target.rlRemind = Utils.castView(view, R.id.rlRemind, "field 'rlRemind'", RelativeLayout.class);
        rlRemindClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The layout id is tv_cover while the field is tvCover, so renaming either one alone
        // breaks this lookup.
        target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    }

    @Override
    public void unbind() {
        AddMissionActivity target = this.target;
        // A second call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind() call fails at the check
        // above.
        this.target = null;

        target.headTitle = null;
        target.tv1 = null;
        target.rlAdd = null;
        target.etTitle = null;
        target.etContent = null;
        target.tvNum = null;
        target.recyclerView = null;
        target.ll = null;
        target.iv1 = null;
        target.tvRequirement = null;
        target.rlRequirement = null;
        target.iv2 = null;
        target.tvTheme = null;
        target.rlTheme = null;
        target.iv3 = null;
        target.tvTime = null;
        target.rlTime = null;
        target.iv4 = null;
        target.tvTo = null;
        target.rlTO = null;
        target.iv5 = null;
        target.tvRemind = null;
        target.rlRemind = null;
        target.tvCover = null;

        // Removing the listeners matters because each anonymous listener captures the activity
        // through target. Without this, the views would keep the activity reachable.
        rlAddClickView.setOnClickListener(null);
        rlAddClickView = null;
        rlRequirementClickView.setOnClickListener(null);
        rlRequirementClickView = null;
        rlThemeClickView.setOnClickListener(null);
        rlThemeClickView = null;
        rlTimeClickView.setOnClickListener(null);
        rlTimeClickView = null;
        rlTOClickView.setOnClickListener(null);
        rlTOClickView = null;
        rlRemindClickView.setOnClickListener(null);
        rlRemindClickView = null;
    }
}
