/*
 * Response bean holding a list of entries, each with a head string, a name, time text and a double
 * amount, read and written through plain accessors. Each entry has the same per-person fields as
 * the RobResultBean payload, without the code and message.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RobberListBean extends BaseBean {

    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String Head;
        private String Name;
        private String Time;
        private double Amount;

        public double getAmount() {
            return Amount;
        }

        public String getHead() {
            return Head;
        }

        public String getName() {
            return Name;
        }

        public String getTime() {
            return Time;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setHead(String Head) {
            this.Head = Head;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
