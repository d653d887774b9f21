/*
 * Connects a ReleaseMissionActivity to its layout. The constructor fills twenty-two view fields
 * from a root view and forwards clicks on the five row layouts rlFL, rlWay, rlTheme, rlTo and rlTx
 * to the activity's onViewClicked. unbind clears every field and detaches the five listeners,
 * after which the activity must not touch those views. ButterKnife.bind in the activity's onCreate
 * creates this object after the content view is set, which is what lets every required lookup
 * succeed.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class ReleaseMissionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-cleared flag.
   */
  private ReleaseMissionActivity target;

  /**
   * The five clickable rows, held apart from the activity's fields so their listeners can be
   * detached in unbind.
   */
  private View rlFLView;
  private View rlWayView;
  private View rlThemeView;
  private View rlToView;
  private View rlTxView;

  @UiThread
  public ReleaseMissionActivity_ViewBinding(ReleaseMissionActivity target) {
    // Uses the decor view as the search root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseMissionActivity_ViewBinding(final ReleaseMissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has another type; one missing id in the layout stops the whole binding.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // Bound as RecyclerView, so the layout's view at this id must be a RecyclerView or a subclass.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.i1 = Utils.findRequiredViewAsType(source, R.id.i1, "field 'i1'", ImageView.class);
    // For a clickable row, the view is found without a type, cast for the field, then stored in
    // rlFLView before its listener is set; the listener sends the clicked view to onViewClicked,
    // so the activity switches on its id.
    view = Utils.findRequiredView(source, R.id.rlFL, "field 'rlFL' and method 'onViewClicked'");
    target.rlFL = Utils.castView(view, R.id.rlFL, "field 'rlFL'", RelativeLayout.class);
    rlFLView = view;
    // DebouncingOnClickListener hands the click to doClick; the activity adds its own
    // MyUtil.isFastClick check before acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.i2 = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tvWay, "field 'tvWay'", TextView.class);
    // The remaining rows repeat the rlFL pattern, each with its own saved view and listener.
    view = Utils.findRequiredView(source, R.id.rlWay, "field 'rlWay' and method 'onViewClicked'");
    target.rlWay = Utils.castView(view, R.id.rlWay, "field 'rlWay'", RelativeLayout.class);
    rlWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.i3 = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTheme, "field 'rlTheme' and method 'onViewClicked'");
    target.rlTheme = Utils.castView(view, R.id.rlTheme, "field 'rlTheme'", RelativeLayout.class);
    rlThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.i4 = Utils.findRequiredViewAsType(source, R.id.i4, "field 'i4'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTo, "field 'rlTo' and method 'onViewClicked'");
    target.rlTo = Utils.castView(view, R.id.rlTo, "field 'rlTo'", RelativeLayout.class);
    rlToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.i5 = Utils.findRequiredViewAsType(source, R.id.i5, "field 'i5'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tvTx, "field 'tvTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTx, "field 'rlTx' and method 'onViewClicked'");
    target.rlTx = Utils.castView(view, R.id.rlTx, "field 'rlTx'", RelativeLayout.class);
    rlTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseMissionActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field through the captured local, so the activity keeps no views from this
    // layout after unbinding.
    target.headTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.recyclerView = null;
    target.i1 = null;
    target.rlFL = null;
    target.i2 = null;
    target.iv1 = null;
    target.tvWay = null;
    target.rlWay = null;
    target.i3 = null;
    target.iv2 = null;
    target.tvTheme = null;
    target.rlTheme = null;
    target.i4 = null;
    target.iv3 = null;
    target.tvTo = null;
    target.rlTo = null;
    target.i5 = null;
    target.iv4 = null;
    target.tvTx = null;
    target.rlTx = null;

    // Each row's listener captured the activity, so it is removed before the saved view reference
    // is dropped.
    rlFLView.setOnClickListener(null);
    rlFLView = null;
    rlWayView.setOnClickListener(null);
    rlWayView = null;
    rlThemeView.setOnClickListener(null);
    rlThemeView = null;
    rlToView.setOnClickListener(null);
    rlToView = null;
    rlTxView.setOnClickListener(null);
    rlTxView = null;
  }
}
