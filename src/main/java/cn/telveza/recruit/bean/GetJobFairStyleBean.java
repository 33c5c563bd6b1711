/*
 * Describes how a job fair page looks and is shared. DataBean carries a name, an id, a share title
 * and share text, and a PageDeployBean with the page colors and two poster image URLs.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class GetJobFairStyleBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String Name;
        private String PK_SAID;
        /**
         * Null until set, so check it before reading any colors or poster URLs.
         */
        private PageDeployBean PageDeploy;
        private String ShareContent;
        private String ShareTitle;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPK_SAID() {
            return PK_SAID;
        }

        public void setPK_SAID(String PK_SAID) {
            this.PK_SAID = PK_SAID;
        }

        public PageDeployBean getPageDeploy() {
            return PageDeploy;
        }

        public void setPageDeploy(PageDeployBean PageDeploy) {
            this.PageDeploy = PageDeploy;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String ShareContent) {
            this.ShareContent = ShareContent;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String ShareTitle) {
            this.ShareTitle = ShareTitle;
        }

    }

    /**
     * Holds presentation settings only; nothing in it validates them.
     */
    public static class PageDeployBean implements Serializable {
        /**
         * BackgroundColor : #1a1b1c
         * ButtonColor : #ff9800
         */

        private String BackgroundColor;
        /**
         * Colors are kept as strings in the sample's "#rrggbb" form, so a caller must parse them
         * into a color value, and malformed text fails at that step rather than here.
         */
        private String ButtonColor;
        /**
         * There is a separate poster URL for each client kind; each is an independent string, and
         * either may be null.
         */
        private String PosterDetailsAPPImgURL;
        private String PosterDetailsPCImgURL;

        public String getBackgroundColor() {
            return BackgroundColor;
        }

        public void setBackgroundColor(String BackgroundColor) {
            this.BackgroundColor = BackgroundColor;
        }

        public String getButtonColor() {
            return ButtonColor;
        }

        public void setButtonColor(String ButtonColor) {
            this.ButtonColor = ButtonColor;
        }

        public String getPosterDetailsAPPImgURL() {
            return PosterDetailsAPPImgURL;
        }

        public void setPosterDetailsAPPImgURL(String PosterDetailsAPPImgURL) {
            this.PosterDetailsAPPImgURL = PosterDetailsAPPImgURL;
        }

        public String getPosterDetailsPCImgURL() {
            return PosterDetailsPCImgURL;
        }

        public void setPosterDetailsPCImgURL(String PosterDetailsPCImgURL) {
            this.PosterDetailsPCImgURL = PosterDetailsPCImgURL;
        }
    }
}
