/*
 * Binds GrowthBookListActivity's annotated view fields and the llChange click to their views, and
 * releases them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one looks up each id in source and casts it to the field's type. unbind clears
 * every field and the click listener and can run only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class GrowthBookListActivity_ViewBinding implements Unbinder {
  private GrowthBookListActivity target;

  private View llChangeView;

  public GrowthBookListActivity_ViewBinding(GrowthBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrowthBookListActivity_ViewBinding(final GrowthBookListActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvDB = Utils.findRequiredViewAsType(source, R.id.tvDB, "field 'tvDB'", TextView.class);
    target.tvDBL = Utils.findRequiredViewAsType(source, R.id.tvDBL, "field 'tvDBL'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llChange, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.llChange, "field 'llChange'", LinearLayout.class);
    llChangeView = view;
    // The debouncing listener drops rapid repeat clicks, then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GrowthBookListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvClass = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.iv = null;
    target.tv = null;
    target.tvDB = null;
    target.tvDBL = null;
    target.lv = null;
    target.ivPic = null;
    target.llChange = null;

    // The listener is removed so the view keeps no reference back to the activity.
    llChangeView.setOnClickListener(null);
    llChangeView = null;
  }
}
