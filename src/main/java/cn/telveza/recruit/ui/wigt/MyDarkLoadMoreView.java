package cn.telveza.recruit.ui.wigt;

/**
 * MyLoadMoreView for lists on a dark background.
 */
public class MyDarkLoadMoreView extends MyLoadMoreView {

    @Override
    protected int getTextColor() {
        return 0x99FFFFFF;
    }
}
