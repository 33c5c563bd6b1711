/*
 * Carries a list of degree entries alongside the BaseBean parent, each entry being an ID, an int
 * level and a display name.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class EducationLevelBean extends BaseBean {

    /**
     * Null until setData runs; getData hands back that same list object without copying it.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private String DegreeID;
        /**
         * This is a plain int, so an entry whose level is never set reads 0 rather than null.
         */
        private int DegreeLevel;
        private String DegreeName;

        public String getDegreeID() {
            return DegreeID;
        }

        public void setDegreeID(String DegreeID) {
            this.DegreeID = DegreeID;
        }

        public int getDegreeLevel() {
            return DegreeLevel;
        }

        public void setDegreeLevel(int DegreeLevel) {
            this.DegreeLevel = DegreeLevel;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }
    }
}
