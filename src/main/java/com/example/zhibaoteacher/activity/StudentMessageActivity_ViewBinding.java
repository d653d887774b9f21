/*
 * Connects StudentMessageActivity's annotated fields to the views in its layout and routes clicks
 * on four of them to onViewClicked. The constructor looks up each id under a root view and casts
 * it to the field's type, failing with the quoted field description when a view is missing or of
 * the wrong type. unbind reverses this: it clears every field on the activity, detaches the click
 * listeners and may run only once.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.RoundedImageView;

public class StudentMessageActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null the activity's fields; unbind then sets it to null, which is how
   * a second unbind is detected.
   */
  private StudentMessageActivity target;

  /**
   * Click views are kept in their own fields because unbind clears the activity's copies first and
   * still needs these to detach the listeners.
   */
  private View llEditClickView;

  private View llBookClickView;

  private View llParentClickView;

  private View btnDelClickView;

  /**
   * Searches from the window's decor view, so the content view must already be set when this is
   * constructed.
   */
  public StudentMessageActivity_ViewBinding(StudentMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentMessageActivity_ViewBinding(final StudentMessageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast into the field, then given a
    // listener.
    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvNameSexClass = Utils.findRequiredViewAsType(source, R.id.tvNameSexClass, "field 'tvNameSexClass'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both of
    // its uses.
    view = Utils.findRequiredView(source, R.id.llEdit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    llEditClickView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted to the view
    // has run, which adds to the fast-click check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tvBook, "field 'tvBook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBook, "field 'llBook' and method 'onViewClicked'");
    target.llBook = Utils.castView(view, R.id.llBook, "field 'llBook'", LinearLayout.class);
    llBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLeft and viewRight are plain View fields, so they need no cast.
    target.viewLeft = Utils.findRequiredView(source, R.id.viewLeft, "field 'viewLeft'");
    target.tvParent = Utils.findRequiredViewAsType(source, R.id.tvParent, "field 'tvParent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", LinearLayout.class);
    llParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRight = Utils.findRequiredView(source, R.id.viewRight, "field 'viewRight'");
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    btnDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBasePhoto = Utils.findRequiredViewAsType(source, R.id.ivBasePhoto, "field 'ivBasePhoto'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentMessageActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.ivHead = null;
    target.tvNameSexClass = null;
    target.tvTime = null;
    target.llEdit = null;
    target.rl = null;
    target.tvBook = null;
    target.llBook = null;
    target.viewLeft = null;
    target.tvParent = null;
    target.llParent = null;
    target.viewRight = null;
    target.llButton = null;
    target.viewPage = null;
    target.btnDel = null;
    target.ivBasePhoto = null;
    target.tvText = null;

    // Removing each listener releases the anonymous listener, which still holds the activity as
    // its target.
    llEditClickView.setOnClickListener(null);
    llEditClickView = null;
    llBookClickView.setOnClickListener(null);
    llBookClickView = null;
    llParentClickView.setOnClickListener(null);
    llParentClickView = null;
    btnDelClickView.setOnClickListener(null);
    btnDelClickView = null;
  }
}
