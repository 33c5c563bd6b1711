/*
 * Carries a report submission: a target identifier, a list of chosen option strings, and a
 * ReportContent that pairs text with a list of MediaBean entries. Every accessor stores or returns
 * its field unchanged, with no checks.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.MediaBean;

import java.io.Serializable;
import java.util.List;

public class UserReportSubmitBean implements Serializable {

    /**
     * The field shares its name with the nested type. Where a simple name could mean either, Java
     * takes the variable, so the accessors name the type in full as
     * UserReportSubmitBean.ReportContent.
     */
    private ReportContent ReportContent;
    private String PK_UID;
    private List<String> ReportOption;

    public UserReportSubmitBean.ReportContent getReportContent() {
        return ReportContent;
    }

    public void setReportContent(UserReportSubmitBean.ReportContent reportContent) {
        ReportContent = reportContent;
    }

    public String getPK_UID() {
        return PK_UID;
    }

    /**
     * The argument is named PK_WPID, but it is stored into PK_UID.
     */
    public void setPK_UID(String PK_WPID) {
        this.PK_UID = PK_WPID;
    }

    public List<String> getReportOption() {
        return ReportOption;
    }

    public void setReportOption(List<String> reportOption) {
        ReportOption = reportOption;
    }

    public static class ReportContent implements Serializable{

        private String Content;
        /**
         * Keeps the caller's list as given. A null list stays null and is not replaced with an
         * empty one.
         */
        private List<MediaBean> Media;

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public List<MediaBean> getMedia() {
            return Media;
        }

        public void setMedia(List<MediaBean> Media) {
            this.Media = Media;
        }
    }
}
