// Stand-in for the Tencent live SDK's player (not served here): holds the player's state; no decoder or live
// service is behind it, so a started play reports an error through the observer.
package com.tencent.live2.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private V2TXLivePlayerObserver observer;
    private boolean playing;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public void setRenderView(TXCloudVideoView view) {
    }

    @Override
    public int startLivePlay(String url) {
        if (TextUtils.isEmpty(url)) return -2; // invalid parameter
        playing = true;
        if (observer != null) observer.onError(this, -1, "no live service here", null);
        return 0;
    }

    @Override
    public int stopPlay() {
        playing = false;
        return 0;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public void showDebugView(boolean show) {
    }
}
