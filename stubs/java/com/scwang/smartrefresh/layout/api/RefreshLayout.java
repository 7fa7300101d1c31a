/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what a listener gets to end its refresh. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);
}
