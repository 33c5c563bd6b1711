/*
 * Holds filter options grouped into four lists: city, salary, work time and position. The outer
 * class wraps one DataBean, and DataBean holds the four lists. Each list element pairs a display
 * Name with a Value whose type differs by filter. The option classes are static members of the
 * outer class, not of DataBean, so they are referred to as BottomListFilterBean.SalaryBean and so
 * on.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class BottomListFilterBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Each of the four getters returns the stored list, or null if its setter was never called; no
     * list is created by default.
     */
    public static class DataBean implements Serializable {
        private List<CityBean> City;
        private List<SalaryBean> Salary;
        private List<WorkTimeBean> WorkTime;
        private List<PositionBean> Position;

        public List<CityBean> getCity() {
            return City;
        }

        public List<PositionBean> getPosition() {
            return Position;
        }

        public List<SalaryBean> getSalary() {
            return Salary;
        }

        public List<WorkTimeBean> getWorkTime() {
            return WorkTime;
        }

        public void setCity(List<CityBean> City) {
            this.City = City;
        }

        public void setPosition(List<PositionBean> Position) {
            this.Position = Position;
        }

        public void setSalary(List<SalaryBean> Salary) {
            this.Salary = Salary;
        }

        public void setWorkTime(List<WorkTimeBean> WorkTime) {
            this.WorkTime = WorkTime;
        }

    }

    /**
     * Unlike the other options, a salary option's Value is an object holding two bounds, not a
     * single scalar.
     */
    public static class SalaryBean implements Serializable{

        private String Name;
        private SalaryValueBean Value;

        public String getName() {
            return Name;
        }

        public SalaryValueBean getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(SalaryValueBean Value) {
            this.Value = Value;
        }

        public static class SalaryValueBean implements Serializable {

            /**
             * Both bounds are Strings, so code that compares salaries or does arithmetic on them
             * must parse them first and handle text that is not a number.
             */
            private String MaxSalary;
            private String MinSalary;

            public String getMaxSalary() {
                return MaxSalary;
            }

            public String getMinSalary() {
                return MinSalary;
            }

            public void setMaxSalary(String MaxSalary) {
                this.MaxSalary = MaxSalary;
            }

            public void setMinSalary(String MinSalary) {
                this.MinSalary = MinSalary;
            }
        }
    }

    public static class WorkTimeBean implements Serializable{

        private String Name;
        /**
         * An int, so a work-time option that was never given a value reads 0; the city and
         * position options use String values instead.
         */
        private int Value;

        public String getName() {
            return Name;
        }

        public int getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }
    }

    /**
     * PositionBean and CityBean have the same shape, String Name and String Value, but are
     * separate types, so one can't be passed where the other is expected.
     */
    public static class PositionBean implements Serializable{

        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    public static class CityBean implements Serializable{

        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
