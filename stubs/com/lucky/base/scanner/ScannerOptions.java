// Stand-in for the lucky scanner library's ScannerOptions (not served here): only the members this app calls.
// Sizes are in dp (text size in sp) as the callers pass them.
package com.lucky.base.scanner;

public class ScannerOptions {
    public enum LaserStyle {RES_LINE}

    boolean frameCornerInside, tipTextToFrameTop;
    int frameWidth = 240, frameHeight = 240, frameTopMargin, tipTextSize = 13, tipTextColor = 0xFFFFFFFF,
            tipTextToFrameMargin = 20, laserResId, mediaResId, frameOutsideColor = 0x80000000, frameCornerColor = 0xFF00FF00,
            frameStrokeColor;
    String tipText;

    public static class Builder {
        private final ScannerOptions o = new ScannerOptions();

        public Builder setFrameCornerInside(boolean inside) {
            o.frameCornerInside = inside;
            return this;
        }

        public Builder setFrameSize(int width, int height) {
            o.frameWidth = width;
            o.frameHeight = height;
            return this;
        }

        public Builder setTipText(String text) {
            o.tipText = text;
            return this;
        }

        public Builder setTipTextSize(int size) {
            o.tipTextSize = size;
            return this;
        }

        public Builder setTipTextColor(int color) {
            o.tipTextColor = color;
            return this;
        }

        public Builder setTipTextToFrameTop(boolean top) {
            o.tipTextToFrameTop = top;
            return this;
        }

        public Builder setTipTextToFrameMargin(int margin) {
            o.tipTextToFrameMargin = margin;
            return this;
        }

        /**
         * The style argument is ignored here, whereas the library uses the style to decide how the
         * laser is drawn; in this stub any nonzero resId is drawn by the overlay as one image
         * sliding down the frame.
         */
        public Builder setLaserStyle(LaserStyle style, int resId) {
            o.laserResId = resId;
            return this;
        }

        public Builder setMediaResId(int resId) {
            o.mediaResId = resId;
            return this;
        }

        public Builder setFrameOutsideColor(int color) {
            o.frameOutsideColor = color;
            return this;
        }

        public Builder setFrameCornerColor(int color) {
            o.frameCornerColor = color;
            return this;
        }

        public Builder setFrameStrokeColor(int color) {
            o.frameStrokeColor = color;
            return this;
        }

        public Builder setFrameTopMargin(int margin) {
            o.frameTopMargin = margin;
            return this;
        }

        public ScannerOptions build() {
            return o;
        }
    }
}
