/*
 * Builds and drives the top bar of the smart-match fragment. addOptionMenus creates two icon
 * buttons that open other screens, and setupTabs inflates one tab per work position. A tab click
 * flows through onTabClicked into updateTabStates and then into the caller's listener. The
 * selected index is kept in the tab strip's own tag, which updateTabStates writes and onTabClicked
 * reads. indexOfWorkPosition maps a position id back to the index that setupTabs expects.
 */
package cn.telveza.recruit.ui.company.match;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.company.index.IndexPersonFilterActivity;
import cn.telveza.recruit.ui.company.mine.MineCompanyJobPostManagerActivity;

import java.util.List;

class CompanySmartMatchFragHelper {
    /**
     * Lazily creates the single instance; the null check is repeated inside the class lock so two
     * threads that both saw null do not each construct one.
     */
    public static CompanySmartMatchFragHelper getInstance() {
        if (instance == null) {
            synchronized (CompanySmartMatchFragHelper.class) {
                if (instance == null) {
                    instance = new CompanySmartMatchFragHelper();
                }
            }
        }
        return instance;
    }

    private static CompanySmartMatchFragHelper instance;

    private CompanySmartMatchFragHelper() {
    }

    public interface TabSelectedListener<T> {
        void selected(T t);
    }

    /**
     * Must run while the fragment is attached, because getContext() supplies the resources and the
     * add icon casts that context to Activity. Existing children are removed first, so a repeat
     * call rebuilds the two buttons instead of adding duplicates.
     */
    public void addOptionMenus(Fragment fragment, @NonNull LinearLayout titleMenusLl, IndexFilterHelper indexFilterHolder) {
        Context context = fragment.getContext();
        titleMenusLl.removeAllViews();
        titleMenusLl.setOrientation(LinearLayout.HORIZONTAL);
        int dimen5dp = context.getResources().getDimensionPixelOffset(R.dimen.dimen_5_dp);

        RelativeLayout smartMatchAddLayout = new RelativeLayout(context);
        smartMatchAddLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        smartMatchAddLayout.setPadding(dimen5dp, 0, dimen5dp, 0);
        ImageView smartMatchAddIcon = new ImageView(context);
        RelativeLayout.LayoutParams smartMatchAddIconLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which switches the centering rule on.
        smartMatchAddIconLp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        smartMatchAddIcon.setLayoutParams(smartMatchAddIconLp);
        smartMatchAddIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.smart_match_add_icon, context.getTheme()));
        smartMatchAddLayout.addView(smartMatchAddIcon);
        // The listener sits on the icon itself, not on the padded layout around it, so only taps
        // on the image react.
        smartMatchAddIcon.setOnClickListener(v -> {
            MineCompanyJobPostManagerActivity.launchActivity((Activity) context, -1);
        });

        RelativeLayout smartFilterLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams clickableLayoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Leaves twice the 5dp dimension between the add button and the filter button.
        clickableLayoutLp.setMarginStart(dimen5dp * 2);
        smartFilterLayout.setLayoutParams(clickableLayoutLp);
        smartFilterLayout.setPadding(dimen5dp, 0, dimen5dp, 0);
        ImageView smartMatchFilterIcon = new ImageView(context);
        RelativeLayout.LayoutParams smartMatchFilterIconLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        smartMatchFilterIconLp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        smartMatchFilterIcon.setLayoutParams(smartMatchFilterIconLp);
        smartMatchFilterIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.smart_match_filter_icon, context.getTheme()));
        smartFilterLayout.addView(smartMatchFilterIcon);
        smartMatchFilterIcon.setOnClickListener(v -> {
            IndexPersonFilterActivity.launchActivity(fragment, 102, 1, indexFilterHolder);
        });

        titleMenusLl.addView(smartMatchAddLayout);
        titleMenusLl.addView(smartFilterLayout);
    }

    /**
     * A tab's index is later found from its position in the strip, so it matches the list index
     * only while the strip holds exactly these tabs in this order.
     */
    public void setupTabs(Context context, @NonNull LinearLayout tabHolderLl, @NonNull List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> workPositionList, int selectedIndex, TabSelectedListener<CompanyPersonFillterBean.DataBean.WorkPositionListBean> listener) {
        tabHolderLl.removeAllViews();
        for (int index = 0; index < workPositionList.size(); index++) {
            LinearLayout tabContentLayout = (LinearLayout) View.inflate(context, R.layout.smart_match_top_tab_layout, null);
            tabContentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mTabTitle = tabContentLayout.findViewById(R.id.tab_name_tv);
            mTabTitle.setText(workPositionList.get(index).getWorkPositionName());
            mTabTitle.setOnClickListener(v -> onTabClicked(mTabTitle, tabHolderLl, listener, workPositionList, v));
            tabHolderLl.addView(tabContentLayout);
        }
        // With selectedIndex -1 or out of range, every tab is styled unselected and the strip's
        // tag keeps its earlier value, since removeAllViews does not clear it.
        updateTabStates(tabHolderLl, selectedIndex, false);
    }

    private void onTabClicked(TextView mTabTitle, LinearLayout tabHolderLl, TabSelectedListener listener, List workPositionList, View v) {
        // Relies on tab_name_tv being a direct child of the inflated tab root.
        LinearLayout parent = (LinearLayout) mTabTitle.getParent();
        Object lastTag = tabHolderLl.getTag();
        // A missing or non-Integer tag counts as no selection (-1).
        int lastTabIndex = lastTag instanceof Integer ? (int) lastTag : -1;
        int selectedTabIndex = tabHolderLl.indexOfChild(parent);
        //是否改变选中状态
        if (lastTabIndex != selectedTabIndex) {
            // Re-tapping the selected tab does nothing; only a change of index restyles, scrolls
            // and passes the list item at that index to the listener.
            updateTabStates(tabHolderLl, selectedTabIndex, true);
            if (null != listener) {
                listener.selected((CompanyPersonFillterBean.DataBean.WorkPositionListBean) workPositionList.get(selectedTabIndex));
            }
        }
    }

    /**
     * The selected tab gets dark text at full scale, a visible indicator and its index stored as
     * the tag; the rest get grey text at 0.77 with no indicator. anim only decides whether to
     * scroll, and scrollTo jumps without animating.
     */
    private void updateTabStates(@NonNull LinearLayout tabHolderLl, int selectedIndex, boolean anim) {
        //更新选中状态
        for (int index = 0; index < tabHolderLl.getChildCount(); index++) {
            LinearLayout child = (LinearLayout) tabHolderLl.getChildAt(index);
            TextView tabNameTv = child.findViewById(R.id.tab_name_tv);
            View indicatorView = child.findViewById(R.id.tab_indicator_view);
            if (selectedIndex == index) {
                tabNameTv.setTextColor(Color.parseColor("#0F0F0F"));
                tabNameTv.setScaleX(1.0F);
                tabNameTv.setScaleY(1.0F);
                indicatorView.setVisibility(View.VISIBLE);
                tabHolderLl.setTag(selectedIndex);
            } else {
                tabNameTv.setTextColor(Color.parseColor("#666666"));
                tabNameTv.setScaleX(0.77F);
                tabNameTv.setScaleY(0.77F);
                indicatorView.setVisibility(View.GONE);
            }
        }

        if (anim) {
            LinearLayout selectedTabLayout = (LinearLayout) tabHolderLl.getChildAt(selectedIndex);
            // The strip's parent must be a HorizontalScrollView; tvLeft holds the strip's full
            // width, not a left edge.
            int horWidth = ((HorizontalScrollView) tabHolderLl.getParent()).getWidth();
            int tvLeft = tabHolderLl.getWidth();
            // Centers the selected tab, then clamps so the view does not run past the strip's end.
            // Example: viewport 1000, strip 1600, tab at x 1300 with width 200 gives center 1400
            // and scrollX 900; 900 + 1000 exceeds 1600, so scrollX becomes 600.
            int scrollX = Math.max(0, (int) (selectedTabLayout.getX() + selectedTabLayout.getWidth() / 2) - horWidth / 2);
            if (scrollX + horWidth > tvLeft) {
                scrollX = tvLeft - horWidth;
            }
            ((HorizontalScrollView) tabHolderLl.getParent()).scrollTo(scrollX, 0);
        }
    }

    /**
     * Returns the first index whose PK_WPID equals workPositionId, or -1 if there is none;
     * TextUtils.equals treats two nulls as equal, so a null id matches the first entry with a null
     * PK_WPID.
     */
    public int indexOfWorkPosition(List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> workPositionList, String workPositionId) {
        int dstIndex = -1;
        for (int index = 0; index < workPositionList.size(); index++) {
            if (TextUtils.equals(workPositionList.get(index).getPK_WPID(), workPositionId)) {
                dstIndex = index;
                break;
            }
        }
        return dstIndex;
    }
}
