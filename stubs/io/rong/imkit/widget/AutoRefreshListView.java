// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.widget;

import android.content.Context;
import android.widget.ListView;

/** The older message list view. */
public class AutoRefreshListView extends ListView {
    public AutoRefreshListView(Context context) {
        super(context);
    }
}
