/*
 * Carries a list of enterprise cards, each with names, a logo URL, an id, an HR count and the
 * industry as plain text.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetEnterpriseCardInfoApp extends BaseBean {


    /**
     * A list rather than the single DataBean most neighbouring beans use. It is declared as
     * ArrayList, so callers get the concrete type, and it is null until set rather than empty.
     */
    private ArrayList<DataBean> Data;

    public ArrayList<DataBean> getData() {
        return Data;
    }

    public void setData(ArrayList<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String Abbreviation;
        private String EnterpriseName;
        /**
         * A primitive int, so a card without a count reads 0.
         */
        private int HRCount;
        private String LogoUrl;
        private String PK_EID;
        /**
         * Plain text here, unlike the Profession object with an id and a name in
         * GetEnterpriseBaseAppBean.
         */
        private String Profession;

        public String getAbbreviation() {
            return Abbreviation;
        }

        public void setAbbreviation(String Abbreviation) {
            this.Abbreviation = Abbreviation;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public int getHRCount() {
            return HRCount;
        }

        public void setHRCount(int HRCount) {
            this.HRCount = HRCount;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getPK_EID() {
            return PK_EID;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }

        public String getProfession() {
            return Profession;
        }

        public void setProfession(String profession) {
            this.Profession = profession;
        }
    }

}
