// Stand-in for the ADSuyi ad SDK's ADSuyiAdSize (not served here): a width and height in px.
package cn.zalretro.adsuyi.ad.entity;

public class ADSuyiAdSize {
    private final int width;
    private final int height;

    public ADSuyiAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ADSuyiAdSize(int width) {
        this(width, 0);
    }
}
