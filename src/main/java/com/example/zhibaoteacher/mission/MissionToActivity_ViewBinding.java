/*
 * Binds MissionToActivity's view fields from its layout by id and routes clicks on the select-all
 * row and the two mode rows to the activity's onViewClicked, which tells them apart by view id.
 * Each clickable view is kept in its own field so unbind can remove the listener it was given.
 * unbind may run only once; it nulls the target, every bound field and those listeners.
 */
package com.example.zhibaoteacher.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;

public class MissionToActivity_ViewBinding implements Unbinder {
  private MissionToActivity target;

  private View view7f080182;

  private View view7f080223;

  private View view7f08025a;

  /**
   * Searches under the window's decor view, so the content view must already be set.
   */
  public MissionToActivity_ViewBinding(MissionToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MissionToActivity_ViewBinding(final MissionToActivity target, View source) {
    this.target = target;

    View view;
    target.gvOne = Utils.findRequiredViewAsType(source, R.id.gvOne, "field 'gvOne'", GridViewForScrollView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.ivAll, "field 'ivAll'", ImageView.class);
    target.ivAllChoice = Utils.findRequiredViewAsType(source, R.id.ivAllChoice, "field 'ivAllChoice'", ImageView.class);
    target.ivZD = Utils.findRequiredViewAsType(source, R.id.ivZD, "field 'ivZD'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The same view instance is cast into the field, kept for unbind and given a debounced
    // listener. The listener passes the clicked view on, because onViewClicked switches on its id.
    view = Utils.findRequiredView(source, R.id.llChoiceAll, "field 'llChoiceAll' and method 'onViewClicked'");
    target.llChoiceAll = Utils.castView(view, R.id.llChoiceAll, "field 'llChoiceAll'", LinearLayout.class);
    view7f080182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAll, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    view7f080223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZD, "field 'rlZD' and method 'onViewClicked'");
    target.rlZD = Utils.castView(view, R.id.rlZD, "field 'rlZD'", RelativeLayout.class);
    view7f08025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required lookups throw with a message naming the field when the id is missing or the view
    // has another type.
    target.tvChoiceAll = Utils.findRequiredViewAsType(source, R.id.tvChoiceAll, "field 'tvChoiceAll'", TextView.class);
  }

  @Override
  public void unbind() {
    MissionToActivity target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvOne = null;
    target.headTitle = null;
    target.ivAll = null;
    target.ivAllChoice = null;
    target.ivZD = null;
    target.ll = null;
    target.llChoiceAll = null;
    target.rlAll = null;
    target.rlZD = null;
    target.tvChoiceAll = null;

    // Clearing the listeners releases the anonymous classes, each of which holds the activity.
    view7f080182.setOnClickListener(null);
    view7f080182 = null;
    view7f080223.setOnClickListener(null);
    view7f080223 = null;
    view7f08025a.setOnClickListener(null);
    view7f08025a = null;
  }
}
