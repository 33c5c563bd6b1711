/*
 * Holds a list of recruitment meetings, each with a name, a PK_SAID key, a link URL, three poster
 * image URLs, and both a State string and a Status int. The class also defines the int state codes
 * 0 to 4.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 招聘会
 */
public class RecruitMeetingBean extends BaseBean {
    /**
     * Five distinct int codes from 0 to 4, matching the int type of DataBean.Status; a Status
     * outside 0 to 4 matches none of them.
     */
    public static final int PROCESSING = 0;
    public static final int PAUSED = 1;
    public static final int ENDED = 2;
    public static final int CLOSED = 3;
    public static final int WILL_BEGIN = 4;

    /**
     * Null until set, so callers check it before iterating.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String LinkUrl;
        private String Name;
        private String PK_SAID;
        /**
         * Three separate poster URLs, one per cover variant named in the field; each may be null
         * on its own, so pick one and fall back as needed.
         */
        private String PosterCoverAPPFirstPageImgURL;
        private String PosterCoverAPPImgURL;
        private String PosterCoverPCImgURL;
        /**
         * State is a string and Status an int code; they are set separately, and nothing here
         * keeps them in step.
         */
        private String State;
        private int Status;

        public String getLinkUrl() {
            return LinkUrl;
        }

        public String getName() {
            return Name;
        }

        public String getPK_SAID() {
            return PK_SAID;
        }

        public String getPosterCoverAPPFirstPageImgURL() {
            return PosterCoverAPPFirstPageImgURL;
        }

        public String getPosterCoverAPPImgURL() {
            return PosterCoverAPPImgURL;
        }

        public String getPosterCoverPCImgURL() {
            return PosterCoverPCImgURL;
        }

        public String getState() {
            return State;
        }

        public int getStatus() {
            return Status;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPK_SAID(String PK_SAID) {
            this.PK_SAID = PK_SAID;
        }

        public void setPosterCoverAPPFirstPageImgURL(String PosterCoverAPPFirstPageImgURL) {
            this.PosterCoverAPPFirstPageImgURL = PosterCoverAPPFirstPageImgURL;
        }

        public void setPosterCoverAPPImgURL(String PosterCoverAPPImgURL) {
            this.PosterCoverAPPImgURL = PosterCoverAPPImgURL;
        }

        public void setPosterCoverPCImgURL(String PosterCoverPCImgURL) {
            this.PosterCoverPCImgURL = PosterCoverPCImgURL;
        }

        public void setState(String State) {
            this.State = State;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }


    }
}
