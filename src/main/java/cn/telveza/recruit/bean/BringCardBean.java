/*
 * Holds one card's display data: a title, description, link and link text, publish time, sort and
 * style, a consumer, and a list of media entries with a separate count and type. Unlike the
 * response beans, it does not extend BaseBean and has no error fields; it appears as the BringCard
 * field of Circle2Main2HotListBean rows. Every accessor stores or returns the raw value with no
 * validation.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class BringCardBean implements Serializable {

    /**
     * AdMark and Closable are int codes, not booleans, and read 0 when unset.
     */
    private int AdMark;
    private String Category;
    private int Closable;
    private ConsumerBean Consumer;
    private String Description;

    private String Link;
    private String LinkText;
    /**
     * MediaCount is stored independently of Medias, so it need not equal Medias.size(); set both
     * when building a card by hand.
     */
    private int MediaCount;
    private int MediaType;
    /**
     * MediaBean here is the same-package top-level type, not the deeply nested MediaBean in
     * ADsBean, which is not imported.
     */
    private List<MediaBean> Medias;
    /**
     * PublishTime is text, and nothing here parses it.
     */
    private String PublishTime;
    private int Sort;
    private String Style;
    private String Title;

    public int getAdMark() {
        return AdMark;
    }

    public String getCategory() {
        return Category;
    }

    public int getClosable() {
        return Closable;
    }

    public ConsumerBean getConsumer() {
        return Consumer;
    }

    public String getDescription() {
        return Description;
    }

    public String getLink() {
        return Link;
    }

    public String getLinkText() {
        return LinkText;
    }

    public int getMediaCount() {
        return MediaCount;
    }

    public int getMediaType() {
        return MediaType;
    }

    public List<MediaBean> getMedias() {
        return Medias;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public int getSort() {
        return Sort;
    }

    public String getStyle() {
        return Style;
    }

    public String getTitle() {
        return Title;
    }

    public void setAdMark(int adMark) {
        AdMark = adMark;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setClosable(int closable) {
        Closable = closable;
    }

    public void setConsumer(ConsumerBean consumer) {
        Consumer = consumer;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setLinkText(String linkText) {
        LinkText = linkText;
    }

    public void setMediaCount(int mediaCount) {
        MediaCount = mediaCount;
    }

    public void setMediaType(int mediaType) {
        MediaType = mediaType;
    }

    public void setMedias(List<MediaBean> medias) {
        Medias = medias;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setStyle(String style) {
        Style = style;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
