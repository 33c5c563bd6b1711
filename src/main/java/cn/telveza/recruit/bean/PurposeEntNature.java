/*
 * Wraps one Data object holding two lists, EntNatureBean entries and PurposeBean entries, each
 * null until set.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class PurposeEntNature extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * DataBean has no toString of its own, so Data prints as Object's default class name and hash
     * code, or as null when unset.
     */
    @Override
    public String toString() {
        return "PurposeEntNature{" +
                "Data=" + Data +
                '}';
    }

    public static class DataBean implements Serializable {
        private List<EntNatureBean> EntNature;
        private List<PurposeBean> Purpose;

        public List<EntNatureBean> getEntNature() {
            return EntNature;
        }

        public void setEntNature(List<EntNatureBean> EntNature) {
            this.EntNature = EntNature;
        }

        public List<PurposeBean> getPurpose() {
            return Purpose;
        }

        public void setPurpose(List<PurposeBean> Purpose) {
            this.Purpose = Purpose;
        }

    }
}
