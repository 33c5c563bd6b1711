/*
 * A MagicIndicator page marker made of two views, longBall and shortBall, and exactly one of them
 * is visible after each selection callback. When selected, longBall shows the selected drawable;
 * otherwise shortBall shows the normal drawable. The scroll-progress callbacks do nothing, so the
 * switch is immediate rather than animated. Both drawables are loaded once at construction with
 * the context's theme and reused on every change.
 */
package cn.telveza.recruit.wigt.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CustomMagicIndicatorLineBall extends CommonPagerTitleView {


    private Drawable selectedBackground;
    private Drawable normalBackground;
    private View shortBall;
    private View longBall;
    private View rootView;

    public CustomMagicIndicatorLineBall(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_comm_line_ball, null);
        shortBall = rootView.findViewById(R.id.lineBallShortView);
        longBall = rootView.findViewById(R.id.lineBallLongView);

        setContentView(rootView);
        // Passing the context theme lets theme attributes inside the drawables resolve. Each
        // drawable instance is then reused for the life of the view.
        selectedBackground = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.line_ball_orange, getContext().getTheme());
        normalBackground = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.line_ball_gray, getContext().getTheme());

    }


    @Override
    public void onDeselected(int index, int totalCount) {
        // Each view only ever receives one drawable here: shortBall gets normalBackground, and
        // longBall gets selectedBackground in onSelected.
        longBall.setVisibility(GONE);
        shortBall.setVisibility(VISIBLE);
        shortBall.setBackground(normalBackground);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight){

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight){

    }

    @Override
    public void onSelected(int index, int totalCount) {
        longBall.setVisibility(VISIBLE);
        longBall.setBackground(selectedBackground);
        shortBall.setVisibility(GONE);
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
