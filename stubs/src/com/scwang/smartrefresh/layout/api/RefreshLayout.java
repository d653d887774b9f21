/*
 * Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, which no registry serves) layout
 * interface, as the refresh / load-more listeners receive it: ends a refresh or a load after a delay.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
