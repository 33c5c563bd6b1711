/*
 * Builds the quick-reply panel shown in a chat: a list of saved phrases plus buttons to add or
 * manage phrases. Tapping a phrase sends it as a text message to the conversation set by
 * setAttachedConversation, so that call must come before any tap. The phrases list is kept by
 * reference and read by the adapter on each draw. The context passed in must be an Activity,
 * because both buttons cast it to launch their screens.
 */
package cn.telveza.recruit.im;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.im.ui.AddPhraseActivity;
import cn.telveza.recruit.im.ui.ManagePhraseActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 快速回复面板
 */
public class CustomQuickReplyBoard {
    private View rootView;
    private ListView listView;
    private Conversation.ConversationType conversationType;
    private String targetId;
    /**
     * Kept by reference, not copied, so changes to the caller's list show up after the adapter
     * redraws.
     */
    private List<String> phrases;

    public CustomQuickReplyBoard(@NonNull Context context, ViewGroup parent, List<String> phrases) {
        this.phrases = phrases;
        initViews(context, parent);
    }

    private void initViews(Context context, ViewGroup parent) {
        // Inflated against parent without attaching; the caller places getRootView() itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.custom_rc_ext_quick_reply_list, parent, false);
        listView = rootView.findViewById(R.id.rc_list);
        PhraseAdapter phraseAdapter = new PhraseAdapter();
        listView.setAdapter(phraseAdapter);
        listView.setOnItemClickListener((parentView, itemView, position, id) -> onPhraseItemClick(parentView, itemView, position, id));
        LinearLayout addPhrase = rootView.findViewById(R.id.addPhraseLl);
        LinearLayout managePhrase = rootView.findViewById(R.id.managePhraseLl);
        addPhrase.setOnClickListener(v -> {
            List<String> phraseList = NZPApplication.mAppScopeTaker.getPhraseList();
            // The limit is checked against the app-wide phrase list, not this board's phrases. At
            // six entries a toast is shown instead of opening the add screen.
            if (phraseList.size() < 6) {
                // Started with CustomConversationActivity.REQ_CODE_EDIT as its request code.
                AddPhraseActivity.launchActivity((Activity) context, CustomConversationActivity.REQ_CODE_EDIT, null);
            } else {
                ToastUtils.showToastShort("最多添加6条常用语");
            }
        });
        managePhrase.setOnClickListener(v -> {
            ManagePhraseActivity.launchActivity((Activity) context, -1);
        });
    }

    private void onPhraseItemClick(AdapterView parent, View itemView, int position, long id) {
        // The position indexes phrases directly, matching the adapter's rows.
        TextMessage textMessage = TextMessage.obtain(phrases.get(position));
        // targetId and conversationType stay null until setAttachedConversation receives a
        // non-null extension.
        Message message = Message.obtain(targetId, conversationType, textMessage);
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }

    public View getRootView() {
        return rootView;
    }

    public void setAttachedConversation(RongExtension extension) {
        // A null extension leaves any previously attached conversation in place.
        if (extension == null) {
            return;
        }
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
    }

    private class PhraseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return phrases.size();
        }

        @Override
        public Object getItem(int position) {
            return phrases.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, and the click handler uses the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The row is inflated without a parent, so it gets an explicit match-parent width
                // and a 50 dp height. Recycled rows keep these settings and only have their text
                // reset.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_rc_ext_quick_reply_list_item, null);
                convertView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));
            }
            TextView tvContent = convertView.findViewById(R.id.rc_phrases_tv);
            tvContent.setText(phrases.get(position));
            return convertView;
        }
    }
}
