/*
 * Connects EditStudentActivity's annotated fields to views found by id in a source view, and sends
 * clicks on the two radio rows, the birthday row, the save button and the avatar to the activity's
 * onViewClicked. The constructor must run after the layout is set so every id can be found.
 * unbind() reverses the work once, clearing the fields and detaching the listeners.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;

public class EditStudentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the bindings as cleared.
   */
  private EditStudentActivity target;

  /**
   * The five clickable views are kept here so unbind() can remove their listeners after the target
   * fields are cleared.
   */
  private View llGirlView;

  private View llBoyView;

  private View btnSaveView;

  private View rlAgeView;

  private View ivHeadView;

  public EditStudentActivity_ViewBinding(EditStudentActivity target) {
    // Uses the window's decor view as the root, so it looks up ids anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public EditStudentActivity_ViewBinding(final EditStudentActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the message
    // names the field.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.ivGirl, "field 'ivGirl'", ImageView.class);
    // Clickable views are found first and then cast, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.llGirl, "field 'llGirl' and method 'onViewClicked'");
    target.llGirl = Utils.castView(view, R.id.llGirl, "field 'llGirl'", LinearLayout.class);
    llGirlView = view;
    // Each listener passes the clicked view through, and onViewClicked tells the targets apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBoy = Utils.findRequiredViewAsType(source, R.id.ivBoy, "field 'ivBoy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llBoy, "field 'llBoy' and method 'onViewClicked'");
    target.llBoy = Utils.castView(view, R.id.llBoy, "field 'llBoy'", LinearLayout.class);
    llBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAge, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rlAge, "field 'rlAge'", RelativeLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivHead has no separate type lookup; the cast after findRequiredView does that check.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditStudentActivity target = this.target;
    // A second call fails fast instead of clearing null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvName = null;
    target.etName = null;
    target.ivGirl = null;
    target.llGirl = null;
    target.ivBoy = null;
    target.llBoy = null;
    target.tvNum = null;
    target.btnSave = null;
    target.tvAge = null;
    target.rlAge = null;
    target.ivHead = null;

    // Listeners are removed so the detached views no longer hold the activity through their click
    // handlers.
    llGirlView.setOnClickListener(null);
    llGirlView = null;
    llBoyView.setOnClickListener(null);
    llBoyView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
