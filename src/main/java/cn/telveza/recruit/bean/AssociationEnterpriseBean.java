/*
 * A reply listing enterprises, each with a PK_EID identifier and a name. Nothing in this class
 * assigns the fields.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class AssociationEnterpriseBean extends BaseBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String PK_EID;
        private String Name;

        public String getPK_EID() {
            return PK_EID;
        }

        public String getName() {
            return Name;
        }
    }
}
