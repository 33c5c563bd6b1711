// Stand-in for the SmartRefreshLayout 1.0.x library's RefreshLayout (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
