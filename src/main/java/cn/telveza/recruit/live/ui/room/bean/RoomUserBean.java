/*
 * Models a list of users in a room, wrapped in a BaseBean subclass. Data holds a total count, a
 * long Ts value and a list of Rows. Each row holds a user's portrait, name, user key, school name,
 * update time as a string and two ban flags. Values are stored exactly as given, and Total is not
 * derived from the size of Rows.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RoomUserBean extends BaseBean {
    private Data Data;

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        this.Data = data;
    }

    public static class Data implements Serializable {

        /**
         * Returns the stored list itself, which is null until setRows is called.
         */
        public List<Rows> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public long getTs() {
            return Ts;
        }

        public void setRows(List<Rows> rows) {
            this.Rows = rows;
        }

        public void setTotal(int total) {
            this.Total = total;
        }

        public void setTs(long ts) {
            this.Ts = ts;
        }

        /**
         * These fields sit after the accessors. Java allows members in any order, so the accessors
         * above still use them.
         */
        private int Total;
        private long Ts;
        private List<Rows> Rows;

        public static class Rows implements Serializable {

            private String HeadPortrait;
            /**
             * Both ban flags read false when never set. Their getters carry a doubled Is prefix:
             * isIsBanEnter and isIsBanMsg.
             */
            private boolean IsBanEnter;
            private boolean IsBanMsg;
            private String Name;
            private String PkUid;
            private String SchoolName;
            /**
             * Kept as a string, so no parsing or time-zone handling happens here.
             */
            private String UpdateTime;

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

            public String getUpdateTime() {
                return UpdateTime;
            }

            public boolean isIsBanEnter() {
                return IsBanEnter;
            }

            public boolean isIsBanMsg() {
                return IsBanMsg;
            }

            public void setHeadPortrait(String HeadPortrait) {
                this.HeadPortrait = HeadPortrait;
            }

            public void setIsBanEnter(boolean IsBanEnter) {
                this.IsBanEnter = IsBanEnter;
            }

            public void setIsBanMsg(boolean IsBanMsg) {
                this.IsBanMsg = IsBanMsg;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPkUid(String PkUid) {
                this.PkUid = PkUid;
            }

            public void setSchoolName(String SchoolName) {
                this.SchoolName = SchoolName;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }
    }
}
