/*
 * Connects CreateThemeActivity's bound fields to views found by id under a source view, and sends
 * clicks on rlChange, tvEndTime and tvStartTime to onViewClicked. The constructor looks up each
 * required view and fails with the quoted field name if it is missing or of the wrong type. It
 * keeps the three clickable views so unbind can detach their listeners. unbind clears every field
 * and listener, and works only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class CreateThemeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null here marks bindings already released.
   */
  private CreateThemeActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View rlChangeView;

  private View tvEndTimeView;

  private View tvStartTimeView;

  public CreateThemeActivity_ViewBinding(CreateThemeActivity target) {
    // Uses the activity's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  public CreateThemeActivity_ViewBinding(final CreateThemeActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    // The view is found once and then cast, so the same instance becomes the field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.rlChange, "field 'rlChange' and method 'onViewClicked'");
    target.rlChange = Utils.castView(view, R.id.rlChange, "field 'rlChange'", RelativeLayout.class);
    rlChangeView = view;
    // DebouncingOnClickListener drops a click that follows another too closely; onViewClicked also
    // applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateThemeActivity target = this.target;
    // A second unbind throws rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; touching them afterwards in
    // the activity would throw a NullPointerException.
    target.headTitle = null;
    target.etName = null;
    target.tv1 = null;
    target.tvGrade = null;
    target.rlChange = null;
    target.etContent = null;
    target.tv2 = null;
    target.tvEndTime = null;
    target.tv3 = null;
    target.tvStartTime = null;
    target.tvNum = null;
    target.iv1 = null;
    target.iv2 = null;

    // Removing the listeners drops their references back to the activity through target.
    rlChangeView.setOnClickListener(null);
    rlChangeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
  }
}
