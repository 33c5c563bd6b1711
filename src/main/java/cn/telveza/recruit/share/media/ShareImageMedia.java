/*
 * Mutable holder for an image to share: a path string and two Bitmaps, the full image and a
 * thumbnail. Nothing here ties the fields together, so the code that reads this object decides
 * which of them a share uses. Any field that is not set is null.
 */
package cn.telveza.recruit.share.media;

import android.graphics.Bitmap;

/**
 * 本类用于：分享图片的实体。
 */

public class ShareImageMedia extends BaseShareMedia {

    // 图片路径
    private String imagePatch;
    // 缩略图
    private Bitmap thumb;
    // 要分享的图片
    private Bitmap image;

    public Bitmap getImage() {
        return image;
    }

    public String getImagePatch() {
        return imagePatch;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setImagePatch(String imagePatch) {
        this.imagePatch = imagePatch;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }
}
