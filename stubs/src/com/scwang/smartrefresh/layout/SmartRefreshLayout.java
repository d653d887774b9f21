/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, which no registry serves): a
 * FrameLayout around the list given in the layout XML. Pulling down when the list is at its top, or up
 * when it is at its end, moves the list with the finger and shows the header or footer text; letting go
 * past the trigger distance starts a refresh (OnRefreshListener) or a load (OnLoadMoreListener), as
 * autoRefresh() / autoLoadMore() do at once. While one is running no other starts; finishRefresh /
 * finishLoadMore end it after the given delay in milliseconds.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;

/**
 * Each gesture runs through track(), which is shared by onInterceptTouchEvent and onTouchEvent. On
 * a down event it records downY and clears the pull direction. On a move it fixes the direction
 * once, and only when the finger has passed the touch slop. A direction is set only when its
 * listener is set, no refresh or load is running, and the content cannot scroll further that way.
 * After that, onTouchEvent moves the content by half the finger's travel and updates the header or
 * footer text. The trigger is 60 dp, so on a density-2 screen that is 120 px of finger travel for
 * 60 px of list travel. An up event past the trigger hands off to autoRefresh or autoLoadMore, but
 * a cancel never does. When no header or footer has been set, one is created and added the first
 * time it is needed.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int slop;
    private final int trigger;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public RefreshLayout setRefreshHeader(ClassicsHeader header) {
        removeView(this.header);
        this.header = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    public RefreshLayout setRefreshFooter(ClassicsFooter footer) {
        removeView(this.footer);
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        show(header(), "正在刷新...");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    public boolean autoLoadMore() {
        if (refreshing || loading) {
            return false;
        }
        loading = true;
        show(footer(), "正在加载...");
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                header().setLastUpdateTime(new Date());
                header().setVisibility(GONE);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                footer().setVisibility(GONE);
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (track(ev) == 0) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        float dy = ev.getY() - downY;
        boolean past = Math.abs(dy) >= trigger;
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(dy / 2);
                }
                if (pull > 0) {
                    show(header(), past ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    show(footer(), past ? "释放立即加载" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                (pull > 0 ? header() : footer()).setVisibility(GONE);
                int released = pull;
                pull = 0;
                if (past && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (released > 0) {
                        autoRefresh();
                    } else {
                        autoLoadMore();
                    }
                }
                break;
        }
        return true;
    }

    /** Follows a gesture; answers 1 while pulling down at the top, -1 while pulling up at the end. */
    private int track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (pull == 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            View content = content();
            if (dy > slop && refreshListener != null && (content == null || !content.canScrollVertically(-1))) {
                pull = 1;
            } else if (dy < -slop && loadMoreListener != null
                    && (content == null || !content.canScrollVertically(1))) {
                pull = -1;
            }
        }
        return pull;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private ClassicsHeader header() {
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        return header;
    }

    private ClassicsFooter footer() {
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        return footer;
    }

    private void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(VISIBLE);
        view.bringToFront();
    }
}
