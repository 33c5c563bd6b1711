/*
 * Carries a summary of lively counts together with a task list. The outer bean extends BaseBean
 * and wraps one DataBean, which holds LivelyNumber, LivelyRank and a List of TaskListBean. Each
 * task may point to one HandleSetupBean that holds button text and value. Reading flows inward:
 * getData(), then getTaskList(), then getHandleSetup() for each task. Any of these references is
 * null until set, and nothing here fills in defaults or checks that the list is non-empty.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CompanyLiveListBean extends BaseBean{


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * This class and both nested classes implement Serializable. A whole DataBean graph can
     * therefore be serialized, provided the concrete List held in TaskList is serializable too.
     */
    public static class DataBean implements Serializable{

        private int LivelyNumber;
        private int LivelyRank;
        /**
         * The list is stored and returned as the same reference, with no copy. Callers that modify
         * the returned list change this bean, and a null list must be handled separately from an
         * empty one.
         */
        private List<TaskListBean> TaskList;


        public int getLivelyNumber() {
            return LivelyNumber;
        }

        public int getLivelyRank() {
            return LivelyRank;
        }

        public List<TaskListBean> getTaskList() {
            return TaskList;
        }

        public void setLivelyNumber(int LivelyNumber) {
            this.LivelyNumber = LivelyNumber;
        }

        public void setLivelyRank(int LivelyRank) {
            this.LivelyRank = LivelyRank;
        }

        public void setTaskList(List<TaskListBean> TaskList) {
            this.TaskList = TaskList;
        }




        public static class TaskListBean implements Serializable{

            private String Name;
            private String Remark;
            private String FinishDescribe;
            private String FinishLimitDescribe;
            private int LimitType;
            private int LimitLivelyNumber;
            private String LimitTypeText;
            /**
             * FinishRatio is a plain double. Nothing here bounds it or ties it to
             * LimitLivelyNumber, so any range comes from whoever sets it.
             */
            private double FinishRatio;
            private boolean IsFinish;
            /**
             * Optional action for this task; it is null until setHandleSetup is called, so callers
             * must check it before reading the button fields.
             */
            private HandleSetupBean HandleSetup;

            public String getFinishDescribe() {
                return FinishDescribe;
            }

            public String getFinishLimitDescribe() {
                return FinishLimitDescribe;
            }

            public double getFinishRatio() {
                return FinishRatio;
            }

            public HandleSetupBean getHandleSetup() {
                return HandleSetup;
            }

            public int getLimitLivelyNumber() {
                return LimitLivelyNumber;
            }

            public int getLimitType() {
                return LimitType;
            }

            public String getLimitTypeText() {
                return LimitTypeText;
            }

            public String getName() {
                return Name;
            }

            public String getRemark() {
                return Remark;
            }

            /**
             * The field name already begins with Is, so the boolean getter becomes isIsFinish.
             * Renaming the field changes the accessor names that callers use.
             */
            public boolean isIsFinish() {
                return IsFinish;
            }

            public void setFinishDescribe(String FinishDescribe) {
                this.FinishDescribe = FinishDescribe;
            }

            public void setFinishLimitDescribe(String FinishLimitDescribe) {
                this.FinishLimitDescribe = FinishLimitDescribe;
            }

            public void setFinishRatio(double FinishRatio) {
                this.FinishRatio = FinishRatio;
            }

            public void setHandleSetup(HandleSetupBean HandleSetup) {
                this.HandleSetup = HandleSetup;
            }

            public void setIsFinish(boolean IsFinish) {
                this.IsFinish = IsFinish;
            }

            public void setLimitLivelyNumber(int LimitLivelyNumber) {
                this.LimitLivelyNumber = LimitLivelyNumber;
            }

            public void setLimitType(int LimitType) {
                this.LimitType = LimitType;
            }

            public void setLimitTypeText(String LimitTypeText) {
                this.LimitTypeText = LimitTypeText;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            /**
             * Both button fields are free strings. ButtonValue is neither parsed nor checked in
             * this class.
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
    }
}
