/*
 * Binds MessageOfHomeActivity's headTitle and listView fields to the views with matching ids under
 * a root view, by default the window's decor view, and clears them again on unbind.
 * findRequiredViewAsType looks up each view, casts it and names the field in its error.
 */
package com.example.zhibaoteacher.messagehome;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class MessageOfHomeActivity_ViewBinding implements Unbinder {
  private MessageOfHomeActivity target;

  public MessageOfHomeActivity_ViewBinding(MessageOfHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageOfHomeActivity_ViewBinding(MessageOfHomeActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MessageOfHomeActivity target = this.target;
    // target is nulled by the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.listView = null;
  }
}
