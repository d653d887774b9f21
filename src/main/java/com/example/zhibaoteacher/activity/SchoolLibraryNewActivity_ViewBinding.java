/*
 * Fills twelve SchoolLibraryNewActivity fields from views under a root view and sends clicks on
 * llCreateExample and llThemeManage to the activity's onClick. unbind clears the fields and
 * listeners, and it can run only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Only the two clickable views are kept, because they are the only ones with listeners to remove
 * in unbind.
 */
public class SchoolLibraryNewActivity_ViewBinding implements Unbinder {
  private SchoolLibraryNewActivity target;

  private View llCreateExampleView;

  private View llThemeManageView;

  /**
   * The decor view root means this must run after the activity's layout is set.
   */
  public SchoolLibraryNewActivity_ViewBinding(SchoolLibraryNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolLibraryNewActivity_ViewBinding(final SchoolLibraryNewActivity target, View source) {
    this.target = target;

    View view;
    // The ten views before llCreateExample are found and type-checked but get no listeners. A
    // missing id or a mismatched type throws at once.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.grid2 = Utils.findRequiredViewAsType(source, R.id.grid2, "field 'grid2'", GridView.class);
    target.hsv2 = Utils.findRequiredViewAsType(source, R.id.hsv2, "field 'hsv2'", HorizontalScrollView.class);
    target.lvFL = Utils.findRequiredViewAsType(source, R.id.lvFL, "field 'lvFL'", ListView.class);
    target.sm1 = Utils.findRequiredViewAsType(source, R.id.sm1, "field 'sm1'", SmartRefreshLayout.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lvSearch, "field 'lvSearch'", ListView.class);
    target.sm2 = Utils.findRequiredViewAsType(source, R.id.sm2, "field 'sm2'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llCreateExample, "field 'llCreateExample' and method 'onClick'");
    target.llCreateExample = Utils.castView(view, R.id.llCreateExample, "field 'llCreateExample'", LinearLayout.class);
    llCreateExampleView = view;
    // Clicks pass through the debouncing listener, which drops rapid repeats before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llThemeManage, "field 'llThemeManage' and method 'onClick'");
    target.llThemeManage = Utils.castView(view, R.id.llThemeManage, "field 'llThemeManage'", LinearLayout.class);
    llThemeManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolLibraryNewActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.etSearch = null;
    target.grid = null;
    target.hsv = null;
    target.grid2 = null;
    target.hsv2 = null;
    target.lvFL = null;
    target.sm1 = null;
    target.lvSearch = null;
    target.sm2 = null;
    target.llCreateExample = null;
    target.llThemeManage = null;

    // Clearing the listeners releases the activity that the anonymous listeners captured.
    llCreateExampleView.setOnClickListener(null);
    llCreateExampleView = null;
    llThemeManageView.setOnClickListener(null);
    llThemeManageView = null;
  }
}
