/*
 * Flat record with attachment, content, link, contact, resume, type and user fields plus an int
 * Status. It extends BaseBean and adds only private fields with matching getters and setters. Each
 * setter stores its argument unchanged and each getter returns it, so any checks on these values
 * must happen in the callers.
 */
package cn.telveza.recruit.bean.im;

import cn.telveza.recruit.bean.BaseBean;

public class UserResumeBean extends BaseBean {

    private String Attachment;
    private String Content;
    private String IDName;
    private String LinkData;
    private String OtherWechatNo;
    private String PK_WPID;
    private String ResumeName;
    private String ResumeType;
    /**
     * The one primitive field: it reads 0 when never set, while every String field reads null.
     */
    private int Status;
    private String TagertMsgID;
    private String Type;
    private String UserID;
    private String UserName;
    private String WeChat;

    public String getAttachment() {
        return Attachment;
    }

    public String getContent() {
        return Content;
    }

    public String getIDName() {
        return IDName;
    }

    public String getLinkData() {
        return LinkData;
    }

    public String getOtherWechatNo() {
        return OtherWechatNo;
    }

    public String getPK_WPID() {
        return PK_WPID;
    }

    public String getResumeName() {
        return ResumeName;
    }

    public String getResumeType() {
        return ResumeType;
    }

    public int getStatus() {
        return Status;
    }

    public String getTagertMsgID() {
        return TagertMsgID;
    }

    public String getType() {
        return Type;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getWeChat() {
        return WeChat;
    }

    public void setAttachment(String attachment) {
        Attachment = attachment;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * The parameter shares the field's name, so this. is required; a bare IDName = IDName would
     * leave the field unchanged. The same holds for setPK_WPID below.
     */
    public void setIDName(String IDName) {
        this.IDName = IDName;
    }

    public void setLinkData(String linkData) {
        LinkData = linkData;
    }

    public void setOtherWechatNo(String otherWechatNo) {
        OtherWechatNo = otherWechatNo;
    }

    public void setPK_WPID(String PK_WPID) {
        this.PK_WPID = PK_WPID;
    }

    public void setResumeName(String resumeName) {
        ResumeName = resumeName;
    }

    public void setResumeType(String resumeType) {
        ResumeType = resumeType;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTagertMsgID(String tagertMsgID) {
        TagertMsgID = tagertMsgID;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setWeChat(String weChat) {
        WeChat = weChat;
    }
}
