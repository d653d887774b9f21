/*
 * Connects GrowbooksPagesActivity's headTitle and gridView fields to the views with matching ids
 * under a root view, and clears both fields on unbind.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class GrowbooksPagesActivity_ViewBinding implements Unbinder {
  private GrowbooksPagesActivity target;

  public GrowbooksPagesActivity_ViewBinding(GrowbooksPagesActivity target) {
    // With no root given, lookups run from the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GrowbooksPagesActivity_ViewBinding(GrowbooksPagesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    GrowbooksPagesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.gridView = null;
  }
}
