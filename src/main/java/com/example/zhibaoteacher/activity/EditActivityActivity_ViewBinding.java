/*
 * Connects EditActivityActivity's five bound fields to views found by id under the given root, or
 * under the window's decor view when the one-argument constructor is used.
 * Utils.findRequiredViewAsType fails on a missing or wrongly typed view. unbind clears the target
 * reference first, so a second call throws, and then nulls each field.
 */
package com.example.zhibaoteacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.view.HeadTitle;

public class EditActivityActivity_ViewBinding implements Unbinder {
    private EditActivityActivity target;

    public EditActivityActivity_ViewBinding(EditActivityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditActivityActivity_ViewBinding(EditActivityActivity target, View source) {
        this.target = target;

        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", HeadTitle.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        EditActivityActivity target = this.target;
        // Because the target reference is set to null just below, a repeated unbind reaches this
        // check and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.etTitle = null;
        target.etContent = null;
        target.ll = null;
        target.tvNum = null;
    }
}
