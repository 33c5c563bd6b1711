// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The older input bar: text box, send, plugin panel and quick phrases. Each control reports to
 * the conversation screen's hooks (onSendToggleClick, onPluginToggleClick, onPhrasesClicked, ...),
 * whose defaults do the work.
 */
public class RongExtension extends LinearLayout {
    private final ConversationFragment fragment;
    private final LinearLayout panel;
    private final List<IPluginModule> plugins = new ArrayList<>();

    public RongExtension(Context context, ConversationFragment fragment) {
        super(context);
        this.fragment = fragment;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar);
        EditText input = new EditText(context);
        input.setOnClickListener(v -> fragment.onEditTextClick(input));
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            fragment.onSendToggleClick(v, input.getText().toString());
            input.setText("");
        });
        bar.addView(send);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> fragment.onPluginToggleClick(v, this));
        bar.addView(plus);
        Button phrases = new Button(context);
        phrases.setText("常用语");
        phrases.setOnClickListener(v -> showPhrases());
        bar.addView(phrases);
        panel = new LinearLayout(context);
        panel.setOrientation(VERTICAL);
        panel.setVisibility(GONE);
        addView(panel);
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = m.getPluginModules(fragment.getConversationType());
            if (list != null) {
                plugins.addAll(list);
            }
        }
    }

    public ConversationFragment getFragment() {
        return fragment;
    }

    public Conversation.ConversationType getConversationType() {
        return fragment.getConversationType();
    }

    public String getTargetId() {
        return fragment.getTargetId();
    }

    /** Shows or hides the plugin panel. */
    public void togglePlugins() {
        if (panel.getVisibility() == VISIBLE) {
            collapse();
            return;
        }
        panel.removeAllViews();
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule p = plugins.get(i);
            final int index = i;
            panel.addView(item(p.obtainTitle(getContext()), v -> {
                collapse();
                p.onClick(fragment, this);
                fragment.onPluginClicked(p, index);
            }));
        }
        expand();
    }

    private void showPhrases() {
        panel.removeAllViews();
        List<String> phrases = RongExtensionManager.getInstance().getPhraseList();
        for (int i = 0; i < phrases.size(); i++) {
            final int index = i;
            panel.addView(item(phrases.get(i), v -> {
                collapse();
                fragment.onPhrasesClicked(phrases.get(index), index);
            }));
        }
        expand();
    }

    private TextView item(String text, View.OnClickListener click) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setPadding(24, 24, 24, 24);
        tv.setOnClickListener(click);
        return tv;
    }

    private void expand() {
        panel.setVisibility(VISIBLE);
        fragment.onExtensionExpanded(panel.getHeight());
    }

    private void collapse() {
        panel.setVisibility(GONE);
        fragment.onExtensionCollapsed();
    }

    /** Starts an activity for a plugin; the result comes back to the plugin with requestCode. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // Unlike the kit, which throws IllegalArgumentException when requestCode does not fit in 8
        // bits, this stub silently keeps only the low byte. The plugin's list position plus one
        // goes in the bits above it: the plugin at index 2 with code 5 gives (3 << 8) + 5 = 773,
        // and onActivityPluginResult turns 773 back into index 2 and code 5.
        fragment.startActivityForResult(intent, ((plugins.indexOf(plugin) + 1) << 8) + (requestCode & 0xff));
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < plugins.size()) {
            plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
