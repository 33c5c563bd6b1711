/*
 * Holds the SDK's settings vocabulary: a Builder that writes audio, video, codec and connection
 * options into the local config adapter obtained from CenterManager, and enums that map named
 * modes, levels and video sizes to the integer codes stored in that config. Builder keeps no
 * settings itself; most setters forward one value and return this for chaining, so the last write
 * to a setting wins. The presets buildDefaultMode and buildMusicMode overwrite what they touch, so
 * call them before individual setters. Most enums pair getValue with a parse method that turns an
 * integer back into a constant, each with its own fallback for unknown codes.
 */
package cn.rongcloud.rtc;

import cn.rongcloud.rtc.config.IRongConfigLocalAdapter;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.RongRTCUtils;

import java.util.Map;

/**
 * RongRTC通用类设置
 *
 */
public class RongRTCConfig {

	/**
	 * Also used by the nested enums when they log a failed or out-of-range parse.
	 */
	private static final String TAG = "RongRTCConfig";

	/**
	 * Every method writes through to localConfigAdapter at once, so there is nothing to commit at
	 * the end; a Builder that is never "built" has still changed the configuration.
	 */
	public static class Builder {

		/**
		 * Fetched once when the Builder is created, so creating a Builder needs
		 * CenterManager.getInstance() to already have a center config to hand out.
		 */
		private IRongConfigLocalAdapter localConfigAdapter = CenterManager.getInstance().getCenterConfig().getLocalConfig();

		/**
		 * Delegates entirely to resetDefaultValue, so which settings count as defaults is decided
		 * by the adapter, not here.
		 */
		private void initDefaultMode() {
			localConfigAdapter.resetDefaultValue();
		}

		/**
		 * Applies a fixed set of literal audio values: stereo, high-pass, pre-amplifier and AGC
		 * on, echo filter off, NS_MODE3 at NS_HIGH, AEC_MODE1 and the MUSIC scenario. Only audio
		 * setters are called, so video and codec settings written earlier are left as they were.
		 */
		private void initMusicMode() {
			//音频配置
			localConfigAdapter.setAudioBitrate(256);
			localConfigAdapter.setAGCCompression(9);
			localConfigAdapter.setAGCTargetdbov(3);
			localConfigAdapter.enableHighPass(true);
			localConfigAdapter.setNoiseSuppression(NSMode.NS_MODE3);
			localConfigAdapter.setNoiseSuppressionLevel(NSLevel.NS_HIGH);
			localConfigAdapter.setEchoCancel(RongRTCConfig.AECMode.AEC_MODE1);
			localConfigAdapter.setAudioSource(0);
			localConfigAdapter.setEchoFilter(false);
			localConfigAdapter.enablePreAmplifier(true);
			localConfigAdapter.setPreAmplifierLevel(1f);
			localConfigAdapter.enableStereo(true);
			localConfigAdapter.enableAGCControl(true);
			localConfigAdapter.setAudioEFCTMode(AudioScenario.MUSIC);
		}

		/**
		 * The returned object has no instance fields; all settings already live in the adapter, so
		 * the result carries nothing.
		 */
		@Deprecated
		public RongRTCConfig build() {
			return new RongRTCConfig();
		}

		/**
		 * 设定为默认模式
		 */
		public void buildDefaultMode(){
			// Returns void, so it ends a setter chain; start a new chain afterwards to adjust
			// individual values on top of the reset.
			initDefaultMode();
		}

		/**
		 * 设置为音乐模式
		 */
		public void buildMusicMode(){
			// Any audio setter called before this is overwritten by the preset, so apply overrides
			// afterwards, e.g. setAudioBitrate after buildMusicMode keeps the custom bitrate.
			initMusicMode();
		}

		/**
		 * 打开后将对音频进行高通滤波。
		 * @param enable
		 * 			true  ：打开 
		 *		    false ：关闭
		 * @return Builder
		 */
		public Builder enableHighPassFilter(boolean enable) {
			localConfigAdapter.enableHighPass(enable);
			return this;
		}

		/**
		 * 此设置不产生任何效果。
		 * @param enable 被忽略
		 * @return Builder
		 */
		public Builder enableAGCLimiter(boolean enable) {
			return this;
		}

		/**
		 * 打开后预先开启音频幅度放大功能
		 * @param enable
		 * 			true  ：打开 
		 *		    false ：关闭
		 * @return Builder
		 */
		public Builder enablePreAmplifier(boolean enable) {
			localConfigAdapter.enablePreAmplifier(enable);
			return this;
		}

		/**
		 * 打开后，使用立体声进行传输
		 * @param enableStereo
		 *            true  : 打开
		 *			  false : 关闭
		 * @return Builder
		 */
		public Builder enableStereo(boolean enableStereo) {
			localConfigAdapter.enableStereo(enableStereo);
			return this;
		}

		/**
		 * 打开后音量增益控制将被激活。
		 * @param enable
		 * 			true  ：打开 
		 *		    false ：关闭
		 * @return Builder
		 */
		public Builder enableAGCControl(boolean enable) {
			localConfigAdapter.enableAGCControl(enable);
			return this;
		}

		/**
		 * 配置音频输入源
		 * @param source 音频输入源
		 * @return Builder
		 */
		public Builder setAudioSource(int source) {
			localConfigAdapter.setAudioSource(source);
			return this;
		}

		/**
		 * 设置噪音抑制模式
		 * @param mode {@link NSMode#NS_MODE1}
		 * @return Builder
		 */
		public Builder setNoiseSuppression(NSMode mode) {
			localConfigAdapter.setNoiseSuppression(mode);
			return this;
		}

		/**
		 * 设置噪音抑制等级
		 * @param level {@link NSLevel}
		 * @return Builder
		 */
		public Builder setNoiseSuppressionLevel(NSLevel level) {
			localConfigAdapter.setNoiseSuppressionLevel(level);
			return this;
		}

		/**
		 * 设置回音消除模式
		 * @param mode {@link AECMode#AEC_MODE1}
		 * @return Builder
		 */
		public Builder setEchoCancel(AECMode mode) {
			localConfigAdapter.setEchoCancel(mode);
			return this;
		}

		/**
		 * 回音过滤开关
		 * @param enable
		 * 			true  ：打开 
		 *		    false ：关闭
		 * @return Builder
		 */
		public Builder enableEchoFilter(boolean enable) {
			localConfigAdapter.setEchoFilter(enable);
			return this;
		}

		/**
		 * 音量提升级别(可用作麦克风增益)
		 * @param level 提升级别
		 * @return Builder
		 */
		public Builder setPreAmplifierLevel(float level) {
			localConfigAdapter.setPreAmplifierLevel(level);
			return this;
		}

		/**
		 * 视频输出格式
		 * 
		 * @param codec
		 *            视频编码格式
		 * @return Builder
		 */
		public Builder videoCodecs(RongRTCVideoCodecs codec) {
			localConfigAdapter.setVideoCodecs(codec);
			return this;
		}

		/**
		 * 视频配置简化接口，同时设置profile、帧率、高和宽
		 * @param videoProfile 视频profile，为空时不做任何设置
		 * @return Builder
		 */
		public Builder setVideoProfile(RongRTCVideoProfile videoProfile) {
			// A null profile leaves every video setting untouched instead of failing.
			if (null == videoProfile)
				return this;

			// Unlike the deprecated videoProfile(), this also stores the profile itself, besides
			// copying its fps, height and width.
			localConfigAdapter.setVideoProfile(videoProfile);
			localConfigAdapter.setVideoFPS(videoProfile.getVideoFps());
			localConfigAdapter.setVideoHeight(videoProfile.getVideoHeight());
			localConfigAdapter.setVideoWidth(videoProfile.getVideoWidth());
			return this;
		}

		/**
		 * 视频发送端帧率
		 *
		 * @param videoFPS
		 *            视频发送端帧率
		 * @return Builder
		 */
		public Builder setVideoFPS(int videoFPS) {
			localConfigAdapter.setVideoFPS(videoFPS);
			return this;
		}

		/**
		 * 视频profile，只设置宽、高和帧率
		 * 
		 * @param videoProfile
		 *         {@link RongRTCVideoProfile}，为空时不做任何设置
		 * @return Builder
		 */
		@Deprecated
		public Builder videoProfile(RongRTCVideoProfile videoProfile) {
			// Copies only width, height and fps; the adapter's stored profile is not updated.
			if (null != videoProfile) {
				localConfigAdapter.setVideoWidth(videoProfile.getVideoWidth());
				localConfigAdapter.setVideoHeight(videoProfile.getVideoHeight());
				localConfigAdapter.setVideoFPS(videoProfile.getVideoFps());
			}
			return this;
		}

		/**
		 * 帧的朝向
		 * 
		 * @param frameOrientation 帧的朝向
		 * @return Builder
		 */
		public Builder setFrameOrientation(int frameOrientation) {
			localConfigAdapter.setFrameOrientation(frameOrientation);
			return this;
		}

		/**
		 * 设置摄像头采集到视频后进行后处理时所需要的帧朝向
		 * 
		 * @param cameraDisplayOrientation 帧朝向
		 * @return Builder
		 */
		public Builder setCameraDisplayOrientation(int cameraDisplayOrientation) {
			localConfigAdapter.setCameraDisplayOrientation(cameraDisplayOrientation);
			return this;
		}

		/**
		 * 打开硬解
		 * 
		 * @param enable
		 *            true ：打开 false ：关闭
		 * @return Builder
		 */
		public Builder enableHardWareDecode(boolean enable) {
			localConfigAdapter.enableHardWareDecode(enable);
			return this;
		}

		/**
		 * 打开硬编
		 * 
		 * @param enable
		 *            true ：打开 false ：关闭
		 * @return Builder
		 */
		public Builder enableHardWareEncode(boolean enable) {
			localConfigAdapter.enableHardWareEncode(enable);
			return this;
		}

		/**
		 * 打开硬编 High Profile
		 * 
		 * @param enable
		 *            true ：打开 false ：关闭
		 * @return Builder
		 */
		public Builder enableHardWareEncodeHighProfile(boolean enable) {
			localConfigAdapter.enableHardWareEncodeHighProfile(enable);
			return this;
		}

		/**
		 * 设置硬编码器进行码率控制的BitRateMode
		 * 
		 * @param rateMode
		 *            {@link VideoBitrateMode}
		 * @return Builder
		 */
		public Builder setHardWareEncodeBitrateMode(VideoBitrateMode rateMode) {
			localConfigAdapter.setEncodeBitRateMode(rateMode);
			return this;
		}

		/**
		 * 设置硬编码器帧率
		 * 
		 * @param frameRate 帧率
		 * @return Builder
		 */
		public Builder setHardWareEncodeFrameRate(int frameRate) {
			localConfigAdapter.setHardWareEncoderFrameRate(frameRate);
			return this;
		}

		/**
		 * 硬编码关键帧间隔，该值会作为硬编码器帧率设置
		 * 
		 * @param keyFrameInterval 关键帧间隔
		 * @return Builder
		 */
		public Builder setHardWareEncodeKeyFrameInterval(int keyFrameInterval) {
			localConfigAdapter.setHardWareEncoderFrameRate(keyFrameInterval);
			return this;
		}

		/**
		 * 自动重连
		 * @param enable
		 *            true ：打开 false ：关闭
		 * @return Builder
		 */
		public Builder enableAutoReconnect(boolean enable) {
			localConfigAdapter.enableAutoReconnect(enable);
			return this;
		}

		/**
		 * 配置硬编输出端视频颜色格式
		 * 
		 * @param hardwareEncodeColor 编码颜色格式
		 * @return Builder
		 */
		public Builder setHardWareEncodeColor(int hardwareEncodeColor) {
			localConfigAdapter.setHardWareEncodeColor(hardwareEncodeColor);
			return this;
		}

		/**
		 * 配置硬解输出端视频颜色格式
		 * 
		 * @param hardwareDecodeColor 解码颜色格式
		 * @return Builder
		 */
		public Builder setHardWareDecodeColor(int hardwareDecodeColor) {
			localConfigAdapter.setHardWareDecodeColor(hardwareDecodeColor);
			return this;
		}

		/**
		 * 设置音频编码码率
		 * 
		 * @param audioBitrate 码率
		 * @return Builder
		 */
		public Builder setAudioBitrate(int audioBitrate) {
			localConfigAdapter.setAudioBitrate(audioBitrate);
			return this;
		}

		/**
		 * 设置音频编码采样率
		 * @param audioSampleRate
		 * @return Builder
		 */
		public Builder setAudioSampleRate(int audioSampleRate) {
			localConfigAdapter.setAudioSampleRate(audioSampleRate);
			return this;
		}

		/**
		 * 设置AGC压缩等级
		 * @param level
		 * @return Builder
		 */
		public Builder setAGCCompression(int level) {
			localConfigAdapter.setAGCCompression(level);
			return this;
		}

		/**
		 * 设置AGC目标等级
		 * @param level
		 * @return Builder
		 */
		public Builder setAGCTargetdbov(int level) {
			localConfigAdapter.setAGCTargetdbov(level);
			return this;
		}

		/**
		 * 是否切到纯音频模式
		 *
		 * @param pure
		 *            true ：打开 false ：关闭
		 * @return Builder
		 */
		public Builder setAudioOnly(boolean pure) {
			localConfigAdapter.setAudioOnly(pure);
			return this;
		}

		/**
		 * 自定义相机参数
		 *
		 * @param customizedCameraParameter 参数键值对
		 * @return Builder
		 */
		public Builder setCustomizedCameraParameter(Map<String, String> customizedCameraParameter) {
			localConfigAdapter.setCustomizedCameraParameter(customizedCameraParameter);
			return this;
		}

		/**
		 * 设置视频的最大码率，单位 Kbps
		 *
		 * @param kbps
		 *            码率
		 * @return
		 */
		public Builder setMaxRate(int kbps) {
			localConfigAdapter.setMaxRate(kbps);
			// Sets a static flag in RongRTCUtils shared by the whole process; nothing in this file
			// sets it back to false, so it stays true even after the Builder is discarded.
			RongRTCUtils.customRate = true;
			return this;
		}

		/**
		 * 设置视频的最小码率，单位 Kbps
		 * 
		 * @param kbps
		 *            码率
		 * @return
		 */
		public Builder setMinRate(int kbps) {
			localConfigAdapter.setMinRate(kbps);
			// Same process-wide flag as setMaxRate, so setting either bound marks the rate as
			// custom.
			RongRTCUtils.customRate = true;
			return this;
		}

		/**
		 * 使用AudioRecord进行录制音频
		 * 
		 * @param enable
		 * @return builder
		 */
		public Builder enableUseAudioRecoder(boolean enable) {
			localConfigAdapter.enableUseAudioRecoder(enable);
			return this;
		}
		
		/**
		 * 使用https请求，但不验证自签名证书
		 * @param enable
		 * @return buidler
		 */
		public Builder enableHttpsSelfCertificate(boolean enable) {
			localConfigAdapter.enableHttpsSelfCertificate(enable);
			return this;
		}

		/**
		 * 是否使用SurfaceTexture模式渲染
		 * @param enable
		 * @return buidler
		 */
		public Builder enableVideoTexture(boolean enable) {
			localConfigAdapter.enableVideoTextureEnable(enable);
			return this;
		}

		/**
		 * 是否订阅微流
		 * @param enable
		 * @return buidler
		 */
		public Builder enableTinyStream(boolean enable) {
			localConfigAdapter.setEnableTinyStream(enable);
			return this;
		}

	}

	/**
	 * Constructor arguments are width, height, fps and label in that order; e.g.
	 * RONGRTC_VIDEO_PROFILE_360P_30f_2 has width 368, height 640 and fps 30. No two constants
	 * share the same width, height and fps.
	 */
	public static enum RongRTCVideoProfile {
		/**
		 * 无效设置
		 */
		RONGRTC_VIDEO_PROFILE_INVALID(0, 0, 0, ""),
		RONGRTC_VIDEO_PROFILE_144P_15f_2(144, 176, 15,"VD_144x176_15f"),
		RONGRTC_VIDEO_PROFILE_144P_24f_2(144, 176, 24,"VD_144x176_24f"),
		RONGRTC_VIDEO_PROFILE_144P_30f_2(144, 176, 30,"VD_144x176_30f"),
		RONGRTC_VIDEO_PROFILE_144P_15f(144, 256, 15,"VD_144x256_15f"),
		RONGRTC_VIDEO_PROFILE_144P_24f(144, 256, 24,"VD_144x256_24f"),
		RONGRTC_VIDEO_PROFILE_144P_30f(144, 256, 30,"VD_144x256_30f"),
		RONGRTC_VIDEO_PROFILE_240P_15f_1(240, 240, 15,"VD_240x240_15f"),
		RONGRTC_VIDEO_PROFILE_240P_24f_1(240, 240, 24,"VD_240x240_24f"),
		RONGRTC_VIDEO_PROFILE_240P_30f_1(240, 240, 30,"VD_240x240_30f"),
		RONGRTC_VIDEO_PROFILE_240P_15f(240, 320, 15,"VD_240x320_15f"),
		RONGRTC_VIDEO_PROFILE_240P_24f(240, 320, 24,"VD_240x320_24f"),
		RONGRTC_VIDEO_PROFILE_240P_30f(240, 320, 30,"VD_240x320_30f"),
		RONGRTC_VIDEO_PROFILE_360P_15f_1(368, 480, 15,"VD_360x480_15f"),
		RONGRTC_VIDEO_PROFILE_360P_24f_1(368, 480, 24,"VD_360x480_24f"),
		RONGRTC_VIDEO_PROFILE_360P_30f_1(368, 480, 30,"VD_360x480_30f"),
		RONGRTC_VIDEO_PROFILE_360P_15f_3(360, 640, 15,"VD_360x640_15f"),
		RONGRTC_VIDEO_PROFILE_360P_24f_3(360, 640, 24,"VD_360x640_24f"),
		RONGRTC_VIDEO_PROFILE_360P_30f_3(360, 640, 30,"VD_360x640_30f"),
		RONGRTC_VIDEO_PROFILE_360P_15f_2(368, 640, 15,"VD_368x640_15f"),
		RONGRTC_VIDEO_PROFILE_360P_24f_2(368, 640, 24,"VD_368x640_24f"),
		RONGRTC_VIDEO_PROFILE_360P_30f_2(368, 640, 30,"VD_368x640_30f"),
		RONGRTC_VIDEO_PROFILE_480P_15f_1(480, 640, 15,"VD_480x640_15f"),
		RONGRTC_VIDEO_PROFILE_480P_24f_1(480, 640, 24,"VD_480x640_24f"),
		RONGRTC_VIDEO_PROFILE_480P_30f_1(480, 640, 30,"VD_480x640_30f"),
		RONGRTC_VIDEO_PROFILE_480P_15f_2(480, 720, 15,"VD_480x720_15f"),
		RONGRTC_VIDEO_PROFILE_480P_24f_2(480, 720, 24,"VD_480x720_24f"),
		RONGRTC_VIDEO_PROFILE_480P_30f_2(480, 720, 30,"VD_480x720_30f"),
		RONGRTC_VIDEO_PROFILE_480P_15f_3(480, 854, 15,"VD_480x854_15f"),
		RONGRTC_VIDEO_PROFILE_480P_24f_3(480, 854, 24,"VD_480x854_24f"),
		RONGRTC_VIDEO_PROFILE_480P_30f_3(480, 854, 30,"VD_480x854_30f"),
		RONGRTC_VIDEO_PROFILE_720P_15f(720, 1280, 15,"VD_720x1280_15f"),
		RONGRTC_VIDEO_PROFILE_720P_24f(720, 1280, 24,"VD_720x1280_24f"),
		RONGRTC_VIDEO_PROFILE_720P_30f(720, 1280, 30,"VD_720x1280_30f"),
		RONGRTC_VIDEO_PROFILE_1080P_15f(1088, 1920, 15,"VD_1080x1920_15f"),
		RONGRTC_VIDEO_PROFILE_1080P_24f(1088, 1920, 24,"VD_1080x1920_24f"),
		RONGRTC_VIDEO_PROFILE_1080P_30f(1088, 1920, 30,"VD_1080x1920_30f");

		private int videoWidth;
		private int videoHeight;
		private int videoFps;
		private String label;

		public String getLabel() {
			return label;
		}

		private RongRTCVideoProfile(int videoWidth, int videoHeight, int videoFps,String label) {
			this.videoWidth = videoWidth;
			this.videoHeight = videoHeight;
			this.videoFps = videoFps;
			this.label = label;
		}

		public int getVideoFps() {
			return videoFps;
		}

		public int getVideoHeight() {
			return videoHeight;
		}

		public int getVideoWidth() {
			return videoWidth;
		}

		public static RongRTCVideoProfile parseVideoProfile(int width, int height, int fps) {
			// Linear scan in declaration order comparing all three fields exactly; e.g. (368, 640,
			// 30) returns RONGRTC_VIDEO_PROFILE_360P_30f_2, while (368, 640, 25) matches nothing.
			for (RongRTCVideoProfile videoProfile : values()) {
				if (videoProfile.videoHeight == height && videoProfile.videoWidth == width
						&& videoProfile.videoFps == fps)
					return videoProfile;
			}

			FinLog.w(TAG, "parse video failed for width:" + width + " height:" + height + " fps:" + fps);
			// Never returns null: an unmatched triple is logged and mapped to
			// RONGRTC_VIDEO_PROFILE_INVALID, and (0, 0, 0) reaches that constant through the loop
			// without a warning.
			return RONGRTC_VIDEO_PROFILE_INVALID;
		}

		public static RongRTCVideoProfile getRongRTCVideoProfile(String label) {
			for (RongRTCVideoProfile videoProfile1 : values()) {
				// Exact, case-sensitive label match; a null or unknown label returns null, so
				// callers must check the result, unlike parseVideoProfile.
				if (videoProfile1.label.equals(label)) return videoProfile1;
			}
			return null;
		}
	}

	/** 噪音抑制等级 */
	public static enum NSLevel {
		/** 低 */
		NS_LOW(0),
		/** 中等 */
		NS_MODERATE(1),
		/** 高 */
		NS_HIGH(2),
		/** 最高 */
		NS_VERYHIGH(3);

		private int value;

		private NSLevel(int value) {
			this.value = value;
		}

		/**
		 * Turns a stored integer back into a level; 0 to 3 map one-to-one onto the constants'
		 * values.
		 */
		public static NSLevel parseValue(int value) {
			switch (value) {
			case 0: {
				return RongRTCConfig.NSLevel.NS_LOW;
			}
			case 1: {
				return RongRTCConfig.NSLevel.NS_MODERATE;
			}
			case 2: {
				return RongRTCConfig.NSLevel.NS_HIGH;
			}
			case 3: {
				return RongRTCConfig.NSLevel.NS_VERYHIGH;
			}
			// Any other value, e.g. 7 or -1, is logged and falls back to NS_MODERATE, not to the
			// lowest level.
			default:
				FinLog.w(TAG, "RongRTCNSLEVEL parse value overflow");
				return RongRTCConfig.NSLevel.NS_MODERATE;
			}
		}

		public int getValue() {
			return this.value;
		}

	}

	/** 噪音抑制模式 */
	public static enum NSMode {
		NS_MODE0(0),
		NS_MODE1(1),
		NS_MODE2(2),
		NS_MODE3(3);

		private int value;

		private NSMode(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public static NSMode parseValue(int code) {
			switch (code) {
			case 0:
				return RongRTCConfig.NSMode.NS_MODE0;
			case 1:
				return RongRTCConfig.NSMode.NS_MODE1;
			case 2:
				return RongRTCConfig.NSMode.NS_MODE2;
			case 3:
				return RongRTCConfig.NSMode.NS_MODE3;
			// Unknown codes fall back to NS_MODE0 silently, with no log unlike NSLevel.
			default:
				return RongRTCConfig.NSMode.NS_MODE0;
			}
		}

	}

	/** 回音消除模式 */
	public static enum AECMode {
		AEC_MODE0(0),
		AEC_MODE1(1),
		AEC_MODE2(2);

		private int value;

		private AECMode(int value) {
			this.value = value;
		}

		public static AECMode parseValue(int code) {
			switch (code) {
			case 1:
				return RongRTCConfig.AECMode.AEC_MODE1;
			case 2:
				return RongRTCConfig.AECMode.AEC_MODE2;
			// Both 0 and any unknown code give AEC_MODE0, so a bad code cannot be told apart from
			// an explicit 0.
			default:
				return RongRTCConfig.AECMode.AEC_MODE0;
			}
		}

		public int getValue() {
			return this.value;
		}

	}

	public static enum AudioScenario {
		MUSIC(1), DEFAULT(0);
		private int value;

		AudioScenario(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		/**
		 * Overloads the built-in valueOf(String) with an integer lookup; an unknown value returns
		 * null instead of throwing, e.g. valueOf(2) is null.
		 */
		public static AudioScenario valueOf(int value) {
			for (AudioScenario audioScenario : values()) {
				if (audioScenario.value == value) return audioScenario;
			}

			return null;
		}
	}

	/**
	 * 硬编码码率控制模式：CQ、VBR、CBR
	 */
	public static enum VideoBitrateMode {
		CQ(0), VBR(1), CBR(2);
		private int value;

		private VideoBitrateMode(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public static VideoBitrateMode valueOf(int value) {
			switch (value) {
			case 0:
				return CQ;
			case 1:
				return VBR;
			// Every value other than 0 and 1, including negatives, maps to CBR; e.g. valueOf(5)
			// returns CBR.
			default:
				return CBR;
			}
		}
	}

	/**
	 * 视频输出编码格式
	 */
	public static enum RongRTCVideoCodecs {
		/** vp8  */
		VP8(0),
		/** h264 */
		H264(1);
		private int val;

		private RongRTCVideoCodecs(int value) {
			this.val = value;
		}

		/**
		 * The numeric code stored in the config: 0 for VP8, 1 for H264; there is no reverse
		 * lookup.
		 */
		public int getVideoCodec() {
			return this.val;
		}
	}
	
	public static enum RoomType {
		NORMAL(0), LIVE(1);
		private int roomType;
		
		private RoomType(int roomType) {
			this.roomType = roomType;
		}
		
		/**
		 * Numeric code for the room type: 0 for NORMAL, 1 for LIVE.
		 */
		public int getRoomType() {
			return this.roomType;
		}
	}

}
