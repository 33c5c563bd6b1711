/*
 * Models a two-level grouping: the top object holds its own ORG_ZHH_ID and ORG_ZHH_NAME pair plus
 * a PAGE_LIST of OrgList entries, and each of those holds ZhihangEntry children. Both nested
 * levels are non-static inner classes, so creating them needs an enclosing instance. Only
 * references are stored, so the setters keep the caller's list.
 */
package cn.telveza.recruit.bean.other;

import cn.telveza.recruit.bean.BaseBean;

import java.util.List;

public class GplvOrgBean extends BaseBean {

    private String ORG_ZHH_ID ;//支行号
    private String ORG_ZHH_NAME;//支行名称
    private List<OrgList> PAGE_LIST;

    public String getORG_ZHH_ID() {
        return ORG_ZHH_ID;
    }

    public String getORG_ZHH_NAME() {
        return ORG_ZHH_NAME;
    }

    public List<OrgList> getPAGE_LIST() {
        return PAGE_LIST;
    }

    public void setORG_ZHH_ID(String ORG_ZHH_ID) {
        this.ORG_ZHH_ID = ORG_ZHH_ID;
    }

    public void setORG_ZHH_NAME(String ORG_ZHH_NAME) {
        this.ORG_ZHH_NAME = ORG_ZHH_NAME;
    }

    public void setPAGE_LIST(List<OrgList> PAGE_LIST) {
        this.PAGE_LIST = PAGE_LIST;
    }

    /**
     * The getters and setters are named ORG_FEH_ID, ORG_FEH_NAME and LIST, while the fields are
     * orgCode, orgName and branches, so field-based and accessor-based mapping see different
     * names.
     */
    public class OrgList {
        private String orgCode;//机构代码
        private String orgName;//机构名称
        private List<ZhihangEntry> branches;

        public List<ZhihangEntry> getLIST() {
            return branches;
        }

        public String getORG_FEH_ID() {
            return orgCode;
        }

        public String getORG_FEH_NAME() {
            return orgName;
        }

        public void setLIST(List<ZhihangEntry> LIST) {
            this.branches = LIST;
        }

        public void setORG_FEH_ID(String ORG_FEH_ID) {
            this.orgCode = ORG_FEH_ID;
        }

        public void setORG_FEH_NAME(String ORG_FEH_NAME) {
            this.orgName = ORG_FEH_NAME;
        }

        /**
         * Its accessors reuse the ORG_ZHH_ID and ORG_ZHH_NAME names of the top-level fields, but
         * the values live in branchId and branchName.
         */
        public class ZhihangEntry {
            private String branchId;//支行号
            private String branchName;//支行名称

            public String getORG_ZHH_ID() {
                return branchId;
            }

            public String getORG_ZHH_NAME() {
                return branchName;
            }

            public void setORG_ZHH_ID(String ORG_ZHH_ID) {
                this.branchId = ORG_ZHH_ID;
            }

            public void setORG_ZHH_NAME(String ORG_ZHH_NAME) {
                this.branchName = ORG_ZHH_NAME;
            }
        }
    }
}
