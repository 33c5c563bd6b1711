/*
 * Holds the look and decode settings that ScannerView reads straight from these package-private
 * fields. A Builder fills one instance setter by setter, and build hands it out. Fields left
 * untouched keep the defaults below. A zero resource id means none, and a zero frame size lets the
 * view size the frame itself.
 */
package cn.telveza.recruit.ui.comm.scan.tools;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

/**
 * ScannerView 的外观与识别设置，由 Builder 生成。尺寸：frame 为 px，文字为 sp，其余长度为 dp
 */
public final class ScannerOptions {

    public enum LaserStyle {
        /** 扫描线为一张图片 */
        RES_LINE
    }

    /**
     * Zero, the default, lets ScannerView size the frame itself: two thirds of the view's shorter
     * side, with a height equal to the width. Larger values are capped at the view's size.
     */
    int frameWidth;
    int frameHeight;
    String tipText;
    int tipTextSize = 15;
    int tipTextColor = 0xFFFFFFFF;
    /**
     * False puts the tip below the frame, true puts it above.
     */
    boolean tipTextToFrameTop;
    int tipTextToFrameMargin = 20;
    LaserStyle laserStyle = LaserStyle.RES_LINE;
    /**
     * 0 means no laser drawable, and ScannerView then draws no laser at all.
     */
    int laserLineResId;
    int mediaResId;
    /**
     * Colours are ARGB; this default is black at alpha 0x60, a dimmed mask around the frame.
     */
    int frameOutsideColor = 0x60000000;
    int frameCornerColor = 0xFF00FF00;
    int frameCornerLength = 15;
    int frameCornerWidth = 2;
    int frameStrokeColor = 0xFFFFFFFF;
    /**
     * CameraManager raises values below 1 to 1. A ratio of 2.0 decodes only the centre half of
     * each frame's width and height.
     */
    double cameraZoomRatio = 1.0d;
    boolean laserMoveFullScreen;
    int laserMoveSpeed = 6;
    /**
     * Eight formats by default. A DecodeThread given a non-empty set limits ZXing to these
     * formats.
     */
    private final Collection<BarcodeFormat> decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39);

    private ScannerOptions() {
    }

    public Collection<BarcodeFormat> getDecodeFormats() {
        return decodeFormats;
    }

    /**
     * A successful scan also hands back a small picture of the frame.
     */
    public boolean isCreateQrThumbnail() {
        return true;
    }

    public static final class Builder {
        /**
         * Every setter writes into this one instance, and build returns it rather than a copy.
         */
        private final ScannerOptions options = new ScannerOptions();

        public Builder setFrameSize(int width, int height) {
            options.frameWidth = width;
            options.frameHeight = height;
            return this;
        }

        public Builder setTipText(String tipText) {
            options.tipText = tipText;
            return this;
        }

        public Builder setTipTextSize(int sp) {
            options.tipTextSize = sp;
            return this;
        }

        public Builder setTipTextColor(int color) {
            options.tipTextColor = color;
            return this;
        }

        public Builder setTipTextToFrameTop(boolean toFrameTop) {
            options.tipTextToFrameTop = toFrameTop;
            return this;
        }

        public Builder setTipTextToFrameMargin(int dp) {
            options.tipTextToFrameMargin = dp;
            return this;
        }

        public Builder setLaserStyle(LaserStyle style, int resId) {
            options.laserStyle = style;
            options.laserLineResId = resId;
            return this;
        }

        /** The sound played on a successful scan (raw resource). */
        public Builder setMediaResId(int resId) {
            options.mediaResId = resId;
            return this;
        }

        public Builder setFrameOutsideColor(int color) {
            options.frameOutsideColor = color;
            return this;
        }

        public Builder setFrameCornerColor(int color) {
            options.frameCornerColor = color;
            return this;
        }

        public Builder setFrameCornerLength(int dp) {
            options.frameCornerLength = dp;
            return this;
        }

        public Builder setFrameCornerWidth(int dp) {
            options.frameCornerWidth = dp;
            return this;
        }

        public Builder setFrameStrokeColor(int color) {
            options.frameStrokeColor = color;
            return this;
        }

        public Builder setCameraZoomRatio(double ratio) {
            options.cameraZoomRatio = ratio;
            return this;
        }

        /** The laser sweeps the whole view instead of the frame only. */
        public Builder setLaserMoveFullScreen(boolean fullScreen) {
            options.laserMoveFullScreen = fullScreen;
            return this;
        }

        /** px per animation step (about 60 steps a second). */
        public Builder setLaserMoveSpeed(int speed) {
            options.laserMoveSpeed = speed;
            return this;
        }

        public ScannerOptions build() {
            return options;
        }
    }
}
