/*
 * Binds the observation-record screen's views to fields of CreateObservationRecordActivity and
 * forwards clicks on ten of them to the activity's single onClick. The constructor finds each view
 * by resource id under a root view, checks and casts its type, and assigns it to the activity's
 * field. Clickable views are also kept in fields of this class, each with a debouncing listener
 * that calls back into the activity. unbind reverses the work in order: it drops the target, nulls
 * every activity field it set, then removes each listener through the kept views. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.NestRecyclerView;

public class CreateObservationRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that state to reject a repeated call.
   */
  private CreateObservationRecordActivity target;

  /**
   * Listener-bearing views are held separately so unbind can still reach them after the activity's
   * own fields are cleared.
   */
  private View rlDateView;

  private View rlChildView;

  private View tvCGView;

  private View tvSubmitView;

  private View rlPlaceView;

  private View llSeeView;

  private View tvAddView;

  private View tvInputView;

  private View tvCancelView;

  private View tvFinishView;

  public CreateObservationRecordActivity_ViewBinding(CreateObservationRecordActivity target) {
    // Uses the decor view as the search root, which only works once the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateObservationRecordActivity_ViewBinding(final CreateObservationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, with the quoted field name in the
    // message.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.m1 = Utils.findRequiredViewAsType(source, R.id.m1, "field 'm1'", ImageView.class);
    target.jt1 = Utils.findRequiredViewAsType(source, R.id.jt1, "field 'jt1'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // For clickable views the plain lookup, the cast into the field and the stored reference all
    // use the same View, so the listener installed next is on the view the activity holds.
    view = Utils.findRequiredView(source, R.id.rlDate, "field 'rlDate' and method 'onClick'");
    target.rlDate = Utils.castView(view, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call this same method; only the view passed as p0 tells one source
        // from another.
        target.onClick(p0);
      }
    });
    target.m2 = Utils.findRequiredViewAsType(source, R.id.m2, "field 'm2'", ImageView.class);
    target.jt2 = Utils.findRequiredViewAsType(source, R.id.jt2, "field 'jt2'", ImageView.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tvChild, "field 'tvChild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlChild, "field 'rlChild' and method 'onClick'");
    target.rlChild = Utils.castView(view, R.id.rlChild, "field 'rlChild'", RelativeLayout.class);
    rlChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m5 = Utils.findRequiredViewAsType(source, R.id.m5, "field 'm5'", ImageView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.etDescribe, "field 'etDescribe'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // Typed as the app's NestRecyclerView, so the layout must declare that class at this id and
    // not a plain RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NestRecyclerView.class);
    target.rlDescribe = Utils.findRequiredViewAsType(source, R.id.rlDescribe, "field 'rlDescribe'", RelativeLayout.class);
    // Assigns the activity's field named view, not the local variable view used for the clickable
    // lookups; it is left untyped as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCG, "field 'tvCG' and method 'onClick'");
    target.tvCG = Utils.castView(view, R.id.tvCG, "field 'tvCG'", TextView.class);
    tvCGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The resource id tv_cover differs from the field name tvCover; the quoted string names the
    // field, which is what shows up in a lookup error.
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPlace, "field 'rlPlace' and method 'onClick'");
    target.rlPlace = Utils.castView(view, R.id.rlPlace, "field 'rlPlace'", RelativeLayout.class);
    rlPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m3 = Utils.findRequiredViewAsType(source, R.id.m3, "field 'm3'", ImageView.class);
    target.jt3 = Utils.findRequiredViewAsType(source, R.id.jt3, "field 'jt3'", ImageView.class);
    // Here too the id content_layout and the field mContentLayout differ, so renaming one does not
    // rename the other.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.ivSee = Utils.findRequiredViewAsType(source, R.id.ivSee, "field 'ivSee'", ImageView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tvSee, "field 'tvSee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSee, "field 'llSee' and method 'onClick'");
    target.llSee = Utils.castView(view, R.id.llSee, "field 'llSee'", LinearLayout.class);
    llSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDX = Utils.findRequiredViewAsType(source, R.id.tvDX, "field 'tvDX'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvInput, "field 'tvInput' and method 'onClick'");
    target.tvInput = Utils.castView(view, R.id.tvInput, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYY = Utils.findRequiredViewAsType(source, R.id.ivYY, "field 'ivYY'", ImageView.class);
    target.tvDJS = Utils.findRequiredViewAsType(source, R.id.tvDJS, "field 'tvDJS'", TextView.class);
    // Bound untyped as a plain View, like view above, so any view class at this id is accepted.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three bindings have no click handler, so they need no stored reference for unbind.
    target.llB = Utils.findRequiredViewAsType(source, R.id.llB, "field 'llB'", LinearLayout.class);
    target.rlTC = Utils.findRequiredViewAsType(source, R.id.rlTC, "field 'rlTC'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreateObservationRecordActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind must not be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a failure partway through still leaves this binding marked as
    // cleared.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding view references
    // after unbind.
    target.headTitle = null;
    target.m1 = null;
    target.jt1 = null;
    target.tvDate = null;
    target.rlDate = null;
    target.m2 = null;
    target.jt2 = null;
    target.tvChild = null;
    target.rlChild = null;
    target.m5 = null;
    target.etDescribe = null;
    target.tvNum = null;
    target.recyclerView = null;
    target.rlDescribe = null;
    target.view = null;
    target.llBottom = null;
    target.tvCG = null;
    target.tvSubmit = null;
    target.tvCover = null;
    target.tvPlace = null;
    target.rlPlace = null;
    target.m3 = null;
    target.jt3 = null;
    target.mContentLayout = null;
    target.ivSee = null;
    target.tvSee = null;
    target.llSee = null;
    target.tvDX = null;
    target.tv = null;
    target.tvAdd = null;
    target.mLayout = null;
    target.tvTips = null;
    target.tvInput = null;
    target.ivYY = null;
    target.tvDJS = null;
    target.v = null;
    target.tvCancel = null;
    target.tvFinish = null;
    target.llB = null;
    target.rlTC = null;
    target.rl = null;

    // The listeners hold the target they captured, so each is removed before the stored view
    // reference is dropped.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlChildView.setOnClickListener(null);
    rlChildView = null;
    tvCGView.setOnClickListener(null);
    tvCGView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlPlaceView.setOnClickListener(null);
    rlPlaceView = null;
    llSeeView.setOnClickListener(null);
    llSeeView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFinishView.setOnClickListener(null);
    // After this, both the activity and this binding have released every view and listener set in
    // the constructor.
    tvFinishView = null;
  }
}
