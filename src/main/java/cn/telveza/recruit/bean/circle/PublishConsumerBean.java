/*
 * Plain Serializable holder for a user's display and work fields and a PK_UID key, read and
 * written only through getter and setter pairs. It is the row type of
 * SearchCircleBean.DataBean.UserBean, and a different class from the PublishConsumerBean nested
 * inside SearchCircleBean.DataBean.RowsBean; only this one carries PK_UID and HeadBadgeUrl.
 */
package cn.telveza.recruit.bean.circle;

import java.io.Serializable;

public class PublishConsumerBean implements Serializable {

	private String HeadBadgeUrl;
	private String HeadPortrait;
	private String LogoUrl;
	private String Name;
	private String PK_UID;
	private String WorkCompanyName;
	private String WorkPositionName;

	public String getHeadBadgeUrl() {
		return HeadBadgeUrl;
	}

	public void setHeadBadgeUrl(String HeadBadgeUrl) {
		this.HeadBadgeUrl = HeadBadgeUrl;
	}

	public String getHeadPortrait() {
		return HeadPortrait;
	}

	public void setHeadPortrait(String HeadPortrait) {
		this.HeadPortrait = HeadPortrait;
	}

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

	public String getPK_UID() {
		return PK_UID;
	}

	public void setPK_UID(String PK_UID) {
		this.PK_UID = PK_UID;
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
