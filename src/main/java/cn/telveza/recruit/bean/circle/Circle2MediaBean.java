/*
 * Wraps a list of media entries and implements Serializable directly, without the BaseBean parent
 * the other circle beans use. Each MediaBean carries a type code, a URL string and a
 * MediaExpandBean with sizes and a BestFrameUrl string; values are stored and returned as is.
 */
package cn.telveza.recruit.bean.circle;

import java.io.Serializable;
import java.util.List;

public class Circle2MediaBean implements Serializable {

    /**
     * Null until setMedia runs; getMedia returns the same list object, not a copy.
     */
    private List<MediaBean> Media;

    public List<MediaBean> getMedia() {
        return Media;
    }

    public void setMedia(List<MediaBean> Media) {
        this.Media = Media;
    }

    public static class MediaBean implements Serializable{

        private MediaExpandBean MediaExpand;
        private int MediaType;
        private String MediaUrl;

        public MediaExpandBean getMediaExpand() {
            return MediaExpand;
        }

        public int getMediaType() {
            return MediaType;
        }

        public String getMediaUrl() {
            return MediaUrl;
        }

        public void setMediaExpand(MediaExpandBean MediaExpand) {
            this.MediaExpand = MediaExpand;
        }

        public void setMediaType(int MediaType) {
            this.MediaType = MediaType;
        }

        public void setMediaUrl(String MediaUrl) {
            this.MediaUrl = MediaUrl;
        }
    }

    /**
     * Differs from Circle2DetailBean.MediaExpandBean only by BestFrameUrl, yet the two are
     * separate types, so converting between them means copying fields one by one.
     */
    public static class MediaExpandBean implements Serializable{

        private String BestFrameUrl;

        public int getMediaHeight() {
            return MediaHeight;
        }

        public String getBestFrameUrl() {
            return BestFrameUrl;
        }

        public void setBestFrameUrl(String bestFrameUrl) {
            BestFrameUrl = bestFrameUrl;
        }

        /**
         * These ints default to 0, so a missing MediaHeight reads as 0, which callers dividing by
         * it must handle.
         */
        private int MediaHeight;
        private int MediaSize;
        private int MediaTimeLength;
        private int MediaWidth;


        public int getMediaSize() {
            return MediaSize;
        }

        public int getMediaTimeLength() {
            return MediaTimeLength;
        }

        public int getMediaWidth() {
            return MediaWidth;
        }

        public void setMediaHeight(int MediaHeight) {
            this.MediaHeight = MediaHeight;
        }

        public void setMediaSize(int MediaSize) {
            this.MediaSize = MediaSize;
        }

        public void setMediaTimeLength(int MediaTimeLength) {
            this.MediaTimeLength = MediaTimeLength;
        }

        public void setMediaWidth(int MediaWidth) {
            this.MediaWidth = MediaWidth;
        }

    }
}
