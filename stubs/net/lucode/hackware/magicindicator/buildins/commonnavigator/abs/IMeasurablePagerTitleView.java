// Stand-in for the MagicIndicator library's IMeasurablePagerTitleView (not served here): the content bounds a line indicator of
// MODE_WRAP_CONTENT follows.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentRight();
}
