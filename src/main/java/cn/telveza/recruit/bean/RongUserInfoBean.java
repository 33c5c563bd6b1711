/*
 * Holds one user's profile in Data: an int AccountType plus HeadPortrait, Name and RongcloudId
 * strings, all null or 0 until set.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class RongUserInfoBean extends BaseBean {

    /**
     * Null until set, so callers check it before reading the profile.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, so the profile can be passed as one object; AccountType reads 0 when unset,
     * which callers cannot tell apart from a real 0.
     */
    public static class DataBean implements Serializable {

        private int AccountType;
        private String HeadPortrait;
        private String Name;
        private String RongcloudId;

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int AccountType) {
            this.AccountType = AccountType;
        }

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

        public String getRongcloudId() {
            return RongcloudId;
        }

        public void setRongcloudId(String RongcloudId) {
            this.RongcloudId = RongcloudId;
        }
    }
}
