// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.room;

/** Room type (meeting or live) and, for a live, what it carries; the codes go to the IM room calls. */
public class RongRTCRoomConfig {
    public enum RoomType {
        NORMAL(0), LIVE(2);

        private final int value;

        RoomType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public enum LiveType {
        AUDIO_VIDEO(0), AUDIO(1);

        private final int value;

        LiveType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private final RoomType roomType;
    private final LiveType liveType;

    private RongRTCRoomConfig(RoomType roomType, LiveType liveType) {
        this.roomType = roomType;
        this.liveType = liveType;
    }

    public RoomType getRoomType() {
        return roomType;
    }

    public LiveType getLiveType() {
        return liveType;
    }

    public static class Builder {
        private RoomType roomType = RoomType.NORMAL;
        private LiveType liveType = LiveType.AUDIO_VIDEO;

        public Builder setRoomType(RoomType roomType) {
            if (roomType != null) {
                this.roomType = roomType;
            }
            return this;
        }

        public Builder setLiveType(LiveType liveType) {
            if (liveType != null) {
                this.liveType = liveType;
            }
            return this;
        }

        public RongRTCRoomConfig build() {
            return new RongRTCRoomConfig(roomType, liveType);
        }
    }
}
