/*
 * Describes one media item by a URL and an integer type, with a nested MediaExpandBean that adds
 * height, width, size, time length and a frame image URL. The classes only hold values. Nothing
 * interprets MediaType or checks that the expand data matches the URL. MediaExpandBean can only be
 * built with a size and a time length, so its other fields start at 0 or null until their setters
 * run.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {
    private String MediaUrl;
    private int MediaType;
    private MediaExpandBean MediaExpand;

    public MediaExpandBean getMediaExpand() {
        return MediaExpand;
    }

    public int getMediaType() {
        return MediaType;
    }

    public String getMediaUrl() {
        return MediaUrl;
    }

    public void setMediaExpand(MediaExpandBean mediaExpand) {
        MediaExpand = mediaExpand;
    }

    public void setMediaType(int mediaType) {
        MediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        MediaUrl = mediaUrl;
    }

    /**
     * The sample lists only height, width and frame URL. MediaSize and MediaTimeLength are extra
     * fields, first set through the constructor.
     */
    public static class MediaExpandBean implements Serializable {
        /**
         * MediaHeight : 1
         * MediaWidth : 1
         * BestFrameUrl : string
         */

        public MediaExpandBean(int mediaSize, int mediaTimeLength) {
            // No no-argument constructor is declared, so new MediaExpandBean() does not compile,
            // and every instance starts from these two values.
            MediaSize = mediaSize;
            MediaTimeLength = mediaTimeLength;
        }

        private int MediaHeight;
        private int MediaWidth;
        private int MediaSize;
        private int MediaTimeLength;
        private String BestFrameUrl;

        public String getBestFrameUrl() {
            return BestFrameUrl;
        }

        public int getMediaHeight() {
            return MediaHeight;
        }

        public int getMediaSize() {
            return MediaSize;
        }

        public int getMediaTimeLength() {
            return MediaTimeLength;
        }

        public int getMediaWidth() {
            return MediaWidth;
        }

        public void setBestFrameUrl(String bestFrameUrl) {
            BestFrameUrl = bestFrameUrl;
        }

        public void setMediaHeight(int mediaHeight) {
            MediaHeight = mediaHeight;
        }

        public void setMediaSize(int mediaSize) {
            MediaSize = mediaSize;
        }

        public void setMediaTimeLength(int mediaTimeLength) {
            MediaTimeLength = mediaTimeLength;
        }

        public void setMediaWidth(int mediaWidth) {
            MediaWidth = mediaWidth;
        }
    }
}
