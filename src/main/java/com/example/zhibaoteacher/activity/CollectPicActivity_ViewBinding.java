/*
 * Finds CollectPicActivity's views by id under a root view, stores them in the activity's fields,
 * and routes clicks on tvSave and llXZ to the activity's onClick. The one-argument constructor
 * uses the window's decor view as the root. unbind nulls the fields, detaches both listeners and
 * may run only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class CollectPicActivity_ViewBinding implements Unbinder {
  private CollectPicActivity target;

  private View view7f08033f;

  private View view7f080198;

  /**
   * Needs the activity's content view already set, since every lookup below is required and throws
   * when the view is missing.
   */
  public CollectPicActivity_ViewBinding(CollectPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectPicActivity_ViewBinding(final CollectPicActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view7f08033f = view;
    // Both clickable views share one onClick on the activity, which must branch on the View passed
    // in; repeat clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCZ = Utils.findRequiredViewAsType(source, R.id.rlCZ, "field 'rlCZ'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // Here gvChild is a plain GridView, bound from the layout id gridView.
    target.gvChild = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gvChild'", GridView.class);
    view = Utils.findRequiredView(source, R.id.llXZ, "field 'llXZ' and method 'onClick'");
    target.llXZ = Utils.castView(view, R.id.llXZ, "field 'llXZ'", LinearLayout.class);
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectPicActivity target = this.target;
    // A second unbind finds target null and throws, so the owner must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.grid = null;
    target.hsv = null;
    target.ivPic = null;
    target.rl = null;
    target.tvSave = null;
    target.rlCZ = null;
    target.tvText = null;
    target.gvChild = null;
    target.llXZ = null;

    // Listeners are removed after the fields so the views no longer reference the activity through
    // them.
    view7f08033f.setOnClickListener(null);
    view7f08033f = null;
    view7f080198.setOnClickListener(null);
    view7f080198 = null;
  }
}
