/*
 * Connects ChoiceAssessmentActivity's three bound view fields to views in its layout, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. Each
 * lookup throws an exception naming the field if the id is absent or has another type.
 */
package com.example.zhibaoteacher.start;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class ChoiceAssessmentActivity_ViewBinding implements Unbinder {
  private ChoiceAssessmentActivity target;

  public ChoiceAssessmentActivity_ViewBinding(ChoiceAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceAssessmentActivity_ViewBinding(ChoiceAssessmentActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceAssessmentActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.lv = null;
    target.tvAdd = null;
  }
}
