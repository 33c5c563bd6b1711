/*
 * Builds and updates views for the smart-match fragment: two icon buttons in the options row, and
 * a row of purpose tabs inside a horizontal scroll view. showTabs inflates one tab per purpose and
 * marks the first selection. A click goes to onTabClick, which compares it with the index stored
 * as the tab row's tag. updateTabSelection then restyles every tab, saves the new index in that
 * tag and scrolls the clicked tab toward the center. One shared instance serves all callers and
 * keeps no state of its own, because all selection state lives in the views passed in.
 */
package cn.telveza.recruit.ui.normal.match;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.normal.index.IndexJobFilterActivity;
import cn.telveza.recruit.ui.normal.usercv.ManagerJobIntentionActivity;

import java.util.List;

/**
 * 帮助{@link NormalSmartMatchFragment} 处理各种 view 或是操作的 跳转之类的小细节
 */
class NormalSmartMatchFragHelper {
    /**
     * Fired with the purpose behind a tab only when the selection actually changes.
     */
    public interface TabSelectedListener<T> {
        void selected(T selectedObj);
    }


    private static NormalSmartMatchFragHelper instance;

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads from each building one.
     */
    public static NormalSmartMatchFragHelper getInstance() {
        if (instance == null) {
            synchronized (NormalSmartMatchFragHelper.class) {
                if (instance == null) {
                    instance = new NormalSmartMatchFragHelper();
                }
            }
        }

        return instance;
    }

    private NormalSmartMatchFragHelper() {

    }

    /**
     * 根据 filer purpose 条件判断是否有当前 purpose，没有时返回 -1
     */
    public int findPurposeIndex(List<JobFilterConditionBean.DataBean.PurposeListBean> tabPurposes, String filterPurpose) {
        // Linear scan that returns the first match, so with duplicate values the earliest index
        // wins; TextUtils.equals treats two nulls as equal. For values ["a", "b"] and
        // filterPurpose "b" the result is 1.
        for (int i = 0; i < tabPurposes.size(); i++) {
            if (TextUtils.equals(tabPurposes.get(i).getValue(), filterPurpose)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 添加顶部两个 option menu : 开启求职意向 和 筛选
     */
    public void addOptionMenus(Fragment fragment, @NonNull LinearLayout optionMenusLayout, IndexFilterHelper indexFilterHolder) {
        // The fragment must be attached, since its context is used right away for resources and
        // later cast to Activity.
        Context context = fragment.getContext();
        // Clearing first lets this method run again without stacking duplicate buttons.
        optionMenusLayout.removeAllViews();
        optionMenusLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 添加开启求职意向
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_5_dp);
        RelativeLayout contentLayout = new RelativeLayout(context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.setPadding(padding, 0, padding, 0);
        ImageView addImage = new ImageView(context);
        RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addImage.setLayoutParams(imageLp);
        addImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.smart_match_add_icon, context.getTheme()));
        contentLayout.addView(addImage);
        addImage.setOnClickListener(view -> {
            // Needs the context to be an Activity; the -1 request code means no result comes back
            // from the intention screen.
            ManagerJobIntentionActivity.launchActivity((Activity) context, -1);
        });
        // 添加筛选
        RelativeLayout filterLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams filterLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The filter button sits twice the padding away from the intention button.
        filterLp.setMarginStart(padding * 2);
        filterLayout.setLayoutParams(filterLp);
        filterLayout.setPadding(padding, 0, padding, 0);
        ImageView filterImageView = new ImageView(context);
        RelativeLayout.LayoutParams filterIvLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        filterIvLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        filterImageView.setLayoutParams(filterIvLp);
        filterImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.smart_match_filter_icon, context.getTheme()));
        filterLayout.addView(filterImageView);
        // 跳转至筛选页
        filterImageView.setOnClickListener(v -> {
            IndexJobFilterActivity.launchActivity(fragment,101, 1, indexFilterHolder);
        });

        // 将两个 view 添加至 父级
        optionMenusLayout.addView(contentLayout);
        optionMenusLayout.addView(filterLayout);
    }

    /**
     * 显示 tabs
     */
    public void showTabs(Context context, @NonNull LinearLayout horizontalHolderLl,
                         @NonNull List<JobFilterConditionBean.DataBean.PurposeListBean> tabs, int selectedIndex,
                         TabSelectedListener<JobFilterConditionBean.DataBean.PurposeListBean> tabSelectedListener) {
        // Old tabs are removed so the children match the given list index for index, which
        // onTabClick relies on.
        horizontalHolderLl.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Inflating with a null parent drops the layout root's own layout params, so
            // LayoutParams are set explicitly right after.
            LinearLayout tabLl = (LinearLayout) View.inflate(context, R.layout.smart_match_top_tab_layout, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabLl.setLayoutParams(lp);
            TextView tabNameTv = tabLl.findViewById(R.id.tab_name_tv);
            tabNameTv.setText(tabs.get(i).getName());
            // The clicked tab's position is looked up when the click happens, not captured here.
            tabNameTv.setOnClickListener(view -> onTabClick(tabNameTv, horizontalHolderLl, tabSelectedListener, tabs, view));
            horizontalHolderLl.addView(tabLl);
        }

        // The first selection skips scrolling, whose math reads widths that stay 0 until layout
        // has run. If selectedIndex matches no child, such as -1 from findPurposeIndex, every tab
        // is drawn unselected and the tag is left as it was.
        updateTabSelection(horizontalHolderLl, selectedIndex, false);
    }


    /**
     * tab 点击
     */
    private void onTabClick(TextView tabNameTv, LinearLayout horizontalHolderLl,
                            TabSelectedListener<JobFilterConditionBean.DataBean.PurposeListBean> tabSelectedListener,
                            List<JobFilterConditionBean.DataBean.PurposeListBean> tabs, View view) {
        // 获取当前的 tag
        LinearLayout curLl = (LinearLayout) tabNameTv.getParent();
        // The tag holds the index last written by updateTabSelection; null means none and is
        // mapped to -1.
        Object lastTag = horizontalHolderLl.getTag();
        int lastSelectedIndex = lastTag == null ? -1 : (int) lastTag;
        int selectedIndex = horizontalHolderLl.indexOfChild(curLl);
        // Clicking the tab that is already selected does nothing and fires no callback.
        if (lastSelectedIndex != selectedIndex) {
            // 更新选中状态并滚动至中心
            updateTabSelection(horizontalHolderLl, selectedIndex, true);
            // 回调选中项
            if (null != tabSelectedListener) {
                // Works because child order matches the order of the tabs list set up by showTabs.
                tabSelectedListener.selected(tabs.get(selectedIndex));
            }
        }
    }

    /**
     * 更新 tab 选中状态
     *
     * @param scrollHorizontally 是否移动位置至中心
     */
    private void updateTabSelection(@NonNull LinearLayout horizontalHolderLl, int selectedIndex, boolean scrollHorizontally) {
        for (int i = 0; i < horizontalHolderLl.getChildCount(); i++) {
            LinearLayout curLl = (LinearLayout) horizontalHolderLl.getChildAt(i);
            TextView curTv = curLl.findViewById(R.id.tab_name_tv);
            View indicatorV = curLl.findViewById(R.id.tab_indicator_view);

            // The selected tab gets dark text at full size and a visible indicator; every other
            // tab gets grey text shrunk to 0.77 and a hidden indicator.
            if (selectedIndex == i) {
                curTv.setTextColor(Color.parseColor("#0F0F0F"));
                curTv.setScaleX(1);
                curTv.setScaleY(1);
                indicatorV.setVisibility(View.VISIBLE);
                // Only the selected branch writes the tag, which onTabClick reads on the next
                // click.
                horizontalHolderLl.setTag(selectedIndex);
            } else {
                curTv.setTextColor(Color.parseColor("#666666"));
                curTv.setScaleX(0.77f);
                curTv.setScaleY(0.77f);
                indicatorV.setVisibility(View.GONE);
            }
        }

        if (scrollHorizontally) {
            // 水平移动
            LinearLayout curLl = (LinearLayout) horizontalHolderLl.getChildAt(selectedIndex);
            // The tab row's parent must be a HorizontalScrollView, or this cast throws.
            int parentW = ((HorizontalScrollView) horizontalHolderLl.getParent()).getWidth();
            int contentW = horizontalHolderLl.getWidth(); // 总宽度
            int clickViewCenterX = (int) (curLl.getX() + curLl.getWidth() / 2);
            // 超出界限
            int scrollX;
            // Clamped at 0 for tabs near the left edge.
            if (clickViewCenterX - parentW / 2 < 0) {
                scrollX = 0;
            } else {
                scrollX = clickViewCenterX - parentW / 2;
            }
            // 超出右侧
            if (scrollX + parentW > contentW) {
                scrollX = contentW - parentW;
            }
            ((HorizontalScrollView) horizontalHolderLl.getParent()).scrollTo(scrollX, 0);
        }
    }


}
