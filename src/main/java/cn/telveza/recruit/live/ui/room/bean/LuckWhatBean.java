/*
 * Response bean whose payload carries an integer code, a head string, a name and a message, all
 * read and written through plain accessors. DataBean is Serializable, so the payload can be passed
 * in an Intent or Bundle.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class LuckWhatBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int left at 0 until it is set.
         */
        private int Code;
        private String Head;
        private String Name;
        private String Msg;

        public int getCode() {
            return Code;
        }

        public String getHead() {
            return Head;
        }

        public String getMsg() {
            return Msg;
        }

        public String getName() {
            return Name;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public void setHead(String Head) {
            this.Head = Head;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
