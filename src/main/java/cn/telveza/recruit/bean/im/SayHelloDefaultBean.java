/*
 * Holds a plain list of DataBean entries directly under the BaseBean subclass, without the
 * page-size and total wrapper that the list beans use. Each entry keeps an identifier, text, a
 * default flag, a label and a sort value, all set and read unchanged.
 */
package cn.telveza.recruit.bean.im;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SayHelloDefaultBean extends BaseBean {
    /**
     * getData returns the stored list itself. The class never orders it by Sort, so entries stay
     * in whatever order they were set.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean  implements Serializable {

        private String PK_CWID;
        private String TestContent;
        /**
         * An int rather than a boolean, reading 0 when unset. No rule across entries is enforced
         * here.
         */
        private int IsDefault;
        private String WordsLabel;
        private int Sort;

        public String getPK_CWID() {
            return PK_CWID;
        }

        public void setPK_CWID(String PK_CWID) {
            this.PK_CWID = PK_CWID;
        }

        public String getTestContent() {
            return TestContent;
        }

        public void setTestContent(String TestContent) {
            this.TestContent = TestContent;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getWordsLabel() {
            return WordsLabel;
        }

        public void setWordsLabel(String WordsLabel) {
            this.WordsLabel = WordsLabel;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }
    }
}
