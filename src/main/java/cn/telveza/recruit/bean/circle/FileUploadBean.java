/*
 * Holds, as the outer bean's Data beside what BaseBean provides, a list of DataBean entries, each
 * with FileName, FileUrl, a double FileSize and a MediaExpand object.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.MediaBean;

import java.io.Serializable;
import java.util.List;

public class FileUploadBean extends BaseBean {

    /**
     * Data is a List here, unlike the single DataBean in the other beans of this package. It is
     * null until set, and getData returns the stored list itself.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String FileName;
        /**
         * This is MediaExpandBean from cn.telveza.recruit.bean.MediaBean, not the nested one in
         * CircleNormalDetailBean.
         */
        private MediaBean.MediaExpandBean MediaExpand;
        private String FileUrl;
        /**
         * A double, so a fractional size fits; it reads 0.0 when never set.
         */
        private double FileSize;

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public MediaBean.MediaExpandBean getMediaExpand() {
            return MediaExpand;
        }

        public void setMediaExpand(MediaBean.MediaExpandBean MediaExpand) {
            this.MediaExpand = MediaExpand;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
        }

        public double getFileSize() {
            return FileSize;
        }

        public void setFileSize(double FileSize) {
            this.FileSize = FileSize;
        }

    }
}
