// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A video track: frames its source delivers go to every sink added. */
public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    public VideoTrack(String id) {
        super(id);
    }

    @Override
    public String kind() {
        return "video";
    }

    public void addSink(VideoSink sink) {
        if (sink != null && !sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    void deliver(VideoFrame frame) {
        if (enabled()) {
            for (VideoSink s : sinks) {
                s.onFrame(frame);
            }
        }
    }
}
