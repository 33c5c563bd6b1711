/*
 * A reply whose Data carries a single flag saying whether the queried account exists.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class AccountExistBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private boolean IsExist;

        public boolean isExist() {
            return IsExist;
        }
    }
}
