/*
 * A reply listing blocked entries, each holding a PK_HRID identifier and an enterprise name as
 * received.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class BlockedEnterpriseBean extends BaseBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String PK_HRID;
        private String EnterpriseName;

        public String getPK_HRID() {
            return PK_HRID;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }
    }
}
