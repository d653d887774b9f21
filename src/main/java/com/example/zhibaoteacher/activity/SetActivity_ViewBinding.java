/*
 * Connects SetActivity's fields to views in its layout and sends clicks on seven of those views to
 * onViewClicked. The constructor looks up each view by id, casts it into the matching field and,
 * for the clickable ones, keeps the view so that unbind can later remove its listener. Unbind
 * nulls the fields and listeners and works only once.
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

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Views that got click listeners, kept so unbind can remove those listeners.
   */
  private View rlClearBound;
  private View tvQuitBound;
  private View tvXYBound;
  private View tvYSBound;
  private View rlOutBound;
  private View rlFKBound;
  private View rlJBBound;

  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch shows up at bind time rather than later.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvHC = Utils.findRequiredViewAsType(source, R.id.tvHC, "field 'tvHC'", TextView.class);
    // Each clickable row follows the same steps: find the view once, cast it into the field,
    // remember it in its Bound field, then attach a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlClear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rlClear, "field 'rlClear'", RelativeLayout.class);
    rlClearBound = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its re-enable step, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tvQuit, "field 'tvQuit'", TextView.class);
    tvQuitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvXY, "field 'tvXY' and method 'onViewClicked'");
    target.tvXY = Utils.castView(view, R.id.tvXY, "field 'tvXY'", TextView.class);
    tvXYBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYS, "field 'tvYS' and method 'onViewClicked'");
    target.tvYS = Utils.castView(view, R.id.tvYS, "field 'tvYS'", TextView.class);
    tvYSBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOut, "field 'rlOut' and method 'onViewClicked'");
    target.rlOut = Utils.castView(view, R.id.rlOut, "field 'rlOut'", RelativeLayout.class);
    rlOutBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlFK, "field 'rlFK' and method 'onViewClicked'");
    target.rlFK = Utils.castView(view, R.id.rlFK, "field 'rlFK'", RelativeLayout.class);
    rlFKBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlJB, "field 'rlJB' and method 'onViewClicked'");
    target.rlJB = Utils.castView(view, R.id.rlJB, "field 'rlJB'", RelativeLayout.class);
    rlJBBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references means the activity no longer holds these views after unbind.
    target.headTitle = null;
    target.iv1 = null;
    target.tvHC = null;
    target.rlClear = null;
    target.tvQuit = null;
    target.tvVersion = null;
    target.tvXY = null;
    target.tvYS = null;
    target.rlOut = null;
    target.iv2 = null;
    target.rlFK = null;
    target.textView = null;
    target.rlJB = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    rlClearBound.setOnClickListener(null);
    rlClearBound = null;
    tvQuitBound.setOnClickListener(null);
    tvQuitBound = null;
    tvXYBound.setOnClickListener(null);
    tvXYBound = null;
    tvYSBound.setOnClickListener(null);
    tvYSBound = null;
    rlOutBound.setOnClickListener(null);
    rlOutBound = null;
    rlFKBound.setOnClickListener(null);
    rlFKBound = null;
    rlJBBound.setOnClickListener(null);
    rlJBBound = null;
  }
}
