/*
 * Connects ReleaseSchoolWayActivity's seven view fields to the views found under a root view, and
 * sends clicks on the rlAll and rlZD rows to the activity's onViewClicked. unbind nulls the fields
 * and detaches both listeners, and a second unbind throws IllegalStateException.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;

public class ReleaseSchoolWayActivity_ViewBinding implements Unbinder {
  private ReleaseSchoolWayActivity target;

  /**
   * Holds the rlAll row, and the field below holds the rlZD row, so unbind can remove their
   * listeners.
   */
  private View view7f080223;

  private View view7f08025a;

  public ReleaseSchoolWayActivity_ViewBinding(ReleaseSchoolWayActivity target) {
    // Searches the window's decor view, so the layout has to be set first; the activity binds
    // right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseSchoolWayActivity_ViewBinding(final ReleaseSchoolWayActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.ivAll, "field 'ivAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlAll, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    view7f080223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZD = Utils.findRequiredViewAsType(source, R.id.ivZD, "field 'ivZD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlZD, "field 'rlZD' and method 'onViewClicked'");
    target.rlZD = Utils.castView(view, R.id.rlZD, "field 'rlZD'", RelativeLayout.class);
    view7f08025a = view;
    // Both rows share onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvOne = Utils.findRequiredViewAsType(source, R.id.gvOne, "field 'gvOne'", GridViewForScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseSchoolWayActivity target = this.target;
    // A null target means unbind already ran; the local copy keeps clearing the fields possible
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.ivAll = null;
    target.rlAll = null;
    target.ivZD = null;
    target.rlZD = null;
    target.gvOne = null;
    target.ll = null;

    view7f080223.setOnClickListener(null);
    view7f080223 = null;
    view7f08025a.setOnClickListener(null);
    view7f08025a = null;
  }
}
