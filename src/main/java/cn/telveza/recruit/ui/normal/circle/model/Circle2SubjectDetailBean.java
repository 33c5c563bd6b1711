/*
 * Wraps a single subject's detail: album image, album text, subject text, and associate and
 * participate values. Every field is a String with plain accessors, so a caller that needs numbers
 * must parse them itself.
 */
package cn.telveza.recruit.ui.normal.circle.model;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class Circle2SubjectDetailBean extends BaseBean {

    /**
     * Null until set; getData() returns it unchanged.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Uses Java serialization; since all fields are Strings, serialization needs nothing beyond
     * this class.
     */
    public static class DataBean  implements Serializable {

        private String AlbumImage;
        private String AlbumText;
        /**
         * Associate and Participate are Strings here, whereas the list bean's RowsBean holds
         * fields of the same names as ints, so values do not carry over between the two without
         * conversion.
         */
        private String Associate;
        private String Participate;
        private String Subject;

        public String getAlbumImage() {
            return AlbumImage;
        }

        public void setAlbumImage(String AlbumImage) {
            this.AlbumImage = AlbumImage;
        }

        public String getAlbumText() {
            return AlbumText;
        }

        public void setAlbumText(String AlbumText) {
            this.AlbumText = AlbumText;
        }

        public String getAssociate() {
            return Associate;
        }

        public void setAssociate(String Associate) {
            this.Associate = Associate;
        }

        public String getParticipate() {
            return Participate;
        }

        public void setParticipate(String Participate) {
            this.Participate = Participate;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }
    }
}
