/*
 * Holds a reply that wraps one DataBean with a project-join flag, project id and name, clock-in
 * and device-change codes, finger and face auth flags, and an ID-card name. Both levels are plain
 * getter/setter holders with no checks, so any field left unset keeps its Java default (false, 0
 * or null).
 */
package cn.telveza.recruit.bean.me;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class CheckUserJoinProjectBean extends BaseBean {

    /**
     * Null until setData is called; toString then prints "Data=null" rather than throwing.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        return "CheckUserJoinProjectBean{" +
                "Data=" + Data +
                '}';
    }

    public static class DataBean implements Serializable {
        /**
         * IsJoinProject : true
         * PK_PID
         * ProjectName
         * ClockInType : 4
         * IsChangeDeviceID : 1
         */

        private boolean IsJoinProject;
        private String PK_PID;
        private String ProjectName;
        /**
         * ClockInType and IsChangeDeviceID are int codes (the sample gives 4 and 1); nothing in
         * this class limits or names their values.
         */
        private int ClockInType;
        private int IsChangeDeviceID;
        private boolean IsFingerAuth ;
        private boolean IsFaceAuth ;

        private String UserIDCardName ; // 用userName 代表身份证姓名
        /**
         * Both isJoinProject/setJoinProject and getIsJoinProject/setIsJoinProject read and write
         * the one IsJoinProject field, so either pair may be used and they never disagree.
         */
        public boolean isJoinProject() {
            return IsJoinProject;
        }

        public void setJoinProject(boolean joinProject) {
            IsJoinProject = joinProject;
        }

        public String getPK_PID() {
            return PK_PID;
        }

        public void setPK_PID(String PK_PID) {
            this.PK_PID = PK_PID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public int getClockInType() {
            return ClockInType;
        }

        public void setClockInType(int ClockInType) {
            this.ClockInType = ClockInType;
        }

        public int getIsChangeDeviceID() {
            return IsChangeDeviceID;
        }

        public void setIsChangeDeviceID(int IsChangeDeviceID) {
            this.IsChangeDeviceID = IsChangeDeviceID;
        }

        public boolean getIsJoinProject() {
            return IsJoinProject;
        }

        public void setIsJoinProject(boolean IsJoinProject) {
            this.IsJoinProject = IsJoinProject;
        }

        public boolean isFingerAuth() {
            return IsFingerAuth;
        }

        public void setFingerAuth(boolean fingerAuth) {
            IsFingerAuth = fingerAuth;
        }

        public boolean isFaceAuth() {
            return IsFaceAuth;
        }

        public void setFaceAuth(boolean faceAuth) {
            IsFaceAuth = faceAuth;
        }

        public String getUserIDCardName() {
            return UserIDCardName;
        }

        public void setUserIDCardName(String userIDCardName) {
            UserIDCardName = userIDCardName;
        }

        @Override
        public String toString() {
            // Lists every field except UserIDCardName, so that name never appears in this bean's
            // string output.
            return "DataBean{" +
                    "IsJoinProject=" + IsJoinProject +
                    ", PK_PID='" + PK_PID + '\'' +
                    ", ProjectName='" + ProjectName + '\'' +
                    ", IsFingerAuth=" + IsFingerAuth +
                    ", IsFaceAuth=" + IsFaceAuth +
                    ", ClockInType=" + ClockInType +
                    ", IsChangeDeviceID=" + IsChangeDeviceID +
                    '}';
        }
    }
}
