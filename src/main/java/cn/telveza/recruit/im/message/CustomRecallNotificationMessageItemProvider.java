/*
 * Replaces the stock recall notice so the row text names who recalled the message.
 * bindMessageContentViewHolder lets the parent class bind first, then overwrites the rc_msg text
 * with the string that getInformation builds. getInformation uses the operator id, the admin flag
 * and the locally cached user info. The class is marked deprecated.
 */
package cn.telveza.recruit.im.message;

import android.content.Context;
import android.text.TextUtils;

import cn.telveza.recruit.R;

import io.rong.common.RLog;
import io.rong.imkit.conversation.messgelist.provider.RecallNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

import java.util.List;

@Deprecated
public class CustomRecallNotificationMessageItemProvider extends RecallNotificationMessageItemProvider {

    private final static String TAG = "CustomRecallNotificationMessageItemProvider";

    /**
     * Reuses operatorId as the result. An empty id gives the bare recalled text, and an admin
     * recall gives the admin text. Otherwise the cached display name is put before the recalled
     * text, or the raw id when no name is found. Example: id u42 with no cached user yields "u42"
     * followed by the recalled text.
     */
    private String getInformation(Context context, RecallNotificationMessage recallNotificationMessage) {
        String operatorId = recallNotificationMessage.getOperatorId();

        if(TextUtils.isEmpty(operatorId)) {
            RLog.e(TAG, "RecallMessageItemProvider bindView - operatorId is empty");
            operatorId = context.getString(R.string.rc_recalled_a_message);
        } else if(recallNotificationMessage.isAdmin()) {
            operatorId = context.getString(R.string.rc_admin_recalled_message);
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(operatorId);
            // A null UserInfo or a null name falls back to appending the text to the raw id.
            if(userInfo != null && userInfo.getName() != null) {
                operatorId = userInfo.getName() + context.getString(R.string.rc_recalled_a_message);
            } else {
                operatorId += context.getString(R.string.rc_recalled_a_message);
            }
        }

        return operatorId;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, final RecallNotificationMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The parent binds first, so the text set below replaces whatever it put into rc_msg.
        super.bindMessageContentViewHolder(holder, parentHolder, content, uiMessage, position, list, listener);

        final Context context = holder.getContext();
        holder.setText(R.id.rc_msg, getInformation(context, content));
    }

}
