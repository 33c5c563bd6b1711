/*
 * Carries a report for submission: the target ID in PK_CID, the chosen options as a list of
 * Strings, and a nested ReportContent holding free text and a list of MediaBean items. It has the
 * same shape as CircleCommentReportSubmitBean, with PK_CID in place of PK_CCID.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.MediaBean;

import java.io.Serializable;
import java.util.List;

public class CircleReportSubmitBean implements Serializable {

    private ReportContent ReportExplain;
    private String PK_CID;
    private List<String> ReportOption;

    public String getPK_CID() {
        return PK_CID;
    }

    public ReportContent getReportExplain() {
        return ReportExplain;
    }

    /**
     * Returns the stored list itself, so changes made through it affect the bean about to be
     * submitted.
     */
    public List<String> getReportOption() {
        return ReportOption;
    }

    public void setPK_CID(String PK_CID) {
        this.PK_CID = PK_CID;
    }

    public void setReportExplain(ReportContent reportExplain) {
        ReportExplain = reportExplain;
    }

    public void setReportOption(List<String> reportOption) {
        ReportOption = reportOption;
    }

    /**
     * Its own nested type; a CircleCommentReportSubmitBean.ReportContent can't be assigned here
     * even though the fields match.
     */
    public static class ReportContent implements Serializable {

        private String Content;
        private List<MediaBean> Media;

        public String getContent() {
            return Content;
        }

        public List<MediaBean> getMedia() {
            return Media;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setMedia(List<MediaBean> Media) {
            this.Media = Media;
        }

    }
}
