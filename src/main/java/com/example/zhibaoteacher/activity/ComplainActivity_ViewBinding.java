/*
 * ButterKnife binding for ComplainActivity. The constructor looks up the three views in the given
 * root and assigns them to the activity's fields. It also routes clicks on tvSend to
 * onViewClicked. unbind nulls those fields and detaches the listener.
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

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View tvSendView;

  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // findRequiredView throws with this description if the layout has no tvSend.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    tvSendView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before MyUtil.isFastClick in
    // onViewClicked is even reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    // A second unbind is refused with an exception, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.etContent = null;
    target.tvSend = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
