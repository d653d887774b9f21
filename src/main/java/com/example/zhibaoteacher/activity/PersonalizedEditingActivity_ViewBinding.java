/*
 * Connects PersonalizedEditingActivity's bound fields to their views by id, and clears them again
 * on unbind. Each lookup fails at once when a view is missing or has another type, and the string
 * argument names the field in that error. unbind may run only once; a second call throws.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;

public class PersonalizedEditingActivity_ViewBinding implements Unbinder {
  private PersonalizedEditingActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, as it does
   * in onCreate before ButterKnife.bind.
   */
  public PersonalizedEditingActivity_ViewBinding(PersonalizedEditingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalizedEditingActivity_ViewBinding(PersonalizedEditingActivity target, View source) {
    this.target = target;

    // All twelve fields are looked up, including ones the activity never reads, so the layout must
    // contain every one of these ids.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvAllChoice = Utils.findRequiredViewAsType(source, R.id.tvAllChoice, "field 'tvAllChoice'", TextView.class);
    target.ivAllChoice = Utils.findRequiredViewAsType(source, R.id.ivAllChoice, "field 'ivAllChoice'", ImageView.class);
    target.tvNumChoice = Utils.findRequiredViewAsType(source, R.id.tvNumChoice, "field 'tvNumChoice'", TextView.class);
    target.ll0 = Utils.findRequiredViewAsType(source, R.id.ll0, "field 'll0'", LinearLayout.class);
    target.gvStudents = Utils.findRequiredViewAsType(source, R.id.gvStudents, "field 'gvStudents'", GridViewForScrollView.class);
    target.gvStudents2 = Utils.findRequiredViewAsType(source, R.id.gvStudents2, "field 'gvStudents2'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    PersonalizedEditingActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even if the binding object lives on.
    target.headTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvNum = null;
    target.ll = null;
    target.tv = null;
    target.tvAllChoice = null;
    target.ivAllChoice = null;
    target.tvNumChoice = null;
    target.ll0 = null;
    target.gvStudents = null;
    target.gvStudents2 = null;
  }
}
