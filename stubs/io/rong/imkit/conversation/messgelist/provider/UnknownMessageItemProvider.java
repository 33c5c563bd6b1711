// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.KitRes;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.SightMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

/** Any type no other provider draws: its type label in a bubble. Always last in the provider list. */
public class UnknownMessageItemProvider extends BaseMessageItemProvider<MessageContent> {
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        TextView tv = new TextView(c);
        tv.setId(KitRes.id(c, "rc_text"));
        int pad = KitRes.dp(c, 10);
        tv.setPadding(pad, pad, pad, pad);
        return new ViewHolder(c, tv);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(KitRes.id(holder.getContext(), "rc_text"), getSummarySpannable(holder.getContext(), content));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        return false;
    }

    /**
     * Voice, file and GIF messages reach this provider in this stub and show only a label, unlike
     * the kit, which draws them with providers of their own.
     */
    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        String s = content instanceof VoiceMessage ? "[语音]" : content instanceof FileMessage ? "[文件]"
                : content instanceof GIFMessage ? "[GIF]" : content instanceof SightMessage ? "[小视频]"
                : content instanceof LocationMessage ? "[位置]" : "[当前版本暂不支持查看此消息]";
        return new SpannableString(s);
    }
}
