/*
 * Response model for the enterprise's staffing adviser lookup, built on the shared BaseBean. The
 * outer bean wraps one DataBean. That DataBean holds a flag saying whether an adviser is assigned,
 * plus an AdviserBean with the adviser's name and QR code image address. The nested classes are
 * Serializable, so the data can be passed or stored as a whole.
 */
package cn.telveza.recruit.ui2.NewMy;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class HrRecruitCounselorBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private AdviserBean Adviser;
        /**
         * Callers check this flag before reading Adviser; when it is false the mine screen shows a
         * notice and never touches Adviser.
         */
        private boolean IsSetStaffingAdviser;

        public AdviserBean getAdviser() {
            return Adviser;
        }

        public boolean isSetStaffingAdviser() {
            return IsSetStaffingAdviser;
        }

        public void setAdviser(AdviserBean Adviser) {
            this.Adviser = Adviser;
        }

        public void setSetStaffingAdviser(boolean IsSetStaffingAdviser) {
            this.IsSetStaffingAdviser = IsSetStaffingAdviser;
        }

        public static class AdviserBean implements Serializable {

            /**
             * Address of the QR code image; the mine screen shows it in the adviser dialog and
             * downloads it on long press.
             */
            private String EntWeChatQrCode;
            private String Name;

            public String getEntWeChatQrCode() {
                return EntWeChatQrCode;
            }

            public String getName() {
                return Name;
            }

            public void setEntWeChatQrCode(String EntWeChatQrCode) {
                this.EntWeChatQrCode = EntWeChatQrCode;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
