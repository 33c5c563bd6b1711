/*
 * Models one page of comments. The outer class adds a Data slot to BaseBean; DataBean carries
 * PageSize, Total and the Rows list. Each RowsBean is a single comment with its text, time, praise
 * state and count, and the commenter's ID. It nests a UserConsumerBean for the commenter's head
 * portrait, badge URL, name, company and position. Reading a page goes Data, then Rows, then each
 * row's UserConsumer, and any link in that chain is null until set.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleCommentBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * PageSize and Total are stored as given and nothing here ties them to Rows; a DataBean
         * with Total 45 and PageSize 20 holds whatever list was set, of any length.
         */
        private int PageSize;
        private int Total;
        /**
         * The list is kept by reference, so adding or removing rows through getRows changes this
         * page's contents directly.
         */
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * Static and Serializable, so a single comment can be passed on without its page;
         * serialization also needs its UserConsumer value to be serializable, which
         * UserConsumerBean is.
         */
        public static class RowsBean implements Serializable {

            private String Comment;
            private String CreateTime;
            private boolean IsPraise;
            private String PK_CCID;
            private int PraiseNumber;
            private UserConsumerBean UserConsumer;
            private String UserID;

            public String getComment() {
                return Comment;
            }

            public void setComment(String Comment) {
                this.Comment = Comment;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public boolean isIsPraise() {
                return IsPraise;
            }

            /**
             * isPraise and setPraise are a second accessor pair over the same IsPraise field as
             * isIsPraise and setIsPraise; setPraise(true) makes isIsPraise return true as well.
             */
            public boolean isPraise() {
                return IsPraise;
            }

            public void setPraise(boolean praise) {
                IsPraise = praise;
            }

            public void setIsPraise(boolean IsPraise) {
                this.IsPraise = IsPraise;
            }

            public String getPK_CCID() {
                return PK_CCID;
            }

            public void setPK_CCID(String PK_CCID) {
                this.PK_CCID = PK_CCID;
            }

            public int getPraiseNumber() {
                return PraiseNumber;
            }

            public void setPraiseNumber(int PraiseNumber) {
                this.PraiseNumber = PraiseNumber;
            }

            public UserConsumerBean getUserConsumer() {
                return UserConsumer;
            }

            public void setUserConsumer(UserConsumerBean UserConsumer) {
                this.UserConsumer = UserConsumer;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            /**
             * All five fields are strings, each null until its setter runs.
             */
            public static class UserConsumerBean implements Serializable{

                private String HeadBadgeUrl;
                private String HeadPortrait;
                private String Name;
                private String WorkCompanyName;
                private String WorkPositionName;

                public String getHeadBadgeUrl() {
                    return HeadBadgeUrl;
                }

                /**
                 * The lowercase parameter leaves the capitalized field name free, so the
                 * assignment needs no this.
                 */
                public void setHeadBadgeUrl(String headBadgeUrl) {
                    HeadBadgeUrl = headBadgeUrl;
                }

                public String getHeadPortrait() {
                    return HeadPortrait;
                }

                public void setHeadPortrait(String HeadPortrait) {
                    this.HeadPortrait = HeadPortrait;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getWorkCompanyName() {
                    return WorkCompanyName;
                }

                public void setWorkCompanyName(String WorkCompanyName) {
                    this.WorkCompanyName = WorkCompanyName;
                }

                public String getWorkPositionName() {
                    return WorkPositionName;
                }

                public void setWorkPositionName(String WorkPositionName) {
                    this.WorkPositionName = WorkPositionName;
                }
            }
        }
    }
}
