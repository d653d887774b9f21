/*
 * Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, which no registry serves) load-more
 * listener: called when the list is pulled up past the footer at its end (or autoLoadMore() is called).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
