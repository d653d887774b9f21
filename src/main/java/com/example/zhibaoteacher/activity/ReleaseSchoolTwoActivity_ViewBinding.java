/*
 * Connects ReleaseSchoolTwoActivity's view fields to the views found under a root view, and sends
 * clicks on five rows to the activity's onViewClicked: rlTheme, rlTime, rlTo, rlRead and
 * rlWorksAnalysis. The constructor looks up every view at once. unbind later clears those fields
 * and detaches the row listeners, and it may run only once per binding.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class ReleaseSchoolTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null as its "already cleared"
   * marker.
   */
  private ReleaseSchoolTwoActivity target;

  /**
   * This field and the four below hold the clickable rows, in order rlTheme, rlTime, rlTo, rlRead,
   * rlWorksAnalysis, so unbind can still reach them to remove their listeners after the activity's
   * own fields are nulled.
   */
  private View view7f080250;

  private View view7f080251;

  private View view7f080252;

  private View view7f080241;

  private View view7f080258;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise the required lookups below fail.
   */
  public ReleaseSchoolTwoActivity_ViewBinding(ReleaseSchoolTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseSchoolTwoActivity_ViewBinding(final ReleaseSchoolTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // For a clickable row, the lookup and the cast are split so that the raw view can be kept in a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.rlTheme, "field 'rlTheme' and method 'onViewClicked'");
    target.rlTheme = Utils.castView(view, R.id.rlTheme, "field 'rlTheme'", RelativeLayout.class);
    view7f080250 = view;
    // ButterKnife's debouncing listener ignores further clicks for a short moment after one is
    // handled. It passes the clicked view on, and onViewClicked tells the five rows apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTime, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTo, "field 'rlTo' and method 'onViewClicked'");
    target.rlTo = Utils.castView(view, R.id.rlTo, "field 'rlTo'", RelativeLayout.class);
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlRead, "field 'rlRead' and method 'onViewClicked'");
    target.rlRead = Utils.castView(view, R.id.rlRead, "field 'rlRead'", RelativeLayout.class);
    view7f080241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvCover is bound to the id tv_cover; the two names differ, so renaming either side
    // must keep this pairing.
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvWorksAnalysis = Utils.findRequiredViewAsType(source, R.id.tvWorksAnalysis, "field 'tvWorksAnalysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlWorksAnalysis, "field 'rlWorksAnalysis' and method 'onViewClicked'");
    target.rlWorksAnalysis = Utils.castView(view, R.id.rlWorksAnalysis, "field 'rlWorksAnalysis'", RelativeLayout.class);
    view7f080258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then nulled, so a second call finds null and throws
    // instead of clearing twice.
    ReleaseSchoolTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvTheme = null;
    target.iv1 = null;
    target.rlTheme = null;
    target.iv2 = null;
    target.tvTime = null;
    target.rlTime = null;
    target.iv3 = null;
    target.tvTo = null;
    target.rlTo = null;
    target.iv4 = null;
    target.tvRemind = null;
    target.rlRead = null;
    target.tvCover = null;
    target.iv = null;
    target.tvWorksAnalysis = null;
    target.rlWorksAnalysis = null;

    // Removing each row's listener drops the anonymous listener, which holds a reference to the
    // activity.
    view7f080250.setOnClickListener(null);
    view7f080250 = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f080258.setOnClickListener(null);
    view7f080258 = null;
  }
}
