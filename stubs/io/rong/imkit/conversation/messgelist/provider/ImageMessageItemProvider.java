// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.KitRes;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.io.InputStream;
import java.util.List;

/** Picture messages: the thumbnail (or picture) in rc_image; a tap opens the picture in a viewer app. */
public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImageMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        ImageView iv = new ImageView(c);
        iv.setId(KitRes.id(c, "rc_image"));
        iv.setAdjustViewBounds(true);
        iv.setMaxWidth(KitRes.dp(c, 160));
        iv.setMaxHeight(KitRes.dp(c, 160));
        return new ViewHolder(c, iv);
    }

    private static Uri shown(ImageMessage m) {
        return m.getThumUri() != null ? m.getThumUri() : m.getLocalUri();
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ImageView iv = holder.getView(KitRes.id(holder.getContext(), "rc_image"));
        // read through the content resolver, as an image loader does (file and content uris)
        try (InputStream in = holder.getContext().getContentResolver().openInputStream(shown(content))) {
            iv.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            iv.setImageDrawable(null);
        }
    }

    /**
     * In this stub a tap hands the local or thumbnail uri to whatever app on the device views
     * images, unlike the kit, which opens its own picture viewer screen.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        Uri uri = content.getLocalUri() != null ? content.getLocalUri() : content.getThumUri();
        if (uri == null) {
            return false;
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            holder.getContext().startActivity(view);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage content) {
        return new SpannableString("[图片]");
    }
}
