/*
 * Wraps a status result, an int code plus its display text, inside a BaseBean subclass. Only the
 * nested Data declares Serializable.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class RoomChangeTopPostBean extends BaseBean {
    private Data Data;

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        this.Data = data;
    }

    public static class Data implements Serializable {
        /**
         * Reads 0 when never set, so an unset status looks the same as a status of 0.
         */
        private int Status;
        private String StatusText;

        public int getStatus() {
            return Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setStatus(int status) {
            this.Status = status;
        }

        public void setStatusText(String statusText) {
            this.StatusText = statusText;
        }
    }
}
