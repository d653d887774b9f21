/*
 * Binds ThemeDetailActivity's view fields to the views with matching ids under a root view and
 * routes taps on tvDel and tvEdit to onViewClicked through DebouncingOnClickListener; unbind
 * undoes both.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;

public class ThemeDetailActivity_ViewBinding implements Unbinder {
  private ThemeDetailActivity target;

  private View tvDelView;
  private View tvEditView;

  public ThemeDetailActivity_ViewBinding(ThemeDetailActivity target) {
    // With no explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ThemeDetailActivity_ViewBinding(final ThemeDetailActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    View view;
    // The view is kept in tvDelView as well as the target field, so unbind can still remove its
    // listener after the field has been set to null.
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListViewForScrollView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ThemeDetailActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvDel = null;
    target.tvEdit = null;
    target.lv = null;
    target.tvNum = null;

    // Removing the listeners drops the anonymous listeners, which hold references to the activity.
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
