/*
 * Binds each view field of the activity by id from a source view and sends clicks on ivChange and
 * tvChange to onViewClicked; unbind later clears the fields and listeners.
 */
package com.example.zhibaoteacher.messagehome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class PersonalMessageDetailActivity_ViewBinding implements Unbinder {
  private PersonalMessageDetailActivity target;

  private View viewIvChange;

  private View viewTvChange;

  public PersonalMessageDetailActivity_ViewBinding(PersonalMessageDetailActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalMessageDetailActivity_ViewBinding(final PersonalMessageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // error names the field.
    target.etTeacher = Utils.findRequiredViewAsType(source, R.id.etTeacher, "field 'etTeacher'", EditText.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // Finding the view and casting it in separate steps keeps the plain view, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    viewIvChange = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llP = Utils.findRequiredViewAsType(source, R.id.llP, "field 'llP'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvParent = Utils.findRequiredViewAsType(source, R.id.tvParent, "field 'tvParent'", TextView.class);
    target.tvSM = Utils.findRequiredViewAsType(source, R.id.tvSM, "field 'tvSM'", TextView.class);
    // v1 is kept as a plain View, so no cast is needed.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
  }

  @Override
  public void unbind() {
    PersonalMessageDetailActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTeacher = null;
    target.headTitle = null;
    target.iv1 = null;
    target.ivChange = null;
    target.llP = null;
    target.tvChange = null;
    target.tvNum = null;
    target.tvParent = null;
    target.tvSM = null;
    target.v1 = null;

    // Removing the listeners stops the views from holding the activity through target.
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
  }
}
