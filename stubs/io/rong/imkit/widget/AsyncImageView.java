// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

/** A portrait view of the older conversation list. */
public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    /** A local file or content uri is shown; anything else (or nothing) shows the default picture. */
    public void setAvatar(String url, int defaultResId) {
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        if (uri != null && ("file".equals(uri.getScheme()) || "content".equals(uri.getScheme()))) {
            setImageURI(uri);
        } else if (defaultResId != 0) {
            setImageResource(defaultResId);
        }
    }
}
