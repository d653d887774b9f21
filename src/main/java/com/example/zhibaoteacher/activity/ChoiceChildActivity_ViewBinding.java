/*
 * Connects ChoiceChildActivity to its layout. It finds each view by id under a source view, casts
 * it to the field's type and fails if the view is absent. It gives tvSure and tvCancel debounced
 * click listeners that forward to the activity's onClick. unbind clears those fields and listeners
 * and may run only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class ChoiceChildActivity_ViewBinding implements Unbinder {
  private ChoiceChildActivity target;

  /**
   * Kept so that unbind can remove the click listeners from these two views.
   */
  private View view7f0802ec;

  private View view7f08034a;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before
   * binding.
   */
  public ChoiceChildActivity_ViewBinding(ChoiceChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceChildActivity_ViewBinding(final ChoiceChildActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view7f08034a = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap on confirm
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceChildActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.lv = null;
    target.tvNum = null;
    target.tvSure = null;
    target.tvCancel = null;
    target.rl = null;

    view7f08034a.setOnClickListener(null);
    view7f08034a = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
  }
}
