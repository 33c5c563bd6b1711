// Stand-in for the Tencent live SDK's V2TXLivePlayer (not served here): only the members this app calls.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    void setObserver(V2TXLivePlayerObserver observer);

    void setRenderView(TXCloudVideoView view);

    /** 0 when accepted, negative on error. */
    int startLivePlay(String url);

    int stopPlay();

    /** 1 while playing, else 0. */
    int isPlaying();

    void showDebugView(boolean show);
}
