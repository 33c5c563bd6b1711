// Stand-in for the MagicIndicator library's PositionData (not served here): where a title sits in the navigator, and its content.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left, top, right, bottom, contentLeft, contentRight;

    public int width() {
        return right - left;
    }

    public int center() {
        return left + width() / 2;
    }
}
