/*
 * Holds a response whose Data has a flag read through isPraise and an int read through getNumber,
 * both read-only and false or zero until set.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;
import java.io.Serializable;

public class CircleDetailShareSucBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private boolean IsPraise;
        private int Number;

        public boolean isPraise() {
            return IsPraise;
        }

        public int getNumber() {
            return Number;
        }
    }
}
