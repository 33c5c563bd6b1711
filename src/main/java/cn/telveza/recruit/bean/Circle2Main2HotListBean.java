/*
 * Models one page of a mixed feed: Data holds PageSize, Total and a list of RowsBean. Each row has
 * an ItemType, a praised flag and two payload fields, a NewsBean and a BringCardBean. The rows
 * implement the adapter library's MultiItemEntity, so a multi-type adapter reads getItemType to
 * pick a row's layout. All classes are plain holders, and no code here ties ItemType to which
 * payload is set.
 */
package cn.telveza.recruit.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Circle2Main2HotListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }


    public static class NewsBean implements Serializable {

        /**
         * Comment is an int, not a list of comments, and reads 0 when unset.
         */
        private int Comment;
        /**
         * Images is null until set, so iterate it only after a null check.
         */
        private List<String> Images;
        private String MediaSource;
        private String PK_NID;
        private String PublishTime;
        private String Title;

        public int getComment() {
            return Comment;
        }

        public List<String> getImages() {
            return Images;
        }

        public String getMediaSource() {
            return MediaSource;
        }

        public String getPK_NID() {
            return PK_NID;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public String getTitle() {
            return Title;
        }

        public void setComment(int Comment) {
            this.Comment = Comment;
        }

        public void setImages(List<String> Images) {
            this.Images = Images;
        }

        public void setMediaSource(String MediaSource) {
            this.MediaSource = MediaSource;
        }

        public void setPK_NID(String PK_NID) {
            this.PK_NID = PK_NID;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }


    public static class RowsBean implements Serializable, MultiItemEntity {

        private BringCardBean BringCard;
        private boolean IsPraised;
        /**
         * Capitalised like the other fields here, unlike the lower-case itemType in
         * Circle2JivListBean, which needs a serialized-name mapping to read the ItemType key.
         */
        private int ItemType;
        private NewsBean News;


        public BringCardBean getBringCard() {
            return BringCard;
        }

        /**
         * The accessors isPraised and setPraised drop the Is prefix, so bean-style tools see the
         * property as praised.
         */
        public boolean isPraised() {
            return IsPraised;
        }

        @Override
        public int getItemType() {
            return ItemType;
        }

        public NewsBean getNews() {
            return News;
        }

        public void setBringCard(BringCardBean BringCard) {
            this.BringCard = BringCard;
        }

        public void setPraised(boolean praised) {
            IsPraised = praised;
        }

        public void setItemType(int itemType) {
            ItemType = itemType;
        }

        public void setNews(NewsBean news) {
            News = news;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * Has the same paging shape as the other list beans, and getRows returns the Rows list by
         * reference.
         */
        private int PageSize;
        private List<RowsBean> Rows;
        private int Total;

        public int getPageSize() {
            return PageSize;
        }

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
