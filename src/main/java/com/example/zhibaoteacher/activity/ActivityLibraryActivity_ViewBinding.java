/*
 * Connects ActivityLibraryActivity's fields to views in its layout and forwards taps on rl1 to
 * target.onViewClicked. The one-argument constructor searches the window decor view. unbind
 * reverses the binding and may run only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityLibraryActivity_ViewBinding implements Unbinder {
  private ActivityLibraryActivity target;

  /**
   * Keeps the rl1 view so that unbind can still remove its click listener after target has
   * been cleared.
   */
  private View view7f080309;

  public ActivityLibraryActivity_ViewBinding(ActivityLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLibraryActivity_ViewBinding(final ActivityLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.tvHad = Utils.findRequiredViewAsType(source, R.id.tvHad, "field 'tvHad'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    view7f080309 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityLibraryActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvHad = null;
    target.tvGrade = null;
    target.lv = null;
    target.refreshLayout = null;

    view7f080309.setOnClickListener(null);
    view7f080309 = null;
  }
}
