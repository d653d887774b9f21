/*
 * Connects ThemeManageActivity's bound view fields and its tvClass click method to views found
 * under a root view, and clears them again in unbind.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;

public class ThemeManageActivity_ViewBinding implements Unbinder {
  private ThemeManageActivity target;

  private View view2131231477;

  public ThemeManageActivity_ViewBinding(ThemeManageActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ThemeManageActivity_ViewBinding(final ThemeManageActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    view = Utils.findRequiredView(source, R.id.tvClass, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tvClass, "field 'tvClass'", TextView.class);
    // tvClass is both a field and a click target, so its view is kept here to remove the listener
    // in unbind.
    view2131231477 = view;
    // DebouncingOnClickListener passes taps on to onViewClicked, which opens the class picker, and
    // ignores rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvHadCreated = Utils.findRequiredViewAsType(source, R.id.lvHadCreated, "field 'lvHadCreated'", ListViewForScrollView.class);
    target.lvNoTheme = Utils.findRequiredViewAsType(source, R.id.lvNoTheme, "field 'lvNoTheme'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    ThemeManageActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvClass = null;
    target.lvHadCreated = null;
    target.lvNoTheme = null;

    view2131231477.setOnClickListener(null);
    view2131231477 = null;
  }
}
