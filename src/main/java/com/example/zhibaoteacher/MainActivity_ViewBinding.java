/*
 * Binds MainActivity's views and click handling from a root view: each required view is looked up
 * by id and stored in the activity's fields, and the home, release and mine views forward clicks
 * to onViewClicked. The class keeps the activity and the three clickable views so that unbind can
 * later null the fields and detach the listeners. unbind may run only once per binding.
 */
package com.example.zhibaoteacher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewRlHome;

  private View viewIvRelease;

  private View viewRlMine;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched for the
   * ids.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with an exception naming the field if the id is missing from
    // the layout or the view has the wrong type, so layout and fields must stay in step.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHome, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rlHome, "field 'rlHome'", RelativeLayout.class);
    // The raw view is kept only so unbind can remove the listener set on the next line.
    viewRlHome = view;
    // Debounced listener: a second click arriving before the first is handled is dropped, so
    // onViewClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRelease, "field 'ivRelease' and method 'onViewClicked'");
    target.ivRelease = Utils.castView(view, R.id.ivRelease, "field 'ivRelease'", ImageView.class);
    viewIvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.ivMine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMine, "field 'rlMine' and method 'onViewClicked'");
    target.rlMine = Utils.castView(view, R.id.rlMine, "field 'rlMine'", RelativeLayout.class);
    viewRlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlRelease = Utils.findRequiredViewAsType(source, R.id.rlRelease, "field 'rlRelease'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind call throw instead of nulling fields twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.ivHome = null;
    target.tvHome = null;
    target.rlHome = null;
    target.ivRelease = null;
    target.ivMine = null;
    target.tvMine = null;
    target.rlMine = null;
    target.llBottom = null;
    target.rlRelease = null;
    target.tvText = null;
    target.rl = null;
    target.tvCover = null;

    // Listeners are removed because each one holds the activity through the anonymous class.
    viewRlHome.setOnClickListener(null);
    viewRlHome = null;
    viewIvRelease.setOnClickListener(null);
    viewIvRelease = null;
    viewRlMine.setOnClickListener(null);
    viewRlMine = null;
  }
}
