/*
 * Connects the CV detail activity to its layout. It finds twenty-one views, stores each in a field
 * of the activity, and sends clicks on the chat button to the activity's onClick. The one-argument
 * constructor searches the activity window's decor view, so the content must already be set or the
 * required lookups throw. The two-argument form accepts any root view. unbind reverses all of this
 * and may be called only once.
 */
package cn.telveza.recruit.ui.company.personcv;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;

public class PersonCvDetailInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null to reject a second call.
     */
    private PersonCvDetailInfoActivity target;

    /**
     * Kept only so unbind can remove the chat button's listener.
     */
    private View viewBtnChat;

    @UiThread
    public PersonCvDetailInfoActivity_ViewBinding(PersonCvDetailInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonCvDetailInfoActivity_ViewBinding(final PersonCvDetailInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is missing or the view has
        // another class. For example, a layout without tv_email fails the whole binding in this
        // constructor instead of leaving tvEmail null.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar3 = Utils.findRequiredViewAsType(source, R.id.toolbar3, "field 'toolbar3'", Toolbar.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", ExCoTextView.class);
        // The five rl ids are bound as RecyclerView, unlike likeRl and dislikeRl below, which are
        // RelativeLayout.
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RecyclerView.class);
        target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RecyclerView.class);
        target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RecyclerView.class);
        target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RecyclerView.class);
        target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl_5, "field 'rl5'", RecyclerView.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        target.badge_iv = Utils.findRequiredViewAsType(source, R.id.badge_iv, "field 'badge_iv'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_userInfo, "field 'tvUserInfo'", TextView.class);
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
        target.tvAddressNow = Utils.findRequiredViewAsType(source, R.id.tv_address_now, "field 'tvAddressNow'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.likeRl = Utils.findRequiredViewAsType(source, R.id.like_rl, "field 'likeRl'", RelativeLayout.class);
        target.dislikeRl = Utils.findRequiredViewAsType(source, R.id.dislike_rl, "field 'dislikeRl'", RelativeLayout.class);
        target.likeOrDislikeLl = Utils.findRequiredViewAsType(source, R.id.like_or_dislike_ll, "field 'likeOrDislikeLl'", LinearLayout.class);
        // Found once as a View so the same instance can be cast into btnChat and also given the
        // listener.
        View view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
        target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
        viewBtnChat = view;
        // Debounced, so rapid repeated taps on the chat button are not all forwarded to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target first, so a second unbind throws instead of running again.
        PersonCvDetailInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.toolbar3 = null;
        target.tvGood = null;
        target.rl1 = null;
        target.rl2 = null;
        target.rl3 = null;
        target.rl4 = null;
        target.rl5 = null;
        target.ivUserAvatar = null;
        target.badge_iv = null;
        target.tvUserName = null;
        target.tvUserInfo = null;
        target.tvWorkTime = null;
        target.tvAddressNow = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.likeRl = null;
        target.dislikeRl = null;
        target.likeOrDislikeLl = null;
        target.btnChat = null;
        target.tvEmail = null;

        // The listener captures the activity, so it is detached here to stop the button keeping
        // the activity reachable.
        viewBtnChat.setOnClickListener(null);
        viewBtnChat = null;
    }
}
