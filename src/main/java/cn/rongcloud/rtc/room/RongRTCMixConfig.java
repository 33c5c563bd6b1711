/*
 * Describes a server-side mixed-stream layout: output media settings (normal and tiny video
 * layouts, render mode, audio bitrate), an optional list of per-user rectangles, the host user id,
 * a version and a layout mode. The same object tree is serialized two ways. Gson builds the JSON
 * request body using the @SerializedName keys, and Parcelable carries the tree between Android
 * components. Enum choices are stored as int fields so both forms hold plain numbers, and each
 * enum's valueOf falls back to a default for unknown numbers. In every nested class, writeToParcel
 * and the Parcel constructor must handle fields in the same order.
 */
package cn.rongcloud.rtc.room;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 旁路直播配置 config
 */
public class RongRTCMixConfig implements Parcelable {
    public static final Creator<RongRTCMixConfig> CREATOR = new Creator<RongRTCMixConfig>() {
        @Override
        public RongRTCMixConfig createFromParcel(Parcel in) {
            return new RongRTCMixConfig(in);
        }

        @Override
        public RongRTCMixConfig[] newArray(int size) {
            return new RongRTCMixConfig[size];
        }
    };
    /**
     * Gson writes these fields under "output", "input" and "host_user_id"; version and mode use
     * their field names.
     */
    @SerializedName("output")
    private MediaConfig mediaConfig;
    @SerializedName("input")
    private CustomLayoutList customLayouts;
    @SerializedName("host_user_id")
    private String hostUserId;
    /**
     * Stays 1 for new objects because there is no setter; only the Parcel constructor can restore
     * another value.
     */
    private int version = 1;
    /**
     * Stored as an int so Gson writes a number; new configs start in SUSPENSION mode (value 2).
     */
    private int mode = MixLayoutMode.SUSPENSION.getValue();

    /**
     * 创建默认配置对象
     */
    public RongRTCMixConfig() {
    }

    /**
     * 获取自定义布局配置，业务无需关注
     *
     * @return 自定义布局列表，未设置时为 null
     */
    public List<CustomLayoutList.CustomLayout> getCustomLayouts() {
        // Unwraps the list held by the package-private wrapper, and returns null if
        // setCustomLayouts was never called.
        return customLayouts != null ? customLayouts.getCustomLayouts() : null;
    }

    /**
     * 获取主播id
     *
     * @return 主播id
     */
    public String getHostUserId() {
        return hostUserId;
    }

    /**
     * 获取混流模式
     *
     * @return
     */
    public MixLayoutMode getLayoutMode() {
        return MixLayoutMode.valueOf(mode);
    }

    /**
     * 获取旁路的媒体配置
     *
     * @return 媒体配置
     */
    public MediaConfig getMediaConfig() {
        return mediaConfig;
    }

    public int getVersion() {
        return version;
    }

    /**
     * 自定义布局配置，业务无需关注
     *
     * @param customLayouts
     */
    public void setCustomLayouts(List<CustomLayoutList.CustomLayout> customLayouts) {
        // Always creates a wrapper, even for a null list. After setCustomLayouts(null), Gson
        // therefore writes "input" as an empty object rather than leaving it out.
        this.customLayouts = new CustomLayoutList(customLayouts);
    }

    /**
     * 配置主播 id
     *
     * @param hostUserId
     */
    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    /**
     * 设置混流模式
     *
     * @param layoutMode
     */
    public void setLayoutMode(MixLayoutMode layoutMode) {
        // layoutMode must be non-null, because getValue() is called on it directly.
        this.mode = layoutMode.getValue();
    }

    /**
     * 配置输出媒体属性
     *
     * @param mediaConfig 媒体属性
     */
    public void setMediaConfig(MediaConfig mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    /**
     * 数据封装进 parcel
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is version, mode, host id, media config, custom layouts, and the Parcel
        // constructor reads them back in this order.
        dest.writeInt(this.version);
        dest.writeInt(this.mode);
        dest.writeString(this.hostUserId);
        // writeParcelable records null with a marker, so a null media config or layout list reads
        // back as null.
        dest.writeParcelable(this.mediaConfig, flags);
        dest.writeParcelable(this.customLayouts, flags);
    }

    protected RongRTCMixConfig(Parcel in) {
        this.version = in.readInt();
        this.mode = in.readInt();
        this.hostUserId = in.readString();
        this.mediaConfig = in.readParcelable(MediaConfig.class.getClassLoader());
        this.customLayouts = in.readParcelable(CustomLayoutList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 混流模式
     */
    public enum MixLayoutMode {
        /**
         * 自定义混流
         */
        CUSTOM(1),
        /**
         * 悬浮窗混流
         */
        SUSPENSION(2),
        /**
         * 自适应窗口混流
         */
        ADAPTIVE(3);

        private int value;

        MixLayoutMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static MixLayoutMode valueOf(@IntRange(from = 1, to = 3) int type) {
            MixLayoutMode[] mixModes = values();
            for (MixLayoutMode mode : mixModes) {
                if (mode.value == type) {
                    return mode;
                }
            }
            return SUSPENSION;
        }
    }

    /**
     * 画面裁剪模式
     */
    public enum VideoRenderMode {
        /**
         * 按比例裁剪画面
         */
        CROP(1),
        /**
         * 按比例完整展示画面
         */
        WHOLE(2);
        private int value;

        VideoRenderMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unmatched values, for example 0, fall back to WHOLE.
         */
        public static VideoRenderMode valueOf(@IntRange(from = 1, to = 2) int mode) {
            VideoRenderMode[] modes = values();
            for (VideoRenderMode videoRenderMode : modes) {
                if (videoRenderMode.value == mode) {
                    return videoRenderMode;
                }
            }
            return WHOLE;
        }
    }

    /**
     * Wrapper that makes the JSON "input" value an object whose "video" key holds the layout
     * array.
     */
    static class CustomLayoutList implements Parcelable {
        public static final Creator<CustomLayoutList> CREATOR = new Creator<CustomLayoutList>() {
            @Override
            public CustomLayoutList createFromParcel(Parcel in) {
                return new CustomLayoutList(in);
            }

            @Override
            public CustomLayoutList[] newArray(int size) {
                return new CustomLayoutList[size];
            }
        };
        @SerializedName("video")
        private List<CustomLayout> customLayouts;

        public CustomLayoutList(List<CustomLayout> customLayouts) {
            this.customLayouts = customLayouts;
        }

        public List<CustomLayout> getCustomLayouts() {
            return customLayouts;
        }

        public void setCustomLayouts(List<CustomLayout> customLayouts) {
            this.customLayouts = customLayouts;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes a -1 count for a null list, and createTypedArrayList returns
            // null for it, so a null list survives the round trip.
            dest.writeTypedList(this.customLayouts);
        }

        public CustomLayoutList() {
        }

        protected CustomLayoutList(Parcel in) {
            this.customLayouts = in.createTypedArrayList(CustomLayout.CREATOR);
        }

        /**
         * One user's rectangle in the mixed picture. Gson writes the user id as "user_id" and x,
         * y, width and height by their field names; all four numbers start at 0.
         */
        public static class CustomLayout implements Parcelable {
            public static final Creator<CustomLayout> CREATOR = new Creator<CustomLayout>() {
                @Override
                public CustomLayout createFromParcel(Parcel in) {
                    return new CustomLayout(in);
                }

                @Override
                public CustomLayout[] newArray(int size) {
                    return new CustomLayout[size];
                }
            };
            @SerializedName("user_id")
            private String userId;
            private int x;
            private int y;
            private int width;
            private int height;

            public CustomLayout() {
            }

            public int getHeight() {
                return height;
            }

            public String getUserId() {
                return userId;
            }

            public int getWidth() {
                return width;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setX(int x) {
                this.x = x;
            }

            public void setY(int y) {
                this.y = y;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order is user id, x, y, width, height, matching the Parcel constructor
                // below.
                dest.writeString(this.userId);
                dest.writeInt(this.x);
                dest.writeInt(this.y);
                dest.writeInt(this.width);
                dest.writeInt(this.height);
            }

            protected CustomLayout(Parcel in) {
                this.userId = in.readString();
                this.x = in.readInt();
                this.y = in.readInt();
                this.width = in.readInt();
                this.height = in.readInt();
            }
        }
    }

    /**
     * 媒体配置
     */
    public static class MediaConfig implements Parcelable {
        public static final Creator<MediaConfig> CREATOR = new Creator<MediaConfig>() {
            @Override
            public MediaConfig createFromParcel(Parcel in) {
                return new MediaConfig(in);
            }

            @Override
            public MediaConfig[] newArray(int size) {
                return new MediaConfig[size];
            }
        };
        /**
         * Gson writes these under "video" and "audio". Audio starts null and Gson drops null
         * fields, so "audio" appears only after setAudioConfig.
         */
        @SerializedName("video")
        private VideoConfig videoConfig;
        @SerializedName("audio")
        private AudioConfig audioConfig = null;

        public MediaConfig() {
        }

        /**
         * 获取音频配置
         *
         * @return 音频配置
         */
        public AudioConfig getAudioConfig() {
            return audioConfig;
        }

        /**
         * 获取视频配置
         *
         * @return
         */
        public VideoConfig getVideoConfig() {
            return videoConfig;
        }

        public void setAudioConfig(AudioConfig audioConfig) {
            this.audioConfig = audioConfig;
        }

        public void setVideoConfig(VideoConfig videoConfig) {
            this.videoConfig = videoConfig;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Video is written before audio, and the Parcel constructor reads them in the same
            // order; either may be null.
            dest.writeParcelable(this.videoConfig, flags);
            dest.writeParcelable(this.audioConfig, flags);
        }

        protected MediaConfig(Parcel in) {
            this.videoConfig = in.readParcelable(VideoConfig.class.getClassLoader());
            this.audioConfig = in.readParcelable(AudioConfig.class.getClassLoader());
        }

        /**
         * 视频配置
         */
        public static class VideoConfig implements Parcelable {
            public static final Creator<VideoConfig> CREATOR = new Creator<VideoConfig>() {
                @Override
                public VideoConfig createFromParcel(Parcel in) {
                    return new VideoConfig(in);
                }

                @Override
                public VideoConfig[] newArray(int size) {
                    return new VideoConfig[size];
                }
            };
            /**
             * The normal layout goes under "normal", the tiny layout under "tiny" and the
             * extension under "exparams". Unset parts are null and left out of the JSON.
             */
            @SerializedName("normal")
            private VideoLayout videoLayout;
            @SerializedName("tiny")
            private VideoLayout tinyVideoLayout;
            @SerializedName("exparams")
            private VideoExtend extend;

            public VideoConfig() {
            }

            /**
             * 获取视频扩展参数
             *
             * @return 扩展参数
             */
            public VideoExtend getExtend() {
                return extend;
            }

            /**
             * 获取小流配置
             *
             * @return
             */
            public VideoLayout getTinyVideoLayout() {
                return tinyVideoLayout;
            }

            /**
             * 获取大流配置
             *
             * @return
             */
            public VideoLayout getVideoLayout() {
                return videoLayout;
            }

            public void setExtend(VideoExtend extend) {
                this.extend = extend;
            }

            public void setTinyVideoLayout(VideoLayout tinyVideoLayout) {
                this.tinyVideoLayout = tinyVideoLayout;
            }

            public void setVideoLayout(VideoLayout videoLayout) {
                this.videoLayout = videoLayout;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order is normal layout, tiny layout, extension, matching the Parcel constructor.
                dest.writeParcelable(this.videoLayout, flags);
                dest.writeParcelable(this.tinyVideoLayout, flags);
                dest.writeParcelable(this.extend, flags);
            }

            protected VideoConfig(Parcel in) {
                this.videoLayout = in.readParcelable(VideoLayout.class.getClassLoader());
                this.tinyVideoLayout = in.readParcelable(VideoLayout.class.getClassLoader());
                this.extend = in.readParcelable(VideoExtend.class.getClassLoader());
            }

            /**
             * 扩展参数
             */
            public static class VideoExtend implements Parcelable {
                public static final Creator<VideoExtend> CREATOR = new Creator<VideoExtend>() {
                    @Override
                    public VideoExtend createFromParcel(Parcel in) {
                        return new VideoExtend(in);
                    }

                    @Override
                    public VideoExtend[] newArray(int size) {
                        return new VideoExtend[size];
                    }
                };
                /**
                 * Kept as an int so Gson writes "renderMode" as a number.
                 */
                private int renderMode = VideoRenderMode.WHOLE.value;

                /**
                 * The mode must be non-null, because its value is read directly.
                 */
                public VideoExtend(VideoRenderMode renderMode) {
                    this.renderMode = renderMode.value;
                }

                /**
                 * Converts the stored int back, so a value from a Parcel other than 1 or 2 comes
                 * back as WHOLE.
                 */
                public VideoRenderMode getRenderMode() {
                    return VideoRenderMode.valueOf(renderMode);
                }

                public void setRenderMode(VideoRenderMode renderMode) {
                    this.renderMode = renderMode.value;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.renderMode);
                }

                protected VideoExtend(Parcel in) {
                    this.renderMode = in.readInt();
                }
            }

            /**
             * 视频布局配置
             */
            public static class VideoLayout implements Parcelable {
                public static final Creator<VideoLayout> CREATOR = new Creator<VideoLayout>() {
                    @Override
                    public VideoLayout createFromParcel(Parcel in) {
                        return new VideoLayout(in);
                    }

                    @Override
                    public VideoLayout[] newArray(int size) {
                        return new VideoLayout[size];
                    }
                };
                /**
                 * 输出宽
                 */
                private int width;
                /**
                 * 输出高
                 */
                private int height;

                /**
                 * 帧率
                 */
                private int fps;
                /**
                 * bitrate
                 */
                private int bitrate;

                /**
                 * Width, height, fps and bitrate all start at 0 until their setters are called;
                 * Gson writes them under their field names.
                 */
                public VideoLayout() {
                }

                /**
                 * 获取码率
                 *
                 * @return 码率
                 */
                public int getBitrate() {
                    return bitrate;
                }

                /**
                 * 获取帧率
                 *
                 * @return
                 */
                public int getFps() {
                    return fps;
                }

                /**
                 * 获取高
                 *
                 * @return 高
                 */
                public int getHeight() {
                    return height;
                }

                /**
                 * 获取宽
                 *
                 * @return
                 */
                public int getWidth() {
                    return width;
                }

                public void setBitrate(int bitrate) {
                    this.bitrate = bitrate;
                }

                public void setFps(int fps) {
                    this.fps = fps;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Order is width, height, fps, bitrate, and the Parcel constructor reads in
                    // the same order.
                    dest.writeInt(this.width);
                    dest.writeInt(this.height);
                    dest.writeInt(this.fps);
                    dest.writeInt(this.bitrate);
                }

                protected VideoLayout(Parcel in) {
                    this.width = in.readInt();
                    this.height = in.readInt();
                    this.fps = in.readInt();
                    this.bitrate = in.readInt();
                }
            }
        }

        /**
         * 音频配置
         */
        public static class AudioConfig implements Parcelable {
            public static final Creator<AudioConfig> CREATOR = new Creator<AudioConfig>() {
                @Override
                public AudioConfig createFromParcel(Parcel in) {
                    return new AudioConfig(in);
                }

                @Override
                public AudioConfig[] newArray(int size) {
                    return new AudioConfig[size];
                }
            };
            /**
             * Audio bitrate, sent by Gson as "bitrate"; it is 0 when set through the no-argument
             * constructor and never changed.
             */
            private int bitrate;

            public AudioConfig() {
            }

            /**
             * 获取码率信息
             *
             * @return 音频码率
             */
            public int getBitrate() {
                return bitrate;
            }

            public void setBitrate(int bitrate) {
                this.bitrate = bitrate;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.bitrate);
            }

            public AudioConfig(int bitrate) {
                this.bitrate = bitrate;
            }

            protected AudioConfig(Parcel in) {
                this.bitrate = in.readInt();
            }
        }
    }
}
