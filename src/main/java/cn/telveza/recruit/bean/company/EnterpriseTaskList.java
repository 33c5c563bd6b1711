/*
 * Models a task summary: a BaseBean subclass carries one DataBean, which holds two int totals and
 * two lists of task entries. Both lists use the same element type, TaskListBean. Each entry holds
 * numbers, a finish flag, names, two untyped Object fields and a nested HandleSetupBean with two
 * strings. MoreTaskListBean, with its own HandleSetupBeanX, mirrors TaskListBean field for field.
 * Every method only stores or returns a value, so any sorting, filtering or totalling of tasks is
 * left to callers.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseTaskList extends BaseBean {

    /**
     * Null until setData is called; getData() callers must check before reading totals or lists.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static and Serializable with no serialVersionUID, so its serial ID is derived from its
     * members and changes whenever a field is added, removed or renamed.
     */
    public static class DataBean implements Serializable{

        /**
         * Primitive ints that read 0 when never set; no method here keeps them in step with the
         * Integral values of the entries in the lists.
         */
        private int TotalIntegral;
        private int UsableIntegral;
        /**
         * DayTaskList and MoreTaskList share the element type TaskListBean, so one entry object
         * can sit in either list, and code handling entries needs no branch on which list they
         * came from.
         */
        private List<TaskListBean> DayTaskList;
        private List<TaskListBean> MoreTaskList;

        public List<TaskListBean> getDayTaskList() {
            return DayTaskList;
        }

        public List<TaskListBean> getMoreTaskList() {
            return MoreTaskList;
        }

        public int getTotalIntegral() {
            return TotalIntegral;
        }

        public int getUsableIntegral() {
            return UsableIntegral;
        }

        public void setDayTaskList(List<TaskListBean> DayTaskList) {
            this.DayTaskList = DayTaskList;
        }

        public void setMoreTaskList(List<TaskListBean> MoreTaskList) {
            this.MoreTaskList = MoreTaskList;
        }

        public void setTotalIntegral(int TotalIntegral) {
            this.TotalIntegral = TotalIntegral;
        }

        public void setUsableIntegral(int UsableIntegral) {
            this.UsableIntegral = UsableIntegral;
        }

        /**
         * Each instance is one task entry; every field starts at Java's default (null, 0 or false)
         * until its setter runs.
         */
        public static class TaskListBean  implements Serializable{

            private int Empirical;
            private int Factor;
            /**
             * Stays null unless set, so a chained call such as getHandleSetup().getButtonText()
             * needs a null check first.
             */
            private HandleSetupBean HandleSetup;
            private int Integral;
            private boolean IsFinish;
            private String Name;
            /**
             * Remark and TaskImageUrl are typed Object, so their contents need a runtime type
             * check before being cast or used as strings.
             */
            private Object Remark;
            private Object TaskImageUrl;
            private int TaskType;
            private String TaskTypeText;

            public int getEmpirical() {
                return Empirical;
            }

            public int getFactor() {
                return Factor;
            }

            public HandleSetupBean getHandleSetup() {
                return HandleSetup;
            }

            public int getIntegral() {
                return Integral;
            }

            public String getName() {
                return Name;
            }

            public Object getRemark() {
                return Remark;
            }

            public Object getTaskImageUrl() {
                return TaskImageUrl;
            }

            public int getTaskType() {
                return TaskType;
            }

            public String getTaskTypeText() {
                return TaskTypeText;
            }

            /**
             * Under JavaBeans naming this getter exposes a property called isFinish, paired with
             * setIsFinish.
             */
            public boolean isIsFinish() {
                return IsFinish;
            }

            public void setEmpirical(int Empirical) {
                this.Empirical = Empirical;
            }

            public void setFactor(int Factor) {
                this.Factor = Factor;
            }

            public void setHandleSetup(HandleSetupBean HandleSetup) {
                this.HandleSetup = HandleSetup;
            }

            public void setIntegral(int Integral) {
                this.Integral = Integral;
            }

            /**
             * Primitive boolean, so an entry whose flag was never set reads false, the same as one
             * explicitly marked unfinished.
             */
            public void setIsFinish(boolean IsFinish) {
                this.IsFinish = IsFinish;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setTaskImageUrl(Object TaskImageUrl) {
                this.TaskImageUrl = TaskImageUrl;
            }

            public void setTaskType(int TaskType) {
                this.TaskType = TaskType;
            }

            public void setTaskTypeText(String TaskTypeText) {
                this.TaskTypeText = TaskTypeText;
            }

            /**
             * Two strings nested in each task entry with no link back to their TaskListBean, so
             * one instance can be shared by several entries if assigned that way.
             */
            public static class HandleSetupBean implements Serializable{

                private String ButtonText;
                private String ButtonValue;

                public String getButtonText() {
                    return ButtonText;
                }

                public String getButtonValue() {
                    return ButtonValue;
                }

                public void setButtonText(String ButtonText) {
                    this.ButtonText = ButtonText;
                }

                public void setButtonValue(String ButtonValue) {
                    this.ButtonValue = ButtonValue;
                }
            }
        }

        /**
         * Carries the same fields as TaskListBean, but its HandleSetup uses HandleSetupBeanX, so
         * objects of the two types cannot be stored in each other's typed lists.
         */
        public static class MoreTaskListBean implements Serializable {

            private int Empirical;
            private int Factor;
            private HandleSetupBeanX HandleSetup;
            private int Integral;
            private boolean IsFinish;
            private String Name;
            private Object Remark;
            private Object TaskImageUrl;
            private int TaskType;
            private String TaskTypeText;

            public int getEmpirical() {
                return Empirical;
            }

            public int getFactor() {
                return Factor;
            }

            public HandleSetupBeanX getHandleSetup() {
                return HandleSetup;
            }

            public int getIntegral() {
                return Integral;
            }

            public String getName() {
                return Name;
            }

            public Object getRemark() {
                return Remark;
            }

            public Object getTaskImageUrl() {
                return TaskImageUrl;
            }

            public int getTaskType() {
                return TaskType;
            }

            public String getTaskTypeText() {
                return TaskTypeText;
            }

            public boolean isIsFinish() {
                return IsFinish;
            }

            public void setEmpirical(int Empirical) {
                this.Empirical = Empirical;
            }

            public void setFactor(int Factor) {
                this.Factor = Factor;
            }

            public void setHandleSetup(HandleSetupBeanX HandleSetup) {
                this.HandleSetup = HandleSetup;
            }

            public void setIntegral(int Integral) {
                this.Integral = Integral;
            }

            public void setIsFinish(boolean IsFinish) {
                this.IsFinish = IsFinish;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setTaskImageUrl(Object TaskImageUrl) {
                this.TaskImageUrl = TaskImageUrl;
            }

            public void setTaskType(int TaskType) {
                this.TaskType = TaskType;
            }

            public void setTaskTypeText(String TaskTypeText) {
                this.TaskTypeText = TaskTypeText;
            }

            public static class HandleSetupBeanX {

                private String ButtonText;
                private String ButtonValue;

                public String getButtonText() {
                    return ButtonText;
                }

                public String getButtonValue() {
                    return ButtonValue;
                }

                public void setButtonText(String ButtonText) {
                    this.ButtonText = ButtonText;
                }

                public void setButtonValue(String ButtonValue) {
                    this.ButtonValue = ButtonValue;
                }
            }
        }
    }
}
