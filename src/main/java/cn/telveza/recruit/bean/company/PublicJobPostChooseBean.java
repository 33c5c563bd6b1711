/*
 * Carries three lists of options. Data wraps a DataBean holding DegreeList and WorkTime, whose
 * entries pair a Name with an int Value, and Salary, whose entries pair a Name with a nested
 * object of minimum and maximum salary. The classes only store what they are given, with one
 * getter and setter per field.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PublicJobPostChooseBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{
        /**
         * Any of the three lists stays null when its key is absent, while an empty JSON array
         * gives an empty list.
         */
        private List<DegreeListBean> DegreeList;
        private List<SalaryBean> Salary;
        private List<WorkTimeBean> WorkTime;

        public List<DegreeListBean> getDegreeList() {
            return DegreeList;
        }

        public List<SalaryBean> getSalary() {
            return Salary;
        }

        public List<WorkTimeBean> getWorkTime() {
            return WorkTime;
        }

        public void setDegreeList(List<DegreeListBean> DegreeList) {
            this.DegreeList = DegreeList;
        }

        public void setSalary(List<SalaryBean> Salary) {
            this.Salary = Salary;
        }

        public void setWorkTime(List<WorkTimeBean> WorkTime) {
            this.WorkTime = WorkTime;
        }

        public static class DegreeListBean implements Serializable{

            private String Name;
            /**
             * Value is an int, so a missing key reads as 0; DegreeListBean and WorkTimeBean have
             * the same Name and Value shape but are separate types, so a list of one cannot be
             * assigned to the other.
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

        public static class SalaryBean implements Serializable{

            private String Name;
            /**
             * Here Value is an object rather than an int: an entry such as Value {MinSalary 3000,
             * MaxSalary 5000} keeps both bounds, and a missing Value leaves null, so
             * getValue().getMinSalary() needs a null check first.
             */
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
                 * Both bounds are ints that default to 0; nothing here orders them, so MaxSalary
                 * is not guaranteed to be at least MinSalary.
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

        public static class WorkTimeBean implements Serializable{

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
