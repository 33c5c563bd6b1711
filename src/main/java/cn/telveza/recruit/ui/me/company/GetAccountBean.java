/*
 * Holds the GetAccount response that MineCompanyAccountManagerActivity parses: the inherited
 * BaseBean fields plus a Data object with the account's Name and PK_EAID. The activity checks Data
 * for null before using it, and it shows the typed phone number when Name is empty.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class GetAccountBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private String Name;
        private String PK_EAID;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPK_EAID() {
            return PK_EAID;
        }

        public void setPK_EAID(String PK_EAID) {
            this.PK_EAID = PK_EAID;
        }
    }
}
