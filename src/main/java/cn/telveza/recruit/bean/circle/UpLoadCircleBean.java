/*
 * Holds a list of file records, each with a name, a size and a URL, on top of whatever BaseBean
 * carries.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UpLoadCircleBean extends BaseBean {

    /**
     * Null until setData is called; getData hands back this same list reference, not a copy.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Implements Serializable, so each entry can be serialized on its own.
     */
    public static class DataBean implements Serializable {

        private String FileName;
        /**
         * A double, so fractional sizes are kept; it reads as 0.0 if never set.
         */
        private double FileSize;
        private String FileUrl;

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public double getFileSize() {
            return FileSize;
        }

        public void setFileSize(double FileSize) {
            this.FileSize = FileSize;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
        }
    }
}
