package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * Talent pool tree: each node has an id, a label, a resume count and its child nodes.
 */
public class TalentLibListBean2 extends BaseBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String label;
        private int total;
        private List<DataBean> children;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getChildren() {
            return children;
        }
    }
}
