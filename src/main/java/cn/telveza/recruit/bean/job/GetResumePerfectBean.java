/*
 * Wraps a single DataBean of display values: an amount, a description, an image path, a URL and a
 * received flag. These are stored and returned unchanged, with no checks.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class GetResumePerfectBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * The lowercase parameter differs from the capitalized field by case alone, so the bare
     * assignment writes the field.
     */
    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A double, so decimal amounts are held as binary approximations (0.1 is not exact). Round
         * when formatting, for example with String.format("%.2f", amount), before display.
         */
        private double Amount;
        private String Description;
        private String ImgPath;
        private String OpenUrl;
        /**
         * Reads false when unset.
         */
        private boolean ReceiveStatus;

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public String getOpenUrl() {
            return OpenUrl;
        }

        public void setOpenUrl(String openUrl) {
            OpenUrl = openUrl;
        }

        public boolean isReceiveStatus() {
            return ReceiveStatus;
        }

        public void setReceiveStatus(boolean receiveStatus) {
            ReceiveStatus = receiveStatus;
        }
    }
}
