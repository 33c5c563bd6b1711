/*
 * Shows the message home screen: a filter bar whose popup picks one of three conversation types,
 * and a child conversation list that is rebuilt whenever the type changes. The chosen type lives
 * in conversationType. showFilterPopup, selectConversationType and initView all read it to set the
 * bar title, highlight the matching popup entry and configure the list. showConversationList
 * installs a type-specific data processor in the IM kit's shared conversation list config before
 * adding a fresh list fragment, so the processor has to be set first. Two text buttons both
 * collapse the top area with animateHideViews, sliding the filter bar and the list up.
 */
package cn.telveza.recruit.ui.normal.msg;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.im.CustomConversationListFragment;
import cn.telveza.recruit.im.CustomDataProcessor;
import cn.telveza.recruit.util.ConvertUtils;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import io.rong.imkit.config.RongConfigCenter;

public class NormalMsgHomeFragment extends BaseFragment {

    /**
     * Titles shown in the filter bar for types 0, 1 and 2, looked up by conversationTypeTitle.
     */
    private static final String titleType0 = "全部沟通";
    private static final String titleType1 = "系统会话";
    private static final String titleType2 = "普通会话";

    /**
     * Child list currently in rong_fragment_fl; it is null until the first showConversationList
     * call and is replaced by a new instance on every type change.
     */
    CustomConversationListFragment conversationListFragment;
    @BindView(R.id.msg_filter_ll)
    LinearLayout msg_filter_ll;

    @BindView(R.id.msg_filter_tv)
    TextView msg_filter_tv;

    @BindView(R.id.msg_home_top_fl)
    FrameLayout msg_home_top_fl;


    @BindView(R.id.msg_filter_rl)
    RelativeLayout msg_filter_rl;

    @BindView(R.id.rong_fragment_fl)
    FrameLayout rong_fragment_fl;

    @BindView(R.id.rejectMsgTv)
    TextView rejectMsgTv;

    @BindView(R.id.tellMeMsgTv)
    TextView tellMeMsgTv;

    /**
     * Currently selected filter type: 0 for all, 1 for system, 2 for ordinary. It starts at 2, so
     * the first list and title use the ordinary-conversation filter.
     */
    private int conversationType = 2;

    /**
     * Latest popup shown, kept so that a selection or a pause can dismiss it; null until the
     * filter bar is first opened.
     */
    private QMUIPopup filterPopup;

    /**
     * Builds a new popup with a freshly inflated layout on each call. It is anchored to
     * msg_filter_ll rather than the clicked view v, and it is shown before its entries are styled
     * and wired.
     */
    private void showFilterPopup(View v) {
        View view = View.inflate(getContext(), R.layout.layout_im_filter, null);

        // The popup is 90 by 135 dp and white, with a 5 dp corner radius. It is kept at least 10
        // dp from the screen edges and prefers to open below the anchor.
        filterPopup = QMUIPopups.popup(getContext(), QMUIDisplayHelper.dp2px(getContext(), 90), QMUIDisplayHelper.dp2px(getContext(), 135))
                .view(view)
                // 指定弹出的动画样式
                .animStyle(QMUIPopup.ANIM_AUTO)
                .offsetX(0)
                // 指定气泡优先出现的方向
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .bgColor(Color.parseColor("#FFFFFF"))
                // 是否用阴影
                .shadow(true)
                .radius(ConvertUtils.dp2px(5.0F))
                //屏幕边缘与 Popup 的最小间距
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 10))
                // popup 与目标的距离
                .offsetYIfTop(QMUIDisplayHelper.dp2px(getContext(), 5))
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .show(msg_filter_ll);

        TextView allConversationTv = view.findViewById(R.id.allConversationTv);
        TextView systemConversationTv = view.findViewById(R.id.systemConversationTv);
        TextView privateConversationTv = view.findViewById(R.id.privateConversationTv);

        TextView first;
        TextView second;
        TextView third;
        // Picks which entry is highlighted: first gets the selected style and the other two get
        // the normal one. With the default type 2 the private entry comes first; any type other
        // than 0 or 1 also falls to that last branch.
        if (conversationType == 0) {
            first = allConversationTv;
            second = systemConversationTv;
            third = privateConversationTv;
        } else if (conversationType == 1) {
            first = systemConversationTv;
            second = allConversationTv;
            third = privateConversationTv;
        } else {
            first = privateConversationTv;
            second = systemConversationTv;
            third = allConversationTv;
        }
        // Refreshes the bar title from the stored type so it agrees with the highlighted entry.
        msg_filter_tv.setText(conversationTypeTitle(conversationType));
        updateFilterStyles(first, second, third);

        // Each entry passes itself as first, so tapping it highlights that entry and selects its
        // type.
        allConversationTv.setOnClickListener(v1 -> onAllConversationClick(allConversationTv, systemConversationTv, privateConversationTv, v1));

        systemConversationTv.setOnClickListener(v12 -> onSystemConversationClick(systemConversationTv, allConversationTv, privateConversationTv, v12));

        privateConversationTv.setOnClickListener(v13 -> onPrivateConversationClick(privateConversationTv, allConversationTv, systemConversationTv, v13));
    }

    private void onAllConversationClick(TextView allConversationTv, TextView systemConversationTv, TextView privateConversationTv, View v1) {
        selectConversationType(allConversationTv, systemConversationTv, privateConversationTv, 0);
    }

    private void onSystemConversationClick(TextView systemConversationTv, TextView allConversationTv, TextView privateConversationTv, View v12) {
        selectConversationType(systemConversationTv, allConversationTv, privateConversationTv, 1);
    }

    private void onPrivateConversationClick(TextView privateConversationTv, TextView allConversationTv, TextView systemConversationTv, View v13) {
        selectConversationType(privateConversationTv, allConversationTv, systemConversationTv, 2);
    }

    /**
     * Order matters: styles are updated from the tapped views, then the type is stored before the
     * title and list are refreshed from it, and the popup is closed last. Tapping the entry that
     * is already selected still rebuilds the list.
     */
    private void selectConversationType(TextView first, TextView second, TextView third, int type) {
        updateFilterStyles(first, second, third);
        conversationType = type;
        msg_filter_tv.setText(conversationTypeTitle(conversationType));
        showConversationList(conversationType);
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
    }

    private void updateFilterStyles(TextView first, TextView second, TextView third) {

        // Returns early when the fragment is not attached, because the colors come from the
        // context's resources.
        if (getContext() == null) {
            return;
        }

        Context context = getContext();
        Resources resources = context.getResources();

        int selectedColor = resources.getColor(R.color.main_blue_color);
        int normalColor = resources.getColor(R.color.common_dark_text_color);
        // These values match Typeface.BOLD (1) and Typeface.NORMAL (0), so the selected entry is
        // bold and the others are plain.
        int selectedTypeFace = 1;
        int normalTypeFace = 0;

        first.setTextColor(selectedColor);
        first.setTypeface(Typeface.defaultFromStyle(selectedTypeFace));

        second.setTextColor(normalColor);
        second.setTypeface(Typeface.defaultFromStyle(normalTypeFace));
        third.setTextColor(normalColor);
        third.setTypeface(Typeface.defaultFromStyle(normalTypeFace));
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        msg_filter_ll.setOnClickListener(this::showFilterPopup);
        rejectMsgTv.setOnClickListener(this::onRejectMsgClick);
        tellMeMsgTv.setOnClickListener(this::onTellMeMsgClick);
        msg_filter_tv.setText(conversationTypeTitle(conversationType));
        // Because setOnClickListener marks the view clickable, this later call leaves the filter
        // bar not clickable while its listener stays attached.
        msg_filter_ll.setClickable(false);
        // Builds the initial list with the default type 2.
        showConversationList(conversationType);
    }

    /**
     * Both message buttons run the same collapse animation on the top area, the filter bar and the
     * list container.
     */
    private void onRejectMsgClick(View view) {
        animateHideViews(msg_home_top_fl, msg_filter_rl, rong_fragment_fl);
    }

    private void onTellMeMsgClick(View view) {
        animateHideViews(msg_home_top_fl, msg_filter_rl, rong_fragment_fl);
    }


    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Dismisses an open filter popup so it does not stay on screen after the fragment pauses.
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
    }


    /**
     * Stores both strings in the arguments bundle under "param1" and "param2", which keeps them
     * across fragment recreation.
     */
    public static NormalMsgHomeFragment newInstance(String param1, String param2) {
        NormalMsgHomeFragment fragment = new NormalMsgHomeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onRequestSuccess(Object t, String requestCode) {

    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_normal_msg_home;
    }

    /**
     * Sets the global data processor first so that the list fragment created next uses the new
     * filter. If a list is already added, it is removed and the replacement is added in
     * runOnCommit, only after the removal has been committed. Otherwise a first list is added
     * directly.
     */
    private void showConversationList(@IntRange(from = 0, to = 1) int conversationType) {
        CustomDataProcessor dataProcessor = new CustomDataProcessor(conversationType);
        RongConfigCenter.conversationListConfig().setDataProcessor(dataProcessor);

        if (conversationListFragment != null && conversationListFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(conversationListFragment).runOnCommit(this::addConversationListFragment).commit();
        } else {
            conversationListFragment = new CustomConversationListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.rong_fragment_fl, conversationListFragment).commit();
        }
    }

    /**
     * Runs from runOnCommit once the old list is gone, creating a new list and adding it to
     * rong_fragment_fl.
     */
    private void addConversationListFragment() {
        conversationListFragment = new CustomConversationListFragment();
        getChildFragmentManager().beginTransaction().add(R.id.rong_fragment_fl, conversationListFragment).commit();
    }

    /**
     * Maps 0, 1 and 2 to their titles; any other value gives an empty title.
     */
    private String conversationTypeTitle(int type) {
        switch (type) {
            case 0:
                return titleType0;
            case 1:
                return titleType1;
            case 2:
                return titleType2;
            default:
                return "";
        }
    }

    /**
     * Animates a value from 0 to the top view's height over 300 ms. Each frame sets the top view's
     * bottom to the height minus the value and moves the other two views up by the value from
     * their starting positions. For example, with height 120 and value 60, the top view's bottom
     * is at 60 and the filter bar sits 60 px higher. When the animation completes, the top view
     * becomes GONE.
     */
    private void animateHideViews(View rootView, View fl, View rejectRl) {

        int startY = 0; // 起始位置为视图的顶部

        int endY = rootView.getHeight(); // 结束位置为视图的高度

        // A zero height means the top view has no size yet or nothing to collapse, so no animation
        // runs.
        if (endY <= 0) {
            return;
        }
        // Starting edges are captured once, so each frame offsets from the original positions
        // instead of compounding earlier moves.
        int rlTop = fl.getTop();
        int rlBottom = fl.getBottom();

        int rejectTop = rejectRl.getTop();
        int rejectBottom = rejectRl.getBottom();

        // 使用 ValueAnimator 创建动画
        ValueAnimator animator = ValueAnimator.ofInt(startY, endY);
        // Runs on every frame with the interpolated value; layout() places the views directly
        // without a new measure pass.
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // 更新视图的布局位置
            rootView.layout(rootView.getLeft(), rootView.getTop(), rootView.getRight(), endY - value);

            fl.layout(fl.getLeft(), rlTop - value, fl.getRight(), rlBottom - value);
            rejectRl.layout(rejectRl.getLeft(), rejectTop - value, rejectRl.getRight(), rejectBottom - value);

            // 判断动画是否结束
            if (animation.getAnimatedFraction() >= 1f) {
                // 动画结束时，将视图的可见性设置为 GONE
                rootView.setVisibility(View.GONE);
            } else {
                // Keeps the top view visible on every frame before the final one, which switches
                // it to GONE.
                rootView.setVisibility(View.VISIBLE);
            }
        });

        // 设置动画持续时间
        animator.setDuration(300);
        // 设置插值器，可以根据需要选择不同的插值器
        animator.setInterpolator(new AccelerateInterpolator());
        // 启动动画
        animator.start();
    }
}
