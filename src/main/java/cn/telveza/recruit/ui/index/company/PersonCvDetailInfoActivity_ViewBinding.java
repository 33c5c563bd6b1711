/*
 * Wires PersonCvDetailInfoActivity's annotated fields to views in ButterKnife's binding style. The
 * constructor looks up each required view under the given root, stores it in the activity's field,
 * and attaches click listeners to the toolbar title and the chat button. unbind reverses all of
 * this. Utils.findRequiredView throws when an id is missing, and the quoted descriptions only
 * shape that error message.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class PersonCvDetailInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind uses it to tell a first call from
     * a repeated one.
     */
    private PersonCvDetailInfoActivity target;

    private View tvToolbarTitleView;
    private View chatButtonView;

    @UiThread
    public PersonCvDetailInfoActivity_ViewBinding(PersonCvDetailInfoActivity target) {
        // Searching from the window's decor view covers the whole activity layout, so this must
        // run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonCvDetailInfoActivity_ViewBinding(final PersonCvDetailInfoActivity target, View source) {
        this.target = target;

        View view;
        // The lookup result is also kept in view, so the same TextView gets both the field and the
        // click listener without a second search.
        target.tvToolbarTitle = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle' and method 'onClick'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // The title and chat views are kept on the binding as well, so unbind can still remove
        // their listeners after it clears the activity fields.
        tvToolbarTitleView = view;
        tvToolbarTitleView.setOnClickListener(new PersonCvDetailClickListener(this, target));
        target.toolbar3 = Utils.findRequiredViewAsType(source, R.id.toolbar3, "field 'toolbar3'", Toolbar.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        target.jobIntentList = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RecyclerView.class);
        target.workList = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RecyclerView.class);
        target.projectList = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RecyclerView.class);
        target.educationList = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RecyclerView.class);
        target.certificateList = Utils.findRequiredViewAsType(source, R.id.rl_5, "field 'rl5'", RecyclerView.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_userInfo, "field 'tvUserInfo'", TextView.class);
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
        target.tvAddressNow = Utils.findRequiredViewAsType(source, R.id.tv_address_now, "field 'tvAddressNow'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        // The chat button is looked up only for its click handler; the activity has no field for
        // it.
        view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
        chatButtonView = view;
        view.setOnClickListener(new PersonCvDetailSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonCvDetailInfoActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.toolbar3 = null;
        target.tvGood = null;
        target.jobIntentList = null;
        target.workList = null;
        target.projectList = null;
        target.educationList = null;
        target.certificateList = null;
        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.tvUserInfo = null;
        target.tvWorkTime = null;
        target.tvAddressNow = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvEmail = null;

        // Listeners are detached, so the views no longer hold listener objects that reference this
        // binding and the activity.
        tvToolbarTitleView.setOnClickListener(null);
        tvToolbarTitleView = null;
        chatButtonView.setOnClickListener(null);
        chatButtonView = null;
    }
}
