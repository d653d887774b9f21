/*
 * Looks up ClassTeacherActivity's headTitle and gridView in its layout and nulls both again on
 * unbind. Construction fails at once if either id is missing or has the wrong type. The
 * single-argument constructor searches the activity window's decor view.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class ClassTeacherActivity_ViewBinding implements Unbinder {
  private ClassTeacherActivity target;

  public ClassTeacherActivity_ViewBinding(ClassTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassTeacherActivity_ViewBinding(ClassTeacherActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    ClassTeacherActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.gridView = null;
  }
}
