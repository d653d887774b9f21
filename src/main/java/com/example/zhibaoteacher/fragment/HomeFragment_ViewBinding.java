/*
 * Connects HomeFragment's view fields to its layout and sends taps on sixteen of those views to
 * onViewClicked. For each clickable view the constructor finds it once, casts it into the
 * fragment's field, keeps it in a matching private click-view field and installs a debouncing
 * listener; the remaining views are only found and cast. unbind reverses both parts in order: it
 * drops the fragment, nulls every field on it, then detaches each listener through the kept views
 * and forgets them, so it can run only once.
 */
package com.example.zhibaoteacher.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.ListViewForScrollView;
import com.example.zhibaoteacher.view.ProgressViewTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there depends on it.
   */
  private HomeFragment target;

  /**
   * Click views are kept apart from the fragment's fields so that unbind can still remove the
   * listeners after nulling those fields.
   */
  private View tvClassClickView;
  private View tvSchoolClickView;
  private View ivArrowClickView;
  private View tvClassAdministrationClickView;
  private View tvNewMessageClickView;
  private View rlAtSchoolClickView;
  private View rlGrowthBookClickView;
  private View rlKuClickView;
  private View ivChangeClickView;
  private View tvCancelClickView;
  private View tvStopClickView;
  private View rlMissionClickView;
  private View rlStarsClickView;
  private View rlHomeMsgClickView;
  private View rlGCJLClickView;
  private View rlXXGLClickView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or holds a view of another
   * type, throws here with the quoted text naming the field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast into the field, then kept and
    // given a listener, so the field and the listener share one object.
    View view;
    view = Utils.findRequiredView(source, R.id.tvClass, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tvClass, "field 'tvClass'", TextView.class);
    tvClassClickView = view;
    // DebouncingOnClickListener turns off clicks on all such listeners until the main thread posts
    // the re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All sixteen listeners call the same method with the tapped view, so onViewClicked gets
        // only that view to tell which was tapped.
        target.onViewClicked(v);
      }
    });
    // tvSchool is wired exactly as tvClass: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tvSchool, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = Utils.castView(view, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    tvSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivArrow gets its own listener, though it routes to the same onViewClicked as tvClass and
    // tvSchool.
    view = Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    ivArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClassAdministration, "field 'tvClassAdministration' and method 'onViewClicked'");
    target.tvClassAdministration = Utils.castView(view, R.id.tvClassAdministration, "field 'tvClassAdministration'", TextView.class);
    tvClassAdministrationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // banner is only found and cast; with no listener, no click view is kept for it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tvNewMessage, "field 'tvNewMessage' and method 'onViewClicked'");
    target.tvNewMessage = Utils.castView(view, R.id.tvNewMessage, "field 'tvNewMessage'", TextView.class);
    tvNewMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlAtSchool, "field 'rlAtSchool' and method 'onViewClicked'");
    target.rlAtSchool = Utils.castView(view, R.id.rlAtSchool, "field 'rlAtSchool'", RelativeLayout.class);
    rlAtSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    // rlGrowthBook follows the same find, cast, keep and listen steps as each clickable view
    // above.
    view = Utils.findRequiredView(source, R.id.rlGrowthBook, "field 'rlGrowthBook' and method 'onViewClicked'");
    target.rlGrowthBook = Utils.castView(view, R.id.rlGrowthBook, "field 'rlGrowthBook'", RelativeLayout.class);
    rlGrowthBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlKu, "field 'rlKu' and method 'onViewClicked'");
    target.rlKu = Utils.castView(view, R.id.rlKu, "field 'rlKu'", RelativeLayout.class);
    rlKuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lv is checked against ListViewForScrollView, so a plain ListView under this id fails the
    // cast.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListViewForScrollView.class);
    // refreshLayout, like scrollView below, is only found and cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    ivChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tvThemeName, "field 'tvThemeName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // tvCancel and tvStop are wired the same way, one after the other.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStop, "field 'tvStop' and method 'onViewClicked'");
    target.tvStop = Utils.castView(view, R.id.tvStop, "field 'tvStop'", TextView.class);
    tvStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // progressBar is bound to the ProgressViewTest type, so the layout must use that class under
    // this id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressViewTest.class);
    // rlUP gets no listener, unlike every other RelativeLayout bound here.
    target.rlUP = Utils.findRequiredViewAsType(source, R.id.rlUP, "field 'rlUP'", RelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlMission, "field 'rlMission' and method 'onViewClicked'");
    target.rlMission = Utils.castView(view, R.id.rlMission, "field 'rlMission'", RelativeLayout.class);
    rlMissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each numbered image view from iv1 to iv8 is bound just before a clickable layout, as iv5 is
    // here before rlStars.
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlStars, "field 'rlStars' and method 'onViewClicked'");
    target.rlStars = Utils.castView(view, R.id.rlStars, "field 'rlStars'", RelativeLayout.class);
    rlStarsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlHomeMsg, "field 'rlHomeMsg' and method 'onViewClicked'");
    target.rlHomeMsg = Utils.castView(view, R.id.rlHomeMsg, "field 'rlHomeMsg'", RelativeLayout.class);
    rlHomeMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlGCJL, "field 'rlGCJL' and method 'onViewClicked'");
    target.rlGCJL = Utils.castView(view, R.id.rlGCJL, "field 'rlGCJL'", RelativeLayout.class);
    rlGCJLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'iv8'", ImageView.class);
    // rlXXGL is the last clickable view, matching the sixteenth click-view field.
    view = Utils.findRequiredView(source, R.id.rlXXGL, "field 'rlXXGL' and method 'onViewClicked'");
    target.rlXXGL = Utils.castView(view, R.id.rlXXGL, "field 'rlXXGL'", RelativeLayout.class);
    rlXXGLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor: first the fragment's fields, then the listeners through the kept click
   * views.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call fails at the check above.
    this.target = null;

    // Nulling the fields lets the views be freed after the fragment's view is destroyed, while the
    // fragment object stays alive.
    target.tvClass = null;
    target.tvSchool = null;
    target.ivArrow = null;
    target.tvClassAdministration = null;
    target.banner = null;
    target.tvNewMessage = null;
    target.iv1 = null;
    target.rlAtSchool = null;
    target.iv2 = null;
    target.rlGrowthBook = null;
    target.iv3 = null;
    target.rlKu = null;
    target.lv = null;
    target.refreshLayout = null;
    target.ivChange = null;
    target.scrollView = null;
    target.tvThemeName = null;
    target.tvNum = null;
    target.tvCancel = null;
    target.tvStop = null;
    target.progressBar = null;
    target.rlUP = null;
    target.iv4 = null;
    target.rlMission = null;
    target.iv5 = null;
    target.rlStars = null;
    target.iv6 = null;
    target.rlHomeMsg = null;
    target.iv7 = null;
    target.rlGCJL = null;
    target.iv8 = null;
    target.rlXXGL = null;

    // The listener is removed through the kept view because target.tvClass is already null by now.
    tvClassClickView.setOnClickListener(null);
    tvClassClickView = null;
    tvSchoolClickView.setOnClickListener(null);
    tvSchoolClickView = null;
    ivArrowClickView.setOnClickListener(null);
    ivArrowClickView = null;
    tvClassAdministrationClickView.setOnClickListener(null);
    tvClassAdministrationClickView = null;
    tvNewMessageClickView.setOnClickListener(null);
    tvNewMessageClickView = null;
    rlAtSchoolClickView.setOnClickListener(null);
    rlAtSchoolClickView = null;
    rlGrowthBookClickView.setOnClickListener(null);
    rlGrowthBookClickView = null;
    rlKuClickView.setOnClickListener(null);
    rlKuClickView = null;
    // Each remaining pair follows the constructor's order, so a view added there needs a matching
    // pair here and a null in the field block above.
    ivChangeClickView.setOnClickListener(null);
    ivChangeClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvStopClickView.setOnClickListener(null);
    tvStopClickView = null;
    rlMissionClickView.setOnClickListener(null);
    rlMissionClickView = null;
    rlStarsClickView.setOnClickListener(null);
    rlStarsClickView = null;
    rlHomeMsgClickView.setOnClickListener(null);
    rlHomeMsgClickView = null;
    rlGCJLClickView.setOnClickListener(null);
    rlGCJLClickView = null;
    // After this last pair the binding holds no views and no listeners.
    rlXXGLClickView.setOnClickListener(null);
    rlXXGLClickView = null;
  }
}
