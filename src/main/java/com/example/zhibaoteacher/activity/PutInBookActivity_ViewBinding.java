/*
 * Connects a PutInBookActivity to its layout. The constructor looks up eleven views under a root
 * view, stores them in the activity's fields, and wires clicks on llXZ, llDel and tvSave to the
 * activity's onViewClicked. unbind reverses both steps, so afterwards the activity's view fields
 * are null and the three views hold no listeners. The lookup only succeeds after the activity's
 * layout has been set, and unbind may run only once per binding.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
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

public class PutInBookActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private PutInBookActivity target;

  /**
   * Copies of the three clickable views, kept here so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View llXZView;
  private View llDelView;
  private View tvSaveView;

  @UiThread
  public PutInBookActivity_ViewBinding(PutInBookActivity target) {
    // Searches from the window's decor view, so every view in the activity's content is reachable;
    // calling this before setContentView leaves the required ids missing and the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutInBookActivity_ViewBinding(final PutInBookActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view is not of the
    // given class; the quoted text names the field in that message.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Each clickable view is found once, cast into its field, remembered for unbind, then given a
    // listener that passes the clicked view to onViewClicked, which tells the three apart by id.
    view = Utils.findRequiredView(source, R.id.llXZ, "field 'llXZ' and method 'onViewClicked'");
    target.llXZ = Utils.castView(view, R.id.llXZ, "field 'llXZ'", LinearLayout.class);
    llXZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDel, "field 'llDel' and method 'onViewClicked'");
    target.llDel = Utils.castView(view, R.id.llDel, "field 'llDel'", LinearLayout.class);
    llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCZ = Utils.findRequiredViewAsType(source, R.id.rlCZ, "field 'rlCZ'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // The field gvChild is bound to the id gridView, not to an id of the same name.
    target.gvChild = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gvChild'", GridView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutInBookActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.grid = null;
    target.hsv = null;
    target.rl = null;
    target.llXZ = null;
    target.llDel = null;
    target.tvSave = null;
    target.rlCZ = null;
    target.tvText = null;
    target.gvChild = null;
    target.ivPic = null;

    // The anonymous listeners hold the activity through the captured target, so they are removed
    // here along with the field references.
    llXZView.setOnClickListener(null);
    llXZView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
