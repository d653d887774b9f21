/*
 * Wires LibraryManageActivity's views to its fields and sends taps on the grade label to the
 * activity's onViewClicked. unbind reverses every assignment so the activity no longer holds its
 * views. The constructor must run after the activity's content view is set, because each required
 * lookup throws when its id is absent from the given root.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LibraryManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, so a second unbind call can be detected.
   */
  private LibraryManageActivity target;

  /**
   * Kept only so unbind can still reach the grade label and remove its listener after the activity
   * field is nulled.
   */
  private View tvGradeView;

  public LibraryManageActivity_ViewBinding(LibraryManageActivity target) {
    // Uses the window's decor view as root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LibraryManageActivity_ViewBinding(final LibraryManageActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.tvHad = Utils.findRequiredViewAsType(source, R.id.tvHad, "field 'tvHad'", TextView.class);
    // The lookup message names both the field and the method, so a missing tvGrade reports both of
    // its uses in the exception.
    view = Utils.findRequiredView(source, R.id.tvGrade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still pending,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LibraryManageActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvHad = null;
    target.tvGrade = null;
    target.lv = null;
    target.refreshLayout = null;

    // The listener is removed because the anonymous class captures target, which would otherwise
    // stay reachable through the label.
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
  }
}
