/*
 * A reply whose Data holds a single IsPraise flag, read through isPraise().
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class Circle2Main2LocalZanBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private boolean IsPraise;

        public boolean isPraise() {
            return IsPraise;
        }
    }
}
