// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Passes captured frames on to the tracks made from it. */
public class VideoSource {
    final List<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private final CapturerObserver observer = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            for (VideoTrack t : tracks) {
                t.deliver(frame);
            }
        }
    };

    public VideoSource(boolean screencast) {
    }

    public CapturerObserver getCapturerObserver() {
        return observer;
    }

    public void adaptOutputFormat(int width, int height, int fps) {
    }

    public void dispose() {
        tracks.clear();
    }
}
