// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core.rongRTC;

import android.media.AudioManager;

import cn.rongcloud.rtc.RongRTCConfig;

import java.util.Map;

/** Device settings the capture and codecs of the stand-in read; only texture use and play mode matter here. */
public class DevicesUtils {
    public enum AudioPlayMode { SPEEK, MUSIC }

    private static boolean texture = true;
    private static AudioPlayMode playMode = AudioPlayMode.SPEEK;

    public static boolean isTexture() {
        return texture;
    }

    public static void setTexture(boolean isTexture) {
        texture = isTexture;
    }

    public static void setPlayMode(AudioPlayMode mode) {
        playMode = mode;
    }

    public static int getAudioMode() {
        return playMode == AudioPlayMode.MUSIC ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION;
    }

    public static void setHighProfile(boolean highProfile) {
    }

    public static void setEnCodeColor(int color) {
    }

    public static void setDeCodeColor(int color) {
    }

    public static void setEnCodeBitRateMode(RongRTCConfig.VideoBitrateMode mode) {
    }

    public static void setUseAudioRecoder(boolean use) {
    }

    public static void setAudioSource(int source) {
    }

    public static void setAudioSampleRate(int sampleRate) {
    }

    public static void setAudioStereo(boolean stereo) {
    }

    public static void setAudioBitRate(int bitRate) {
    }

    public static void setCustomizedCameraParameter(Map<String, String> parameters) {
    }
}
