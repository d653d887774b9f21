/*
 * Connects PutInBook2Activity's fields to their views and routes clicks on four of them to the
 * activity's single onViewClicked. The clickable views are also kept in fields of their own,
 * because unbind must reach them to detach the listeners. The other views only need the target's
 * field cleared. Clicks go through DebouncingOnClickListener, which suppresses rapid repeated
 * taps.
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

public class PutInBook2Activity_ViewBinding implements Unbinder {
  private PutInBook2Activity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View viewLlXZ;

  private View viewLlDel;

  private View viewTvSave;

  private View viewIvPlay;

  /**
   * Uses the decor view as the root, so the activity's content view must be set before binding.
   */
  public PutInBook2Activity_ViewBinding(PutInBook2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PutInBook2Activity_ViewBinding(final PutInBook2Activity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    View view;
    // findRequiredView and castView are used separately here because the raw view is also needed
    // for the listener and for viewLlXZ.
    view = Utils.findRequiredView(source, R.id.llXZ, "field 'llXZ' and method 'onViewClicked'");
    target.llXZ = Utils.castView(view, R.id.llXZ, "field 'llXZ'", LinearLayout.class);
    viewLlXZ = view;
    // Each handler passes the tapped view, so onViewClicked has to tell the four views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDel, "field 'llDel' and method 'onViewClicked'");
    target.llDel = Utils.castView(view, R.id.llDel, "field 'llDel'", LinearLayout.class);
    viewLlDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCZ = Utils.findRequiredViewAsType(source, R.id.rlCZ, "field 'rlCZ'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // The field gvChild is bound to the id gridView; renaming either side must keep this pairing.
    target.gvChild = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gvChild'", GridViewForScrollView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first so a second call throws. The click listeners capture target, so each one
   * is detached before its view reference is dropped; otherwise the views would still reach the
   * activity through their listeners.
   */
  @Override
  public void unbind() {
    PutInBook2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.grid = null;
    target.hsv = null;
    target.rl = null;
    target.llXZ = null;
    target.llDel = null;
    target.tvSave = null;
    target.rlCZ = null;
    target.tvText = null;
    target.gvChild = null;
    target.viewpage = null;
    target.ivPlay = null;

    viewLlXZ.setOnClickListener(null);
    viewLlXZ = null;
    viewLlDel.setOnClickListener(null);
    viewLlDel = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
  }
}
