/*
 * Looks up MissionActivity's three annotated views by id and assigns them to its fields, failing
 * if any view is missing or has the wrong type. unbind clears those fields again and can be called
 * only once.
 */
package com.example.zhibaoteacher.mission;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MissionActivity_ViewBinding implements Unbinder {
  private MissionActivity target;

  public MissionActivity_ViewBinding(MissionActivity target) {
    // Uses the window's decor view as the root, so the lookups cover all content set by
    // setContentView, which therefore has to run first.
    this(target, target.getWindow().getDecorView());
  }

  public MissionActivity_ViewBinding(MissionActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MissionActivity target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.lv = null;
    target.refreshLayout = null;
  }
}
