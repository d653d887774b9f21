/*
 * Connects SchoolTimeActivity's seven annotated fields to its layout and sends taps on the back
 * row and the tvRelease text to its onViewClicked method. Only those two clickable views are kept
 * as fields, because unbind must detach their listeners. The other five fields are just looked up
 * and later set to null. Binding can be cleared once, and a second unbind throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolTimeActivity_ViewBinding implements Unbinder {
  private SchoolTimeActivity target;

  private View view7f080056;

  private View view7f08033a;

  /**
   * Searches the window's decor view, so the ids must belong to the activity's own content.
   */
  public SchoolTimeActivity_ViewBinding(SchoolTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolTimeActivity_ViewBinding(final SchoolTimeActivity target, View source) {
    this.target = target;

    View view;
    target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
    target.backTextView = Utils.findRequiredViewAsType(source, R.id.backTextView, "field 'backTextView'", TextView.class);
    // Both back and tvRelease call the same onViewClicked, so that method has to tell them apart
    // by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f080056 = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap on back reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRelease, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tvRelease, "field 'tvRelease'", TextView.class);
    // Stored so that unbind can reach this view again to remove its listener.
    view7f08033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listView and refreshLayout get no listeners here, so unbind only needs to null them.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SchoolTimeActivity target = this.target;
    // target is cleared before the fields, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.backTextView = null;
    target.back = null;
    target.title = null;
    target.tvRelease = null;
    target.listView = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click handlers.
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    view7f08033a.setOnClickListener(null);
    view7f08033a = null;
  }
}
