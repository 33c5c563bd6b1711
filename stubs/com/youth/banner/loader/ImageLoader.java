// Stand-in for the Banner 1.x image loader (missing from the served Banner 2.2.3): a subclass shows one banner
// image; the caller binds it through a 2.x BannerImageAdapter.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
