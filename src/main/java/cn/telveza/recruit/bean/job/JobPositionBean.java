/*
 * Holds a tree of positions: Data lists the top-level nodes, and each ChildrenBean holds its own
 * ArrayList of ChildrenBean along with ParentID, PositionID, PositionName and an int Sort. Nothing
 * here links ParentID to the enclosing node's PositionID or orders children by Sort; both are
 * stored as received.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobPositionBean extends BaseBean {

    private List<ChildrenBean> Data;

    public List<ChildrenBean> getData() {
        return Data;
    }

    public void setData(List<ChildrenBean> Data) {
        this.Data = Data;
    }

    public static class ChildrenBean implements Serializable {

        private String ParentID;
        private String PositionID;
        private String PositionName;

        /**
         * Typed as ArrayList rather than List, so setChildren only accepts an ArrayList; the
         * getter returns the stored list, so edits through it change the tree.
         */
        public ArrayList<ChildrenBean> getChildren() {
            return Children;
        }

        public void setChildren(ArrayList<ChildrenBean> children) {
            Children = children;
        }

        public String getParentID() {
            return ParentID;
        }

        public String getPositionID() {
            return PositionID;
        }

        public String getPositionName() {
            return PositionName;
        }

        public int getSort() {
            return Sort;
        }

        public void setParentID(String parentID) {
            ParentID = parentID;
        }

        public void setPositionID(String positionID) {
            PositionID = positionID;
        }

        public void setPositionName(String positionName) {
            PositionName = positionName;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        /**
         * Children is null when never set, so code walking the tree must stop at a null as well as
         * at an empty list.
         */
        private ArrayList<ChildrenBean> Children;
        /**
         * Sort reads 0 when never set, and this class never sorts by it.
         */
        private int Sort;

    }
}
