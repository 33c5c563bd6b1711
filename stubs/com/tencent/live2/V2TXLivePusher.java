// Stand-in for the Tencent live SDK's V2TXLivePusher (not served here): only the members this app calls.
package com.tencent.live2;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePusher {
    void setObserver(V2TXLivePusherObserver observer);

    void setRenderView(TXCloudVideoView view);

    void startCamera(boolean frontCamera);

    void stopCamera();

    void startMicrophone();

    void stopMicrophone();

    void pauseVideo();

    void resumeVideo();

    void setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    TXBeautyManager getBeautyManager();

    TXDeviceManager getDeviceManager();

    /** 0 when accepted, negative on error. */
    int startPush(String url);

    int stopPush();

    /** 1 while pushing, else 0. */
    int isPushing();
}
