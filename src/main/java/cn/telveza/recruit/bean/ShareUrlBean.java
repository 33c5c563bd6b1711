/*
 * Holds four strings for a shared link: an image reference, a source, a title and a URL. Each is
 * stored and returned as given with no checks, so any field never set reads back as null.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class ShareUrlBean implements Serializable {

    private String Image;
    private String Source;
    private String Title;
    private String Url;

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
