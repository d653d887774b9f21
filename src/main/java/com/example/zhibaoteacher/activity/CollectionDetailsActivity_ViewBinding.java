/*
 * Binds CollectionDetailsActivity's two grids and its head title from a root view into the
 * activity's fields, using the window's decor view when only the activity is given. No click
 * listeners are set, so unbind only nulls the three fields, and it throws if called twice.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;

public class CollectionDetailsActivity_ViewBinding implements Unbinder {
  private CollectionDetailsActivity target;

  public CollectionDetailsActivity_ViewBinding(CollectionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and throws if the id is missing or the view has another type.
   */
  public CollectionDetailsActivity_ViewBinding(CollectionDetailsActivity target, View source) {
    this.target = target;

    target.gvHad = Utils.findRequiredViewAsType(source, R.id.gvHad, "field 'gvHad'", GridViewForScrollView.class);
    target.gvNot = Utils.findRequiredViewAsType(source, R.id.gvNot, "field 'gvNot'", GridViewForScrollView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
  }

  @Override
  public void unbind() {
    CollectionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvHad = null;
    target.gvNot = null;
    target.headTitle = null;
  }
}
