/*
 * Holds task-page data: points totals plus two task lists, day tasks and further tasks, both made
 * of the same TaskListBean type. TaskListBean implements the adapter library's MultiItemEntity, so
 * a multi-type adapter from that library reads getItemType for each item and gets the mutable type
 * field, CONTENT (0) by default or TITLE (1) once setType is called. That lets a caller mix header
 * rows, whose text goes in titleBarStr, with task rows in one list. Each task may carry a
 * HandleSetupBean giving its button's text and a string value.
 */
package cn.telveza.recruit.bean.me;

import cn.telveza.recruit.bean.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MineCompanyTaskBean extends BaseBean {

    /**
     * Data : {"UsableIntegral":0,"TotalIntegral":0,"DayTaskList":[{"Empirical":0,"TaskType":1,"Name":"发布职位","Integral":0,"Remark":"完善公司信息","Factor":0,"TaskTypeText":"志愿者密室任务","Type":""}],"MoreTaskList":[{"Empirical":100,"TaskType":1,"Name":"完善企业信息","Integral":30,"Remark":"完善企业信息","Factor":3,"TaskTypeText":"新手福利","Type":""}]}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * UsableIntegral and TotalIntegral are separate ints that nothing here ties together, so
     * usable is never checked against total.
     */
    public static class DataBean implements Serializable {
        /**
         * UsableIntegral : 0
         * TotalIntegral : 0
         * DayTaskList : [{"Empirical":0,"TaskType":1,"Name":"发布职位","Integral":0,"Remark":"完善公司信息","Factor":0,"TaskTypeText":"志愿者密室任务","Type":""}]
         * MoreTaskList : [{"Empirical":100,"TaskType":1,"Name":"完善企业信息","Integral":30,"Remark":"完善企业信息","Factor":3,"TaskTypeText":"新手福利","Type":""}]
         */

        private int UsableIntegral;
        private int TotalIntegral;
        /**
         * Both lists share TaskListBean, so rows from either can go into one adapter list; either
         * list is null if never set.
         */
        private List<TaskListBean> DayTaskList;
        private List<TaskListBean> MoreTaskList;

        public int getUsableIntegral() {
            return UsableIntegral;
        }

        public void setUsableIntegral(int UsableIntegral) {
            this.UsableIntegral = UsableIntegral;
        }

        public int getTotalIntegral() {
            return TotalIntegral;
        }

        public void setTotalIntegral(int TotalIntegral) {
            this.TotalIntegral = TotalIntegral;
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

        public static class TaskListBean implements MultiItemEntity, Serializable {

            /**
             * Item type codes returned by getItemType; CONTENT is 0, so it matches both the int
             * default and the starting value of type.
             */
            public static final int CONTENT = 0;
            public static final int TITLE = 1;
            /**
             * Empirical : 0
             * TaskType : 1
             * Name : 发布职位
             * Integral : 0
             * Remark : 完善公司信息
             * Factor : 0
             * TaskTypeText : 志愿者密室任务
             * FinishRate 完成度
             * IsFinish 是否完成
             */

            private String titleBarStr;
            private int Empirical;

            /**
             * Header text for rows of type TITLE; nothing links this field to type, so a caller
             * building a header row sets both itself.
             */
            public String getTitleBarStr() {
                return titleBarStr;
            }

            public void setTitleBarStr(String titleBarStr) {
                this.titleBarStr = titleBarStr;
            }

            private int TaskType;
            private String Name;
            private int Integral;
            private String Remark;
            private int Factor;
            private String TaskTypeText;
            /**
             * FinishRate is text, not a number; the sample in MineTaskBean gives "1/1", so any
             * count must be parsed from the string.
             */
            private String FinishRate;
            private boolean IsFinish;
            /**
             * Declared as Object, so its runtime type is whatever was assigned or parsed in;
             * callers must check it before casting.
             */
            private Object TaskImageUrl;

            public Object getTaskImageUrl() {
                return TaskImageUrl;
            }

            public void setTaskImageUrl(Object taskImageUrl) {
                TaskImageUrl = taskImageUrl;
            }

            /**
             * isFinish/setFinish and isIsFinish/setIsFinish all use the one IsFinish field, so the
             * two pairs are interchangeable.
             */
            public boolean isFinish() {
                return IsFinish;
            }

            public void setFinish(boolean finish) {
                IsFinish = finish;
            }

            /**
             * ButtonText : 去签到
             * ButtonValue : 0：未完成 1：领取奖励 2：去发布职位
             */

            private HandleSetupBean HandleSetup;

            public HandleSetupBean getHandleSetup() {
                return HandleSetup;
            }

            public void setHandleSetup(HandleSetupBean HandleSetup) {
                this.HandleSetup = HandleSetup;
            }

            public String getFinishRate() {
                return FinishRate;
            }

            public void setFinishRate(String finishRate) {
                FinishRate = finishRate;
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

            public int getIntegral() {
                return Integral;
            }

            public void setIntegral(int Integral) {
                this.Integral = Integral;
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

            public boolean isIsFinish() {
                return IsFinish;
            }

            public void setIsFinish(boolean IsFinish) {
                this.IsFinish = IsFinish;
            }

            /**
             * Starts as CONTENT, so every task built without a setType call is treated as a
             * content row.
             */
            private int type = CONTENT;

            @Override
            public int getItemType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getType() {
                return type;
            }
            /**
             * ButtonValue is a String even though the codes listed above are numbers, so it
             * compares as text, e.g. "1" and not the int 1. This is a separate class from
             * MineTaskBean's HandleSetupBean of the same shape, so an object of one cannot be
             * assigned to the other.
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
