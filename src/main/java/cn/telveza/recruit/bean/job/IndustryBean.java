/*
 * Represents an industry tree: Data lists top-level DataBean nodes, each with ParentID,
 * ProfessionID, a name and typed Children. Each ChildrenBean repeats the same fields. Only two
 * levels carry element types, so callers walk Data and then each node's Children.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class IndustryBean extends BaseBean {

    /**
     * A list rather than a single object; it stays null until set, so iterate only after a null
     * check.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String ParentID;
        private String ProfessionID;
        private String ProfessionName;
        /**
         * Null when never set, not an empty list, so callers must check before looping over a
         * node's Children.
         */
        private List<ChildrenBean> Children;

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public String getParentID() {
            return ParentID;
        }

        public String getProfessionID() {
            return ProfessionID;
        }

        public String getProfessionName() {
            return ProfessionName;
        }

        public void setChildren(List<ChildrenBean> Children) {
            this.Children = Children;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        public void setProfessionID(String ProfessionID) {
            this.ProfessionID = ProfessionID;
        }

        public void setProfessionName(String ProfessionName) {
            this.ProfessionName = ProfessionName;
        }

        public static class ChildrenBean implements Serializable {

            private String ParentID;
            private String ProfessionID;
            private String ProfessionName;
            /**
             * Declared as List<?>, so a third level has no element type here. Callers can read its
             * elements only as Object and must cast or inspect them, and they cannot add any
             * non-null element through this reference.
             */
            private List<?> Children;

            public List<?> getChildren() {
                return Children;
            }

            public String getParentID() {
                return ParentID;
            }

            public String getProfessionID() {
                return ProfessionID;
            }

            public String getProfessionName() {
                return ProfessionName;
            }

            public void setChildren(List<?> Children) {
                this.Children = Children;
            }

            public void setParentID(String ParentID) {
                this.ParentID = ParentID;
            }

            public void setProfessionID(String ProfessionID) {
                this.ProfessionID = ProfessionID;
            }

            public void setProfessionName(String ProfessionName) {
                this.ProfessionName = ProfessionName;
            }
        }
    }
}
