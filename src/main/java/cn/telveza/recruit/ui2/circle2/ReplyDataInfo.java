/*
 * Serializable holder for a reply's ids and target user name; parentId is set only by the
 * three-argument constructor and stays null otherwise.
 */
package cn.telveza.recruit.ui2.circle2;

import java.io.Serializable;

public class ReplyDataInfo implements Serializable
{

	public String parentId;
	public String id;
	public String targetUserName;


	public ReplyDataInfo(String id, String targetUserName)
	{
		this.id = id;
		this.targetUserName = targetUserName;
	}

	/**
	 * @param parentId       子评论的parentId
	 */
	public ReplyDataInfo(String parentId, String id, String targetUserName)
	{
		this.parentId = parentId;
		this.id = id;
		this.targetUserName = targetUserName;
	}
}
