/*
 * Finds CollectPic2Activity's views by id under a root view, stores them in the activity's fields,
 * and sends clicks on tvSave, llXZ, ivPlay and tvCheck to the activity's single onClick method.
 * The one-argument constructor supplies the window's decor view as the root and delegates to the
 * two-argument constructor, which does all the binding. The four clicked views are also kept here
 * so unbind can remove their listeners after nulling the activity's fields. unbind may run only
 * once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;

public class CollectPic2Activity_ViewBinding implements Unbinder {
  private CollectPic2Activity target;

  /**
   * Clicked views, kept only so unbind can remove their listeners; they stay set until unbind
   * runs.
   */
  private View view7f08033f;

  private View view7f080198;

  private View view7f080149;

  private View view7f0802ef;

  /**
   * Uses the decor view as the root, so the activity's layout must already be set or every
   * required lookup below fails.
   */
  public CollectPic2Activity_ViewBinding(CollectPic2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectPic2Activity_ViewBinding(final CollectPic2Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source or the view has another type; the
    // quoted text names the field in that error.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view7f08033f = view;
    // All four listeners call the same onClick, which must tell the views apart by the View it
    // receives; the debouncing base ignores repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCZ = Utils.findRequiredViewAsType(source, R.id.rlCZ, "field 'rlCZ'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // The layout id gridView fills the field gvChild, typed here as GridViewForScrollView.
    target.gvChild = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gvChild'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.llXZ, "field 'llXZ' and method 'onClick'");
    target.llXZ = Utils.castView(view, R.id.llXZ, "field 'llXZ'", LinearLayout.class);
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectPic2Activity target = this.target;
    // Clearing target before the fields means a second unbind throws rather than touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.grid = null;
    target.hsv = null;
    target.rl = null;
    target.tvSave = null;
    target.rlCZ = null;
    target.tvText = null;
    target.gvChild = null;
    target.llXZ = null;
    target.viewpage = null;
    target.ll = null;
    target.ivPlay = null;
    target.tvCheck = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    view7f08033f.setOnClickListener(null);
    view7f08033f = null;
    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
  }
}
