/*
 * Models a paged list of notification rows as a chain of nested types: the outer object, which
 * also inherits whatever BaseBean carries, holds one DataBean; DataBean holds the paging numbers
 * and a list of RowsBean; each row holds text, user and key fields plus a list of MediaBean; each
 * MediaBean holds an optional MediaExpandBean with two int measurements. Every member only stores
 * and returns values through getter and setter pairs, with no checks or copying. Unset object
 * fields read as null and unset numbers as 0, so callers walk down from getData() with a null
 * check at each step.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MineCircleNotifiBean extends BaseBean {

	/**
	 * Null until setData is called; the setter keeps the reference it is given, so later changes
	 * to that DataBean show through this object.
	 */
	private DataBean Data;

	public DataBean getData() {
		return Data;
	}

	public void setData(DataBean Data) {
		this.Data = Data;
	}

	/**
	 * With no serialVersionUID declared, Java computes one from the class structure, so adding,
	 * removing or retyping a field here or in any nested bean changes it, and instances serialized
	 * earlier will no longer deserialize.
	 */
	public static class DataBean implements Serializable {

		private int PageSize;
		private int Total;
		/**
		 * Kept by reference and null rather than empty when never set, so check for null before
		 * iterating.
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

		public static class RowsBean implements Serializable {

			private String ActionExplain;
			private int ActionType;
			private String CreateTime;
			private String Description;
			private String FeedBackUserHeadBadgeUrl;
			private String FeedBackUserHeadPortrait;
			private String FeedBackUserName;
			private String PK_CCID;
			/**
			 * PK_CCRID and PK_CRID are typed Object, so whatever was stored comes back untyped;
			 * callers must test for null and the runtime type before casting.
			 */
			private Object PK_CCRID;
			private String PK_CID;
			private String PK_CNID;
			private Object PK_CRID;
			/**
			 * Plain int with no range check; an unset row reads 0, the same as an explicit 0.
			 */
			private int ReadStatus;
			private String UserHeadPortrait;
			private String UserName;
			private List<MediaBean> Media;

			public String getActionExplain() {
				return ActionExplain;
			}

			public void setActionExplain(String ActionExplain) {
				this.ActionExplain = ActionExplain;
			}

			public int getActionType() {
				return ActionType;
			}

			public void setActionType(int ActionType) {
				this.ActionType = ActionType;
			}

			public String getCreateTime() {
				return CreateTime;
			}

			public void setCreateTime(String CreateTime) {
				this.CreateTime = CreateTime;
			}

			public String getDescription() {
				return Description;
			}

			public void setDescription(String Description) {
				this.Description = Description;
			}

			public String getFeedBackUserHeadBadgeUrl() {
				return FeedBackUserHeadBadgeUrl;
			}

			public void setFeedBackUserHeadBadgeUrl(String FeedBackUserHeadBadgeUrl) {
				this.FeedBackUserHeadBadgeUrl = FeedBackUserHeadBadgeUrl;
			}

			public String getFeedBackUserHeadPortrait() {
				return FeedBackUserHeadPortrait;
			}

			public void setFeedBackUserHeadPortrait(String FeedBackUserHeadPortrait) {
				this.FeedBackUserHeadPortrait = FeedBackUserHeadPortrait;
			}

			public String getFeedBackUserName() {
				return FeedBackUserName;
			}

			public void setFeedBackUserName(String FeedBackUserName) {
				this.FeedBackUserName = FeedBackUserName;
			}

			public String getPK_CCID() {
				return PK_CCID;
			}

			public void setPK_CCID(String PK_CCID) {
				this.PK_CCID = PK_CCID;
			}

			public Object getPK_CCRID() {
				return PK_CCRID;
			}

			public void setPK_CCRID(Object PK_CCRID) {
				this.PK_CCRID = PK_CCRID;
			}

			public String getPK_CID() {
				return PK_CID;
			}

			public void setPK_CID(String PK_CID) {
				this.PK_CID = PK_CID;
			}

			public String getPK_CNID() {
				return PK_CNID;
			}

			public void setPK_CNID(String PK_CNID) {
				this.PK_CNID = PK_CNID;
			}

			public Object getPK_CRID() {
				return PK_CRID;
			}

			public void setPK_CRID(Object PK_CRID) {
				this.PK_CRID = PK_CRID;
			}

			public int getReadStatus() {
				return ReadStatus;
			}

			public void setReadStatus(int ReadStatus) {
				this.ReadStatus = ReadStatus;
			}

			public String getUserHeadPortrait() {
				return UserHeadPortrait;
			}

			public void setUserHeadPortrait(String UserHeadPortrait) {
				this.UserHeadPortrait = UserHeadPortrait;
			}

			public String getUserName() {
				return UserName;
			}

			public void setUserName(String UserName) {
				this.UserName = UserName;
			}

			public List<MediaBean> getMedia() {
				return Media;
			}

			public void setMedia(List<MediaBean> Media) {
				this.Media = Media;
			}

			/**
			 * A separate class from the same-named MediaBean types in PublicCircleBean and
			 * SearchCircleBean, so instances cannot be passed between them even though the fields
			 * line up; here MediaUrl is a String.
			 */
			public static class MediaBean implements Serializable{

				/**
				 * Null when never set, so check getMediaExpand() before calling its getters.
				 */
				private MediaExpandBean MediaExpand;
				private int MediaType;
				private String MediaUrl;

				public MediaExpandBean getMediaExpand() {
					return MediaExpand;
				}

				public void setMediaExpand(MediaExpandBean MediaExpand) {
					this.MediaExpand = MediaExpand;
				}

				public int getMediaType() {
					return MediaType;
				}

				public void setMediaType(int MediaType) {
					this.MediaType = MediaType;
				}

				public String getMediaUrl() {
					return MediaUrl;
				}

				public void setMediaUrl(String MediaUrl) {
					this.MediaUrl = MediaUrl;
				}

				public static class MediaExpandBean implements Serializable{

					private int MediaSize;
					private int MediaTimeLength;

					public int getMediaSize() {
						return MediaSize;
					}

					public void setMediaSize(int MediaSize) {
						this.MediaSize = MediaSize;
					}

					public int getMediaTimeLength() {
						return MediaTimeLength;
					}

					public void setMediaTimeLength(int MediaTimeLength) {
						this.MediaTimeLength = MediaTimeLength;
					}
				}
			}
		}
	}
}
