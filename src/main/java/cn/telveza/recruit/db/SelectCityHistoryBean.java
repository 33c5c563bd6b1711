/*
 * Row object for one region selection, keyed by its region code.
 */
package cn.telveza.recruit.db;

public class SelectCityHistoryBean {
    /**
     * Primary key: selecting the same region again replaces its row.
     */
    private String regionCode;
    /**
     * Holds DbConstants.Platform ordinal values.
     */
    private int platform;
    private int from; // (0:首页/ 1:圈子)
    /**
     * Epoch milliseconds when the region was last saved; null is stored as SQL NULL.
     */
    private Long dateStamp;

    /**
     * Argument order matches the column order the DAO reads rows in.
     */
    public SelectCityHistoryBean(String regionCode, int platform, int from,
            Long dateStamp) {
        this.regionCode = regionCode;
        this.platform = platform;
        this.from = from;
        this.dateStamp = dateStamp;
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

    public String getRegionCode() {
        return this.regionCode;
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

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public SelectCityHistoryBean() {
    }
}
