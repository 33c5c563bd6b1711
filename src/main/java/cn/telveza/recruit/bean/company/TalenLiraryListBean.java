/*
 * Holds a list of talent pool rows together with Total and PageSize counts, all inside a DataBean.
 * Each RowsBean entry carries an id, a name, a resume count and a pool type given both as an int
 * and as text. The outer class extends BaseBean and exposes the DataBean through getData and
 * setData. Every nested class is Serializable, so the whole tree can be serialized together.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TalenLiraryListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private int Total;
        private int PageSize;
        /**
         * setRows stores the given list reference as is, without copying it, and Rows stays null
         * until it is set. Total and PageSize default to zero.
         */
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean implements Serializable{

            private String PK_TPID;
            private int ResumeNumber;
            private String Name;
            /**
             * The int and its text are set by separate setters, so nothing here keeps the two in
             * step.
             */
            private int TalentPoolType;
            private String TalentPoolTypeText;//人才库类型


            public String getPK_TPID() {
                return PK_TPID;
            }

            public void setPK_TPID(String PK_TPID) {
                this.PK_TPID = PK_TPID;
            }

            public int getResumeNumber() {
                return ResumeNumber;
            }

            public void setResumeNumber(int ResumeNumber) {
                this.ResumeNumber = ResumeNumber;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getTalentPoolType() {
                return TalentPoolType;
            }

            public void setTalentPoolType(int talentPoolType) {
                TalentPoolType = talentPoolType;
            }

            public String getTalentPoolTypeText() {
                return TalentPoolTypeText;
            }

            public void setTalentPoolTypeText(String talentPoolTypeText) {
                TalentPoolTypeText = talentPoolTypeText;
            }
        }
    }
}
