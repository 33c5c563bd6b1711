// Stand-in for the Tencent live SDK's TXCloudVideoView (not served here): the render view is a plain FrameLayout;
// no frames are drawn, so the lifecycle calls have nothing to do.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPause() {
    }

    public void clearLastFrame(boolean clear) {
    }

    public void onDestroy() {
    }
}
