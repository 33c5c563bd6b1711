/*
 * Holds a DataBean with an EnableStatus int, a list of Labels strings and a list of RowsBean
 * entries, each a flat record of ids, strings and int flags. Every field sits behind a get/set
 * pair that stores and returns values as given, with no checks, copies or derived values; unset
 * ints read 0 and references read null.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GetPhraseListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Separate from the EnableStatus on each RowsBean; nothing here keeps the list-level value
         * in step with the row values.
         */
        private int EnableStatus;
        /**
         * Labels and the rows' WordsLabel are independent, and no code here checks that a row's
         * label appears in this list.
         */
        private List<String> Labels;
        private List<RowsBean> Rows;

        public int getEnableStatus() {
            return EnableStatus;
        }

        public void setEnableStatus(int EnableStatus) {
            this.EnableStatus = EnableStatus;
        }

        public List<String> getLabels() {
            return Labels;
        }

        public void setLabels(List<String> Labels) {
            this.Labels = Labels;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

    }

    /**
     * Declared at the outer level, not inside DataBean as the rows class is in
     * CircleMineCommentBean, so it is written GetPhraseListBean.RowsBean. It implements
     * Serializable with no serialVersionUID, so field changes alter the derived id and break
     * reading older serialized rows.
     */
    public static class RowsBean implements Serializable {

        private String AccountID;
        private int AccountType;
        private String CreateTime;
        private int EnableStatus;
        /**
         * IsDefault, IsRemove and IsSysterm are ints rather than booleans, so each reads 0 when
         * never set and keeps any other number unchanged; this code assigns no meaning to their
         * values.
         */
        private int IsDefault;
        private int IsRemove;
        private int IsSysterm;
        private String PK_CWID;
        private String PK_CWSID;
        /**
         * Sort is stored as given; this class does not order Rows by it.
         */
        private int Sort;
        /**
         * TemplateContent and TestContent are separate strings with no link here, so setting one
         * leaves the other as it was.
         */
        private String TemplateContent;
        private String TestContent;
        private String UpdateTime;
        private String WordsLabel;
        private int WordsType;

        public String getAccountID() {
            return AccountID;
        }

        public void setAccountID(String AccountID) {
            this.AccountID = AccountID;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int AccountType) {
            this.AccountType = AccountType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getEnableStatus() {
            return EnableStatus;
        }

        public void setEnableStatus(int EnableStatus) {
            this.EnableStatus = EnableStatus;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }

        public int getIsRemove() {
            return IsRemove;
        }

        public void setIsRemove(int IsRemove) {
            this.IsRemove = IsRemove;
        }

        public int getIsSysterm() {
            return IsSysterm;
        }

        public void setIsSysterm(int IsSysterm) {
            this.IsSysterm = IsSysterm;
        }

        public String getPK_CWID() {
            return PK_CWID;
        }

        public void setPK_CWID(String PK_CWID) {
            this.PK_CWID = PK_CWID;
        }

        public String getPK_CWSID() {
            return PK_CWSID;
        }

        public void setPK_CWSID(String PK_CWSID) {
            this.PK_CWSID = PK_CWSID;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getTemplateContent() {
            return TemplateContent;
        }

        public void setTemplateContent(String TemplateContent) {
            this.TemplateContent = TemplateContent;
        }

        public String getTestContent() {
            return TestContent;
        }

        public void setTestContent(String TestContent) {
            this.TestContent = TestContent;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getWordsLabel() {
            return WordsLabel;
        }

        public void setWordsLabel(String WordsLabel) {
            this.WordsLabel = WordsLabel;
        }

        public int getWordsType() {
            return WordsType;
        }

        public void setWordsType(int WordsType) {
            this.WordsType = WordsType;
        }
    }
}
