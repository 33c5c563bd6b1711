/*
 * Models a paged list of job posts wrapped in a BaseBean subclass. Data holds page size, total
 * count, the current page's rows and a list of selected strings. Each Rows entry holds one post's
 * city, degree, salary and work time, plus flags for top, selected and owner. The classes only
 * store values: nothing here ties Total or PageSize to the size of Rows, or Selected to the rows'
 * IsSelected flags.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RoomPostBean extends BaseBean {
    private Data Data;

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        this.Data = data;
    }

    public static class Data implements Serializable {

        private int PageSize;
        private int Total;
        /**
         * The getter returns this same list rather than a copy, so changes made through it alter
         * the bean. It stays null until setRows is called.
         */
        private List<Rows> Rows;

        /**
         * Public with no accessors, so callers read and replace it directly.
         */
        public List<String> Selected;

        public int getPageSize() {
            return PageSize;
        }

        public List<Rows> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int pageSize) {
            this.PageSize = pageSize;
        }

        public void setRows(List<Rows> rows) {
            this.Rows = rows;
        }

        public void setTotal(int total) {
            this.Total = total;
        }

        /**
         * The nested type and the list field share the name Rows. Java tells them apart by whether
         * the name stands as a type or as a value.
         */
        public static class Rows implements Serializable {

            private String CityName;
            private String DegreeName;
            /**
             * Degree and DegreeName are stored separately and neither is derived from the other.
             */
            private String Degree;
            private int Deliver;
            /**
             * Two accessor pairs reach this one field: isIsTop and isTop read it, while setIsTop
             * and setTop write it. A value set through either setter is seen by both getters; for
             * example, setTop(true) makes isIsTop() return true.
             */
            private boolean IsTop;
            private String PkWpid;
            private String Salary;
            private String WorkPositionName;
            private String WorkTime;
            private boolean IsSelected;
            private boolean IsOwner;

            public String getCityName() {
                return CityName;
            }

            public String getDegree() {
                return Degree;
            }

            public String getDegreeName() {
                return DegreeName;
            }

            public int getDeliver() {
                return Deliver;
            }

            public String getPkWpid() {
                return PkWpid;
            }

            public String getSalary() {
                return Salary;
            }

            public String getWorkPositionName() {
                return WorkPositionName;
            }

            public String getWorkTime() {
                return WorkTime;
            }

            public boolean isIsTop() {
                return IsTop;
            }

            public boolean isOwner() {
                return IsOwner;
            }

            public boolean isSelected() {
                return IsSelected;
            }

            public boolean isTop() {
                return IsTop;
            }

            public void setCityName(String cityName) {
                this.CityName = cityName;
            }

            public void setDegree(String Degree) {
                this.Degree = Degree;
            }

            public void setDegreeName(String degreeName) {
                this.DegreeName = degreeName;
            }

            public void setDeliver(int deliver) {
                this.Deliver = deliver;
            }

            public void setIsTop(boolean IsTop) {
                this.IsTop = IsTop;
            }

            public void setOwner(boolean owner) {
                IsOwner = owner;
            }

            public void setPkWpid(String pkWpid) {
                this.PkWpid = pkWpid;
            }

            public void setSalary(String salary) {
                this.Salary = salary;
            }

            public void setSelected(boolean selected) {
                IsSelected = selected;
            }

            public void setTop(boolean top) {
                IsTop = top;
            }

            public void setWorkPositionName(String workPositionName) {
                this.WorkPositionName = workPositionName;
            }

            public void setWorkTime(String workTime) {
                this.WorkTime = workTime;
            }
        }
    }
}
