/*
 * Wires ChoicePlaceActivity's headTitle, lv and tvCover fields to views in its layout and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * Each lookup fails with an exception if the id is absent or the view has a different type.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class ChoicePlaceActivity_ViewBinding implements Unbinder {
  private ChoicePlaceActivity target;

  public ChoicePlaceActivity_ViewBinding(ChoicePlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoicePlaceActivity_ViewBinding(ChoicePlaceActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoicePlaceActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.lv = null;
    target.tvCover = null;
  }
}
