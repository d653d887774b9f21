/*
 * Connects StarOfDevelopmentActivity's headTitle and listView fields to the views with those ids,
 * throwing if either is missing or of the wrong type, and clears both on unbind. The one-argument
 * constructor binds against the activity's decor view.
 */
package com.example.zhibaoteacher.start;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class StarOfDevelopmentActivity_ViewBinding implements Unbinder {
  private StarOfDevelopmentActivity target;

  public StarOfDevelopmentActivity_ViewBinding(StarOfDevelopmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarOfDevelopmentActivity_ViewBinding(StarOfDevelopmentActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    StarOfDevelopmentActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.listView = null;
  }
}
