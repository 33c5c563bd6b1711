/*
 * Holds one enterprise detail page: the EnterpriseDTO, a deliver count, a match count and a list
 * of MatchListBean entries. Each of those entries wraps a single WorkPositionDTO.
 */
package cn.telveza.recruit.bean;

import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;

import java.io.Serializable;
import java.util.List;

public class FindEntDetailPageBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private EnterpriseDTO Enterprise;
        private int DeliverCount;
        /**
         * Stored as given; nothing here ties it to the size of MatchList, so the two values are
         * independent.
         */
        private int MatchCount;
        private List<MatchListBean> MatchList;

        public EnterpriseDTO getEnterprise() {
            return Enterprise;
        }

        public void setEnterprise(EnterpriseDTO Enterprise) {
            this.Enterprise = Enterprise;
        }

        public int getDeliverCount() {
            return DeliverCount;
        }

        public void setDeliverCount(int DeliverCount) {
            this.DeliverCount = DeliverCount;
        }

        public int getMatchCount() {
            return MatchCount;
        }

        public void setMatchCount(int MatchCount) {
            this.MatchCount = MatchCount;
        }

        public List<MatchListBean> getMatchList() {
            return MatchList;
        }

        public void setMatchList(List<MatchListBean> MatchList) {
            this.MatchList = MatchList;
        }
    }

    /**
     * Wraps one WorkPositionDTO per list element, so callers reach a position through
     * getMatchList().get(i).getWorkPosition().
     */
    public static class MatchListBean implements Serializable {


        private WorkPositionDTO WorkPosition;

        public WorkPositionDTO getWorkPosition() {
            return WorkPosition;
        }

        public void setWorkPosition(WorkPositionDTO workPosition) {
            WorkPosition = workPosition;
        }

    }
}
