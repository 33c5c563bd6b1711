/*
 * Connects the message-company fragment to its layout. The constructor finds fifteen views in the
 * source view and stores each in a field of the fragment. It puts a debouncing click listener on
 * eight views, and all eight call the same onViewClicked, which must tell them apart by the View
 * it receives. The binder keeps its own reference to each clickable view so unbind can remove the
 * listeners later. unbind clears the fragment's fields and listeners and can run only once per
 * binding.
 */
package cn.telveza.recruit.ui.company.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;
import cn.telveza.recruit.ui2.comm.wigt.SingleSelectionButton;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the fragment's views to its fields and sends clicks from eight views to onViewClicked;
 * unbind undoes both.
 */
public class MsgCompanyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind; unbind uses that null to detect a second
     * call.
     */
    private MsgCompanyFragment target;

    /**
     * Kept only so unbind can detach this view's click listener; the seven view fields below do
     * the same for their own views.
     */
    private View viewIvArrow;
    private View viewRlChatNotification;
    private View viewMsgRecruit;
    private View viewMsgFilter;
    private View viewWhoLookMe;
    private View viewJobChooseCover;
    private View viewTvClear;
    private View viewSmartMatch;

    /**
     * Every lookup is required: if an id is missing from source or the view has another type,
     * ButterKnife throws IllegalStateException naming the field given in the description string. A
     * layout that drops one of these ids therefore fails here, not later through a null field.
     * This must run on the UI thread.
     */
    @UiThread
    public MsgCompanyFragment_ViewBinding(final MsgCompanyFragment target, View source) {
        this.target = target;

        target.rlMsgTitle = Utils.findRequiredViewAsType(source, R.id.rl_msg_title, "field 'rlMsgTitle'", RelativeLayout.class);
        // Looked up as a plain View first because the same instance is cast into ivArrow and also
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
        target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        viewIvArrow = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. It passes the clicked view on, which is how the shared onViewClicked tells the
        // eight sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chat_notification, "field 'rlChatNotification' and method 'onViewClicked'");
        target.rlChatNotification = Utils.castView(view, R.id.rl_chat_notification, "field 'rlChatNotification'", RelativeLayout.class);
        viewRlChatNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUnreadSystemMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_systemMsg, "field 'tvUnreadSystemMsg'", TextView.class);
        target.rollingVp = Utils.findRequiredViewAsType(source, R.id.rolling_vp, "field 'rollingVp'", QMUIViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.spacePopupsLayout = Utils.findRequiredViewAsType(source, R.id.spacePopupsLayout, "field 'spacePopupsLayout'", SpacePopupsLayout.class);
        target.unread_msg_numTv = Utils.findRequiredViewAsType(source, R.id.unread_msg_numTv, "field 'unread_msg_numTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.msgRecruit_ssb, "field 'msgRecruit_ssb' and method 'onViewClicked'");
        target.msgRecruit_ssb = Utils.castView(view, R.id.msgRecruit_ssb, "field 'msgRecruit_ssb'", SingleSelectionButton.class);
        viewMsgRecruit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msgFilter_ssb, "field 'msgFilter_ssb' and method 'onViewClicked'");
        target.msgFilter_ssb = Utils.castView(view, R.id.msgFilter_ssb, "field 'msgFilter_ssb'", SingleSelectionButton.class);
        viewMsgFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.whoLookMe_ssb, "field 'whoLookMe_ssb' and method 'onViewClicked'");
        target.whoLookMe_ssb = Utils.castView(view, R.id.whoLookMe_ssb, "field 'whoLookMe_ssb'", SingleSelectionButton.class);
        viewWhoLookMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jobChooseCoverView, "field 'jobChooseCoverView' and method 'onViewClicked'");
        // No cast here, because the fragment field holds this view as a plain View.
        target.jobChooseCoverView = view;
        viewJobChooseCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chooseJobListViewRV = Utils.findRequiredViewAsType(source, R.id.chooseJobListViewRV, "field 'chooseJobListViewRV'", RecyclerView.class);
        target.msgSystemSubTv = Utils.findRequiredViewAsType(source, R.id.msgSystemSubTv, "field 'msgSystemSubTv'", TextView.class);
        target.tvUnreadSmartMatch = Utils.findRequiredViewAsType(source, R.id.tv_unread_smartMatch, "field 'tvUnreadSmartMatch'", TextView.class);
        // This view and tv_clear below only get click handling; the fragment has no field for
        // them, so the binder's own fields are the only references kept.
        view = Utils.findRequiredView(source, R.id.rl_smart_match, "method 'onViewClicked'");
        viewSmartMatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        viewTvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Takes and clears the fragment reference first, so a repeated call throws instead of touching
     * cleared state. It then sets every field to null so the fragment holds no views once its view
     * is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        MsgCompanyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMsgTitle = null;
        target.ivArrow = null;
        target.rlChatNotification = null;
        target.tvUnreadSystemMsg = null;
        target.rollingVp = null;
        target.magicIndicator = null;
        target.spacePopupsLayout = null;
        target.unread_msg_numTv = null;
        target.msgRecruit_ssb = null;
        target.msgFilter_ssb = null;
        target.whoLookMe_ssb = null;
        target.jobChooseCoverView = null;
        target.chooseJobListViewRV = null;
        target.msgSystemSubTv = null;
        target.tvUnreadSmartMatch = null;

        // Listeners are removed too, because each anonymous listener captures target and would
        // otherwise keep the fragment reachable from its views.
        viewIvArrow.setOnClickListener(null);
        viewIvArrow = null;
        viewRlChatNotification.setOnClickListener(null);
        viewRlChatNotification = null;
        viewMsgRecruit.setOnClickListener(null);
        viewMsgRecruit = null;
        viewMsgFilter.setOnClickListener(null);
        viewMsgFilter = null;
        viewWhoLookMe.setOnClickListener(null);
        viewWhoLookMe = null;
        viewJobChooseCover.setOnClickListener(null);
        viewJobChooseCover = null;
        viewTvClear.setOnClickListener(null);
        viewTvClear = null;
        viewSmartMatch.setOnClickListener(null);
        viewSmartMatch = null;
    }
}
