/*
 * Looks up the title bar, cover flow and grid of FeedBackDetailActivity under the given root and
 * assigns them to its fields. unbind sets them to null and throws if called a second time. No
 * click handlers are bound here; the title bar's right button gets its listener in the activity
 * itself.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.fancycoverflow.FancyCoverFlow;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
  private FeedBackDetailActivity target;

  public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.fancyCoverFlow = Utils.findRequiredViewAsType(source, R.id.main_gallery, "field 'fancyCoverFlow'", FancyCoverFlow.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  public void unbind() {
    FeedBackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.fancyCoverFlow = null;
    target.gv = null;
  }
}
