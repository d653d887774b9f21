/*
 * Binds the views of the mission detail screen into a MissionDetailActivity's fields and sends
 * tvCheck clicks to the activity's no-argument onViewClicked. The constructor looks up each view
 * by id under a root view and stores it in the target. It keeps the tvCheck view in view7f0802ef
 * so unbind can detach that listener later. unbind may run only once: it drops the target, nulls
 * every bound field and clears the listener.
 */
package com.example.zhibaoteacher.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;

public class MissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private MissionDetailActivity target;

  private View view7f0802ef;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public MissionDetailActivity_ViewBinding(MissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MissionDetailActivity_ViewBinding(final MissionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is absent or the
    // view has another type, so a layout change shows up at bind time.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'llPic'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rlTheme = Utils.findRequiredViewAsType(source, R.id.rlTheme, "field 'rlTheme'", RelativeLayout.class);
    // tvCheck is found once as a plain View so the same instance can be cast into the field,
    // remembered for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvHadFinish = Utils.findRequiredViewAsType(source, R.id.tvHadFinish, "field 'tvHadFinish'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvWhoAndHow = Utils.findRequiredViewAsType(source, R.id.tvWhoAndHow, "field 'tvWhoAndHow'", TextView.class);
    target.tvYQ = Utils.findRequiredViewAsType(source, R.id.tvYQ, "field 'tvYQ'", TextView.class);
  }

  @Override
  public void unbind() {
    MissionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.listView = null;
    target.llPic = null;
    target.rl = null;
    target.rlTheme = null;
    target.tvCheck = null;
    target.tvContent = null;
    target.tvHadFinish = null;
    target.tvTheme = null;
    target.tvTitle = null;
    target.tvWhoAndHow = null;
    target.tvYQ = null;

    // Removing the listener drops the view's hold on the anonymous class, which references the
    // activity.
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
  }
}
