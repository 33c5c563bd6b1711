/*
 * Response bean whose payload holds a long Ts, a connect count and two lists of the same Rows
 * type, Rows and ConnectList. Each Rows entry holds a name, an int gender, a head portrait, a
 * school name and a PkUid.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RoomCallBean extends BaseBean {
    private Data Data;

    public void setData(Data Data) {
        this.Data = Data;
    }

    public Data getData() {
        return Data;
    }


    public static class Data implements Serializable {

        private long Ts;
        /**
         * ConnectCount is set on its own and is not derived from ConnectList, so the two can
         * differ; for example, a count of 5 can come with a list of 2.
         */
        private int ConnectCount;
        /**
         * The field Rows and the nested class Rows share a name. Java keeps type names and
         * variable names apart, so List<Rows> still names the class.
         */
        private List<Rows> Rows;
        private List<Rows> ConnectList;

        public List<Rows> getConnectList() {
            return ConnectList;
        }

        public void setConnectList(List<Rows> connectList) {
            ConnectList = connectList;
        }

        public int getConnectCount() {
            return ConnectCount;
        }

        public List<Rows> getRows() {
            return Rows;
        }

        public long getTs() {
            return Ts;
        }

        public void setConnectCount(int connectCount) {
            ConnectCount = connectCount;
        }

        public void setRows(List<Rows> rows) {
            Rows = rows;
        }

        public void setTs(long ts) {
            Ts = ts;
        }

        /**
         * Serializable, like Data, so a whole payload with both lists can go into an Intent or
         * Bundle.
         */
        public static class Rows implements Serializable {
            private String Name;
            private int Gender;
            private String HeadPortrait;
            private String SchoolName;
            private String PkUid;

            public int getGender() {
                return Gender;
            }

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public String getName() {
                return Name;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public void setGender(int gender) {
                Gender = gender;
            }

            public void setHeadPortrait(String headPortrait) {
                HeadPortrait = headPortrait;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getPkUid() {
                return PkUid;
            }

            public void setPkUid(String pkUid) {
                PkUid = pkUid;
            }

            public void setSchoolName(String schoolName) {
                SchoolName = schoolName;
            }
        }
    }
}
