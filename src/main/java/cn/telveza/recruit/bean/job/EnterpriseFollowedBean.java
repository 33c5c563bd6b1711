/*
 * Holds a response whose Data carries one flag, read through isFollowed and false until set.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;
import java.io.Serializable;

public class EnterpriseFollowedBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private boolean IsFollowed;

        public boolean isFollowed() {
            return IsFollowed;
        }
    }
}
