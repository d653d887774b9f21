/*
 * Binds the observation-record detail screen's views into the activity's fields, and clears them
 * again on unbind. Each lookup finds a view by id and casts it to the field's type. It fails when
 * the id is absent or the view has another type, so the layout must contain all eleven views. The
 * binding keeps the activity only until unbind, which nulls every field.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;
import com.example.zhibaoteacher.view.RoundedImageView;

public class ObservationRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the bindings as cleared.
   */
  private ObservationRecordDetailActivity target;

  public ObservationRecordDetailActivity_ViewBinding(ObservationRecordDetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ObservationRecordDetailActivity_ViewBinding(ObservationRecordDetailActivity target,
                                                     View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tvChild, "field 'tvChild'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    ObservationRecordDetailActivity target = this.target;
    // A second unbind fails here rather than touching an activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvDate = null;
    target.rl = null;
    target.sv = null;
    target.tvChild = null;
    target.tvPlace = null;
    target.ll = null;
    target.lv = null;
  }
}
