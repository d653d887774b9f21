/*
 * Connects GrowthBookActivity's webView and headTitle fields to the views with matching ids under
 * a root view, and clears both fields on unbind.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.tencent.smtt.sdk.WebView;

public class GrowthBookActivity_ViewBinding implements Unbinder {
  private GrowthBookActivity target;

  public GrowthBookActivity_ViewBinding(GrowthBookActivity target) {
    // Uses the window decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GrowthBookActivity_ViewBinding(GrowthBookActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected class, naming the field in
    // the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
  }

  @Override
  public void unbind() {
    GrowthBookActivity target = this.target;
    // Calling unbind twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.headTitle = null;
  }
}
