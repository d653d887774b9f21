/*
 * ButterKnife binding for ParentsFragment. The constructor sets target.lv to the ListView with id
 * lv found in source and fails if it is absent. unbind clears that field, and a second unbind
 * throws.
 */
package com.example.zhibaoteacher.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;

public class ParentsFragment_ViewBinding implements Unbinder {
  private ParentsFragment target;

  public ParentsFragment_ViewBinding(ParentsFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    ParentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
