/*
 * Holds a response whose Data list carries option entries, each a name plus an explanation,
 * exposed through plain getters and setters; DataBean implements Serializable so single entries
 * can go through Java serialization.
 */
package cn.telveza.recruit.bean.other;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ReportBean extends BaseBean {

    /**
     * Null until setData is called; getData returns the same list reference that was set.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        private String OptionExplain;
        private String OptionName;

        public String getOptionExplain() {
            return OptionExplain;
        }

        public void setOptionExplain(String OptionExplain) {
            this.OptionExplain = OptionExplain;
        }

        public String getOptionName() {
            return OptionName;
        }

        public void setOptionName(String OptionName) {
            this.OptionName = OptionName;
        }
    }
}
