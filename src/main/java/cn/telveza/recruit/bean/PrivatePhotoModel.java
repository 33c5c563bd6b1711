/*
 * Serializable pair of image strings, Img and Img2, each with a getter and a setter that store the
 * value unchanged.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class PrivatePhotoModel implements Serializable {
    private String Img;
    private String Img2;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        this.Img = img;
    }

    public String getImg2() {
        return Img2;
    }

    public void setImg2(String img2) {
        this.Img2 = img2;
    }
}
