/*
 * Binds the views of CreateStarDevelopmentActivity's layout into the activity's fields and routes
 * clicks on eleven container rows to its onViewClicked method. The constructor looks up each view
 * under the given root, casts it to the field's type and assigns it directly into the activity, so
 * the layout must contain every bound id. The clickable views are also kept here. When the screen
 * is torn down, unbind is called once; it detaches their listeners and clears every field that was
 * set on the activity.
 */
package com.example.zhibaoteacher.start;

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

public class CreateStarDevelopmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private CreateStarDevelopmentActivity target;

  /**
   * Each ...ClickView field holds the same view that was cast into the matching activity field. It
   * is kept here because unbind must remove its listener after it has already nulled the
   * activity's own reference.
   */
  private View llBookNoClickView;
  private View llBookYesClickView;
  private View llQMClickView;
  private View llZTClickView;
  private View rlArtClickView;
  private View rlHealthyClickView;
  private View rlLanguageClickView;
  private View rlScienceClickView;
  private View rlSocialClickView;
  private View rlThemeClickView;
  private View rlTimeClickView;

  /**
   * Binds against the activity window's decor view, so every id is looked up across the whole
   * window content. The content view must already be set, or the required lookups fail.
   */
  public CreateStarDevelopmentActivity_ViewBinding(CreateStarDevelopmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every required view under source and writes it into target. A missing id or a view of
   * the wrong class makes Utils throw IllegalStateException naming the field from the description
   * string, so the activity never runs with a silently null binding.
   */
  public CreateStarDevelopmentActivity_ViewBinding(final CreateStarDevelopmentActivity target,
      View source) {
    this.target = target;

    // A reused holder for each clickable view, carried between lookup, cast, storage and listener
    // setup.
    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.ivBookNo = Utils.findRequiredViewAsType(source, R.id.ivBookNo, "field 'ivBookNo'", ImageView.class);
    target.ivBookYes = Utils.findRequiredViewAsType(source, R.id.ivBookYes, "field 'ivBookYes'", ImageView.class);
    target.ivQM = Utils.findRequiredViewAsType(source, R.id.ivQM, "field 'ivQM'", ImageView.class);
    target.ivZT = Utils.findRequiredViewAsType(source, R.id.ivZT, "field 'ivZT'", ImageView.class);
    // Clickable rows are first found as plain views. The same reference can then be cast into the
    // activity field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.llBookNo, "field 'llBookNo' and method 'onViewClicked'");
    target.llBookNo = Utils.castView(view, R.id.llBookNo, "field 'llBookNo'", LinearLayout.class);
    llBookNoClickView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind replaces the listener with null. DebouncingOnClickListener filters rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven rows share one handler, so the activity has to tell them apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBookYes, "field 'llBookYes' and method 'onViewClicked'");
    target.llBookYes = Utils.castView(view, R.id.llBookYes, "field 'llBookYes'", LinearLayout.class);
    llBookYesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQM, "field 'llQM' and method 'onViewClicked'");
    target.llQM = Utils.castView(view, R.id.llQM, "field 'llQM'", LinearLayout.class);
    llQMClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZT, "field 'llZT' and method 'onViewClicked'");
    target.llZT = Utils.castView(view, R.id.llZT, "field 'llZT'", LinearLayout.class);
    llZTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlArt, "field 'rlArt' and method 'onViewClicked'");
    target.rlArt = Utils.castView(view, R.id.rlArt, "field 'rlArt'", RelativeLayout.class);
    rlArtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHealthy, "field 'rlHealthy' and method 'onViewClicked'");
    target.rlHealthy = Utils.castView(view, R.id.rlHealthy, "field 'rlHealthy'", RelativeLayout.class);
    rlHealthyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLanguage, "field 'rlLanguage' and method 'onViewClicked'");
    target.rlLanguage = Utils.castView(view, R.id.rlLanguage, "field 'rlLanguage'", RelativeLayout.class);
    rlLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlScience, "field 'rlScience' and method 'onViewClicked'");
    target.rlScience = Utils.castView(view, R.id.rlScience, "field 'rlScience'", RelativeLayout.class);
    rlScienceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSocial, "field 'rlSocial' and method 'onViewClicked'");
    target.rlSocial = Utils.castView(view, R.id.rlSocial, "field 'rlSocial'", RelativeLayout.class);
    rlSocialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTheme, "field 'rlTheme' and method 'onViewClicked'");
    target.rlTheme = Utils.castView(view, R.id.rlTheme, "field 'rlTheme'", RelativeLayout.class);
    rlThemeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTime, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    rlTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    // The layout id and the field name differ here, so the pairing between them lives only in this
    // line.
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvNumArt = Utils.findRequiredViewAsType(source, R.id.tvNumArt, "field 'tvNumArt'", TextView.class);
    target.tvNumHealthy = Utils.findRequiredViewAsType(source, R.id.tvNumHealthy, "field 'tvNumHealthy'", TextView.class);
    target.tvNumLanguage = Utils.findRequiredViewAsType(source, R.id.tvNumLanguage, "field 'tvNumLanguage'", TextView.class);
    target.tvNumScience = Utils.findRequiredViewAsType(source, R.id.tvNumScience, "field 'tvNumScience'", TextView.class);
    target.tvNumSocial = Utils.findRequiredViewAsType(source, R.id.tvNumSocial, "field 'tvNumSocial'", TextView.class);
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tvThemeName, "field 'tvThemeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // v1 to v5 are bound as ImageView. A layout element with one of these ids that is not an
    // ImageView fails the cast at bind time.
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ImageView.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", ImageView.class);
    target.v3 = Utils.findRequiredViewAsType(source, R.id.v3, "field 'v3'", ImageView.class);
    target.v4 = Utils.findRequiredViewAsType(source, R.id.v4, "field 'v4'", ImageView.class);
    target.v5 = Utils.findRequiredViewAsType(source, R.id.v5, "field 'v5'", ImageView.class);
    // viewTheme is bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewTheme = Utils.findRequiredView(source, R.id.viewTheme, "field 'viewTheme'");
  }

  /**
   * Clears target first so that a second call throws. Then nulls each activity field so the
   * activity no longer holds its views, and detaches every click listener so the views drop their
   * reference to the activity.
   */
  @Override
  public void unbind() {
    CreateStarDevelopmentActivity target = this.target;
    // A repeated call fails here, before reaching the click view fields below, which are already
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.iv1 = null;
    target.iv2 = null;
    target.ivBookNo = null;
    target.ivBookYes = null;
    target.ivQM = null;
    target.ivZT = null;
    target.llBookNo = null;
    target.llBookYes = null;
    target.llQM = null;
    target.llZT = null;
    target.rlArt = null;
    target.rlHealthy = null;
    target.rlLanguage = null;
    target.rlScience = null;
    target.rlSocial = null;
    target.rlTheme = null;
    target.rlTime = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tvCover = null;
    target.tvNumArt = null;
    target.tvNumHealthy = null;
    target.tvNumLanguage = null;
    target.tvNumScience = null;
    target.tvNumSocial = null;
    target.tvThemeName = null;
    target.tvTime = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.viewTheme = null;

    // Removing the listener matters because it is the anonymous listener, not the field, that
    // refers back to the activity.
    llBookNoClickView.setOnClickListener(null);
    llBookNoClickView = null;
    llBookYesClickView.setOnClickListener(null);
    llBookYesClickView = null;
    llQMClickView.setOnClickListener(null);
    llQMClickView = null;
    llZTClickView.setOnClickListener(null);
    llZTClickView = null;
    rlArtClickView.setOnClickListener(null);
    rlArtClickView = null;
    rlHealthyClickView.setOnClickListener(null);
    rlHealthyClickView = null;
    rlLanguageClickView.setOnClickListener(null);
    rlLanguageClickView = null;
    rlScienceClickView.setOnClickListener(null);
    rlScienceClickView = null;
    rlSocialClickView.setOnClickListener(null);
    rlSocialClickView = null;
    rlThemeClickView.setOnClickListener(null);
    rlThemeClickView = null;
    rlTimeClickView.setOnClickListener(null);
    rlTimeClickView = null;
  }
}
