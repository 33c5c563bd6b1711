/*
 * Models a grouped search result: the outer object, which also inherits BaseBean, holds one
 * DataBean, and DataBean holds five independent sections for circle posts, subjects, articles,
 * enterprises and users. Each section has the same Total, More and Rows trio but its own row type,
 * so callers pick a section and then read its rows. The post row type RowsBean is shared:
 * CircleBean and ArticleBean use it here, and SearchArticleBean and SearchCircle0Bean name it by
 * its full nested path. All members only store and return values, with null for unset objects and
 * Java defaults for numbers and booleans.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchCircleBean extends BaseBean {

	private DataBean Data;

	public DataBean getData() {
		return Data;
	}

	public void setData(DataBean Data) {
		this.Data = Data;
	}

	/**
	 * Any of the five section fields is null when never set, so check each one before reading its
	 * Rows.
	 */
	public static class DataBean implements Serializable {

		private CircleBean Circle;
		private SubjectBean Subject;
		private ArticleBean Article;
		private EnterpriseBean Enterprise;
		private UserBean User;

		public CircleBean getCircle() {
			return Circle;
		}

		public void setCircle(CircleBean Circle) {
			this.Circle = Circle;
		}

		public SubjectBean getSubject() {
			return Subject;
		}

		public void setSubject(SubjectBean Subject) {
			this.Subject = Subject;
		}

		public ArticleBean getArticle() {
			return Article;
		}

		public void setArticle(ArticleBean Article) {
			this.Article = Article;
		}

		public EnterpriseBean getEnterprise() {
			return Enterprise;
		}

		public void setEnterprise(EnterpriseBean enterprise) {
			Enterprise = enterprise;
		}

		public UserBean getUser() {
			return User;
		}

		public void setUser(UserBean user) {
			User = user;
		}

		public static class CircleBean implements Serializable{
			private int Total;
			private boolean More;
			/**
			 * Inside CircleBean and ArticleBean the simple name RowsBean resolves to
			 * DataBean.RowsBean, the post row declared further down.
			 */
			private List<RowsBean> Rows;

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

			public boolean isMore() {
				return More;
			}

			public void setMore(boolean More) {
				this.More = More;
			}
		}

		public static class ArticleBean implements Serializable{

			private int Total;
			private List<RowsBean> Rows;
			private boolean More;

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

			public boolean isMore() {
				return More;
			}

			public void setMore(boolean more) {
				More = more;
			}
		}

		public static class SubjectBean implements Serializable{

			private int Total;
			/**
			 * Rows here are SubjectDetailBean, pairing one subject string with an int Heat,
			 * whereas a post row's own Subject field is a List of plain strings.
			 */
			private List<SubjectDetailBean> Rows;
			private boolean More;

			public int getTotal() {
				return Total;
			}

			public void setTotal(int Total) {
				this.Total = Total;
			}

			public List<SubjectDetailBean> getRows() {
				return Rows;
			}

			public void setRows(List<SubjectDetailBean> Rows) {
				this.Rows = Rows;
			}

			public boolean isMore() {
				return More;
			}

			public void setMore(boolean more) {
				More = more;
			}
		}


		public static class EnterpriseBean implements Serializable{

			private int Total;
			/**
			 * This RowsBean resolves to EnterpriseBean's own nested class below, not
			 * DataBean.RowsBean, because a member type shadows an outer one of the same name;
			 * these rows hold only LogoUrl, Name and PK_EID.
			 */
			private List<RowsBean> Rows;
			private boolean More;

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

			public static class RowsBean implements Serializable{

				private String LogoUrl;
				private String Name;
				private String PK_EID;

				public String getLogoUrl() {
					return LogoUrl;
				}

				public void setLogoUrl(String LogoUrl) {
					this.LogoUrl = LogoUrl;
				}

				public String getName() {
					return Name;
				}

				public void setName(String Name) {
					this.Name = Name;
				}

				public String getPK_EID() {
					return PK_EID;
				}

				public void setPK_EID(String PK_EID) {
					this.PK_EID = PK_EID;
				}
			}
			public boolean isMore() {
				return More;
			}

			public void setMore(boolean more) {
				More = more;
			}
		}

		public static class UserBean implements Serializable{

			private int Total;
			/**
			 * PublishConsumerBean here is the top-level class in this package, which carries
			 * PK_UID and HeadBadgeUrl; the same-named class nested in RowsBean is not in scope
			 * from UserBean.
			 */
			private List<PublishConsumerBean> Rows;
			private boolean More;

			public int getTotal() {
				return Total;
			}

			public void setTotal(int Total) {
				this.Total = Total;
			}

			public List<PublishConsumerBean> getRows() {
				return Rows;
			}

			public void setRows(List<PublishConsumerBean> Rows) {
				this.Rows = Rows;
			}

			public boolean isMore() {
				return More;
			}

			public void setMore(boolean More) {
				this.More = More;
			}
		}

		/**
		 * Heat is stored as given with no ordering or range applied; a list of these keeps
		 * whatever order it was filled in.
		 */
		public static class SubjectDetailBean implements Serializable{

			private String Subject;
			private int Heat;

			public String getSubject() {
				return Subject;
			}

			public void setSubject(String subject) {
				Subject = subject;
			}

			public int getHeat() {
				return Heat;
			}

			public void setHeat(int heat) {
				Heat = heat;
			}
		}

		/**
		 * Post row shared by this file and two others, so adding or retyping a field here changes
		 * the row data of SearchArticleBean and SearchCircle0Bean as well.
		 */
		public static class RowsBean implements Serializable {

			private AnonymousBean Anonymous;
			/**
			 * Independent int beside the Anonymous object; nothing here ties them, so either may
			 * be set without the other.
			 */
			private int AnonymousStatus;
			private int CircleType;
			private int CommentNumber;
			private String CreateTime;
			private String Description;
			/**
			 * An unset value reads false, the same as an explicit false.
			 */
			private boolean IsPraise;
			private String PK_CID;
			/**
			 * PraiseNumber, CommentNumber and ShareNumber are plain ints set from outside; no
			 * method here increments them or keeps them in step with IsPraise.
			 */
			private int PraiseNumber;
			/**
			 * Inside RowsBean this type is the nested RowsBean.PublishConsumerBean declared below,
			 * which lacks PK_UID and HeadBadgeUrl, not the top-level class of the same name.
			 */
			private PublishConsumerBean PublishConsumer;
			private int PublishType;
			private String PublishUserID;
			private int ShareNumber;
			private List<MediaBean> Media;
			private List<String> Subject;

			public AnonymousBean getAnonymous() {
				return Anonymous;
			}

			public void setAnonymous(AnonymousBean Anonymous) {
				this.Anonymous = Anonymous;
			}

			public int getAnonymousStatus() {
				return AnonymousStatus;
			}

			public void setAnonymousStatus(int AnonymousStatus) {
				this.AnonymousStatus = AnonymousStatus;
			}

			public int getCircleType() {
				return CircleType;
			}

			public void setCircleType(int CircleType) {
				this.CircleType = CircleType;
			}

			public int getCommentNumber() {
				return CommentNumber;
			}

			public void setCommentNumber(int CommentNumber) {
				this.CommentNumber = CommentNumber;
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

			public boolean isIsPraise() {
				return IsPraise;
			}

			public void setIsPraise(boolean IsPraise) {
				this.IsPraise = IsPraise;
			}

			public String getPK_CID() {
				return PK_CID;
			}

			public void setPK_CID(String PK_CID) {
				this.PK_CID = PK_CID;
			}

			public int getPraiseNumber() {
				return PraiseNumber;
			}

			public void setPraiseNumber(int PraiseNumber) {
				this.PraiseNumber = PraiseNumber;
			}

			public PublishConsumerBean getPublishConsumer() {
				return PublishConsumer;
			}

			public void setPublishConsumer(PublishConsumerBean PublishConsumer) {
				this.PublishConsumer = PublishConsumer;
			}

			public int getPublishType() {
				return PublishType;
			}

			public void setPublishType(int PublishType) {
				this.PublishType = PublishType;
			}

			public String getPublishUserID() {
				return PublishUserID;
			}

			public void setPublishUserID(String PublishUserID) {
				this.PublishUserID = PublishUserID;
			}

			public int getShareNumber() {
				return ShareNumber;
			}

			public void setShareNumber(int ShareNumber) {
				this.ShareNumber = ShareNumber;
			}

			public List<MediaBean> getMedia() {
				return Media;
			}

			public void setMedia(List<MediaBean> Media) {
				this.Media = Media;
			}

			public List<String> getSubject() {
				return Subject;
			}

			public void setSubject(List<String> Subject) {
				this.Subject = Subject;
			}

			/**
			 * Unlike PublicCircleBean.AnonymousBean, this one has only the default no-arg
			 * constructor and is filled through setters; the two are unrelated types.
			 */
			public static class AnonymousBean implements Serializable{

				private String Name;
				private String HeadPortrait;

				public String getName() {
					return Name;
				}

				public void setName(String Name) {
					this.Name = Name;
				}

				public String getHeadPortrait() {
					return HeadPortrait;
				}

				public void setHeadPortrait(String HeadPortrait) {
					this.HeadPortrait = HeadPortrait;
				}
			}

			/**
			 * Shadows the top-level PublishConsumerBean for code inside RowsBean; values cannot be
			 * moved between the two without copying each field by hand.
			 */
			public static class PublishConsumerBean implements Serializable{

				private String Name;
				private String HeadPortrait;
				private String WorkCompanyName;
				private String WorkPositionName;
				private String LogoUrl;

				public String getName() {
					return Name;
				}

				public void setName(String Name) {
					this.Name = Name;
				}

				public String getHeadPortrait() {
					return HeadPortrait;
				}

				public void setHeadPortrait(String HeadPortrait) {
					this.HeadPortrait = HeadPortrait;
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

				public String getLogoUrl() {
					return LogoUrl;
				}

				public void setLogoUrl(String LogoUrl) {
					this.LogoUrl = LogoUrl;
				}
			}
			public static class MediaBean implements Serializable{

				private MediaExpandBean MediaExpand;
				private int MediaType;
				/**
				 * Unlike the other MediaBean classes in this package, MediaUrl is typed Object, so
				 * a caller must check for null and the runtime type before treating it as a
				 * string.
				 */
				private Object MediaUrl;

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

				public Object getMediaUrl() {
					return MediaUrl;
				}

				public void setMediaUrl(Object MediaUrl) {
					this.MediaUrl = MediaUrl;
				}

				/**
				 * Same two int fields as the other MediaExpandBean classes, but with no declared
				 * constructor, so a new instance starts at 0 and 0 and is filled through setters.
				 */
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
