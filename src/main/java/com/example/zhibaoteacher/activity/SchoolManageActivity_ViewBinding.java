/*
 * Connects SchoolManageActivity's annotated fields to the views in its layout and routes taps on
 * the add-grade and add-class rows to its onClick. The binding keeps the target and the two
 * clickable views so that unbind can null the fields and detach both listeners. unbind may run
 * only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class SchoolManageActivity_ViewBinding implements Unbinder {
  private SchoolManageActivity target;

  private View view7f080177;

  private View view7f080176;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content.
   */
  public SchoolManageActivity_ViewBinding(SchoolManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolManageActivity_ViewBinding(final SchoolManageActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.llAddGrade, "field 'llAddGrade' and method 'onClick'");
    target.llAddGrade = Utils.castView(view, R.id.llAddGrade, "field 'llAddGrade'", LinearLayout.class);
    // Kept only so that unbind can remove this listener later.
    view7f080177 = view;
    // The debouncing listener filters rapid repeat taps before calling onClick, which tells the
    // two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddClass, "field 'llAddClass' and method 'onClick'");
    target.llAddClass = Utils.castView(view, R.id.llAddClass, "field 'llAddClass'", LinearLayout.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    SchoolManageActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.view = null;
    target.llAddGrade = null;
    target.llAddClass = null;
    target.ll = null;
    target.lv = null;

    // Detaching the listeners drops the last references from these views back to the activity.
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
  }
}
