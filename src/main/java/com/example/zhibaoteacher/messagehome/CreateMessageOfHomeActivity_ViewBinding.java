/*
 * Wires the views of a CreateMessageOfHomeActivity layout into that activity's fields, sends
 * clicks on seven rows to its onViewClicked method, and undoes all of it in unbind. The
 * constructor looks up each view under one root by resource ID and assigns it to the matching
 * field on the target. For each clickable row it also keeps its own reference, so the listener can
 * be removed later. unbind may run only once after binding, and a second call throws.
 */
package com.example.zhibaoteacher.messagehome;

import android.view.View;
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

public class CreateMessageOfHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private CreateMessageOfHomeActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the six View fields below do
   * the same for their rows.
   */
  private View llBackNoView;

  private View llBackYesView;

  private View llQMView;

  private View llZTView;

  private View rlNoBackTXView;

  private View rlThemeView;

  private View rlTimeView;

  /**
   * Uses the window's decor view as the search root, so every required ID must already be present
   * in the activity's content; call it after setContentView.
   */
  public CreateMessageOfHomeActivity_ViewBinding(CreateMessageOfHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws IllegalStateException naming the field when the ID is absent
   * under source. The AsType and castView variants also throw when the view is not of the declared
   * class, so a layout mismatch fails here rather than later as a null field.
   */
  public CreateMessageOfHomeActivity_ViewBinding(final CreateMessageOfHomeActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSM = Utils.findRequiredViewAsType(source, R.id.etSM, "field 'etSM'", EditText.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.ivBackNo = Utils.findRequiredViewAsType(source, R.id.ivBackNo, "field 'ivBackNo'", ImageView.class);
    target.ivBackYes = Utils.findRequiredViewAsType(source, R.id.ivBackYes, "field 'ivBackYes'", ImageView.class);
    target.ivQM = Utils.findRequiredViewAsType(source, R.id.ivQM, "field 'ivQM'", ImageView.class);
    target.ivZT = Utils.findRequiredViewAsType(source, R.id.ivZT, "field 'ivZT'", ImageView.class);
    // Each clickable row is looked up once, cast into its typed field, stored for unbind and given
    // a listener. The description string names both the field and the handler, so a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.llBackNo, "field 'llBackNo' and method 'onViewClicked'");
    target.llBackNo = Utils.castView(view, R.id.llBackNo, "field 'llBackNo'", LinearLayout.class);
    llBackNoView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one
    // has been handled. onViewClicked receives the clicked view and must tell the seven rows apart
    // by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBackYes, "field 'llBackYes' and method 'onViewClicked'");
    target.llBackYes = Utils.castView(view, R.id.llBackYes, "field 'llBackYes'", LinearLayout.class);
    llBackYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQM, "field 'llQM' and method 'onViewClicked'");
    target.llQM = Utils.castView(view, R.id.llQM, "field 'llQM'", LinearLayout.class);
    llQMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZT, "field 'llZT' and method 'onViewClicked'");
    target.llZT = Utils.castView(view, R.id.llZT, "field 'llZT'", LinearLayout.class);
    llZTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNoBackTX, "field 'rlNoBackTX' and method 'onViewClicked'");
    target.rlNoBackTX = Utils.castView(view, R.id.rlNoBackTX, "field 'rlNoBackTX'", RelativeLayout.class);
    rlNoBackTXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTheme, "field 'rlTheme' and method 'onViewClicked'");
    target.rlTheme = Utils.castView(view, R.id.rlTheme, "field 'rlTheme'", RelativeLayout.class);
    rlThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTime, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tvThemeName, "field 'tvThemeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTxTime = Utils.findRequiredViewAsType(source, R.id.tvTxTime, "field 'tvTxTime'", TextView.class);
    // viewTheme is stored as a plain View with no cast, so a widget of any class with that ID is
    // accepted.
    target.viewTheme = Utils.findRequiredView(source, R.id.viewTheme, "field 'viewTheme'");
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second call fail at the
    // check instead of touching cleared fields.
    CreateMessageOfHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no activity code running after unbind may
    // use them.
    target.etSM = null;
    target.headTitle = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.ivBackNo = null;
    target.ivBackYes = null;
    target.ivQM = null;
    target.ivZT = null;
    target.llBackNo = null;
    target.llBackYes = null;
    target.llQM = null;
    target.llZT = null;
    target.rlNoBackTX = null;
    target.rlTheme = null;
    target.rlTime = null;
    target.tv1 = null;
    target.tvCover = null;
    target.tvThemeName = null;
    target.tvTime = null;
    target.tvTxTime = null;
    target.viewTheme = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so views
    // that outlive the binding do not keep it reachable.
    llBackNoView.setOnClickListener(null);
    llBackNoView = null;
    llBackYesView.setOnClickListener(null);
    llBackYesView = null;
    llQMView.setOnClickListener(null);
    llQMView = null;
    llZTView.setOnClickListener(null);
    llZTView = null;
    rlNoBackTXView.setOnClickListener(null);
    rlNoBackTXView = null;
    rlThemeView.setOnClickListener(null);
    rlThemeView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
