/*
 * Holds a vote result in a wrapper. Its Data carries an int Status and a list of options, each
 * with its key PK_VOID, a title, a float percent and an int participant count. Values are stored
 * as set. Nothing here computes the percent from the counts or checks that the percents add up.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class VoteResultBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private int Status;
        private List<OptionsBean> Options;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

        public void setOptions(List<OptionsBean> Options) {
            this.Options = Options;
        }


    }

    public static class OptionsBean implements Serializable {

        private String PK_VOID;
        private String Title;
        /**
         * Percent is a float, so a value such as 33.3 keeps only about seven significant digits.
         * Its scale is whatever the setter was given.
         */
        private float Percent;
        private int Participate;

        public String getPK_VOID() {
            return PK_VOID;
        }

        public void setPK_VOID(String PK_VOID) {
            this.PK_VOID = PK_VOID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public float getPercent() {
            return Percent;
        }

        public void setPercent(float Percent) {
            this.Percent = Percent;
        }

        public int getParticipate() {
            return Participate;
        }

        public void setParticipate(int Participate) {
            this.Participate = Participate;
        }
    }
}
