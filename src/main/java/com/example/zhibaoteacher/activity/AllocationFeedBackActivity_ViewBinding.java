/*
 * Assigns AllocationFeedBackActivity's two photo grids and the tvHad label from its layout, and
 * nulls them in unbind. No listeners are attached, so unbind only clears the fields and the target
 * reference.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.GridViewForScrollView;

public class AllocationFeedBackActivity_ViewBinding implements Unbinder {
  private AllocationFeedBackActivity target;

  public AllocationFeedBackActivity_ViewBinding(AllocationFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and each lookup fails with its quoted description
   * when the id is absent.
   */
  public AllocationFeedBackActivity_ViewBinding(AllocationFeedBackActivity target, View source) {
    this.target = target;

    target.gvHad = Utils.findRequiredViewAsType(source, R.id.gvHad, "field 'gvHad'", GridViewForScrollView.class);
    target.gvNot = Utils.findRequiredViewAsType(source, R.id.gvNot, "field 'gvNot'", GridViewForScrollView.class);
    target.tvHad = Utils.findRequiredViewAsType(source, R.id.tvHad, "field 'tvHad'", TextView.class);
  }

  @Override
  public void unbind() {
    AllocationFeedBackActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvHad = null;
    target.gvNot = null;
    target.tvHad = null;
  }
}
