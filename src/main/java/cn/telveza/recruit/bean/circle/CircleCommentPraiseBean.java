/*
 * Holds one nested DataBean that pairs a praise flag with a count. The outer bean is only a holder
 * for it, and Data stays null until setData is called.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class CircleCommentPraiseBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private boolean IsPraise;
        private int Number;

        /**
         * Under JavaBeans naming this getter exposes a boolean property called "isPraise". The
         * primitive field defaults to false.
         */
        public boolean isIsPraise() {
            return IsPraise;
        }

        public void setIsPraise(boolean IsPraise) {
            this.IsPraise = IsPraise;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }
    }
}
