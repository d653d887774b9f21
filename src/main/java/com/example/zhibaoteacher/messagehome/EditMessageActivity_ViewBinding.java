/*
 * Binds fifteen views of the EditMessageActivity layout to its fields and sends clicks on the two
 * reply rows to its onClick method, reversing all of this in unbind. Views are looked up under one
 * root by resource ID. The two clickable rows are also kept here so their listeners can be
 * removed. unbind may run only once, and a second call throws.
 */
package com.example.zhibaoteacher.messagehome;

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

public class EditMessageActivity_ViewBinding implements Unbinder {
  private EditMessageActivity target;

  private View llBackNoView;

  private View llBackYesView;

  /**
   * Searches from the decor view, so it works only after the content view is set, as onCreate does
   * by calling setContentView first.
   */
  public EditMessageActivity_ViewBinding(EditMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID, or a view of the wrong class, throws IllegalStateException naming the field. The
   * layout must therefore contain every bound ID, including llQM and rlTime, which get no click
   * handling here.
   */
  public EditMessageActivity_ViewBinding(final EditMessageActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llQM = Utils.findRequiredViewAsType(source, R.id.llQM, "field 'llQM'", LinearLayout.class);
    target.viewTheme = Utils.findRequiredView(source, R.id.viewTheme, "field 'viewTheme'");
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tvThemeName, "field 'tvThemeName'", TextView.class);
    target.rlTheme = Utils.findRequiredViewAsType(source, R.id.rlTheme, "field 'rlTheme'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.etSM = Utils.findRequiredViewAsType(source, R.id.etSM, "field 'etSM'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    target.ivBackNo = Utils.findRequiredViewAsType(source, R.id.ivBackNo, "field 'ivBackNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llBackNo, "field 'llBackNo' and method 'onClick'");
    target.llBackNo = Utils.castView(view, R.id.llBackNo, "field 'llBackNo'", LinearLayout.class);
    llBackNoView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. onClick then tells the two rows apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBackYes = Utils.findRequiredViewAsType(source, R.id.ivBackYes, "field 'ivBackYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llBackYes, "field 'llBackYes' and method 'onClick'");
    target.llBackYes = Utils.castView(view, R.id.llBackYes, "field 'llBackYes'", LinearLayout.class);
    llBackYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling the target before anything else turns a repeated unbind into an immediate exception.
    EditMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvType = null;
    target.llQM = null;
    target.viewTheme = null;
    target.tvThemeName = null;
    target.rlTheme = null;
    target.tv1 = null;
    target.etSM = null;
    target.tvTime = null;
    target.rlTime = null;
    target.ivBackNo = null;
    target.llBackNo = null;
    target.ivBackYes = null;
    target.llBackYes = null;
    target.tvCover = null;

    // Detaching the listeners removes the views' path back to the activity through the anonymous
    // listener classes.
    llBackNoView.setOnClickListener(null);
    llBackNoView = null;
    llBackYesView.setOnClickListener(null);
    llBackYesView = null;
  }
}
