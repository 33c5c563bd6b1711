/*
 * A reply whose Data holds two separate string lists, Search and Enterprise, each exposed only
 * through its getter.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class CommSearchResultBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private List<String> Search;
        private List<String> Enterprise;

        public List<String> getSearch() {
            return Search;
        }

        public List<String> getEnterprise() {
            return Enterprise;
        }
    }
}
