/*
 * Holds version information nested two levels deep. The outer BaseBean subclass holds a DataBean,
 * which holds a HaseValue flag and a DataDescBean with the version's status, download URL,
 * description, codes and number. Reaching the version fields goes getData().getData(), and either
 * step can return null. Nothing here compares versions or decides on an update; the values are
 * only stored.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class NewVersionBean extends BaseBean{

    /**
     * Data : {"Data":{"EditionStatus":0,"DownloadURL":"string","Description":"string","EditionSignCode":"string","EditionStatusText":"string","EditionCode":"string","EditionSignNum":0},"HaseValue":true}
     */

    private DataBean Data;

    /**
     * Null until setData runs, so the first getData() in the chain needs a null check.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * HaseValue is a flag kept apart from the inner Data reference, and the bean does not keep
     * them consistent. HaseValue may be true while getData() returns null, so a reader should
     * check both.
     */
    public static class DataBean implements Serializable {
        /**
         * Data : {"EditionStatus":0,"DownloadURL":"string","Description":"string","EditionSignCode":"string","EditionStatusText":"string","EditionCode":"string","EditionSignNum":0}
         * HaseValue : true
         */

        private DataDescBean Data;
        private boolean HaseValue;

        public DataDescBean getData() {
            return Data;
        }

        public boolean isHaseValue() {
            return HaseValue;
        }

        public void setData(DataDescBean data) {
            Data = data;
        }

        public void setHaseValue(boolean haseValue) {
            HaseValue = haseValue;
        }

        /**
         * EditionCode and EditionSignCode are strings, while EditionSignNum is an int. None of
         * them is parsed or compared here, so code comparing versions must choose one and convert
         * it itself.
         */
        public static class DataDescBean implements Serializable{
            /**
             * EditionStatus : 0
             * DownloadURL : string
             * Description : string
             * EditionSignCode : string
             * EditionStatusText : string
             * EditionCode : string
             * EditionSignNum : 0
             */

            private int EditionStatus;    //版本编辑状态
            private String DownloadURL;    //版本地址
            private String Description;   //版本描述
            private String EditionSignCode;   //版本差异码
            private String EditionStatusText;   //版本编辑状态描述
            private String EditionCode;   //版本号
            /**
             * EditionSignNum and EditionStatus read 0 when never set, the same as an explicit 0.
             */
            private int EditionSignNum;   //当前版本差异码

            public String getDescription() {
                return Description;
            }

            public String getDownloadURL() {
                return DownloadURL;
            }

            public String getEditionCode() {
                return EditionCode;
            }

            public String getEditionSignCode() {
                return EditionSignCode;
            }

            public int getEditionSignNum() {
                return EditionSignNum;
            }

            public int getEditionStatus() {
                return EditionStatus;
            }

            public String getEditionStatusText() {
                return EditionStatusText;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public void setDownloadURL(String downloadURL) {
                DownloadURL = downloadURL;
            }

            public void setEditionCode(String editionCode) {
                EditionCode = editionCode;
            }

            public void setEditionSignCode(String editionSignCode) {
                EditionSignCode = editionSignCode;
            }

            public void setEditionSignNum(int editionSignNum) {
                EditionSignNum = editionSignNum;
            }

            public void setEditionStatus(int editionStatus) {
                EditionStatus = editionStatus;
            }

            public void setEditionStatusText(String editionStatusText) {
                EditionStatusText = editionStatusText;
            }

        }
    }
}
