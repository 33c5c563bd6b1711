/*
 * Response bean whose payload carries a code, a head string, a name, time text, a message and a
 * double amount. The fields and accessors are plain and have no checks.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class RobResultBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private int Code;
        private String Head;
        private String Name;
        private String Time;
        /**
         * Amount is a double, so totals shown or compared from it follow floating-point rounding:
         * 0.1 + 0.2 is not exactly 0.3.
         */
        private double Amount;

        public double getAmount() {
            return Amount;
        }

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

        public String getTime() {
            return Time;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        public void setCode(int code) {
            Code = code;
        }

        public void setHead(String head) {
            Head = head;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setTime(String time) {
            Time = time;
        }
        /**
         * Msg is declared after the accessors that use it. A Java field is visible across the
         * whole class body, so its placement does not matter.
         */
        private String Msg;
    }
}
