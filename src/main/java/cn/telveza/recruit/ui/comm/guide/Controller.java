/*
 * Overlays a sequence of guide pages on the activity's content FrameLayout and limits how many
 * times they appear for each activity class. The builder hands over the pages. show() compares the
 * stored count with showCount, sets the static showing flag and posts showPage. showPage inflates
 * the current page, places each highlight's floating view at its hole, centers it after layout and
 * routes clicks to nextPage. nextPage moves to the next page or, after the last one, removes the
 * overlay and the layout listener, as hide() also does. A global layout listener re-places
 * highlights when the content height changes while a page is up.
 */
package cn.telveza.recruit.ui.comm.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 不同 Activity 对应不同的Controller
 */
 public class Controller {

    /**
     * Name of the SharedPreferences file that holds the per-activity shown counters.
     */
    private static final String GUIDE_KEY = "key_guide";

    private Activity activity;
    private FrameLayout contentView;

    /** 指引页面 */
    private List<GuidePage> pages;
    private SharedPreferences preferences;
    /**
     * The constructor appends the activity's class name, so each activity class gets its own
     * counter key, "guide_count_" followed by the fully qualified class name.
     */
    private String countKey = "guide_count";
    /**
     * Upper limit on how many times the guide may be shown; show() returns early once the stored
     * count reaches it.
     */
    private int showCount; //显示次数
    /**
     * Index into pages of the page on screen; it starts at 0 and only nextPage changes it.
     */
    private int pageIndex;

    /**
     * Static, so every Controller shares it: while one guide is up, show() on any other Controller
     * returns without showing.
     */
    private static boolean showing;

    public Controller(GuideBuild.Builder builder) {
        this.activity = builder.activity;
        this.contentView = activity.findViewById(android.R.id.content);
        this.pages = builder.pages;
        this.preferences = activity.getSharedPreferences(GUIDE_KEY, Activity.MODE_PRIVATE);
        this.countKey = countKey + "_" + activity.getClass().getName();
        // Registered at construction, before show() decides whether to display anything; only
        // nextPage after the last page or hide() removes it.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static boolean isShowing() {
        return showing;
    }

   /**
    * The page layout currently attached to contentView, or null before the first showPage.
    */
   private View currentView;

    /**
     * 布局改变的时候特殊处理
     * 1. 重新布局 流浪提示 并移动到洞中心
     */
   int lastHeight;

    /**
     * 布局变化的回调监听
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // A lastHeight of 0 marks the first layout pass, which only records the height. After
            // that, a change such as 1920 to 1200 re-runs highlight placement on the visible page.
            if (lastHeight != 0 && contentView.getHeight() != lastHeight) {
                if (currentView != null) {
                    relayoutHighLights();
                }
            }
            lastHeight = contentView.getHeight();
        }
    };

    /**
     * 切换页面的点击
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nextPage();
        }
    };

    /**
     * 布局改变时的布局调整，重新调用 高亮区域的移动操作
     */
    private void relayoutHighLights() {
        // Only reached with currentView set, so pages.get reads the page already shown.
        GuidePage page = pages.get(pageIndex);
        if (currentView == null) return;
        if (page.highLights == null) return;
        for (HighLight hole : page.highLights) {
            layoutHighLight(currentView, hole);
        }
    }

    /**
     * 处理某个提示区域
     *  1. 移动到洞中心
     *  2. 回调显示流浪提示的回调事件
     *  3. 居中完成后设置该区域可见
     * @param pageLayout 指引页面的布局
     * @param hole 高亮区域
     */
    private void layoutHighLight(View pageLayout, HighLight hole) {
        View flowView = pageLayout.findViewById(hole.getFlowViewId());

        // The hole's rect relative to contentView supplies the left and top margins. Because the
        // margins are assigned rather than added to, each call starts again from the hole's
        // corner, and repeated relayouts do not build up offsets.
        Rect rect = ViewUtils.getLocationInView(contentView, hole.getHole());
        // 先隐藏，居中到洞上之后再显示
        if (flowView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flowView.getLayoutParams();
            layoutParams.leftMargin = rect.left;
            layoutParams.topMargin = rect.top;
            // The callback runs on every placement, including relayouts after a height change,
            // before the view is hidden and centered.
            if (hole.getHightViewCallBack() != null) {
                hole.getHightViewCallBack().viewShowedCallBack(flowView);
            }
            // Kept invisible until centerOnHole has its measured size, so the view never appears
            // briefly at the hole's top-left corner.
            flowView.setVisibility(View.INVISIBLE);
            centerOnHole(flowView, hole.getHole());
        }
    }

    /**
     * 移除当前指引页面
     */
    private void removeCurrentView() {
        if (currentView != null
                && contentView.indexOfChild(currentView) >= 0) {
            contentView.removeView(currentView);
        }
    }

    /**
     * 显示指引页面
     * 具体布局调整
     */
    private void showPage() {
        GuidePage page = pages.get(pageIndex);
        // contentView is passed only to build layout params and the layout is not attached here;
        // it is added at the end, after the previous page is removed.
        View pageLayout = LayoutInflater.from(activity).inflate(page.getLayoutResId(), contentView, false);
        pageLayout.setBackgroundColor(page.getBackgroundColor());
        // Clickable so the overlay consumes touches instead of passing them to the views
        // underneath, even when only specific ids advance the page.
        pageLayout.setClickable(true);
        // 表示页面上是否含有 高亮显示的提示内容
        if (page.highLights != null) {
            for (HighLight hole : page.highLights) {
                layoutHighLight(pageLayout, hole); // 处理页面上的高亮提示
            }
        }
        // currentView points to the new layout before the old one is detached, so the layout
        // listener always re-places highlights on the page being shown.
        View tempView = currentView;
        currentView = pageLayout;
        if (tempView != null
                && contentView.indexOfChild(tempView) >= 0) {
            contentView.removeView(tempView);
        }

        // setLayoutRes stores its varargs here. Called with no ids it yields an empty array, which
        // takes the else branch so a tap anywhere advances the page. Ids not found in the layout
        // are skipped.
        if (page.clickableIds != null && page.clickableIds.length != 0) {
            //某些View点击之后才能切换下一页
            for (int id : page.clickableIds) {
                View view = pageLayout.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(clickListener);
                }
            }
        } else {
            //点击任意区域切换下一页
            pageLayout.setOnClickListener(clickListener);
        }
        contentView.addView(pageLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    /**
     * 下一页
     * 如果当前已经是最后一页，则移除指引的View.
     */
    private void nextPage() {
        // With three pages, taps move pageIndex from 0 to 1 to 2; the tap on page 2 takes the else
        // branch and ends the guide.
        if (pageIndex < pages.size() - 1) {
            pageIndex++;
            showPage();
        } else {
            removeCurrentView();
            showing = false;
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * 将一个view居中到洞上
     * 这里主要是对流浪提示框移动到洞中心，移动完成后再显示
     */
    private void centerOnHole(final View flowView, final View hole) {
        flowView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // remove listener
                flowView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Half the size difference centers the view on the hole. A 200x100 hole and a
                // 120x40 view give dx = 40 and dy = 30, added to the margins set from the hole's
                // corner. A view wider than the hole gets a negative dx and extends past both
                // sides.
                int dx = hole.getWidth() - flowView.getWidth() ;
                int dy = hole.getHeight() - flowView.getHeight() ;
                dx /= 2;
                dy /= 2;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flowView.getLayoutParams();
                layoutParams.leftMargin += dx;
                layoutParams.topMargin += dy;
                flowView.requestLayout();
                flowView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hide() {
        showing = false;
        removeCurrentView();
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
    public void show() {
        // Read once here and captured by the posted Runnable, which writes shownCount + 1 after
        // the first page is shown.
        int shownCount = preferences.getInt(countKey, 0);
        // Same as shownCount >= showCount. With showCount 1 the guide shows while the count is 0
        // and never again; a showCount of 0 or less never shows it.
        if (shownCount > showCount - 1) return;
        if (showing) return;
        // Set before the post, so a second show() call made before the Runnable runs is rejected.
        showing = true;

        contentView.post(new Runnable() {
            @Override
            public void run() {
                // The empty check runs inside the posted task, so this exception is thrown from
                // that task, not from show().
                if (pages == null || pages.size() == 0) {
                    throw new IllegalStateException("there is no guide to show!! Please add at least one Page.");
                }
                showPage();
                // countKey is per Activity class, so each screen's guide keeps its own counter in
                // the "key_guide" preferences.
                preferences.edit().putInt(countKey, shownCount + 1).apply();
            }
        });
    }
}
