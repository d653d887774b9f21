/*
 * Looks up the views of an AssessmentDetailActivity by resource id under a root view and stores
 * them in the activity's fields through ButterKnife's Utils helpers. It also wires the five
 * RelativeLayout rows rlArt, rlHealthy, rlLanguage, rlScience and rlSociology to the activity's
 * single onViewClicked(View) handler. The constructor must run once the layout is in the window,
 * and unbind() later reverses everything by nulling the activity's fields and detaching the five
 * click listeners. The binding keeps its own references to the clickable rows so it can still
 * detach them after the activity's fields are cleared.
 */
package com.example.zhibaoteacher.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.GridViewForScrollView;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;

public class AssessmentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets this to null so that a second unbind() can
     * be detected.
     */
    private AssessmentDetailActivity target;
    /**
     * Private handles to the five clickable rows, kept apart from the activity's rl fields because
     * unbind() nulls those fields before it removes the listeners from these views.
     */
    private View rlArtView;
    private View rlHealthyView;
    private View rlLanguageView;
    private View rlScienceView;
    private View rlSociologyView;

    /**
     * Binds against the window's decor view, so every id below must already be in the inflated
     * content, normally after setContentView; a missing id makes the lookup throw.
     */
    public AssessmentDetailActivity_ViewBinding(AssessmentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view; target is final because the anonymous click listeners capture
     * it. Each lookup passes a description string that ButterKnife puts in the
     * IllegalStateException it throws when the id is absent or the view has another type, so
     * construction stops at the first bad id and leaves earlier fields already set.
     */
    public AssessmentDetailActivity_ViewBinding(final AssessmentDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks it against the given class, so the
        // view with id headTitle must be a HeadTitle.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
        target.lvArt = Utils.findRequiredViewAsType(source, R.id.lvArt, "field 'lvArt'", ListViewForScrollView.class);
        target.lvHealthy = Utils.findRequiredViewAsType(source, R.id.lvHealthy, "field 'lvHealthy'", ListViewForScrollView.class);
        target.lvLanguage = Utils.findRequiredViewAsType(source, R.id.lvLanguage, "field 'lvLanguage'", ListViewForScrollView.class);
        target.lvScience = Utils.findRequiredViewAsType(source, R.id.lvScience, "field 'lvScience'", ListViewForScrollView.class);
        target.lvSociology = Utils.findRequiredViewAsType(source, R.id.lvSociology, "field 'lvSociology'", ListViewForScrollView.class);
        target.lvStudents = Utils.findRequiredViewAsType(source, R.id.lvStudents, "field 'lvStudents'", GridViewForScrollView.class);
        // Clickable rows are first found untyped so that the same View can be cast into the field,
        // kept for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.rlArt, "field 'rlArt' and method 'onViewClicked'");
        target.rlArt = Utils.castView(view, R.id.rlArt, "field 'rlArt'", RelativeLayout.class);
        rlArtView = view;
        // DebouncingOnClickListener drops further clicks from any such listener until the main
        // thread has handled its next posted message, so a quick double tap fires onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five rows share this handler, and the activity tells them apart by v, which
                // is the row that was clicked.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlHealthy, "field 'rlHealthy' and method 'onViewClicked'");
        target.rlHealthy = Utils.castView(view, R.id.rlHealthy, "field 'rlHealthy'", RelativeLayout.class);
        rlHealthyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlLanguage, "field 'rlLanguage' and method 'onViewClicked'");
        target.rlLanguage = Utils.castView(view, R.id.rlLanguage, "field 'rlLanguage'", RelativeLayout.class);
        rlLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlScience, "field 'rlScience' and method 'onViewClicked'");
        target.rlScience = Utils.castView(view, R.id.rlScience, "field 'rlScience'", RelativeLayout.class);
        rlScienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSociology, "field 'rlSociology' and method 'onViewClicked'");
        target.rlSociology = Utils.castView(view, R.id.rlSociology, "field 'rlSociology'", RelativeLayout.class);
        rlSociologyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text views come after the rows, so a missing id here throws with the five row
        // listeners already attached.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tvDB = Utils.findRequiredViewAsType(source, R.id.tvDB, "field 'tvDB'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tvNum4, "field 'tvNum4'", TextView.class);
        target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tvNum5, "field 'tvNum5'", TextView.class);
    }

    /**
     * Undoes the constructor and may be called only once, usually when the activity is torn down,
     * because a second call throws.
     */
    @Override
    public void unbind() {
        AssessmentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, which is what makes the check above fire on any later call.
        this.target = null;

        target.headTitle = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.lvArt = null;
        target.lvHealthy = null;
        target.lvLanguage = null;
        target.lvScience = null;
        target.lvSociology = null;
        target.lvStudents = null;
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
        target.tvDB = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.tvNum3 = null;
        target.tvNum4 = null;
        target.tvNum5 = null;

        // Removing the listeners drops the anonymous instances that hold target, so the views no
        // longer point back at the activity; the view handles are then nulled as well.
        rlArtView.setOnClickListener(null);
        rlArtView = null;
        rlHealthyView.setOnClickListener(null);
        rlHealthyView = null;
        rlLanguageView.setOnClickListener(null);
        rlLanguageView = null;
        rlScienceView.setOnClickListener(null);
        rlScienceView = null;
        rlSociologyView.setOnClickListener(null);
        rlSociologyView = null;
    }
}
