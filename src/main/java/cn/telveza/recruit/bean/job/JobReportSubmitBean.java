/*
 * Holds a report to submit: a PK_WPID string, a list of option strings and a ReportContent with
 * free text and a list of MediaBean items. Unlike the other beans here, it does not extend
 * BaseBean and only implements Serializable.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.MediaBean;

import java.io.Serializable;
import java.util.List;

public class JobReportSubmitBean implements Serializable{

    private String PK_WPID;
    /**
     * The field and its type share the name ReportContent; Java tells them apart by context, so
     * renaming one does not rename the other.
     */
    private ReportContent ReportContent;
    private List<String> ReportOption;

    public String getPK_WPID() {
        return PK_WPID;
    }

    public ReportContent getReportContent() {
        return ReportContent;
    }

    public List<String> getReportOption() {
        return ReportOption;
    }

    public void setPK_WPID(String PK_WPID) {
        this.PK_WPID = PK_WPID;
    }

    public void setReportContent(ReportContent ReportContent) {
        this.ReportContent = ReportContent;
    }

    public void setReportOption(List<String> ReportOption) {
        this.ReportOption = ReportOption;
    }

    public static class ReportContent implements Serializable{

        private String Content;
        /**
         * Media stays null until setMedia is called, and the getter returns the stored list
         * itself.
         */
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
