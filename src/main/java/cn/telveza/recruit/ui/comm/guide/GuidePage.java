/*
 * Describes one guide page: its layout resource, the ids that advance it, its background color and
 * the highlights whose floating views Controller places over hole views.
 */
package cn.telveza.recruit.ui.comm.guide;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    /**
     * 默认的背景色
     */
    private static final int DEFAULT_BACKGROUND = 0x99000000;

    private @LayoutRes
    int layoutResId;
    int[] clickableIds;
    private int backgroundColor;
    List<HighLight> highLights;

    public int getBackgroundColor() {
        // A value of 0 counts as unset and falls back to DEFAULT_BACKGROUND, so fully transparent
        // 0 cannot be chosen; other colors with zero alpha still can.
        return backgroundColor == 0 ? DEFAULT_BACKGROUND : backgroundColor;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    {
        // The instance block runs for every construction, so highLights starts as an empty list
        // rather than null.
        highLights = new ArrayList<>();
    }

    /**
     * 设置提示的背景颜色
     * @param backgroundColor 背景颜色
     */
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * 设置高亮显示的区域
     * @param holdView View对象
     * @param flowViewId 流浪提示框View的id
     * @return 当前页面
     */
    public GuidePage addHighLight(View holdView, int flowViewId) {
        return addHighLight(holdView, flowViewId, null);
    }

    /**
     * The ids become clickableIds. Passing none leaves an empty array, and then a tap anywhere
     * advances the page.
     */
    public GuidePage setLayoutRes(@LayoutRes int layoutResId, int... viewIds) {
        this.layoutResId = layoutResId;
        this.clickableIds = viewIds;
        return this;
    }

    public GuidePage addHighLight(View hole, int flowViewId, HightViewCallBack callBack) {
        HighLight highLight = new HighLight(hole, flowViewId, callBack);
        highLights.add(highLight);
        return this;
    }
}
