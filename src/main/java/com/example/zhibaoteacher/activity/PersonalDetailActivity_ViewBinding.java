/*
 * Binds the personal-detail screen's views into the activity's fields, and clears them again on
 * unbind. Each lookup finds a view by id and casts it, failing when the id is absent or the view
 * has another type. The one-argument constructor searches the activity's window, so it must run
 * after setContentView. That ordering matches onCreate, which calls ButterKnife.bind right after
 * setting the layout. unbind nulls all nine fields and drops the activity.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private PersonalDetailActivity target;

  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridViewForScrollView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.ll = null;
    target.gv = null;
    target.tv = null;
    target.tvNo = null;
    target.rl = null;
    target.tvNum = null;
  }
}
