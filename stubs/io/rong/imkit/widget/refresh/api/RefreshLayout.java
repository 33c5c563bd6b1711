// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.widget.refresh.api;

import io.rong.imkit.widget.refresh.listener.OnRefreshListener;

/** The pull-to-load-older layout around the message list. */
public interface RefreshLayout {
    void setEnableRefresh(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    void finishRefresh();
}
