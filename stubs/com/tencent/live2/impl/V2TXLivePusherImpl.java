// Stand-in for the Tencent live SDK's pusher (not served here): holds the pusher's state; no camera, encoder or
// live service is behind it, so a started push reports "disconnected" through the observer.
package com.tencent.live2.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Keeps only the observer and a pushing flag: camera, microphone, video and quality calls do
 * nothing, unlike the Tencent SDK, which captures and encodes, and startPush reports disconnected
 * at once instead of connecting.
 */
public class V2TXLivePusherImpl implements V2TXLivePusher {
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private V2TXLivePusherObserver observer;
    private boolean pushing;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public void setRenderView(TXCloudVideoView view) {
    }

    @Override
    public void startCamera(boolean frontCamera) {
        deviceManager.switchCamera(frontCamera);
    }

    @Override
    public void stopCamera() {
    }

    @Override
    public void startMicrophone() {
    }

    @Override
    public void stopMicrophone() {
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void resumeVideo() {
    }

    @Override
    public void setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    @Override
    public int startPush(String url) {
        if (TextUtils.isEmpty(url)) return -2; // invalid parameter
        pushing = true;
        if (observer != null) {
            observer.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected,
                    "no live service here", null);
        }
        return 0;
    }

    @Override
    public int stopPush() {
        pushing = false;
        return 0;
    }

    @Override
    public int isPushing() {
        return pushing ? 1 : 0;
    }
}
