/*
 * Finds SampleActivity's headTitle, listView and refreshLayout in a view tree and stores them in
 * the activity's fields; unbind sets them back to null. The one-argument constructor searches the
 * activity window's decor view.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SampleActivity_ViewBinding implements Unbinder {
  private SampleActivity target;

  public SampleActivity_ViewBinding(SampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SampleActivity_ViewBinding(SampleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted text names the field in that error.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SampleActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.listView = null;
    target.refreshLayout = null;
  }
}
