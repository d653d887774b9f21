/*
 * ButterKnife binding of SchoolTimeDetailActivity (the form butterknife-compiler generates): finds its
 * @BindView views under the root and sends the clicks of its @OnClick views to onViewClicked.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;
import com.example.zhibaoteacher.view.ListViewForScrollView;

import pl.droidsonroids.gif.GifImageView;

public class SchoolTimeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind clears it, which is how a repeated unbind is
   * detected.
   */
  private SchoolTimeDetailActivity target;

  /**
   * Click source tvDate. Each view field keeps one tapped view, so unbind can detach its listener
   * after the activity fields are nulled.
   */
  private View view7f0900d5;

  /**
   * Click source ivLike.
   */
  private View view7f0900e4;

  /**
   * Click source tvComment.
   */
  private View view7f0900d1;

  /**
   * Click source tvDel.
   */
  private View view7f0900d7;

  /**
   * Click source tvChange.
   */
  private View view7f0900d6;

  /**
   * Click source tvChangeAll.
   */
  private View view7f0900dd;

  /**
   * Click source tvCheck.
   */
  private View view7f0900c1;

  /**
   * Click source ivPlay.
   */
  private View view7f0900bf;

  /**
   * Click source gifMp3.
   */
  private View view7f0900e0;

  /**
   * Click source ivMp3.
   */
  private View view7f0900df;

  /**
   * Click source tvInBookNum.
   */
  private View view7f0900e2;

  /**
   * Click source tvStatus.
   */
  private View view7f0900d2;

  /**
   * Click source tvNumLike.
   */
  private View view7f0900e5;

  /**
   * Click source llType.
   */
  private View view7f0900d8;

  /**
   * Click source llDate.
   */
  private View view7f0900d4;

  public SchoolTimeDetailActivity_ViewBinding(SchoolTimeDetailActivity target) {
    // Using the decor view as root lets the lookups search the whole window, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolTimeDetailActivity_ViewBinding(final SchoolTimeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when its id is missing or
    // has the wrong type. A layout change that drops or retypes one of these views therefore fails
    // here, at bind time.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Each clickable view is found as a plain View, cast into the activity field, stored in a view
    // field and given a listener that calls the same onViewClicked(View). That handler must tell
    // the fifteen views apart by id.
    view = Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    view7f0900d2 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still pending,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only assigned and need no view field.
    target.tvWhoAndHow = Utils.findRequiredViewAsType(source, R.id.tvWhoAndHow, "field 'tvWhoAndHow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTheme, tvTitle and tvContent are display-only here; of this group only tvCheck below
    // forwards taps.
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInBookNum, "field 'tvInBookNum' and method 'onViewClicked'");
    target.tvInBookNum = Utils.castView(view, R.id.tvInBookNum, "field 'tvInBookNum'", TextView.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gifMp3 and ivMp3 both forward, so both the animated and the still audio icon reach the
    // handler, each with its own id.
    view = Utils.findRequiredView(source, R.id.gifMp3, "field 'gifMp3' and method 'onViewClicked'");
    target.gifMp3 = Utils.castView(view, R.id.gifMp3, "field 'gifMp3'", GifImageView.class);
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMp3, "field 'ivMp3' and method 'onViewClicked'");
    target.ivMp3 = Utils.castView(view, R.id.ivMp3, "field 'ivMp3'", ImageView.class);
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMp3Time and llMp3 take no taps.
    target.tvMp3Time = Utils.findRequiredViewAsType(source, R.id.tvMp3Time, "field 'tvMp3Time'", TextView.class);
    target.llMp3 = Utils.findRequiredViewAsType(source, R.id.llMp3, "field 'llMp3'", LinearLayout.class);
    // ivLike and tvNumLike both forward, so tapping the icon or its count reaches the same handler
    // with different ids.
    view = Utils.findRequiredView(source, R.id.ivLike, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNumLike, "field 'tvNumLike' and method 'onViewClicked'");
    target.tvNumLike = Utils.castView(view, R.id.tvNumLike, "field 'tvNumLike'", TextView.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llLike, ivComment, tvNumComment and llComment take no taps, unlike tvComment below.
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.tvNumComment = Utils.findRequiredViewAsType(source, R.id.tvNumComment, "field 'tvNumComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvComment is looked up as ListViewForScrollView, so the layout must declare that exact class
    // or a subclass.
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lvComment, "field 'lvComment'", ListViewForScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvLikePeople = Utils.findRequiredViewAsType(source, R.id.tvLikePeople, "field 'tvLikePeople'", TextView.class);
    // view1 stays a plain View, so no type check is made for it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    // ivPlay forwards its taps like the other clickable views.
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // llType and llDate are whole rows that forward taps, alongside tvDate, which also forwards.
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDate, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.llDate, "field 'llDate'", LinearLayout.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvChangeAll is the last clickable view; its listener is the fifteenth.
    view = Utils.findRequiredView(source, R.id.tvChangeAll, "field 'tvChangeAll' and method 'onViewClicked'");
    target.tvChangeAll = Utils.castView(view, R.id.tvChangeAll, "field 'tvChangeAll'", TextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still works while a
    // second call sees null and throws.
    SchoolTimeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 34 activity fields are nulled, so the activity no longer holds its views after unbind.
    target.headTitle = null;
    target.rl = null;
    target.tvStatus = null;
    target.tvWhoAndHow = null;
    target.tvChange = null;
    target.tvDel = null;
    target.tvTheme = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvCheck = null;
    target.tvInBookNum = null;
    target.tvDate = null;
    target.gifMp3 = null;
    target.ivMp3 = null;
    target.tvMp3Time = null;
    target.llMp3 = null;
    target.ivLike = null;
    target.tvNumLike = null;
    target.llLike = null;
    target.ivComment = null;
    target.tvNumComment = null;
    target.llComment = null;
    target.tvComment = null;
    target.lvComment = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.tvLikePeople = null;
    target.view1 = null;
    target.tvCommentNum = null;
    target.ivPlay = null;
    target.tvType = null;
    target.llType = null;
    target.llDate = null;
    target.tvChangeAll = null;

    // Listeners are removed in field declaration order rather than binding order. Each removal is
    // independent, but all fifteen must be cleared because every listener captures target.
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
