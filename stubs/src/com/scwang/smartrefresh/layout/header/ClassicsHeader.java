/*
 * Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, which no registry serves) classic
 * header: a line of text above the list that SmartRefreshLayout fills with the refresh state; with
 * setEnableLastTime(true) it adds the time of the last finished refresh below that state.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends TextView {
    private boolean enableLastTime;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
        setBackgroundColor(0xFFF5F6F8);
        setTextColor(0xFF666666);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        return this;
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        lastTime = time;
        return this;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (enableLastTime && lastTime != null) {
            text = text + "\n上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(lastTime);
        }
        super.setText(text, type);
    }
}
