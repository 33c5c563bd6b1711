/*
 * Carries a report on a comment for submission: the target ID in PK_CCID, the chosen options as a
 * list of Strings, and a ReportContent with free text and a list of MediaBean items. All members
 * just store and return references; nothing is checked or copied.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.MediaBean;

import java.io.Serializable;
import java.util.List;

public class CircleCommentReportSubmitBean implements Serializable {

    /**
     * Null until setReportExplain is called.
     */
    private ReportContent ReportExplain;
    private String PK_CCID;
    private List<String> ReportOption;

    public String getPK_CCID() {
        return PK_CCID;
    }

    public ReportContent getReportExplain() {
        return ReportExplain;
    }

    public List<String> getReportOption() {
        return ReportOption;
    }

    public void setPK_CCID(String PK_CCID) {
        this.PK_CCID = PK_CCID;
    }

    public void setReportExplain(ReportContent reportExplain) {
        ReportExplain = reportExplain;
    }

    public void setReportOption(List<String> reportOption) {
        ReportOption = reportOption;
    }

    /**
     * Declared separately from the same-named nested class in CircleReportSubmitBean, so the two
     * ReportContent types are not interchangeable.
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
