// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utils.KitRes;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The input bar under the message list: a text box with a send button, a "+" panel of plugins,
 * and a quick reply panel when a module supplies one.
 */
public class RongExtension extends LinearLayout {
    private final EditText input;
    private final TextView quickReplyButton;
    private final FrameLayout panel;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private List<IPluginModule> plugins = new ArrayList<>();
    private List<IExtensionModule> attached = new ArrayList<>();
    private View quickReplyBoard;

    /**
     * This stub builds only a text box, a send button, the "+" panel and the quick reply panel.
     * The kit's input bar also offers voice input and an emoticon board.
     */
    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        quickReplyButton = new TextView(context);
        quickReplyButton.setText("常用语");
        quickReplyButton.setVisibility(GONE);
        quickReplyButton.setOnClickListener(v -> toggle(quickReplyBoard));
        bar.addView(quickReplyButton);
        input = new EditText(context);
        input.setId(KitRes.id(context, "rc_edit_text"));
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> toggle(pluginBoard()));
        bar.addView(plus);
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Attaches the bar to a conversation: its plugins come from the config, and the modules attach. */
    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
        attached = new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules());
        for (IExtensionModule m : attached) {
            m.onAttachedToExtension(fragment, this);
        }
    }

    public void onDestroy() {
        for (IExtensionModule m : attached) {
            m.onDetachedFromExtension();
        }
        attached.clear();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The view shown by the "常用语" button (null removes the button). */
    public void setQuickReplyBoard(View board) {
        quickReplyBoard = board;
        quickReplyButton.setVisibility(board == null ? GONE : VISIBLE);
        if (board == null) {
            collapseExtension();
        }
    }

    public void collapseExtension() {
        panel.removeAllViews();
        panel.setVisibility(GONE);
    }

    private void toggle(View content) {
        if (content == null || panel.getVisibility() == VISIBLE && panel.getChildAt(0) == content) {
            collapseExtension();
            return;
        }
        panel.removeAllViews();
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        panel.addView(content);
        panel.setVisibility(VISIBLE);
    }

    private View pluginBoard() {
        Context c = getContext();
        LinearLayout row = new LinearLayout(c);
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule p = plugins.get(i);
            TextView item = new TextView(c);
            item.setGravity(Gravity.CENTER);
            item.setText(p.obtainTitle(c));
            Drawable icon = p.obtainDrawable(c);
            item.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            int pad = KitRes.dp(c, 12);
            item.setPadding(pad, pad, pad, pad);
            final int index = i;
            item.setOnClickListener(v -> {
                collapseExtension();
                p.onClick(fragment, this, index);
            });
            row.addView(item);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(c);
        scroll.addView(row);
        return scroll;
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || targetId == null) {
            return;
        }
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
        input.setText("");
    }

    /** Asks for permissions on a plugin's behalf; the result goes to the plugin's callback. */
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        int index = plugins.indexOf(plugin);
        fragment.requestPermissions(permissions, ((index + 1) << 8) + (requestCode & 0xff));
    }

    /** Hands a permission result to the plugin it was asked for; false when none asked. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        IPluginModule p = pluginOf(requestCode);
        return p instanceof IPluginRequestPermissionResultCallback && ((IPluginRequestPermissionResultCallback) p)
                .onRequestPermissionResult(fragment, this, requestCode & 0xff, permissions, grantResults);
    }

    /** Hands an activity result to the plugin that started the activity. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule p = pluginOf(requestCode);
        if (p != null) {
            p.onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    private IPluginModule pluginOf(int requestCode) {
        int index = (requestCode >> 8) - 1;
        return index >= 0 && index < plugins.size() ? plugins.get(index) : null;
    }
}
