/*
 * Holds the filter options for job searches as nested lists of name/value entries, one list each
 * for purpose, degree, work time, salary, scale and time-search type, all reached through
 * getData(). Every type here is a plain holder whose setters store what they are given with no
 * checking, so null lists and unset ints (0) pass straight through. The one piece of logic,
 * purposeListEqual, compares two instances by the Value strings of their purpose lists, in index
 * order.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class JobFilterConditionBean extends BaseBean {

    /**
     * Root of the payload; it stays null until setData is called, and purposeListEqual treats a
     * null here on either side as not equal.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Returns true only when both sides have non-null Data and non-null purpose lists of the same
     * size whose Value strings match pair by pair at each index; Name is ignored. Two empty lists
     * compare equal, but two null lists return false. Order matters: Values ["1","2"] against
     * ["1","2"] give true, while against ["2","1"] the loop stops at i=0 and returns false.
     */
    public boolean purposeListEqual(JobFilterConditionBean bean){
        if (bean == null) return false;
        // Any missing piece on either side, or a length mismatch, ends the check with false before
        // the loop runs, so the loop can index both lists up to the shared size.
        if (null == getData() || null == bean.getData() || getData().getPurposeList() == null || bean.getData().getPurposeList() == null ||getData().getPurposeList().size()!=bean.getData().getPurposeList().size()) return false;
        for (int i = 0; i < getData().getPurposeList().size(); i++) {
            // equals is called on this instance's element, so its Value must be non-null here; a
            // null Value on the other side just makes equals return false.
            if (!getData().getPurposeList().get(i).getValue().equals(bean.getData().getPurposeList().get(i).getValue())){
                return false;
            }
        }
        return true;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Name/Value pair with a String Value; DataBean declares its own nested TimeSearchTypeBean
     * with an int Value, and DataBean's TimeSearchType list holds that nested type, not this one.
     */
    public static class TimeSearchTypeBean implements Serializable {

        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setValue(String value) {
            Value = value;
        }
    }

    /**
     * Besides its own Value it carries a ParentValue string; nothing here checks that ParentValue
     * matches any other entry's Value.
     */
    public static class ProfessionBean implements Serializable {

        private String Name;
        private String ParentValue;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getParentValue() {
            return ParentValue;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setParentValue(String parentValue) {
            ParentValue = parentValue;
        }

        public void setValue(String value) {
            Value = value;
        }
    }

    /**
     * Name paired with an int Value, which reads as 0 until setValue is called.
     */
    public static class NatureBean implements Serializable {

        private String Name;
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
     * Groups the option lists; each getter returns the stored list itself, so changes made to a
     * returned list show up in this object.
     */
    public static class DataBean implements Serializable{

        /**
         * Inside DataBean the simple name TimeSearchTypeBean resolves to
         * DataBean.TimeSearchTypeBean, with an int Value, because a member type of DataBean
         * shadows the outer class's type of the same name.
         */
        private List<TimeSearchTypeBean> TimeSearchType;

        public List<PurposeListBean> getPurposeList() {
            return PurposeList;
        }

        public List<DegreeListBean> getDegreeList() {
            return DegreeList;
        }

        public List<SalaryBean> getSalary() {
            return Salary;
        }

        public List<ScaleBean> getScale() {
            return Scale;
        }

        public List<TimeSearchTypeBean> getTimeSearchType() {
            return TimeSearchType;
        }

        public void setTimeSearchType(List<TimeSearchTypeBean> timeSearchType) {
            TimeSearchType = timeSearchType;
        }

        public List<WorkTimeBean> getWorkTime() {
            return WorkTime;
        }

        public void setPurposeList(List<PurposeListBean> PurposeList) {
            this.PurposeList = PurposeList;
        }

        public void setDegreeList(List<DegreeListBean> DegreeList) {
            this.DegreeList = DegreeList;
        }

        public void setWorkTime(List<WorkTimeBean> WorkTime) {
            this.WorkTime = WorkTime;
        }

        public void setSalary(List<SalaryBean> Salary) {
            this.Salary = Salary;
        }

        public void setScale(List<ScaleBean> Scale) {
            this.Scale = Scale;
        }

        /**
         * PurposeList is the only list that purposeListEqual reads; the other lists are only
         * stored and returned.
         */
        private List<PurposeListBean> PurposeList;
        private List<DegreeListBean> DegreeList;
        private List<WorkTimeBean> WorkTime;
        private List<SalaryBean> Salary;
        private List<ScaleBean> Scale;

        public static class TimeSearchTypeBean implements Serializable{

            private String Name;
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
         * Its Value is a String, and that is what purposeListEqual compares with equals; Name
         * never takes part in the comparison.
         */
        public static class PurposeListBean implements Serializable{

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

        public static class DegreeListBean implements Serializable{

            private String Name;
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

        public static class WorkTimeBean implements Serializable {

            private String Name;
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
         * Unlike the other entries, its Value is an object holding a salary range rather than a
         * single scalar.
         */
        public static class SalaryBean implements Serializable{

            private String Name;
            private ValueBean Value;

            public String getName() {
                return Name;
            }

            public ValueBean getValue() {
                return Value;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setValue(ValueBean Value) {
                this.Value = Value;
            }

            public static class ValueBean implements Serializable{

                /**
                 * Both bounds are plain ints defaulting to 0, and the setters do not check that
                 * MinSalary is at most MaxSalary.
                 */
                private int MinSalary;
                private int MaxSalary;

                public int getMinSalary() {
                    return MinSalary;
                }

                public int getMaxSalary() {
                    return MaxSalary;
                }

                public void setMinSalary(int MinSalary) {
                    this.MinSalary = MinSalary;
                }

                public void setMaxSalary(int MaxSalary) {
                    this.MaxSalary = MaxSalary;
                }
            }
        }

        public static class ScaleBean implements Serializable{

            private String Name;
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
    }
}
