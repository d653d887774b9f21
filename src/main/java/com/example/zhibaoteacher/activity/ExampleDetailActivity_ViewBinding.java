/*
 * Binds the views of ExampleDetailActivity into its fields and sends clicks on the choice text to
 * its onViewClicked method. unbind undoes every assignment so the activity's views can be
 * released, and it may run only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

/**
 * 样例详情
 */

public class ExampleDetailActivity_ViewBinding implements Unbinder {
  private ExampleDetailActivity target;

  /**
   * Kept apart from the target's field so that unbind can detach the click listener even after the
   * activity's tvChoice has been set to null.
   */
  private View tvChoiceView;

  public ExampleDetailActivity_ViewBinding(ExampleDetailActivity target) {
    // With no root given, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExampleDetailActivity_ViewBinding(final ExampleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChoice, "field 'tvChoice' and method 'onViewClicked'");
    target.tvChoice = Utils.castView(view, R.id.tvChoice, "field 'tvChoice'", TextView.class);
    tvChoiceView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExampleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvChoice = null;

    tvChoiceView.setOnClickListener(null);
    tvChoiceView = null;
  }
}
