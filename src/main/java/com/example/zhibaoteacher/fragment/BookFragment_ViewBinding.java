/*
 * Binds and unbinds BookFragment's single view field. The constructor takes lv from the inflated
 * root and fails if the id is missing or is not a ListView. unbind nulls the field once and throws
 * if called again.
 */
package com.example.zhibaoteacher.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  public BookFragment_ViewBinding(BookFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    BookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
