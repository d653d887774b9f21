/*
 * Fills a MissionLibraryActivity's view fields from its layout by id and clears them again in
 * unbind. No click handlers are attached here, so unbinding only nulls fields.
 */
package com.example.zhibaoteacher.mission;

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

public class MissionLibraryActivity_ViewBinding implements Unbinder {
  private MissionLibraryActivity target;

  /**
   * Searches from the window's decor view, so this belongs after the content view is set.
   */
  public MissionLibraryActivity_ViewBinding(MissionLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MissionLibraryActivity_ViewBinding(MissionLibraryActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw with a message naming the field, so
    // the activity is never left with a null bound field after binding.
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
    MissionLibraryActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // window.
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
