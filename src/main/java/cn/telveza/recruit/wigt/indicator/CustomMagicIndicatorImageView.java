/*
 * A MagicIndicator tab that shows a round image loaded from a URL, plus a logo view shown only
 * while the tab is selected. Selection resizes the image between the constructor's defSize and
 * selectedSize and swaps its border colour. Page-slide progress scales only the image, not the
 * whole tab. The image request is made once, during construction.
 */
package cn.telveza.recruit.wigt.indicator;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CustomMagicIndicatorImageView extends CommonPagerTitleView {

    private QMUIRadiusImageView2 indicatorImage;
    private ImageView logoImage;
    private float minScale = 0.9f;
    private View rootView;
    private String imageUrl;
    /**
     * Pixel sizes written to both width and height of the image's params, so the image stays
     * square.
     */
    private final int defSize, selectedSize;

    public CustomMagicIndicatorImageView(Context context, String imageUrl, int defSize, int selectedSize) {
        super(context);
        this.imageUrl = imageUrl;
        this.defSize = defSize;
        this.selectedSize = selectedSize;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so setContentView provides the FrameLayout params that the
        // margin setters cast.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comm_image_indicator, null);
        indicatorImage = rootView.findViewById(R.id.indicatorIv);
        logoImage = rootView.findViewById(R.id.vLogoIv);
        // One drawable serves as both placeholder and error image, so a failed load looks the same
        // as one still in progress.
        ImageLoaderHelper.loadUrlImage(context, indicatorImage, imageUrl,
                RequestOptions.placeholderOf(R.drawable.common_head_bg_shape0).
                        error(R.drawable.common_head_bg_shape0));
        setContentView(rootView);
    }

    private void applySelectionState(int index, boolean selected) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // The cast requires the image's parent in layout_comm_image_indicator to be a
        // RelativeLayout. setLayoutParams re-applies the changed params so the new size takes
        // effect in layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorImage.getLayoutParams();
        params.height = params.width = defSize;
        indicatorImage.setLayoutParams(params);
        // White border while not selected, replaced by the colour set in onSelected.
        indicatorImage.setBorderColor(Color.parseColor("#FFFFFF"));

        logoImage.setVisibility(View.GONE);
        applySelectionState(index, false);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Only the image is scaled, so the logo and the tab's layout keep their size. With
        // minScale 0.9 and enterPercent 0.5, the scale is 0.95.
        indicatorImage.setScaleX(minScale + (1 - minScale) * enterPercent);
        indicatorImage.setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        indicatorImage.setScaleX(minScale + (1 - minScale) * (1 - leavePercent));
        indicatorImage.setScaleY(minScale + (1 - minScale) * (1 - leavePercent));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorImage.getLayoutParams();

        // The scale from onEnter and onLeave multiplies on top of this size. With minScale 0.9, a
        // selectedSize of 100 px draws as 90 px at the start of entry.
        params.height = params.width = selectedSize;
        indicatorImage.setLayoutParams(params);
        indicatorImage.setBorderColor(Color.parseColor("#FBE8D2"));

        logoImage.setVisibility(View.VISIBLE);
        applySelectionState(index, true);
    }


    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    /**
     * Changes the params in place without requesting layout, so the margin applies on the next
     * layout pass.
     */
    public void setMarginStart(int left) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params.setMarginStart(left);
    }

    public void setMarginEnd(int end) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params.setMarginEnd(end);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
    }

}
