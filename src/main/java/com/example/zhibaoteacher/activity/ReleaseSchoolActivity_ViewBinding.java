/*
 * Connects a ReleaseSchoolActivity to its layout. The constructor fills twenty view fields from a
 * root view and forwards clicks on rlFL, tvInput, tvCancel and tvFinish to the activity's
 * onViewClicked. unbind clears those fields and detaches the four listeners, and throws if the
 * binding was already cleared.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.NestRecyclerView;

public class ReleaseSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private ReleaseSchoolActivity target;

  /**
   * Saved clickable views; unbind needs them to remove listeners once the activity's fields are
   * null.
   */
  private View rlFLView;
  private View tvInputView;
  private View tvCancelView;
  private View tvFinishView;

  @UiThread
  public ReleaseSchoolActivity_ViewBinding(ReleaseSchoolActivity target) {
    // Binds against the whole window content through the decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSchoolActivity_ViewBinding(final ReleaseSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // The view at recyclerView must be a NestRecyclerView, or the cast check throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NestRecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // Clickable views follow one pattern: find, cast into the field, save for unbind, then attach
    // a listener that passes the clicked view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlFL, "field 'rlFL' and method 'onViewClicked'");
    target.rlFL = Utils.castView(view, R.id.rlFL, "field 'rlFL'", RelativeLayout.class);
    rlFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // tvInPut and tvInput further down use ids that differ only in letter case, so they are two
    // separate views, and only tvInput gets a click listener.
    target.tvInPut = Utils.findRequiredViewAsType(source, R.id.tvInPut, "field 'tvInPut'", TextView.class);
    target.tvts = Utils.findRequiredViewAsType(source, R.id.tvts, "field 'tvts'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvInput, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tvInput, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivYY = Utils.findRequiredViewAsType(source, R.id.ivYY, "field 'ivYY'", ImageView.class);
    target.rlTC = Utils.findRequiredViewAsType(source, R.id.rlTC, "field 'rlTC'", RelativeLayout.class);
    target.tvDJS = Utils.findRequiredViewAsType(source, R.id.tvDJS, "field 'tvDJS'", TextView.class);
    // Bound as a plain View, so no cast check applies and any view type at this id is accepted.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llB is the last lookup and only runs if every earlier required view was found, since a
    // failed lookup throws out of the constructor.
    target.llB = Utils.findRequiredViewAsType(source, R.id.llB, "field 'llB'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSchoolActivity target = this.target;
    // Guards against a second call after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.recyclerView = null;
    target.iv1 = null;
    target.rlFL = null;
    target.ll = null;
    target.tv = null;
    target.tvNum = null;
    target.tvInPut = null;
    target.tvts = null;
    target.rl = null;
    target.tvInput = null;
    target.ivYY = null;
    target.rlTC = null;
    target.tvDJS = null;
    target.v = null;
    target.tvCancel = null;
    target.tvFinish = null;
    target.llB = null;

    // The four listeners reference the activity through the captured target, so they are detached
    // here too.
    rlFLView.setOnClickListener(null);
    rlFLView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
