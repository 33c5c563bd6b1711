// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.config;

import android.content.Context;

/** The default answer of ConversationClickListener.onQuickReplyClick, callable from an override. */
public final class a {
    private a() {
    }

    /** The quick reply click is not handled by the listener: the kit shows the phrases. */
    public static boolean a(ConversationClickListener listener, Context context) {
        return false;
    }
}
