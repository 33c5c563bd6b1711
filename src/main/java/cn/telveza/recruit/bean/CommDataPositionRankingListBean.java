/*
 * A paged ranking reply: Data holds a Total and rows. Each row pairs one EnterpriseDTO with a list
 * of its WorkPositionDTO entries, so the positions are grouped by enterprise and not flattened
 * into one list.
 */
package cn.telveza.recruit.bean;

import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import java.io.Serializable;
import java.util.List;

public class CommDataPositionRankingListBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private int Total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }
    }

    public static class RowsBean implements Serializable {
        private EnterpriseDTO Enterprise;
        private List<WorkPositionDTO> WorkPosition;

        public EnterpriseDTO getEnterprise() {
            return Enterprise;
        }

        public List<WorkPositionDTO> getWorkPosition() {
            return WorkPosition;
        }
    }
}
