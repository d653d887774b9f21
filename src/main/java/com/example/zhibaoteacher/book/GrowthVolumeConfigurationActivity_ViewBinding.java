/*
 * Assigns GrowthVolumeConfigurationActivity's six view fields from views found by id, and clears
 * them again. The constructor fills each field from a root view. unbind nulls every field and
 * forgets the activity, so a binding can be undone only once.
 */
package com.example.zhibaoteacher.book;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.fancycoverflow.FancyCoverFlow;

public class GrowthVolumeConfigurationActivity_ViewBinding implements Unbinder {
  private GrowthVolumeConfigurationActivity target;

  public GrowthVolumeConfigurationActivity_ViewBinding(GrowthVolumeConfigurationActivity target) {
    // Searches the window's decor view, so it works only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public GrowthVolumeConfigurationActivity_ViewBinding(GrowthVolumeConfigurationActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the quoted text
    // naming the field.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    // v1 is bound as a plain View, so only its presence is checked.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.tvYS = Utils.findRequiredViewAsType(source, R.id.tvYS, "field 'tvYS'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.mainGallery = Utils.findRequiredViewAsType(source, R.id.main_gallery, "field 'mainGallery'", FancyCoverFlow.class);
  }

  @Override
  public void unbind() {
    GrowthVolumeConfigurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the check above.
    this.target = null;

    target.headTitle = null;
    target.v1 = null;
    target.tvYS = null;
    target.tvCheck = null;
    target.rl = null;
    target.mainGallery = null;
  }
}
