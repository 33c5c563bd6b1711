/*
 * Holds one record describing a user on a room call: a connection id, gender as an int, portrait,
 * name, user key and school name. The record sits in a nested Serializable Data inside a BaseBean
 * subclass. Every accessor reads or writes one field with no checks, so null and empty values pass
 * through unchanged.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class RoomCallSendBeam extends BaseBean {
    /**
     * The field has the same name as its nested type. Java keeps the two apart because one is used
     * as a type and the other as a value.
     */
    private Data Data;

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        this.Data = data;
    }

    public static class Data implements Serializable{

        private String ConnectId;

        private int Gender;

        private String HeadPortrait;

        private String Name;

        private String PkUid;

        private String SchoolName;

        public String getConnectId() {
            return ConnectId;
        }

        public int getGender() {
            return Gender;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getName() {
            return Name;
        }

        public String getPkUid() {
            return PkUid;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setConnectId(String connectId) {
            this.ConnectId = connectId;
        }

        public void setGender(int gender) {
            this.Gender = gender;
        }

        public void setHeadPortrait(String headPortrait) {
            this.HeadPortrait = headPortrait;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public void setPkUid(String pkUid) {
            this.PkUid = pkUid;
        }

        public void setSchoolName(String schoolName) {
            this.SchoolName = schoolName;
        }
    }
}
