/*
 * Wraps one page of connection rows. The BaseBean subclass holds a DataBean with PageSize, Total
 * and a RowsBean list. Each row stores enterprise and enterprise-account identifiers and names, a
 * head portrait, a position name and two PK identifiers, all as Strings. Rows here and in
 * EnterpriseConnectListBean both carry PK_WPID and PK_WPCID, though their other fields differ.
 * Accessors read and write the fields directly, with no validation.
 */
package cn.telveza.recruit.bean.im;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UserConnectListBean extends BaseBean {

    /**
     * Null until setData runs; getData returns that same DataBean.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitives, so PageSize and Total read as 0 when never set.
         */
        private int PageSize;
        private int Total;
        /**
         * Null until setRows runs. The getter exposes the stored list, so modifications through it
         * alter this page.
         */
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * No serialVersionUID is declared, so the serialization identity is computed from the
         * fields. Changing any field breaks reading rows that were serialized before the change.
         */
        public static class RowsBean  implements Serializable{

            /**
             * EnterpriseID, EnterpriseAccountID and the two matching names are four independent
             * fields, and nothing here ties an account to its enterprise.
             */
            private String EnterpriseID;
            private String EnterpriseAccountID;
            private String EnterpriseName;
            private String EnterpriseAccountName;
            private String HeadPortrait;
            private String WorkPositionName;
            private String PK_WPID;
            private String PK_WPCID;

            public String getEnterpriseID() {
                return EnterpriseID;
            }

            public void setEnterpriseID(String EnterpriseID) {
                this.EnterpriseID = EnterpriseID;
            }

            public String getEnterpriseAccountID() {
                return EnterpriseAccountID;
            }

            public void setEnterpriseAccountID(String EnterpriseAccountID) {
                this.EnterpriseAccountID = EnterpriseAccountID;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public void setEnterpriseName(String EnterpriseName) {
                this.EnterpriseName = EnterpriseName;
            }

            public String getEnterpriseAccountName() {
                return EnterpriseAccountName;
            }

            public void setEnterpriseAccountName(String EnterpriseAccountName) {
                this.EnterpriseAccountName = EnterpriseAccountName;
            }

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public void setHeadPortrait(String HeadPortrait) {
                this.HeadPortrait = HeadPortrait;
            }

            public String getWorkPositionName() {
                return WorkPositionName;
            }

            public void setWorkPositionName(String WorkPositionName) {
                this.WorkPositionName = WorkPositionName;
            }

            public String getPK_WPID() {
                return PK_WPID;
            }

            public void setPK_WPID(String PK_WPID) {
                this.PK_WPID = PK_WPID;
            }

            public String getPK_WPCID() {
                return PK_WPCID;
            }

            public void setPK_WPCID(String PK_WPCID) {
                this.PK_WPCID = PK_WPCID;
            }
        }
    }
}
