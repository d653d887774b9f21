/*
 * Connects RecordActivity's views for ButterKnife. The constructor looks up the header and the
 * three image views under a root view and stores them in the activity's fields. It also attaches
 * debouncing click listeners to the three images, and all of them forward to the activity's single
 * onClick. It keeps its own references to those three views so that unbind can detach the
 * listeners and clear every field.
 */
package com.example.zhibaoteacher.mission;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View ivTextView;
  private View ivPicView;
  private View ivVoiceView;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
    view = Utils.findRequiredView(source, R.id.ivText, "field 'ivText' and method 'onClick'");
    target.ivText = Utils.castView(view, R.id.ivText, "field 'ivText'", ImageView.class);
    ivTextView = view;
    // All three listeners call the same onClick, which tells the images apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onClick'");
    target.ivPic = Utils.castView(view, R.id.ivPic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVoice, "field 'ivVoice' and method 'onClick'");
    target.ivVoice = Utils.castView(view, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // target is cleared before the views, so a second unbind call throws instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.ivText = null;
    target.ivPic = null;
    target.ivVoice = null;

    // The listeners are removed so the detached views no longer point back to the activity through
    // target.
    ivTextView.setOnClickListener(null);
    ivTextView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
  }
}
