/*
 * Holds a region tree three levels deep. The outer Data list holds DataBean nodes, each DataBean
 * has a Children list of CityItem, and each CityItem has a Children list of ChildrenBean. Every
 * level repeats the same ParentID, RegionCode, RegionID, RegionName and int RegionType fields, so
 * reading a region at any level uses the same getter names on a different type. ChildrenBean has
 * no Children field, which caps the tree at three levels.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike most beans in this package, Data is a list rather than a single object; this CityBean is
 * also a different type from BottomListFilterBean.CityBean.
 */
public class CityBean extends BaseBean {


    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Top level of the tree; getChildren() returns null when unset, so code walking the tree must
     * check before iterating.
     */
    public static class DataBean implements Serializable{


        private List<CityItem> Children;
        private String ParentID;
        private String RegionCode;
        private String RegionID;
        private String RegionName;
        /**
         * Primitive, so a node built without a type reads 0 rather than null; the same holds at
         * the two lower levels.
         */
        private int RegionType;

        public List<CityItem> getChildren() {
            return Children;
        }

        public String getParentID() {
            return ParentID;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public String getRegionID() {
            return RegionID;
        }

        public String getRegionName() {
            return RegionName;
        }

        public int getRegionType() {
            return RegionType;
        }

        public void setChildren(List<CityItem> children) {
            Children = children;
        }

        public void setParentID(String parentID) {
            ParentID = parentID;
        }

        public void setRegionCode(String regionCode) {
            RegionCode = regionCode;
        }

        public void setRegionID(String regionID) {
            RegionID = regionID;
        }

        public void setRegionName(String regionName) {
            RegionName = regionName;
        }

        public void setRegionType(int regionType) {
            RegionType = regionType;
        }

        /**
         * Middle level with the same fields as DataBean, but its Children list holds ChildrenBean,
         * not CityItem, so one loop can't serve both levels without a shared type.
         */
        public static class CityItem implements Serializable{

            private List<ChildrenBean> Children;
            private String ParentID;
            private String RegionCode;
            private String RegionID;
            private String RegionName;
            private int RegionType;

            public List<ChildrenBean> getChildren() {
                return Children;
            }

            public String getParentID() {
                return ParentID;
            }

            public String getRegionCode() {
                return RegionCode;
            }

            public String getRegionID() {
                return RegionID;
            }

            public String getRegionName() {
                return RegionName;
            }

            public int getRegionType() {
                return RegionType;
            }

            public void setChildren(List<ChildrenBean> children) {
                Children = children;
            }

            public void setParentID(String parentID) {
                ParentID = parentID;
            }

            public void setRegionCode(String regionCode) {
                RegionCode = regionCode;
            }

            public void setRegionID(String regionID) {
                RegionID = regionID;
            }

            public void setRegionName(String regionName) {
                RegionName = regionName;
            }

            public void setRegionType(int regionType) {
                RegionType = regionType;
            }

            /**
             * Leaf level: the same region fields and no Children list, so a walk stops here; Data,
             * then CityItem, then ChildrenBean is the longest possible path.
             */
            public static class ChildrenBean implements Serializable{

                private String ParentID;
                private String RegionCode;
                private String RegionID;
                private String RegionName;
                private int RegionType;

                public String getParentID() {
                    return ParentID;
                }

                public String getRegionCode() {
                    return RegionCode;
                }

                public String getRegionID() {
                    return RegionID;
                }

                public String getRegionName() {
                    return RegionName;
                }

                public int getRegionType() {
                    return RegionType;
                }

                public void setParentID(String parentID) {
                    ParentID = parentID;
                }

                public void setRegionCode(String regionCode) {
                    RegionCode = regionCode;
                }

                public void setRegionID(String regionID) {
                    RegionID = regionID;
                }

                public void setRegionName(String regionName) {
                    RegionName = regionName;
                }

                public void setRegionType(int regionType) {
                    RegionType = regionType;
                }
            }
        }
    }
}
