/*
 * Holds one page of live-talk entries inside a Data envelope. The outer BaseBean subclass holds a
 * DataBean with PageSize, Total and a Rows list of RowsBean, one per talk. Each row carries an
 * identifier, a title, times, a cover, an audience count, a status as both a code and a text,
 * enterprise details, and a video described by the shared MediaBean. Values are only stored and
 * returned. Nothing checks that HasVideo agrees with Video, or that Status agrees with StatusText.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class MtAirTalkBean extends BaseBean {

    /**
     * Data : {"PageSize":1,"Rows":[{"PkRid":"string","Title":"string","BeginTime":"string","Cover":"string","LivePlayWebUrl":"string","Audience":1,"HasVideo":true,"Video":{"MediaUrl":"string","MediaType":1,"MediaExpand":{"MediaHeight":1,"MediaWidth":1,"BestFrameUrl":"string"}},"Status":1,"StatusText":"string","EnterpriseName":"string","EnterpriseLogo":"string","Playback":{},"BeginTimeText":"string","LiveSource":1}],"Total":2}
     */

    private DataBean Data;

    /**
     * Null until setData runs, so a fresh instance needs a null check before getRows() is reached.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Total counts every talk, while Rows holds one page. The sample has PageSize 1, one row and
     * Total 2, so Total is not Rows.size().
     */
    public static class DataBean implements Serializable {
        /**
         * PageSize : 1
         * Rows : [{"PkRid":"string","Title":"string","BeginTime":"string","Cover":"string","LivePlayWebUrl":"string","Audience":1,"HasVideo":true,"Video":{"MediaUrl":"string","MediaType":1,"MediaExpand":{"MediaHeight":1,"MediaWidth":1,"BestFrameUrl":"string"}},"Status":1,"StatusText":"string","EnterpriseName":"string","EnterpriseLogo":"string","Playback":{},"BeginTimeText":"string","LiveSource":1}]
         * Total : 2
         */

        private int PageSize;
        private int Total;
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public void setRows(List<RowsBean> rows) {
            Rows = rows;
        }

        public void setTotal(int total) {
            Total = total;
        }

    }

    /**
     * Field names keep the capitalized spelling of the sample keys, and unset ints read 0 while
     * unset references read null.
     */
    public static class RowsBean implements Serializable{
        /**
         * PkRid : string
         * Title : string
         * BeginTime : string
         * Cover : string
         * LivePlayWebUrl : string
         * Audience : 1
         * HasVideo : true
         * Video : {"MediaUrl":"string","MediaType":1,"MediaExpand":{"MediaHeight":1,"MediaWidth":1,"BestFrameUrl":"string"}}
         * Status : 1
         * StatusText : string
         * EnterpriseName : string
         * EnterpriseLogo : string
         * Playback : {}
         * BeginTimeText : string
         * LiveSource : 1
         */

        private String PkRid;
        private String Title;
        private String BeginTime;
        private String Cover;
        private String LivePlayWebUrl;
        /**
         * Audience and LiveSource are plain ints that read 0 when never set, just like a real
         * value of 0.
         */
        private int Audience;
        /**
         * HasVideo is a separate flag from the Video reference. A row may hold true with a null
         * Video, or false with a Video set, so code using the video should check the reference
         * itself before dereferencing it.
         */
        private boolean HasVideo;
        private MediaBean Video;
        private int Status;
        private String StatusText;
        private String EnterpriseName;
        private String EnterpriseLogo;
        /**
         * Typed as Object and shown as {} in the sample, so callers must cast it. For Java
         * serialization of a row to succeed, whatever object is stored here must itself be
         * Serializable.
         */
        private Object Playback;
        /**
         * BeginTimeText is stored next to the raw BeginTime string, and the bean never derives one
         * from the other.
         */
        private String BeginTimeText;
        private int LiveSource;

        public int getAudience() {
            return Audience;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public String getBeginTimeText() {
            return BeginTimeText;
        }

        public String getCover() {
            return Cover;
        }

        public String getEnterpriseLogo() {
            return EnterpriseLogo;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public String getLivePlayWebUrl() {
            return LivePlayWebUrl;
        }

        public int getLiveSource() {
            return LiveSource;
        }

        public String getPkRid() {
            return PkRid;
        }

        public Object getPlayback() {
            return Playback;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public String getTitle() {
            return Title;
        }

        public MediaBean getVideo() {
            return Video;
        }

        /**
         * isHasVideo is the JavaBeans boolean accessor form for HasVideo, so introspection reports
         * a property named hasVideo.
         */
        public boolean isHasVideo() {
            return HasVideo;
        }

        public void setAudience(int audience) {
            Audience = audience;
        }

        public void setBeginTime(String beginTime) {
            BeginTime = beginTime;
        }

        public void setBeginTimeText(String beginTimeText) {
            BeginTimeText = beginTimeText;
        }

        public void setCover(String cover) {
            Cover = cover;
        }

        public void setEnterpriseLogo(String enterpriseLogo) {
            EnterpriseLogo = enterpriseLogo;
        }

        public void setEnterpriseName(String enterpriseName) {
            EnterpriseName = enterpriseName;
        }

        public void setHasVideo(boolean hasVideo) {
            HasVideo = hasVideo;
        }

        public void setLivePlayWebUrl(String livePlayWebUrl) {
            LivePlayWebUrl = livePlayWebUrl;
        }

        public void setLiveSource(int liveSource) {
            LiveSource = liveSource;
        }

        public void setPkRid(String pkRid) {
            PkRid = pkRid;
        }

        /**
         * Accepts any object, including null, without checking its type.
         */
        public void setPlayback(Object playback) {
            Playback = playback;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setStatusText(String statusText) {
            StatusText = statusText;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setVideo(MediaBean video) {
            Video = video;
        }

    }
}
