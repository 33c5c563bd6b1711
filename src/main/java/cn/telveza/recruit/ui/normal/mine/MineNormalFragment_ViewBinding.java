/*
 * Binds MineNormalFragment's views from a given root: profile, counts, banner, progress, loading
 * and error views. It also wires twelve tappable views to the fragment's onViewClicked through
 * debounced listeners. Views the fragment only displays are looked up with findRequiredViewAsType.
 * Tappable views are found, optionally cast into a fragment field, and kept in a private field
 * here so unbind can detach their listener. Several tappable views have no fragment field at all.
 * unbind may run once, and afterwards every bound fragment field is null.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.UserItemLayout;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.youth.banner.Banner;

public class MineNormalFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null value marks the bindings as
     * already released.
     */
    private MineNormalFragment fragment;
    /**
     * Each View field here mirrors a tappable view, so unbind can remove its listener even though
     * the fragment's own field is cleared earlier.
     */
    private View resumePostedView;

    private View resumeCollectedView;

    private View resumeBrowsedView;

    private View itemMyChangeLevelView;

    private View itemMyInviteView;

    private View settingView;

    /**
     * From here down, the tappable views have no field on the fragment, so this class holds the
     * only references to them.
     */
    private View resumeRefreshView;

    private View resumeTopView;

    private View resumeEditView;

    private View taskListView;

    private View jobIntentionView;

    private View itemMyFeedbackView;

    /**
     * There is no decor-view convenience constructor, so the caller must pass the fragment's
     * inflated root, and every id below must exist under it.
     */
    @UiThread
    public MineNormalFragment_ViewBinding(final MineNormalFragment fragment, View source) {
        this.fragment = fragment;
        View view;
        // Each lookup throws IllegalStateException quoting its description string if the id is
        // absent under source or the view has another class. A layout change that drops or retypes
        // any of these views therefore fails at bind time rather than later.
        fragment.mineNormalLayout = Utils.findRequiredViewAsType(source, R.id.mine_normal_srl, "field 'mineNormalLayout'", SwipeRefreshLayout.class);
        fragment.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", QMUIRadiusImageView2.class);
        fragment.badge_iv = Utils.findRequiredViewAsType(source, R.id.badge_iv, "field 'badge_iv'", ImageView.class);
        fragment.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        fragment.resumePerfectTv = Utils.findRequiredViewAsType(source, R.id.resume_perfect_tv, "field 'resumePerfectTv'", TextView.class);
        fragment.resume_edit_tv = Utils.findRequiredViewAsType(source, R.id.resume_edit_tv, "field 'resume_edit_tv'", TextView.class);
        fragment.normalMineBanner = Utils.findRequiredViewAsType(source, R.id.normal_mine_banner, "field 'normalMineBanner'", Banner.class);
        // Tappable views with a fragment field use findRequiredView followed by castView, so the
        // same View object is stored both on the fragment and in resumePostedView.
        view = Utils.findRequiredView(source, R.id.resume_posted_ll, "field 'resumePostedLl' and method 'onViewClicked'");
        fragment.resumePostedLl = Utils.castView(view, R.id.resume_posted_ll, "field 'resumePostedLl'", LinearLayout.class);
        resumePostedView = view;
        // The debouncing listener shares one enabled flag across all instances, so a tap on any of
        // these views is dropped while another tap's posted re-enable is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the tapped view to the same onViewClicked, which has to
                // branch on that view to know what was pressed.
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resume_collected_ll, "field 'resumeCollectedLl' and method 'onViewClicked'");
        fragment.resumeCollectedLl = Utils.castView(view, R.id.resume_collected_ll, "field 'resumeCollectedLl'", LinearLayout.class);
        resumeCollectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resume_browsed_ll, "field 'resumeBrowsedLl' and method 'onViewClicked'");
        fragment.resumeBrowsedLl = Utils.castView(view, R.id.resume_browsed_ll, "field 'resumeBrowsedLl'", LinearLayout.class);
        resumeBrowsedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // These two rows are cast to UserItemLayout rather than LinearLayout. If the layout puts
        // another class at either id, castView throws.
        view = Utils.findRequiredView(source, R.id.item_my_changeLevel, "field 'itemMyChangeLevel' and method 'onViewClicked'");
        fragment.itemMyChangeLevel = Utils.castView(view, R.id.item_my_changeLevel, "field 'itemMyChangeLevel'", UserItemLayout.class);
        itemMyChangeLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_invite, "field 'itemMyInvite' and method 'onViewClicked'");
        fragment.itemMyInvite = Utils.castView(view, R.id.item_my_invite, "field 'itemMyInvite'", UserItemLayout.class);
        itemMyInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // Count and label TextViews are display-only and get no listener.
        fragment.postedNumberTv = Utils.findRequiredViewAsType(source, R.id.posted_number_tv, "field 'postedNumberTv'", TextView.class);
        fragment.posted_number_label_tv = Utils.findRequiredViewAsType(source, R.id.posted_number_label_tv, "field 'posted_number_label_tv'", TextView.class);
        fragment.collection_number_label_tv = Utils.findRequiredViewAsType(source, R.id.collection_number_label_tv, "field 'collection_number_label_tv'", TextView.class);
        fragment.collectionNumberTv = Utils.findRequiredViewAsType(source, R.id.collection_number_tv, "field 'collectionNumberTv'", TextView.class);
        // The field name differs from the id: qr_scanner_iv is bound from R.id.scanner_iv, so
        // searching by one name will not find the other.
        fragment.qr_scanner_iv = Utils.findRequiredViewAsType(source, R.id.scanner_iv, "field 'qr_scanner_iv'", ImageView.class);
        // The settings icon is both stored on the fragment and clickable, so it needs the cast and
        // a kept View like the rows above.
        view = Utils.findRequiredView(source, R.id.setting_iv, "field 'setting_iv' and method 'onViewClicked'");
        fragment.setting_iv = Utils.castView(view, R.id.setting_iv, "field 'setting_iv'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.taskProgressPb = Utils.findRequiredViewAsType(source, R.id.task_progress_pb, "field 'taskProgressPb'", ProgressBar.class);
        fragment.my_resume_percent_tv = Utils.findRequiredViewAsType(source, R.id.my_resume_percent_tv, "field 'my_resume_percent_tv'", TextView.class);
        fragment.envChangeLl = Utils.findRequiredViewAsType(source, R.id.env_change_ll, "field 'envChangeLl'", LinearLayout.class);
        fragment.browsedNumberTv = Utils.findRequiredViewAsType(source, R.id.browsed_number_tv, "field 'browsedNumberTv'", TextView.class);
        fragment.browsed_number_label_tv = Utils.findRequiredViewAsType(source, R.id.browsed_number_label_tv, "field 'browsed_number_label_tv'", TextView.class);
        fragment.normal_mine_profile_top_cover_iv = Utils.findRequiredViewAsType(source, R.id.normal_mine_profile_top_cover_iv, "field 'normal_mine_profile_top_cover_iv'", ImageView.class);
        fragment.services_item_ll = Utils.findRequiredViewAsType(source, R.id.services_item_ll, "field 'services_item_ll'", LinearLayout.class);
        fragment.normal_mine_profile_top_csl = Utils.findRequiredViewAsType(source, R.id.normal_mine_profile_top_csl, "field 'normal_mine_profile_top_csl'", ConstraintLayout.class);
        // Bound as SpacePopupsLayout, and any other class at this id fails the cast.
        fragment.spacePopupsLayout = Utils.findRequiredViewAsType(source, R.id.spacePopupsLayout, "field 'spacePopupsLayout'", SpacePopupsLayout.class);
        // The loading and error containers are required like the rest, so they must exist in the
        // layout even when they are not visible.
        fragment.loadingFl = Utils.findRequiredViewAsType(source, R.id.loadingFl, "field 'loadingFl'", FrameLayout.class);
        fragment.app_icon_loading_fl = Utils.findRequiredViewAsType(source, R.id.app_icon_loading_fl, "field 'app_icon_loading_fl'", FrameLayout.class);
        fragment.app_icon_error_ll = Utils.findRequiredViewAsType(source, R.id.app_icon_error_ll, "field 'app_icon_error_ll'", LinearLayout.class);
        fragment.gotoFillInfoLl = Utils.findRequiredViewAsType(source, R.id.gotoFillInfoLl, "field 'gotoFillInfoLl'", LinearLayout.class);
        // The description names only the method because no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.resume_refresh_ll, "method 'onViewClicked'");
        resumeRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resume_top_ll, "method 'onViewClicked'");
        resumeTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resume_edit_ll, "method 'onViewClicked'");
        resumeEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_list_ll, "method 'onViewClicked'");
        taskListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.job_intention_ll, "method 'onViewClicked'");
        jobIntentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // Last click-only view. Any new one needs a matching setOnClickListener(null) and null
        // assignment in unbind.
        view = Utils.findRequiredView(source, R.id.item_my_feedback, "method 'onViewClicked'");
        itemMyFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Fragment fields are cleared first and listeners detached after. Any fragment code that
        // touches these fields after this point sees null.
        MineNormalFragment target = fragment;
        // Calling unbind twice throws IllegalStateException, because the fragment reference was
        // nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        target.mineNormalLayout = null;
        target.iv_avatar = null;
        target.badge_iv = null;
        target.tvNickName = null;
        target.resumePerfectTv = null;
        target.resume_edit_tv = null;
        target.normalMineBanner = null;
        target.resumePostedLl = null;
        target.resumeCollectedLl = null;
        target.resumeBrowsedLl = null;
        target.itemMyChangeLevel = null;
        target.itemMyInvite = null;
        target.postedNumberTv = null;
        target.posted_number_label_tv = null;
        target.collection_number_label_tv = null;
        target.collectionNumberTv = null;
        target.qr_scanner_iv = null;
        target.setting_iv = null;
        target.taskProgressPb = null;
        target.my_resume_percent_tv = null;
        target.envChangeLl = null;
        target.browsedNumberTv = null;
        target.browsed_number_label_tv = null;
        target.normal_mine_profile_top_cover_iv = null;
        target.services_item_ll = null;
        target.normal_mine_profile_top_csl = null;
        target.spacePopupsLayout = null;
        target.loadingFl = null;
        target.app_icon_loading_fl = null;
        target.app_icon_error_ll = null;
        target.gotoFillInfoLl = null;
        // The kept Views are still valid here because only the fragment's fields were cleared
        // above. Removing each listener drops the anonymous class that captures the fragment.
        resumePostedView.setOnClickListener(null);
        resumePostedView = null;
        resumeCollectedView.setOnClickListener(null);
        resumeCollectedView = null;
        resumeBrowsedView.setOnClickListener(null);
        resumeBrowsedView = null;
        itemMyChangeLevelView.setOnClickListener(null);
        itemMyChangeLevelView = null;
        itemMyInviteView.setOnClickListener(null);
        itemMyInviteView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        resumeRefreshView.setOnClickListener(null);
        resumeRefreshView = null;
        resumeTopView.setOnClickListener(null);
        resumeTopView = null;
        resumeEditView.setOnClickListener(null);
        resumeEditView = null;
        taskListView.setOnClickListener(null);
        taskListView = null;
        jobIntentionView.setOnClickListener(null);
        jobIntentionView = null;
        itemMyFeedbackView.setOnClickListener(null);
        itemMyFeedbackView = null;
    }
}
