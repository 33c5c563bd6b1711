/*
 * Holds a response whose Data lists talent pools, each with an id, a name and a resume count, read
 * through getters.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class SelectTalentPoolListForAppBean extends BaseBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String PK_TPID;
        private String TalentPoolName;
        private int TalentResumeCount;

        public String getPK_TPID() {
            return PK_TPID;
        }

        public String getTalentPoolName() {
            return TalentPoolName;
        }

        /**
         * The only setter in the item, so the name is the one field code here can change after the
         * item is filled.
         */
        public void setTalentPoolName(String talentPoolName) {
            this.TalentPoolName = talentPoolName;
        }

        public int getTalentResumeCount() {
            return TalentResumeCount;
        }
    }
}
