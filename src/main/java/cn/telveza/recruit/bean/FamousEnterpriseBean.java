/*
 * Models a paged list of enterprise groups. Data holds the page size, the total and Rows, and each
 * row pairs a label, its id and its description with a list of EnterpriseDTO entries. Getters
 * return the stored references as they are, so a caller that changes a returned list changes the
 * bean.
 */
package cn.telveza.recruit.bean;

import cn.telveza.recruit.bean.job.EnterpriseDTO;

import java.io.Serializable;
import java.util.List;

public class FamousEnterpriseBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * One label group. Enterprise stays null if never set, so iterate it only after a null check.
     */
    public static class RowsBean implements Serializable {


        private String Description;
        private String Label;
        private String LabelID;

        private List<EnterpriseDTO> Enterprise;

        public String getDescription() {
            return Description;
        }

        public List<EnterpriseDTO> getEnterprise() {
            return Enterprise;
        }

        public String getLabel() {
            return Label;
        }

        public String getLabelID() {
            return LabelID;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setEnterprise(List<EnterpriseDTO> Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public void setLabelID(String LabelID) {
            this.LabelID = LabelID;
        }
    }

    public static class DataBean implements Serializable {


        /**
         * PageSize and Total are primitives and read 0 when never set, so a zero Total cannot be
         * told apart from a missing one.
         */
        private int PageSize;
        private int Total;
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }
    }
}
