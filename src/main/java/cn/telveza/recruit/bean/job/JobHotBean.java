/*
 * Carries one page of a list response: a page size, a total count and a list of rows. Each row
 * holds a Name, a PK_EID string, coordinates, two display texts, a LogoUrl string, a list of image
 * strings and its own WorkPositionListBean list. Setters store values unchecked, and getters hand
 * back the stored lists themselves, so callers share them with this object.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class JobHotBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * PageSize and Total are independent ints; nothing here derives one from the other or from
         * Rows.size(), so a page of 10 rows can report a Total of 57.
         */
        private int PageSize;
        private int Total;

        public int getPageSize() {
            return PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int total) {
            Total = total;
        }

        /**
         * Rows stays null until setRows is called, so code walking the page must allow for null as
         * well as for an empty list.
         */
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean implements Serializable{

            /**
             * Latitude and Longitude are doubles that read 0.0 when never set, which cannot be
             * told apart from a real point at 0,0.
             */
            private double Latitude;
            private double Longitude;
            private String NatureText;
            private String ScaleText;
            /**
             * WorkPositionNumber is stored separately from WorkPositionList; nothing keeps it
             * equal to the list's size.
             */
            private int WorkPositionNumber;
            private String LogoUrl;
            private String Name;
            private String PK_EID;
            private List<WorkPositionListBean> WorkPositionList;
            /**
             * The getter returns this stored list itself, so edits made through it change this
             * row.
             */
            private List<String> EnvironmentImage;

            public double getLatitude() {
                return Latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getNatureText() {
                return NatureText;
            }

            public String getScaleText() {
                return ScaleText;
            }

            public int getWorkPositionNumber() {
                return WorkPositionNumber;
            }

            public String getLogoUrl() {
                return LogoUrl;
            }

            public String getName() {
                return Name;
            }

            public String getPK_EID() {
                return PK_EID;
            }

            public List<WorkPositionListBean> getWorkPositionList() {
                return WorkPositionList;
            }

            public List<String> getEnvironmentImage() {
                return EnvironmentImage;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public void setNatureText(String NatureText) {
                this.NatureText = NatureText;
            }

            public void setScaleText(String ScaleText) {
                this.ScaleText = ScaleText;
            }

            public void setWorkPositionNumber(int WorkPositionNumber) {
                this.WorkPositionNumber = WorkPositionNumber;
            }

            public void setLogoUrl(String LogoUrl) {
                this.LogoUrl = LogoUrl;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPK_EID(String PK_EID) {
                this.PK_EID = PK_EID;
            }

            public void setWorkPositionList(List<WorkPositionListBean> WorkPositionList) {
                this.WorkPositionList = WorkPositionList;
            }

            public void setEnvironmentImage(List<String> EnvironmentImage) {
                this.EnvironmentImage = EnvironmentImage;
            }
        }
    }
}
