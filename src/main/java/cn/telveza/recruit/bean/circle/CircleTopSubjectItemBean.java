/*
 * Holds one subject with its list entries: the outer bean adds a DataBean to BaseBean, and the
 * DataBean pairs a CircleSubject record with a list whose element type,
 * CircleListItemBean.DataBean.RowsBean, is borrowed from another bean rather than declared here.
 * CircleSubject is a flat record of strings, ints and one boolean behind get/set pairs that store
 * and return values as given, with no checks or derived fields. Unset strings and the Data,
 * CircleSubject and CircleList references read as null, the ints as 0 and the boolean as false.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleTopSubjectItemBean extends BaseBean{

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * The field and the nested class share the name CircleSubject. Where a simple name could
         * be read either way, such as before a dot, Java picks the field, so code here that needs
         * the class must write CircleTopSubjectItemBean.CircleSubject.
         */
        private CircleSubject CircleSubject;
        /**
         * The element type is the rows class of CircleListItemBean, so entries here are the same
         * type as that bean's rows and can be passed to code that takes them without conversion.
         */
        private List<CircleListItemBean.DataBean.RowsBean> CircleList;

        public CircleSubject getCircleSubject() {
            return CircleSubject;
        }

        public void setCircleSubject(CircleSubject CircleSubject) {
            this.CircleSubject = CircleSubject;
        }

        public List<CircleListItemBean.DataBean.RowsBean> getCircleList() {
            return CircleList;
        }

        public void setCircleList(List<CircleListItemBean.DataBean.RowsBean> CircleList) {
            this.CircleList = CircleList;
        }

    }

    /**
     * Declared at the outer level beside DataBean, not inside it, so it is reached as
     * CircleTopSubjectItemBean.CircleSubject. It implements Serializable without a
     * serialVersionUID, so field changes alter the derived id and break reading older serialized
     * instances.
     */
    public static class CircleSubject implements Serializable {
        private String CreateTime;
        private String EnterpriseAccountID;
        private String EnterpriseID;
        private String UpdateTime;
        private String PK_ACID;
        private String PK_CSID;
        private String UserID;
        /**
         * A single String here, unlike the List<String> Subject fields in CircleMineCommentBean's
         * rows and CircleNormalDetailBean's DataBean.
         */
        private String Subject;
        /**
         * TagTimeStamp, CreateTime and UpdateTime are kept as raw strings; nothing here parses or
         * compares them.
         */
        private String TagTimeStamp;
        private String LinkInfo;
        private String UserAccountID;
        private String SuccessUrl;
        private String AccountConsumer;

        private String AlbumPageInfo;

        private String AlbumPageImage;
        private int AccountType;
        private String HeadDecorationUrl;
        private int Sort;
        private int Heat;
        /**
         * IsRemove is an int, not a boolean, so it reads 0 when never set and keeps any other
         * number unchanged; this code gives its values no meaning.
         */
        private int IsRemove;
        private int Hot;
        private boolean IsActivity;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getEnterpriseAccountID() {
            return EnterpriseAccountID;
        }

        public void setEnterpriseAccountID(String enterpriseAccountID) {
            EnterpriseAccountID = enterpriseAccountID;
        }

        public String getEnterpriseID() {
            return EnterpriseID;
        }

        public void setEnterpriseID(String enterpriseID) {
            EnterpriseID = enterpriseID;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getPK_ACID() {
            return PK_ACID;
        }

        public void setPK_ACID(String PK_ACID) {
            this.PK_ACID = PK_ACID;
        }

        public String getPK_CSID() {
            return PK_CSID;
        }

        public void setPK_CSID(String PK_CSID) {
            this.PK_CSID = PK_CSID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String subject) {
            Subject = subject;
        }

        public String getTagTimeStamp() {
            return TagTimeStamp;
        }

        public void setTagTimeStamp(String tagTimeStamp) {
            TagTimeStamp = tagTimeStamp;
        }

        public String getLinkInfo() {
            return LinkInfo;
        }

        public void setLinkInfo(String linkInfo) {
            LinkInfo = linkInfo;
        }

        public String getUserAccountID() {
            return UserAccountID;
        }

        public void setUserAccountID(String userAccountID) {
            UserAccountID = userAccountID;
        }

        public String getSuccessUrl() {
            return SuccessUrl;
        }

        public void setSuccessUrl(String successUrl) {
            SuccessUrl = successUrl;
        }

        public String getAccountConsumer() {
            return AccountConsumer;
        }

        public void setAccountConsumer(String accountConsumer) {
            AccountConsumer = accountConsumer;
        }

        public String getAlbumPageInfo() {
            return AlbumPageInfo;
        }

        public void setAlbumPageInfo(String albumPageInfo) {
            AlbumPageInfo = albumPageInfo;
        }

        public String getAlbumPageImage() {
            return AlbumPageImage;
        }

        public void setAlbumPageImage(String albumPageImage) {
            AlbumPageImage = albumPageImage;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int accountType) {
            AccountType = accountType;
        }

        public String getHeadDecorationUrl() {
            return HeadDecorationUrl;
        }

        public void setHeadDecorationUrl(String headDecorationUrl) {
            HeadDecorationUrl = headDecorationUrl;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getHeat() {
            return Heat;
        }

        public void setHeat(int heat) {
            Heat = heat;
        }

        public int getIsRemove() {
            return IsRemove;
        }

        public void setIsRemove(int isRemove) {
            IsRemove = isRemove;
        }

        public int getHot() {
            return Hot;
        }

        public void setHot(int hot) {
            Hot = hot;
        }

        /**
         * The accessors are named isActivity and setActivity, so bean-naming tools see a property
         * called activity here, while the other beans' flags use isIsPraise and surface as
         * isPraise.
         */
        public boolean isActivity() {
            return IsActivity;
        }

        public void setActivity(boolean activity) {
            IsActivity = activity;
        }
    }
}
