/*
 * Holds the task-center response that requestTaskCenter asks requestData to build. Data wraps a
 * résumé-view count and a list of tasks, and each TaskCenterBean carries the texts and status for
 * one task row. SosoIndexFragment reads getData().getTaskList() to decide whether to show the
 * dialog. SosoTaskCenterAdapter reads Name, Remark, ButtonText and Status for each row.
 */
package cn.telveza.recruit.ui2.soso;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SosoTaskCenterBean extends BaseBean {

    /**
     * May be null; requestTaskCenter checks it before reading the task list.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private int UsableViewResumeTimes;
        /**
         * requestTaskCenter opens the dialog only when this list is non-empty.
         */
        private List<TaskCenterBean> TaskList;

        public int getUsableViewResumeTimes() {
            return UsableViewResumeTimes;
        }

        public void setUsableViewResumeTimes(int UsableViewResumeTimes) {
            this.UsableViewResumeTimes = UsableViewResumeTimes;
        }

        public List<TaskCenterBean> getTaskList() {
            return TaskList;
        }

        public void setTaskList(List<TaskCenterBean> TaskList) {
            this.TaskList = TaskList;
        }


        public static class TaskCenterBean implements Serializable{

            /**
             * Picks the button style in SosoTaskCenterAdapter: 0 is orange, 1 is blue, and any
             * other value is gray.
             */
            private int Status;
            private String ButtonValueAndroid;
            private String Remark;
            private String ButtonText;
            /**
             * Held as a String, unlike Status, which is an int.
             */
            private String Number;
            private String Name;
            private String ButtonValueIOS;
            private String PK_TFLID;

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getButtonValueAndroid() {
                return ButtonValueAndroid;
            }

            public void setButtonValueAndroid(String ButtonValueAndroid) {
                this.ButtonValueAndroid = ButtonValueAndroid;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getButtonText() {
                return ButtonText;
            }

            public void setButtonText(String ButtonText) {
                this.ButtonText = ButtonText;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getButtonValueIOS() {
                return ButtonValueIOS;
            }

            public void setButtonValueIOS(String ButtonValueIOS) {
                this.ButtonValueIOS = ButtonValueIOS;
            }

            public String getPK_TFLID() {
                return PK_TFLID;
            }

            public void setPK_TFLID(String PK_TFLID) {
                this.PK_TFLID = PK_TFLID;
            }
        }
    }
}
