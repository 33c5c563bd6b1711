/*
 * Holds a response whose Data lists talent pools by id and name. The Serializable items have
 * getters only and no count field.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class TalentLibListBean extends BaseBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String PK_TPID;
        private String TalentPoolName;

        public String getPK_TPID() {
            return PK_TPID;
        }

        public String getTalentPoolName() {
            return TalentPoolName;
        }
    }
}
