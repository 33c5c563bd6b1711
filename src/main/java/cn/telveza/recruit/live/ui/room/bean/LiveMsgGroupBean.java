/*
 * Models a group message with a Type string, a Data payload and a public For list of strings;
 * unlike the response beans beside it, it does not extend BaseBean. Data bundles job fields
 * (salary, enterprise, position name, work time, city, degree), user fields (name, head portrait,
 * PkUid), a connection id, a status, its own type, a counter and a consent flag. Only the
 * connection id, status and type can be given at construction; the rest are filled through setters
 * or stay null, 0 or false.
 */
package cn.telveza.recruit.live.ui.room.bean;

import java.io.Serializable;
import java.util.List;

public class LiveMsgGroupBean implements Serializable {

    /**
     * The payload's Type field is separate from this outer Type; setting one never changes the
     * other.
     */
    private Data Data;
    private String Type;

    public void setData(Data Data) {
        this.Data = Data;
    }

    /**
     * For is public, has no accessors and starts as null, so readers must check it before
     * iterating.
     */
    public List<String> For;

    public void setType(String Type) {
        this.Type = Type;
    }

    public Data getData() {
        return Data;
    }

    public String getType() {
        return Type;
    }

    /**
     * Data has only the three-argument constructor, so any code that creates one must pass a
     * connection id, a status and a type, even if they are null.
     */
    public static class Data implements Serializable {

        private String Salary;
        private String EnterpriseLogo;
        private String EnterpriseName;
        private String Id;
        private String WorkPositionName;
        private String WorkTime;
        private String Begin;
        private String ConnectId;
        private String Type;
        private String Name;
        private String CityName;
        private String DegreeName;
        /**
         * Num is a long, so counts beyond the int range are kept.
         */
        private long Num;
        private String PkUid;
        private String PkWpid;
        private String Status;
        /**
         * Status and Deliver are strings, not numbers, so comparisons on them use equals.
         */
        private String Deliver;
        private String HeadPortrait;
        private boolean SilentConsent;

        /**
         * For example, new Data(c, s, t) gives getConnectId() c, getStatus() s and getType() t,
         * while getName() is null, getNum() is 0 and isSilentConsent() is false until set.
         */
        public Data(String cId,String status,String type){
            this.ConnectId=cId;
            this.Status=status;
            this.Type=type;

        }

        public String getBegin() {
            return Begin;
        }

        public String getCityName() {
            return CityName;
        }

        public String getConnectId() {
            return ConnectId;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public String getDeliver() {
            return Deliver;
        }

        public String getEnterpriseLogo() {
            return EnterpriseLogo;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public long getNum() {
            return Num;
        }

        public String getPkUid() {
            return PkUid;
        }

        public String getPkWpid() {
            return PkWpid;
        }

        public String getSalary() {
            return Salary;
        }

        public String getStatus() {
            return Status;
        }

        public String getType() {
            return Type;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public boolean isSilentConsent() {
            return SilentConsent;
        }

        public void setBegin(String begin) {
            Begin = begin;
        }

        /**
         * Setters whose parameter has the field's own name need the this. prefix; without it the
         * parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setConnectId(String connectId) {
            ConnectId = connectId;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }

        public void setDeliver(String deliver) {
            Deliver = deliver;
        }

        public void setEnterpriseLogo(String enterpriseLogo) {
            EnterpriseLogo = enterpriseLogo;
        }

        public void setEnterpriseName(String enterpriseName) {
            EnterpriseName = enterpriseName;
        }

        public void setHeadPortrait(String headPortrait) {
            HeadPortrait = headPortrait;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setNum(long num) {
            Num = num;
        }

        public void setPkUid(String pkUid) {
            PkUid = pkUid;
        }

        public void setPkWpid(String PkWpid) {
            this.PkWpid = PkWpid;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public void setSilentConsent(boolean silentConsent) {
            SilentConsent = silentConsent;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setType(String type) {
            Type = type;
        }

        public void setWorkPositionName(String WorkPositionName) {
            this.WorkPositionName = WorkPositionName;
        }

        public void setWorkTime(String WorkTime) {
            this.WorkTime = WorkTime;
        }
    }
}
