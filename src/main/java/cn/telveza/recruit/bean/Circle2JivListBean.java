/*
 * Models one page of a mixed list: Data holds PageSize, Total and a list of RowsBean, and each row
 * carries an itemType plus an OpportunityBean field and an OpportunityCardBean field. The rows
 * implement the adapter library's MultiItemEntity, so a multi-type adapter calls getItemType to
 * choose which layout a row gets. OpportunityCardBean groups FixItemBean entries, and FixItemBean
 * adds a public selected flag that other code sets directly. Gson maps JSON keys to the
 * capitalised field names. The exceptions are itemType, which is renamed from ItemType, and
 * tmpTotal, which is transient and never read from the response.
 */
package cn.telveza.recruit.bean;

import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only Data is added here; the page, its rows and their contents all live in the nested classes.
 */
public class Circle2JivListBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * FixItemBean appears both alone as OpportunityCardBean.FixItem and in its Groups list,
     * whereas OpportunityBean.FixItem is only a String.
     */
    public static class FixItemBean implements Serializable {

        private String Image;
        /**
         * IsHot is an int here but a boolean in OpportunityBean, so the two cannot be compared or
         * copied directly.
         */
        private int IsHot;
        private String Name;
        private String PK_OGID;
        private String Recommend;

        /**
         * Public and not transient, so it starts false, goes through Java serialization, and Gson
         * would fill it from a JSON key named selected if one were present.
         */
        public boolean selected = false;
        public String getImage() {
            return Image;
        }

        public int getIsHot() {
            return IsHot;
        }

        public String getName() {
            return Name;
        }

        public String getPK_OGID() {
            return PK_OGID;
        }

        public String getRecommend() {
            return Recommend;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public void setIsHot(int IsHot) {
            this.IsHot = IsHot;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPK_OGID(String PK_OGID) {
            this.PK_OGID = PK_OGID;
        }

        public void setRecommend(String Recommend) {
            this.Recommend = Recommend;
        }
    }

    public static class OpportunityBean implements Serializable {

        private String AccountNo;
        private int AccountType;
        private int Browse;
        /**
         * Browser is a list of strings, separate from the int Browse; nothing here keeps Browse
         * equal to the list's size.
         */
        private List<String> Browser;
        private ConsumerBean Consumer;
        private EnterpriseDTO Enterprise;
        /**
         * A String, unlike the FixItemBean-typed FixItem in OpportunityCardBean.
         */
        private String FixItem;
        private boolean HasPositionCard;
        /**
         * The accessors isHot and setHot drop the Is prefix, so bean-style tools see the property
         * as hot.
         */
        private boolean IsHot;
        private String OnlineStatus;
        private String PK_OCID;
        private String PublishTime;
        private String Recommend;
        private List<String> Tags;
        private WorkPositionDTO WorkPosition;

        public String getAccountNo() {
            return AccountNo;
        }

        public int getAccountType() {
            return AccountType;
        }

        public int getBrowse() {
            return Browse;
        }

        public List<String> getBrowser() {
            return Browser;
        }

        public ConsumerBean getConsumer() {
            return Consumer;
        }

        public EnterpriseDTO getEnterprise() {
            return Enterprise;
        }

        public String getFixItem() {
            return FixItem;
        }

        public String getOnlineStatus() {
            return OnlineStatus;
        }

        public String getPK_OCID() {
            return PK_OCID;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public String getRecommend() {
            return Recommend;
        }

        public List<String> getTags() {
            return Tags;
        }

        public WorkPositionDTO getWorkPosition() {
            return WorkPosition;
        }

        public boolean isHasPositionCard() {
            return HasPositionCard;
        }

        public boolean isHot() {
            return IsHot;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public void setAccountType(int AccountType) {
            this.AccountType = AccountType;
        }

        public void setBrowse(int Browse) {
            this.Browse = Browse;
        }

        public void setBrowser(List<String> Browser) {
            this.Browser = Browser;
        }

        public void setConsumer(ConsumerBean Consumer) {
            this.Consumer = Consumer;
        }

        public void setEnterprise(EnterpriseDTO Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setFixItem(String FixItem) {
            this.FixItem = FixItem;
        }

        public void setHasPositionCard(boolean HasPositionCard) {
            this.HasPositionCard = HasPositionCard;
        }

        public void setHot(boolean Hot) {
            IsHot = Hot;
        }

        public void setOnlineStatus(String OnlineStatus) {
            this.OnlineStatus = OnlineStatus;
        }

        public void setPK_OCID(String PK_OCID) {
            this.PK_OCID = PK_OCID;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public void setRecommend(String Recommend) {
            this.Recommend = Recommend;
        }

        public void setTags(List<String> Tags) {
            this.Tags = Tags;
        }

        public void setWorkPosition(WorkPositionDTO WorkPosition) {
            this.WorkPosition = WorkPosition;
        }
    }

    public static class OpportunityCardBean implements Serializable {

        private FixItemBean FixItem;
        private List<FixItemBean> Groups;

        public FixItemBean getFixItem() {
            return FixItem;
        }

        public List<FixItemBean> getGroups() {
            return Groups;
        }

        public void setFixItem(FixItemBean FixItem) {
            this.FixItem = FixItem;
        }

        public void setGroups(List<FixItemBean> Groups) {
            this.Groups = Groups;
        }


    }

    public static class RowsBean implements Serializable, MultiItemEntity {

        private OpportunityBean Opportunity;
        /**
         * Both payload fields exist on every row, and nothing in this class ties itemType to which
         * one is non-null.
         */
        private OpportunityCardBean OpportunityCard;
        /**
         * 用于标记row类型
         */
        @SerializedName("ItemType")
        private int itemType;
        /**
         * 随意定义，不接收服务端数据
         */
        private transient int tmpTotal;

        /**
         * Returns the value Gson read from the ItemType key; without the SerializedName mapping,
         * Gson would look for an itemType key, the field would stay 0, and every row would report
         * type 0.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public OpportunityBean getOpportunity() {
            return Opportunity;
        }

        public OpportunityCardBean getOpportunityCard() {
            return OpportunityCard;
        }

        /**
         * Because tmpTotal is transient, both Gson and Java serialization skip it, so after a
         * serialize-and-restore round trip it reads 0 again.
         */
        public int getTmpTotal() {
            return tmpTotal;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setOpportunity(OpportunityBean Opportunity) {
            this.Opportunity = Opportunity;
        }

        public void setOpportunityCard(OpportunityCardBean OpportunityCard) {
            this.OpportunityCard = OpportunityCard;
        }

        public void setTmpTotal(int tmpTotal) {
            this.tmpTotal = tmpTotal;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * PageSize and Total are stored as received, nothing here checks Rows.size() against them,
         * and Rows is null until set.
         */
        private int PageSize;
        private List<RowsBean> Rows;
        private int Total;

        public int getPageSize() {
            return PageSize;
        }

        /**
         * Returns the stored list itself, so a caller appending the next page's rows to it changes
         * this bean.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }
    }
}
