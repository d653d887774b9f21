/*
 * Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, which no registry serves) classic
 * footer: a line of text over the bottom of the list that SmartRefreshLayout fills with the load-more
 * state. The spinner style is accepted; this footer looks the same in every style.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
        setBackgroundColor(0xFFF5F6F8);
        setTextColor(0xFF666666);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
