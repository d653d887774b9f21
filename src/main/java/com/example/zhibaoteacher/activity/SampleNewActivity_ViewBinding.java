/*
 * Fills ten view fields of SampleNewActivity by id from a view tree, and unbind sets the same ten
 * fields back to null. Created with only the activity, it searches the activity window's decor
 * view, so the activity's layout has to be set before this runs.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SampleNewActivity_ViewBinding implements Unbinder {
  private SampleNewActivity target;

  public SampleNewActivity_ViewBinding(SampleNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SampleNewActivity_ViewBinding(SampleNewActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws with the quoted
    // field name, so the layout must contain all ten ids with matching types.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.grid2 = Utils.findRequiredViewAsType(source, R.id.grid2, "field 'grid2'", GridView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.hsv2 = Utils.findRequiredViewAsType(source, R.id.hsv2, "field 'hsv2'", HorizontalScrollView.class);
    target.lvFL = Utils.findRequiredViewAsType(source, R.id.lvFL, "field 'lvFL'", ListView.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lvSearch, "field 'lvSearch'", ListView.class);
    target.sm1 = Utils.findRequiredViewAsType(source, R.id.sm1, "field 'sm1'", SmartRefreshLayout.class);
    target.sm2 = Utils.findRequiredViewAsType(source, R.id.sm2, "field 'sm2'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SampleNewActivity target = this.target;
    // Because target is nulled here, a second unbind throws. After unbind the activity's view
    // fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.grid = null;
    target.grid2 = null;
    target.headTitle = null;
    target.hsv = null;
    target.hsv2 = null;
    target.lvFL = null;
    target.lvSearch = null;
    target.sm1 = null;
    target.sm2 = null;
  }
}
