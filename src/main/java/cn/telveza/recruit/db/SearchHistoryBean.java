/*
 * Row object for one search history entry, keyed by its content text.
 */
package cn.telveza.recruit.db;

public class SearchHistoryBean {
    /**
     * Primary key: two searches with equal text share one row.
     */
    private String content;
    /**
     * Holds DbConstants.Platform ordinal values.
     */
    private int platform;
    private int from; // (0:首页/ 1:圈子)
    /**
     * Epoch milliseconds of the last insert; may be null, which the DAO stores as SQL NULL.
     */
    private Long dateStamp;

    /**
     * Argument order matches the column order the DAO reads rows in.
     */
    public SearchHistoryBean(String content, int platform, int from,Long dateStamp) {
        this.content = content;
        this.platform = platform;
        this.from = from;
        this.dateStamp=dateStamp;
    }

    public String getContent() {
        return this.content;
    }

    public Long getDateStamp() {
        return this.dateStamp;
    }

    public int getFrom() {
        return this.from;
    }

    public int getPlatform() {
        return this.platform;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateStamp(Long dateStamp) {
        this.dateStamp = dateStamp;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public SearchHistoryBean() {
    }
}
