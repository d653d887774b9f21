/*
 * Connects ClassAdministrationActivity's fields to the views with matching ids and routes clicks
 * on rlTeacher and tvAdd to the activity's onViewClicked. Lookups happen once in the constructor,
 * searching the given source view or, by default, the window's decor view. Each required view must
 * exist with the expected type, or construction fails. unbind reverses everything: it nulls the
 * fields and detaches the two click listeners, and it may be called only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;

public class ClassAdministrationActivity_ViewBinding implements Unbinder {
  private ClassAdministrationActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can remove those listeners; views
   * that are only assigned to fields need no such handle.
   */
  private View view7f08024e;

  private View view7f0802e2;

  public ClassAdministrationActivity_ViewBinding(ClassAdministrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassAdministrationActivity_ViewBinding(final ClassAdministrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // Found untyped first because the same view serves both the field and the click handler;
    // castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlTeacher, "field 'rlTeacher' and method 'onViewClicked'");
    target.rlTeacher = Utils.castView(view, R.id.rlTeacher, "field 'rlTeacher'", RelativeLayout.class);
    view7f08024e = view;
    // Debouncing ignores a further click that arrives before the first has been handled and reset,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view7f0802e2 = view;
    // Shares onViewClicked with rlTeacher; the clicked view is passed in as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentsNum = Utils.findRequiredViewAsType(source, R.id.tvStudentsNum, "field 'tvStudentsNum'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListViewForScrollView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassAdministrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvClassName = null;
    target.iv1 = null;
    target.rlTeacher = null;
    target.tvAdd = null;
    target.tvStudentsNum = null;
    target.rl = null;
    target.tvCover = null;
    target.lv = null;
    target.tvTeacherName = null;
    target.ivBG = null;
    target.tvTips = null;

    // The saved handles let the listeners be detached after the fields are nulled, so these views
    // no longer call into the released activity.
    view7f08024e.setOnClickListener(null);
    view7f08024e = null;
    view7f0802e2.setOnClickListener(null);
    view7f0802e2 = null;
  }
}
