/*
 * Wires SchoolLibraryActivity's annotated fields to views found under a root view and sends clicks
 * on four of them to onViewClicked. unbind undoes this, and it can run only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the target and the four clickable views so unbind can detach their listeners later.
 */
public class SchoolLibraryActivity_ViewBinding implements Unbinder {
  private SchoolLibraryActivity target;

  private View llCreateExampleView;

  private View llThemeManageView;

  private View tvClassView;

  private View ivChangeView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView, as onCreate
   * does.
   */
  public SchoolLibraryActivity_ViewBinding(SchoolLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolLibraryActivity_ViewBinding(final SchoolLibraryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    view = Utils.findRequiredView(source, R.id.llCreateExample, "field 'llCreateExample' and method 'onViewClicked'");
    target.llCreateExample = Utils.castView(view, R.id.llCreateExample, "field 'llCreateExample'", LinearLayout.class);
    llCreateExampleView = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llThemeManage, "field 'llThemeManage' and method 'onViewClicked'");
    target.llThemeManage = Utils.castView(view, R.id.llThemeManage, "field 'llThemeManage'", LinearLayout.class);
    llThemeManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listView and refreshLayout are only found here and get no listener.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvClass, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tvClass, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The field is nulled right after it is read, so a second unbind hits the check above and
    // throws.
    SchoolLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.llCreateExample = null;
    target.llThemeManage = null;
    target.listView = null;
    target.tvClass = null;
    target.ivChange = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from holding references to the activity.
    llCreateExampleView.setOnClickListener(null);
    llCreateExampleView = null;
    llThemeManageView.setOnClickListener(null);
    llThemeManageView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
  }
}
