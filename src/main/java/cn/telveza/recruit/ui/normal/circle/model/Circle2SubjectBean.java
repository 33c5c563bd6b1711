/*
 * Carries a list of subject entries, each holding an id string, a subject text and two integer
 * values, heat and hot status. The class adds only plain accessors to BaseBean, with no
 * validation.
 */
package cn.telveza.recruit.ui.normal.circle.model;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Circle2SubjectBean extends BaseBean {


    /**
     * May be null until set, so the absence of a list and an empty list are different states that
     * callers must tell apart.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Implements Serializable, so entries can be written through Java serialization, for example
     * into a Bundle. All fields are either ints or Strings.
     */
    public static class DataBean implements Serializable {

        /**
         * Heat and HotStatus are ints that default to 0 when they are never assigned.
         */
        private int Heat;
        private int HotStatus;
        private String PK_CSID;
        private String Subject;

        public int getHeat() {
            return Heat;
        }

        public void setHeat(int Heat) {
            this.Heat = Heat;
        }

        public int getHotStatus() {
            return HotStatus;
        }

        public void setHotStatus(int HotStatus) {
            this.HotStatus = HotStatus;
        }

        public String getPK_CSID() {
            return PK_CSID;
        }

        public void setPK_CSID(String PK_CSID) {
            this.PK_CSID = PK_CSID;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }
    }


}
