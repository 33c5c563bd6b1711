/*
 * Holds the description of one audio or video stream: its media kind, URL, id, tag, owning user
 * and resource state. The constructors chain from the id-and-type form up to the full form, and
 * setters allow each field to change later. Identity for equals and hashCode rests only on media
 * type and tag, so two instances with different ids, URLs or users but the same type and tag
 * compare equal and hash alike. release clears the id and URL and resets the state to NORMAL, and
 * it keeps the type and tag.
 */
package cn.rongcloud.rtc.stream;

import android.text.TextUtils;

/**
 * 音视频流
 */
public class RongRTCStream {
    MediaType mediaType;
    String mediaUrl;
    String mediaId;
    //高级用法，标记音视频属性
    String tag;
    String userId;
    //当前状态
    ResourceState resourceState = ResourceState.NORMAL;

    public RongRTCStream(){
    }


    public RongRTCStream(String mediaId, MediaType mediaType){
        this.mediaId = mediaId;
        this.mediaType = mediaType;
    }

    public RongRTCStream(String mediaId, MediaType mediaType, String mediaUrl) {
        this(mediaId, mediaType);
        this.mediaUrl = mediaUrl;
    }

    /**
     *
     * @param mediaId id
     * @param mediaType 音视频类型
     * @param mediaUrl 音视频地址
     * @param tag 标签
     * @param userId 所属用户ID
     * @param resourceState 音视频状态
     */
    public RongRTCStream(String mediaId, MediaType mediaType, String mediaUrl,
                            String tag, String userId, ResourceState resourceState){
        // Replaces the NORMAL default with the given state, so passing null here leaves
        // resourceState null.
        this(mediaId,mediaType,mediaUrl);
        this.tag = tag;
        this.userId = userId;
        this.resourceState = resourceState;

    }


    /**
     * 设置媒体类型
     * @param mediaType
     */
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * 设置音视频地址
     * @param mediaUrl
     */
    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /**
     * 设置音视频ID
     * @param mediaId
     */
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * 设置标签
     * @param tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 设置所属用户ID
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 设置状态
     * @param resourceState 状态
     */
    public void setResourceState(ResourceState resourceState) {
        this.resourceState = resourceState;
    }

    /**
     * 获取媒体类型
     * @return
     */
    public MediaType getMediaType() {
        return mediaType;
    }

    /**
     * 获取音视频地址
     * @return
     */
    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * 获取音视频ID
     * @return
     */
    public String getMediaId() {
        return mediaId;
    }

    /**
     * 获取标签
     * @return
     */
    public String getTag() {
        return tag;
    }

    /**
     * 获取所属用户ID
     * @return
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 获取状态
     * @return
     */
    public ResourceState getResourceState() {
        return resourceState;
    }

    @Override
    public String toString() {
        return "RongRTCStream{" +
                "mediaType=" + mediaType +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", tag='" + tag + '\'' +
                ", userId='" + userId + '\'' +
                ", resourceState=" + resourceState +
                '}';
    }

    /**
     * Leaves mediaType and tag alone, and these are the fields equals and hashCode use, so a
     * released stream still matches the same set or map entries as before.
     */
    protected void release(){
        mediaUrl = null;
        mediaId = null;
        resourceState = ResourceState.NORMAL;
    }

    //媒体类型与标签都相同即视为同一个流
    @Override
    public boolean equals(Object obj) {
        // Reference identity is checked first. Otherwise another RongRTCStream matches when both
        // types are the same enum constant and the tags are equal, and two null tags count as
        // equal under TextUtils.equals.
        boolean equals = super.equals(obj);
        if(!equals && obj instanceof RongRTCStream){
            equals = getMediaType() == ((RongRTCStream) obj).getMediaType()
                    && TextUtils.equals(getTag(), ((RongRTCStream) obj).getTag());
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal streams share a hash. For
        // example, a null type and a null tag give 0.
        int result = getMediaType() != null ? getMediaType().hashCode() : 0;
        return 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    }
}
