/*
 * Binds the views of a create-example screen to fields of CreateExampleNewActivity and routes
 * their clicks to the activity. The constructor looks up each view by resource id under a root
 * view, casts it and writes it into the activity's field. For seven of those views it also
 * installs a debouncing click listener that calls the activity's onClick. unbind later nulls the
 * same fields and removes those listeners, using the view references this class kept for that
 * purpose.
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

public class CreateExampleNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private CreateExampleNewActivity target;

  /**
   * The clickable views are also held here because unbind nulls the activity's fields before it
   * detaches their listeners.
   */
  private View tvQZView;

  private View ivQZView;

  private View tvZYView;

  private View ivZYView;

  private View iv1View;

  private View tvTypeView;

  private View rlTypeView;

  public CreateExampleNewActivity_ViewBinding(CreateExampleNewActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateExampleNewActivity_ViewBinding(final CreateExampleNewActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming 'headTitle' if the id is absent under source or the view is
    // not a HeadTitle.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    // The untyped lookup comes first so the same View object can be both cast into the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tvQZ, "field 'tvQZ' and method 'onClick'");
    target.tvQZ = Utils.castView(view, R.id.tvQZ, "field 'tvQZ'", TextView.class);
    tvQZView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one's reset
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen ends up in this one method, with the clicked view
        // passed as p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQZ, "field 'ivQZ' and method 'onClick'");
    target.ivQZ = Utils.castView(view, R.id.ivQZ, "field 'ivQZ'", ImageView.class);
    ivQZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZY, "field 'tvZY' and method 'onClick'");
    target.tvZY = Utils.castView(view, R.id.tvZY, "field 'tvZY'", TextView.class);
    tvZYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivZY, "field 'ivZY' and method 'onClick'");
    target.ivZY = Utils.castView(view, R.id.ivZY, "field 'ivZY'", ImageView.class);
    ivZYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlType, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rlType, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateExampleNewActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvQZ = null;
    target.ivQZ = null;
    target.tvZY = null;
    target.ivZY = null;
    target.tvNum = null;
    target.iv1 = null;
    target.tvType = null;
    target.rlType = null;
    target.etTitle = null;
    target.etContent = null;

    // Each anonymous listener captured target, so detaching it stops the views from keeping the
    // activity reachable.
    tvQZView.setOnClickListener(null);
    tvQZView = null;
    ivQZView.setOnClickListener(null);
    ivQZView = null;
    tvZYView.setOnClickListener(null);
    tvZYView = null;
    ivZYView.setOnClickListener(null);
    ivZYView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
  }
}
