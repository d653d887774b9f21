/*
 * Wires MissionWayActivity's header, icons and three option rows from a source view, which
 * defaults to the window decor view. Each row is looked up once, cast into its field and given a
 * debouncing click listener. That listener forwards the tapped view to onViewClicked. The row
 * views are kept so that unbind can later detach those listeners.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class MissionWayActivity_ViewBinding implements Unbinder {
  private MissionWayActivity target;

  private View rlTextView;

  private View rlPicView;

  private View rlVoiceView;

  public MissionWayActivity_ViewBinding(MissionWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can capture it and call it.
   */
  public MissionWayActivity_ViewBinding(final MissionWayActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.ivText = Utils.findRequiredViewAsType(source, R.id.ivText, "field 'ivText'", ImageView.class);
    // The local view variable is reused for each row. Its current value is saved into the matching
    // row field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rlText, "field 'rlText' and method 'onViewClicked'");
    target.rlText = Utils.castView(view, R.id.rlText, "field 'rlText'", RelativeLayout.class);
    rlTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlPic, "field 'rlPic' and method 'onViewClicked'");
    target.rlPic = Utils.castView(view, R.id.rlPic, "field 'rlPic'", RelativeLayout.class);
    rlPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlVoice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rlVoice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MissionWayActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.ivText = null;
    target.rlText = null;
    target.ivPic = null;
    target.rlPic = null;
    target.ivVoice = null;
    target.rlVoice = null;

    // After the activity's fields are nulled, each saved row loses its listener, so it no longer
    // forwards taps to the activity.
    rlTextView.setOnClickListener(null);
    rlTextView = null;
    rlPicView.setOnClickListener(null);
    rlPicView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
  }
}
