/*
 * Wires the title bar, input box and send button of FeedBackActivityActivity to its fields, and
 * sends clicks on the send button to onViewClicked. unbind clears all of these and can run only
 * once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

/**
 * 意见反馈
 */

public class FeedBackActivityActivity_ViewBinding implements Unbinder {
  private FeedBackActivityActivity target;

  /**
   * Holds the send view so its listener can still be removed in unbind after the activity's tvSend
   * field has been set to null.
   */
  private View tvSendView;

  public FeedBackActivityActivity_ViewBinding(FeedBackActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivityActivity_ViewBinding(final FeedBackActivityActivity target,
      View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // Required lookups throw at bind time when a view is missing, so the fields are never left
    // null.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivityActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.etContent = null;
    target.tvSend = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
