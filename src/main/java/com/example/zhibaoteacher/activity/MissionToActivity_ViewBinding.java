/*
 * Wires MissionToActivity's views from a source view, which defaults to the window decor view.
 * Taps on the "all" row go to the activity's onViewClicked through a debouncing listener that
 * ignores rapid repeat taps. The row view is kept so that unbind can detach that listener after
 * nulling the activity's fields.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class MissionToActivity_ViewBinding implements Unbinder {
  private MissionToActivity target;

  private View rlAllView;

  public MissionToActivity_ViewBinding(MissionToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MissionToActivity_ViewBinding(final MissionToActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.tvHadChoice = Utils.findRequiredViewAsType(source, R.id.tvHadChoice, "field 'tvHadChoice'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.ivAll, "field 'ivAll'", ImageView.class);
    // The row is fetched once and used twice: as the field value after a type-checked cast, and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.rlAll, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvStudent = Utils.findRequiredViewAsType(source, R.id.lvStudent, "field 'lvStudent'", ListView.class);
  }

  @Override
  public void unbind() {
    MissionToActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvHadChoice = null;
    target.ivAll = null;
    target.rlAll = null;
    target.lvStudent = null;

    // Removing the listener means the row no longer calls into the activity once it is unbound.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
  }
}
