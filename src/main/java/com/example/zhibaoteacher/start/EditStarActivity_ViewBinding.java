/*
 * Binds EditStarActivity's layout views into its fields and sends clicks on the two radio rows,
 * llBookNo and llBookYes, to the activity's onClick. Each required lookup throws if the id is
 * missing or the view has the wrong class, so the layout must contain every bound id, including
 * tvType. unbind clears the activity fields and detaches both listeners, and may be called only
 * once.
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

public class EditStarActivity_ViewBinding implements Unbinder {
  private EditStarActivity target;

  /**
   * Kept so unbind can remove the two listeners, which capture the activity.
   */
  private View llBookNoClickView;
  private View llBookYesClickView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set first, as
   * onCreate does just before binding.
   */
  public EditStarActivity_ViewBinding(EditStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditStarActivity_ViewBinding(final EditStarActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.llQM = Utils.findRequiredViewAsType(source, R.id.llQM, "field 'llQM'", LinearLayout.class);
    target.viewTheme = Utils.findRequiredView(source, R.id.viewTheme, "field 'viewTheme'");
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tvThemeName, "field 'tvThemeName'", TextView.class);
    target.rlTheme = Utils.findRequiredViewAsType(source, R.id.rlTheme, "field 'rlTheme'", RelativeLayout.class);
    target.ivBookNo = Utils.findRequiredViewAsType(source, R.id.ivBookNo, "field 'ivBookNo'", ImageView.class);
    // Both rows dispatch to the same onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.llBookNo, "field 'llBookNo' and method 'onClick'");
    target.llBookNo = Utils.castView(view, R.id.llBookNo, "field 'llBookNo'", LinearLayout.class);
    llBookNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBookYes = Utils.findRequiredViewAsType(source, R.id.ivBookYes, "field 'ivBookYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llBookYes, "field 'llBookYes' and method 'onClick'");
    target.llBookYes = Utils.castView(view, R.id.llBookYes, "field 'llBookYes'", LinearLayout.class);
    llBookYesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  /**
   * Clears target first, so a repeat call fails at the check instead of on the already-null click
   * view fields.
   */
  @Override
  public void unbind() {
    EditStarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.llQM = null;
    target.viewTheme = null;
    target.tvThemeName = null;
    target.rlTheme = null;
    target.ivBookNo = null;
    target.llBookNo = null;
    target.ivBookYes = null;
    target.llBookYes = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvCover = null;
    target.tvType = null;

    // Removing each listener drops the view's link back to the activity through the captured
    // target.
    llBookNoClickView.setOnClickListener(null);
    llBookNoClickView = null;
    llBookYesClickView.setOnClickListener(null);
    llBookYesClickView = null;
  }
}
