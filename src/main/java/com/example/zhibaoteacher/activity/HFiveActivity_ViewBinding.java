/*
 * Binds headTitle and webView of HFiveActivity to their views by id and clears them again in
 * unbind. The one-argument constructor looks them up in the window's decor view; each lookup fails
 * if the id is missing or has the wrong type.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.tencent.smtt.sdk.WebView;

public class HFiveActivity_ViewBinding implements Unbinder {
  private HFiveActivity target;

  public HFiveActivity_ViewBinding(HFiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HFiveActivity_ViewBinding(HFiveActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HFiveActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.webView = null;
  }
}
