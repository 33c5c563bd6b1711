/*
 * Holds a response whose Data carries one PK_SID string, read through getPK_SID and null until
 * set.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;
import java.io.Serializable;

public class AddSchoolBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String PK_SID;

        public String getPK_SID() {
            return PK_SID;
        }
    }
}
