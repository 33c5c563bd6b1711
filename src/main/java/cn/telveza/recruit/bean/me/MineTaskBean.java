/*
 * Holds task-page data: a DataBean with avatar, name, experience points and level, the experience
 * bounds of the current and next level, and two task lists. Each TaskListBean gives a task's
 * reward numbers, progress text, finished flag and an optional HandleSetupBean for its button.
 * Unlike the TaskListBean in MineCompanyTaskBean, this one has no item type or header text, so it
 * carries task rows only. All members are plain accessors with no checks or derived values.
 */
package cn.telveza.recruit.bean.me;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MineTaskBean extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * HeadPortrait
         * Name
         * Empirical : 170
         * UserLevel : 0
         * ThisLevelEmpirical : 0
         * NextLevelEmpirical : 300
         * DayTaskList : [{"Empirical":5,"TaskType":0,"Name":"签到","FinishRate":"1/1","IsFinish":true,"Remark":"连续7天签到，双倍经验加成","Factor":0,"TaskTypeText":"志愿者密室任务"}]
         * MoreTaskList : []
         */

        private String HeadPortrait;
        private String Name;
        /**
         * No progress is computed here; callers get the raw ints. In the sample, Empirical 170
         * lies between ThisLevelEmpirical 0 and NextLevelEmpirical 300.
         */
        private int Empirical;
        private int UserLevel;
        private int ThisLevelEmpirical;
        private int NextLevelEmpirical;
        /**
         * Either list can be empty, as MoreTaskList is in the sample, or null if never set, so
         * callers check for both cases.
         */
        private List<TaskListBean> DayTaskList;
        private List<TaskListBean> MoreTaskList;

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getEmpirical() {
            return Empirical;
        }

        public void setEmpirical(int Empirical) {
            this.Empirical = Empirical;
        }

        public int getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(int UserLevel) {
            this.UserLevel = UserLevel;
        }

        public int getThisLevelEmpirical() {
            return ThisLevelEmpirical;
        }

        public void setThisLevelEmpirical(int thisLevelEmpirical) {
            ThisLevelEmpirical = thisLevelEmpirical;
        }

        public int getNextLevelEmpirical() {
            return NextLevelEmpirical;
        }

        public void setNextLevelEmpirical(int NextLevelEmpirical) {
            this.NextLevelEmpirical = NextLevelEmpirical;
        }

        public List<TaskListBean> getDayTaskList() {
            return DayTaskList;
        }

        public void setDayTaskList(List<TaskListBean> DayTaskList) {
            this.DayTaskList = DayTaskList;
        }

        public List<TaskListBean> getMoreTaskList() {
            return MoreTaskList;
        }

        public void setMoreTaskList(List<TaskListBean> MoreTaskList) {
            this.MoreTaskList = MoreTaskList;
        }

        /**
         * Plain Serializable with no MultiItemEntity or type field, so it cannot serve directly as
         * a row in a multi-type adapter the way MineCompanyTaskBean's TaskListBean does.
         */
        public static class TaskListBean implements Serializable {
            /**
             * Empirical : 5
             * TaskType : 0
             * Name : 签到
             * FinishRate : 1/1
             * IsFinish : true
             * Remark : 连续7天签到，双倍经验加成
             * Factor : 0
             * TaskTypeText : 志愿者密室任务
             */

            private int Empirical;
            private int TaskType;
            /**
             * Integral is not in the sample comment above; an absent value reads as 0.
             */
            private int Integral;
            private String Name;
            /**
             * Progress as text, e.g. "1/1" in the sample; no numeric form is kept, so a count must
             * be parsed from the string.
             */
            private String FinishRate;
            /**
             * isIsFinish and setIsFinish are the only accessors for this flag, while
             * MineCompanyTaskBean's TaskListBean adds isFinish/setFinish as well.
             */
            private boolean IsFinish;
            private String Remark;
            private int Factor;
            private String TaskTypeText;
            /**
             * Declared as Object, so its runtime type is whatever was stored; check it before
             * casting.
             */
            private Object TaskImageUrl;

            public Object getTaskImageUrl() {
                return TaskImageUrl;
            }

            public void setTaskImageUrl(Object taskImageUrl) {
                TaskImageUrl = taskImageUrl;
            }

            public int getIntegral() {
                return Integral;
            }

            public void setIntegral(int integral) {
                Integral = integral;
            }

            /**
             * Declared among the methods but an ordinary field; it is null when never set, so
             * callers check it before reading button text.
             */
            private HandleSetupBean HandleSetup;

            public HandleSetupBean getHandleSetup() {
                return HandleSetup;
            }

            public void setHandleSetup(HandleSetupBean handleSetup) {
                HandleSetup = handleSetup;
            }

            public int getEmpirical() {
                return Empirical;
            }

            public void setEmpirical(int Empirical) {
                this.Empirical = Empirical;
            }

            public int getTaskType() {
                return TaskType;
            }

            public void setTaskType(int TaskType) {
                this.TaskType = TaskType;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getFinishRate() {
                return FinishRate;
            }

            public void setFinishRate(String FinishRate) {
                this.FinishRate = FinishRate;
            }

            public boolean isIsFinish() {
                return IsFinish;
            }

            public void setIsFinish(boolean IsFinish) {
                this.IsFinish = IsFinish;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getFactor() {
                return Factor;
            }

            public void setFactor(int Factor) {
                this.Factor = Factor;
            }

            public String getTaskTypeText() {
                return TaskTypeText;
            }

            public void setTaskTypeText(String TaskTypeText) {
                this.TaskTypeText = TaskTypeText;
            }

            /**
             * Same shape as MineCompanyTaskBean's HandleSetupBean yet a separate type, so one
             * cannot be assigned to the other; ButtonValue is again text, not an int.
             */
            public static class HandleSetupBean  implements Serializable{
                private String ButtonText;
                private String ButtonValue;

                public String getButtonText() {
                    return ButtonText;
                }

                public void setButtonText(String ButtonText) {
                    this.ButtonText = ButtonText;
                }

                public String getButtonValue() {
                    return ButtonValue;
                }

                public void setButtonValue(String ButtonValue) {
                    this.ButtonValue = ButtonValue;
                }
            }
        }
    }
}
