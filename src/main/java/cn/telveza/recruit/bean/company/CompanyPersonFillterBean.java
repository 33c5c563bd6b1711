/*
 * Holds the option sets for filtering persons. The outer bean extends BaseBean and wraps a
 * DataBean whose fields are lists of choices plus one salary range. Five lists reuse ValueBean,
 * which pairs a display name with an int value: ApplyStatus, DegreeList, Sex, UpdateTime and
 * WorkTime. Age uses AgeBean with min and max bounds, WorkPositionList uses string-keyed position
 * entries, and Salary is a single SalaryBean rather than a list. The int values are carried as
 * received, and nothing here maps them to meanings.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CompanyPersonFillterBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Age options carry numeric bounds in AgeBean instead of a single Value. Code that builds
         * a query from an age choice must read MinAge and MaxAge.
         */
        private List<AgeBean> Age;
        private List<ValueBean> ApplyStatus;
        private List<ValueBean> DegreeList;
        /**
         * A single object rather than a list of options; it is null until setSalary is called.
         */
        private SalaryBean Salary;
        private List<ValueBean> Sex;
        private List<ValueBean> UpdateTime;

        /**
         * Position entries are keyed by the String PK_WPID rather than by an int Value, unlike the
         * ValueBean lists.
         */
        private List<WorkPositionListBean> WorkPositionList;
        private List<ValueBean> WorkTime;

        public List<AgeBean> getAge() {
            return Age;
        }

        public List<ValueBean> getApplyStatus() {
            return ApplyStatus;
        }

        public List<ValueBean> getDegreeList() {
            return DegreeList;
        }

        public SalaryBean getSalary() {
            return Salary;
        }

        public List<ValueBean> getSex() {
            return Sex;
        }

        public List<ValueBean> getUpdateTime() {
            return UpdateTime;
        }

        public List<WorkPositionListBean> getWorkPositionList() {
            return WorkPositionList;
        }

        public List<ValueBean> getWorkTime() {
            return WorkTime;
        }

        public void setAge(List<AgeBean> Age) {
            this.Age = Age;
        }

        public void setApplyStatus(List<ValueBean> ApplyStatus) {
            this.ApplyStatus = ApplyStatus;
        }

        public void setDegreeList(List<ValueBean> DegreeList) {
            this.DegreeList = DegreeList;
        }

        public void setSalary(SalaryBean Salary) {
            this.Salary = Salary;
        }

        public void setSex(List<ValueBean> Sex) {
            this.Sex = Sex;
        }

        public void setUpdateTime(List<ValueBean> UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setWorkPositionList(List<WorkPositionListBean> WorkPositionList) {
            this.WorkPositionList = WorkPositionList;
        }

        public void setWorkTime(List<ValueBean> WorkTime) {
            this.WorkTime = WorkTime;
        }

        public static class WorkPositionListBean implements Serializable{
            private String PK_WPID;
            private String WorkPositionName;

            public String getPK_WPID() {
                return PK_WPID;
            }

            public String getWorkPositionName() {
                return WorkPositionName;
            }

            public void setPK_WPID(String PK_WPID) {
                this.PK_WPID = PK_WPID;
            }

            public void setWorkPositionName(String WorkPositionName) {
                this.WorkPositionName = WorkPositionName;
            }
        }

        public static class AgeBean implements Serializable{

            /**
             * Nothing keeps MinAge at or below MaxAge. An entry with MinAge 30 and MaxAge 25 is
             * stored as given, and both bounds read 0 when unset.
             */
            private int MaxAge;
            private int MinAge;
            private String Name;

            public int getMaxAge() {
                return MaxAge;
            }

            public int getMinAge() {
                return MinAge;
            }

            public String getName() {
                return Name;
            }

            public void setMaxAge(int MaxAge) {
                this.MaxAge = MaxAge;
            }

            public void setMinAge(int MinAge) {
                this.MinAge = MinAge;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Shared shape for five of the option lists. Value is a primitive int, so an option built
         * without setValue reads 0.
         */
        public static class ValueBean implements Serializable{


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

        public static class SalaryBean implements Serializable{

            /**
             * Neither bound is checked against the other. Both default to 0, so an unset range
             * reads as 0 to 0.
             */
            private int MaxSalary;
            private int MinSalary;

            public int getMaxSalary() {
                return MaxSalary;
            }

            public int getMinSalary() {
                return MinSalary;
            }

            public void setMaxSalary(int MaxSalary) {
                this.MaxSalary = MaxSalary;
            }

            public void setMinSalary(int MinSalary) {
                this.MinSalary = MinSalary;
            }
        }
    }
}
