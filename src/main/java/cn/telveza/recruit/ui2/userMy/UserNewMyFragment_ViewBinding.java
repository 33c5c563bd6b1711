/*
 * Binds the views of UserNewMyFragment's layout to the fragment's fields and wires its clickable
 * entries to the fragment's single onClick method. For plain views the constructor only looks them
 * up under the given root. For clickable ones it also keeps the untyped View in a private field
 * and sets a DebouncingOnClickListener that forwards the tapped view to target.onClick, so the
 * fragment must tell entries apart by view id. unbind reverses both steps: it first nulls the
 * fragment's fields, then detaches each listener and drops the kept view. Only the two-argument
 * constructor exists, so the caller must supply the inflated root view.
 */
package cn.telveza.recruit.ui2.userMy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.youth.banner.Banner;

public class UserNewMyFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound. It is non-null from construction until unbind, and unbind uses it to
     * detect a repeated call.
     */
    private UserNewMyFragment target;

    @UiThread
    public UserNewMyFragment_ViewBinding(final UserNewMyFragment target, View source) {
        this.target = target;

        // Plain lookup: findRequiredViewAsType finds the view by id and casts it. It throws if the
        // id is absent under source or the view has another type, and the quoted text names the
        // field in that message.
        target.mineNormalLayout = Utils.findRequiredViewAsType(source, R.id.mine_normal_srl, "field 'mineNormalLayout'", SwipeRefreshLayout.class);
        target.envChangeLl = Utils.findRequiredViewAsType(source, R.id.env_change_ll, "field 'envChangeLl'", LinearLayout.class);
        // statusV is found without a cast because its field is a plain View.
        target.statusV = Utils.findRequiredView(source, R.id.statusV, "field 'statusV'");
        target.commonUseFuctionRl = Utils.findRequiredViewAsType(source, R.id.commonUseFuctionRl, "field 'commonUseFuctionRl'", QMUIRelativeLayout.class);
        target.commonUseFuctionRv = Utils.findRequiredViewAsType(source, R.id.commonUseFuctionRv, "field 'commonUseFuctionRv'", RecyclerView.class);
        target.workPersonTv = Utils.findRequiredViewAsType(source, R.id.workPersonTv, "field 'workPersonTv'", TextView.class);
        target.studentTv = Utils.findRequiredViewAsType(source, R.id.studentTv, "field 'studentTv'", TextView.class);
        target.goRecruitTv = Utils.findRequiredViewAsType(source, R.id.goRecruitTv, "field 'goRecruitTv'", TextView.class);
        target.changeIdentityTv = Utils.findRequiredViewAsType(source, R.id.changeIdentityTv, "field 'changeIdentityTv'", QMUIAlphaTextView.class);
        // Temporary reused for every clickable entry. Each is first found as a plain View, then
        // cast into the fragment's typed field, then kept in a private field and given a listener.
        View view;
        // The description names both the field and the onClick method, so a missing id reports
        // both.
        view = Utils.findRequiredView(source, R.id.setting_iv, "field 'setting_iv' and method 'onClick'");
        target.setting_iv = Utils.castView(view, R.id.setting_iv, "field 'setting_iv'", ImageView.class);
        // Keeps the untyped reference so unbind can remove the listener after the fragment's typed
        // field has been set to null.
        settingIvView = view;
        // A DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable post has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on unchanged. All seventeen listeners in this
                // constructor call this same method, so onClick has to branch on the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanner_iv, "field 'scanner_iv' and method 'onClick'");
        target.scanner_iv = Utils.castView(view, R.id.scanner_iv, "field 'scanner_iv'", ImageView.class);
        scannerIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The avatar and the nickname below each get their own listener, and both deliver their
        // own view to onClick.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
        target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", QMUIRadiusImageView2.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickName, "field 'tv_nickName' and method 'onClick'");
        target.tv_nickName = Utils.castView(view, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
        nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_gender gets no listener, so it is bound like the plain fields above and never reaches
        // onClick.
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refreshResumeLl, "field 'refreshResumeLl' and method 'onClick'");
        target.refreshResumeLl = Utils.castView(view, R.id.refreshResumeLl, "field 'refreshResumeLl'", QMUILinearLayout.class);
        refreshResumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myBtnCommunicateLl, "field 'myBtnCommunicateLl' and method 'onClick'");
        target.myBtnCommunicateLl = Utils.castView(view, R.id.myBtnCommunicateLl, "field 'myBtnCommunicateLl'", LinearLayout.class);
        communicateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain text views placed after a clickable entry are looked up directly with no kept
        // reference, since there is no listener to remove later.
        target.myCommunicateTopNumTv = Utils.findRequiredViewAsType(source, R.id.myCommunicateTopNumTv, "field 'myCommunicateTopNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myBtnCollectLl, "field 'myBtnCollectLl' and method 'onClick'");
        target.myBtnCollectLl = Utils.castView(view, R.id.myBtnCollectLl, "field 'myBtnCollectLl'", LinearLayout.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.collectTopNumTv = Utils.findRequiredViewAsType(source, R.id.collectTopNumTv, "field 'collectTopNumTv'", TextView.class);
        // myBtnInterviewLl and its text view are bound without a listener, unlike the neighbouring
        // communicate, collect and history entries. Taps on it are not routed to onClick by this
        // binding.
        target.myBtnInterviewLl = Utils.findRequiredViewAsType(source, R.id.myBtnInterviewLl, "field 'myBtnInterviewLl'", LinearLayout.class);
        target.interviewTopNumTv = Utils.findRequiredViewAsType(source, R.id.interviewTopNumTv, "field 'interviewTopNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myBtnHistoryLl, "field 'myBtnHistoryLl' and method 'onClick'");
        target.myBtnHistoryLl = Utils.castView(view, R.id.myBtnHistoryLl, "field 'myBtnHistoryLl'", LinearLayout.class);
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.historyTopNumTv = Utils.findRequiredViewAsType(source, R.id.historyTopNumTv, "field 'historyTopNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.onlineResumeLl, "field 'onlineResumeLl' and method 'onClick'");
        target.onlineResumeLl = Utils.castView(view, R.id.onlineResumeLl, "field 'onlineResumeLl'", LinearLayout.class);
        onlineResumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.resumeNeedOptimizeTv = Utils.findRequiredViewAsType(source, R.id.resumeNeedOptimizeTv, "field 'resumeNeedOptimizeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attachResumeLl, "field 'attachResumeLl' and method 'onClick'");
        target.attachResumeLl = Utils.castView(view, R.id.attachResumeLl, "field 'attachResumeLl'", LinearLayout.class);
        attachResumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.synchStatusTv = Utils.findRequiredViewAsType(source, R.id.synchStatusTv, "field 'synchStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jobIntentionLl, "field 'jobIntentionLl' and method 'onClick'");
        target.jobIntentionLl = Utils.castView(view, R.id.jobIntentionLl, "field 'jobIntentionLl'", LinearLayout.class);
        jobIntentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resumeToTopLl, "field 'resumeToTopLl' and method 'onClick'");
        target.resumeToTopLl = Utils.castView(view, R.id.resumeToTopLl, "field 'resumeToTopLl'", LinearLayout.class);
        resumeToTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.my_resume_tip_tv = Utils.findRequiredViewAsType(source, R.id.my_resume_tip_tv, "field 'my_resume_tip_tv'", TextView.class);
        // Bound as a ProgressBar; a different widget type under this id makes the lookup throw.
        target.task_progress_pb = Utils.findRequiredViewAsType(source, R.id.task_progress_pb, "field 'task_progress_pb'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.gotoFillInfoLl, "field 'gotoFillInfoLl' and method 'onClick'");
        target.gotoFillInfoLl = Utils.castView(view, R.id.gotoFillInfoLl, "field 'gotoFillInfoLl'", LinearLayout.class);
        fillInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // castView throws if the view under myChangeRoleRl is not a QMUIRelativeLayout, even
        // though the plain lookup on the line above succeeded.
        view = Utils.findRequiredView(source, R.id.myChangeRoleRl, "field 'myChangeRoleRl' and method 'onClick'");
        target.myChangeRoleRl = Utils.castView(view, R.id.myChangeRoleRl, "field 'myChangeRoleRl'", QMUIRelativeLayout.class);
        changeRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mineFeedbackLl, "field 'mineFeedbackLl' and method 'onClick'");
        target.mineFeedbackLl = Utils.castView(view, R.id.mineFeedbackLl, "field 'mineFeedbackLl'", LinearLayout.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mineInviteLl, "field 'mineInviteLl' and method 'onClick'");
        target.mineInviteLl = Utils.castView(view, R.id.mineInviteLl, "field 'mineInviteLl'", LinearLayout.class);
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last clickable entry. After it, exactly seventeen views hold listeners, one for each
        // private View field at the end of the class.
        view = Utils.findRequiredView(source, R.id.myCertificationLl, "field 'myCertificationLl' and method 'onClick'");
        target.myCertificationLl = Utils.castView(view, R.id.myCertificationLl, "field 'myCertificationLl'", LinearLayout.class);
        myCertificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The banner and its card are bound last, with no listener.
        target.topBanner = Utils.findRequiredViewAsType(source, R.id.topBanner, "field 'topBanner'", Banner.class);
        target.banner_card_view = Utils.findRequiredViewAsType(source, R.id.banner_card_view, "field 'banner_card_view'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNewMyFragment target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every reference the fragment holds to its views, including the typed fields of the
        // clickable entries.
        target.mineNormalLayout = null;
        target.envChangeLl = null;
        target.statusV = null;
        target.commonUseFuctionRl = null;
        target.commonUseFuctionRv = null;
        target.workPersonTv = null;
        target.studentTv = null;
        target.goRecruitTv = null;
        target.changeIdentityTv = null;
        target.setting_iv = null;
        target.scanner_iv = null;
        target.iv_avatar = null;
        target.tv_nickName = null;
        target.tv_gender = null;
        target.refreshResumeLl = null;
        target.myBtnCommunicateLl = null;
        target.myCommunicateTopNumTv = null;
        target.myBtnCollectLl = null;
        target.collectTopNumTv = null;
        target.myBtnInterviewLl = null;
        target.interviewTopNumTv = null;
        target.myBtnHistoryLl = null;
        target.historyTopNumTv = null;
        target.onlineResumeLl = null;
        target.resumeNeedOptimizeTv = null;
        target.attachResumeLl = null;
        target.synchStatusTv = null;
        target.jobIntentionLl = null;
        target.resumeToTopLl = null;
        target.my_resume_tip_tv = null;
        target.task_progress_pb = null;
        target.gotoFillInfoLl = null;
        target.myChangeRoleRl = null;
        target.mineFeedbackLl = null;
        target.mineInviteLl = null;
        target.myCertificationLl = null;
        target.topBanner = null;
        target.banner_card_view = null;

        // Listeners are removed through the kept untyped views, not through the fragment's fields
        // nulled above, so this order works. Clearing each listener stops the view from holding
        // the fragment through the anonymous listener; then the reference is dropped.
        settingIvView.setOnClickListener(null);
        settingIvView = null;
        scannerIvView.setOnClickListener(null);
        scannerIvView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        nickNameView.setOnClickListener(null);
        nickNameView = null;
        refreshResumeView.setOnClickListener(null);
        refreshResumeView = null;
        communicateView.setOnClickListener(null);
        communicateView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        onlineResumeView.setOnClickListener(null);
        onlineResumeView = null;
        attachResumeView.setOnClickListener(null);
        attachResumeView = null;
        jobIntentionView.setOnClickListener(null);
        jobIntentionView = null;
        resumeToTopView.setOnClickListener(null);
        resumeToTopView = null;
        fillInfoView.setOnClickListener(null);
        fillInfoView = null;
        changeRoleView.setOnClickListener(null);
        changeRoleView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        // Last listener to clear. Once it is done the binding holds neither the fragment nor any
        // of its views.
        myCertificationView.setOnClickListener(null);
        myCertificationView = null;
    }

    /**
     * Untyped references to the seventeen clickable views, in constructor order. They are set only
     * by the constructor and read only by unbind to detach the listeners.
     */
    private View settingIvView;
    private View scannerIvView;
    private View ivAvatarView;
    private View nickNameView;
    private View refreshResumeView;
    private View communicateView;
    private View collectView;
    private View historyView;
    private View onlineResumeView;
    private View attachResumeView;
    private View jobIntentionView;
    private View resumeToTopView;
    private View fillInfoView;
    private View changeRoleView;
    private View feedbackView;
    private View inviteView;
    private View myCertificationView;
}
