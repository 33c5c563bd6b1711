package cn.telveza.recruit.viewslib.viewgroup.viewpager.stretch;

/**
 * Pull past the first or last page of a StretchPager. direction is StretchPager.STRETCH_LEFT or
 * STRETCH_RIGHT; distance is the signed pull in pixels.
 */
public interface OnStretchListener {
    void onScrolled(int direction, int distance);

    void onRefresh(int direction, int distance);

    void onRelease(int direction);
}
