/*
 * Holds a circle post as one Serializable tree: an AnonymousBean with a separate int status, a
 * CircleContentBean with text and a list of MediaBean, and a list of subject strings. Unlike the
 * response beans in this package it does not extend BaseBean, and two of its nested types are
 * created through constructors rather than an empty constructor plus setters. Setters and
 * constructors assign references directly without checks.
 */
package cn.telveza.recruit.bean.circle;

import java.io.Serializable;
import java.util.List;

public class PublicCircleBean implements Serializable {

	private AnonymousBean Anonymous;
	/**
	 * Independent of the Anonymous field; nothing here links the two, so a status can be set while
	 * Anonymous stays null.
	 */
	private int AnonymousStatus;
	private CircleContentBean CircleContent;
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

	public CircleContentBean getCircleContent() {
		return CircleContent;
	}

	public void setCircleContent(CircleContentBean CircleContent) {
		this.CircleContent = CircleContent;
	}

	public List<String> getSubject() {
		return Subject;
	}

	public void setSubject(List<String> Subject) {
		this.Subject = Subject;
	}

	public static class AnonymousBean implements Serializable {

		private String HeadPortrait;
		private String Name;

		/**
		 * The only constructor, so every instance needs both values at creation; there is no
		 * no-arg constructor for code that instantiates by reflection, and null arguments are
		 * stored as they are.
		 */
		public AnonymousBean(String headPortrait, String name){
			HeadPortrait = headPortrait;
			Name = name;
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
	}

	public static class CircleContentBean implements Serializable {

		private String Content;
		private List<MediaBean> Media;

		public String getContent() {
			return Content;
		}

		public void setContent(String Content) {
			this.Content = Content;
		}

		public List<MediaBean> getMedia() {
			return Media;
		}

		public void setMedia(List<MediaBean> Media) {
			this.Media = Media;
		}

		public static class MediaBean implements Serializable {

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

			public static class MediaExpandBean implements Serializable {

				private int MediaSize;
				private int MediaTimeLength;

				/**
				 * As with AnonymousBean, this is the sole constructor; size and length are stored
				 * unchecked, so negative numbers pass through.
				 */
				public MediaExpandBean(int mediaSize, int mediaTimeLength){
					MediaSize = mediaSize;
					MediaTimeLength = mediaTimeLength;
				}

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
