/*
 * A reply whose Data holds a single IsOpenIM flag, read through isOpenIM().
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class BeLikedByEnterpriseBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private boolean IsOpenIM;

        public boolean isOpenIM() {
            return IsOpenIM;
        }
    }
}
