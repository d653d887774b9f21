/*
 * Assigns AllPicActivity's headTitle and recyclerView from its layout and clears them again in
 * unbind. Each lookup fails with the quoted field description if its id is missing, and the
 * one-argument form searches the window decor view.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class AllPicActivity_ViewBinding implements Unbinder {
  private AllPicActivity target;

  public AllPicActivity_ViewBinding(AllPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllPicActivity_ViewBinding(AllPicActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllPicActivity target = this.target;
    // Once target is nulled, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.recyclerView = null;
  }
}
