/*
 * Conversation list adapter that keeps the superclass's row binding and then replaces the left
 * avatar with a portrait parsed from the sender's user-info extra JSON. The current user role
 * chooses the portrait: role 1 shows the enterprise's portrait and role 2 shows the user's.
 */
package cn.telveza.recruit.im.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.global.SaveUserData;

import com.google.gson.Gson;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class CustomConversationListAdapter extends ConversationListAdapter {
    public CustomConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // Super binds the row first, so the avatar set below overrides the default one; the holder
        // is read from the view's tag.
        super.bindView(v, position, data);
        ViewHolder viewHolder = (ViewHolder) v.getTag();

        if (data.getMessageContent().getUserInfo() != null) {
            String extra = data.getMessageContent().getUserInfo().getExtra();
            if (!TextUtils.isEmpty(extra)) {
                // The extra is JSON shaped like a DataBean; an empty extra skips parsing and keeps
                // the default avatar.
                UserGetIMConnectBean.DataBean dataBean = new Gson().fromJson(extra, UserGetIMConnectBean.DataBean.class);
                // A role other than 1 or 2 leaves the avatar from the default binding.
                if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
                    UserGetIMConnectBean.EnterpriseBean enterpriseBean = dataBean.getEnterprise();
                    if (enterpriseBean != null) {
                        viewHolder.leftImageView.setAvatar(enterpriseBean.getHeadPortrait(), R.drawable.rc_default_group_portrait);
                    }
                } else if (SaveUserData.getInstance().getCurrentUserRole() == 2) {
                    UserGetIMConnectBean.UserBean userBean = dataBean.getUser();
                    if (userBean != null) {
                        viewHolder.leftImageView.setAvatar(userBean.getHeadPortrait(), R.drawable.rc_default_group_portrait);
                    }
                }
            }
        }
    }
}
