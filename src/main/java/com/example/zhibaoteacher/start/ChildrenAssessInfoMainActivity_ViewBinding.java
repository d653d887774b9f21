/*
 * Looks up the views of a ChildrenAssessInfoMainActivity by resource id under a root view and
 * stores them in the activity's fields, including a RadarView, a RoundedImageView header, and five
 * RelativeLayout rows with their list views. No click listeners are attached, so the binding keeps
 * no view references of its own and unbind() only clears the activity's fields. The constructor
 * must run after the layout is in the window.
 */
package com.example.zhibaoteacher.start;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;
import com.example.zhibaoteacher.view.RadarView;
import com.example.zhibaoteacher.view.RoundedImageView;

public class ChildrenAssessInfoMainActivity_ViewBinding implements Unbinder {
    private ChildrenAssessInfoMainActivity target;

    /**
     * Uses the window's decor view as the root, so the content layout must already be set; any
     * absent id throws IllegalStateException from the lookup.
     */
    public ChildrenAssessInfoMainActivity_ViewBinding(ChildrenAssessInfoMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in field order and stop at the first missing or wrongly typed view, leaving
     * earlier fields bound; the quoted string names the field in that exception's message.
     */
    public ChildrenAssessInfoMainActivity_ViewBinding(ChildrenAssessInfoMainActivity target, View source) {
        this.target = target;

        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
        target.lvArt = Utils.findRequiredViewAsType(source, R.id.lvArt, "field 'lvArt'", ListViewForScrollView.class);
        target.lvHealthy = Utils.findRequiredViewAsType(source, R.id.lvHealthy, "field 'lvHealthy'", ListViewForScrollView.class);
        target.lvLanguage = Utils.findRequiredViewAsType(source, R.id.lvLanguage, "field 'lvLanguage'", ListViewForScrollView.class);
        target.lvScience = Utils.findRequiredViewAsType(source, R.id.lvScience, "field 'lvScience'", ListViewForScrollView.class);
        target.lvSociology = Utils.findRequiredViewAsType(source, R.id.lvSociology, "field 'lvSociology'", ListViewForScrollView.class);
        target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
        // The five rows are only stored here, typed as RelativeLayout, and any click handling for
        // them has to be set by the activity itself.
        target.rlArt = Utils.findRequiredViewAsType(source, R.id.rlArt, "field 'rlArt'", RelativeLayout.class);
        target.rlHealthy = Utils.findRequiredViewAsType(source, R.id.rlHealthy, "field 'rlHealthy'", RelativeLayout.class);
        target.rlLanguage = Utils.findRequiredViewAsType(source, R.id.rlLanguage, "field 'rlLanguage'", RelativeLayout.class);
        target.rlScience = Utils.findRequiredViewAsType(source, R.id.rlScience, "field 'rlScience'", RelativeLayout.class);
        target.rlSociology = Utils.findRequiredViewAsType(source, R.id.rlSociology, "field 'rlSociology'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tvNum4, "field 'tvNum4'", TextView.class);
        target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tvNum5, "field 'tvNum5'", TextView.class);
    }

    /**
     * Clears every bound field on the activity so its views are no longer reachable from it after
     * teardown; it can be called only once.
     */
    @Override
    public void unbind() {
        ChildrenAssessInfoMainActivity target = this.target;
        // target is nulled right after this check, so a second unbind() throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound, and each one set in the
        // constructor is nulled here.
        target.headTitle = null;
        target.ivHead = null;
        target.lvArt = null;
        target.lvHealthy = null;
        target.lvLanguage = null;
        target.lvScience = null;
        target.lvSociology = null;
        target.radarView = null;
        target.rlArt = null;
        target.rlHealthy = null;
        target.rlLanguage = null;
        target.rlScience = null;
        target.rlSociology = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tvName = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.tvNum3 = null;
        target.tvNum4 = null;
        target.tvNum5 = null;
    }
}
