/*
 * Models a paged list of enterprises. Each row has a name, a logo, an id, coordinates and a count
 * of work positions, and Data holds PageSize, Total and the rows. Getters and setters pass values
 * through untouched, with no parsing or checks.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class FindBigBrandBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class RowsBean implements Serializable {

        /**
         * Latitude and Longitude are kept as strings, so a caller must parse them, for example
         * with Double.parseDouble, before any numeric use. That call throws NumberFormatException
         * on non-numeric text.
         */
        private String Latitude;
        private String Logo;
        private String Longitude;
        private String Name;
        private String PK_EID;
        /**
         * A primitive, so a row without this value reads 0 positions.
         */
        private int WorkPositionCount;

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPK_EID() {
            return PK_EID;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }

        public int getWorkPositionCount() {
            return WorkPositionCount;
        }

        public void setWorkPositionCount(int WorkPositionCount) {
            this.WorkPositionCount = WorkPositionCount;
        }
    }

    public static class DataBean implements Serializable {

        private int PageSize;
        private int Total;
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }
    }
}
