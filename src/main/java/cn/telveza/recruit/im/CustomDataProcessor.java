/*
 * Filters the conversations the IM kit lists by the type code held in filterType. TYPE_ALL keeps
 * every conversation, TYPE_PRIVATE keeps only private ones and TYPE_SYSTEM keeps only system ones.
 * The code is set at construction or changed later through setType, and filtered reads it on each
 * call.
 */
package cn.telveza.recruit.im;

import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.b;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表展示页面中，会话数据显示类型的数据处理类。
 */

public class CustomDataProcessor implements DataProcessor<Conversation> {


    /**
     * Declares private and system conversations as the only types this processor handles.
     */
    private final Conversation.ConversationType[] supportedConversationTypes = {
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.SYSTEM,
    };
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PRIVATE = 2;
    public static final int TYPE_SYSTEM = 1;
    /**
     * Any value other than the three constants makes filtered return an empty list.
     */
    private int filterType = 0;

    /**
     * 构造函数
     *
     * @param type 筛选的会话类型
     */
    public CustomDataProcessor(int type) {
        this.filterType = type;
    }

    /**
     * 设置需要展示的会话类型
     *
     * @param type 筛选的会话类型
     */
    public void setType(int type) {
        this.filterType = type;
    }

    /**
     * 返回自定义的数据处理器所支持的数据类型
     *
     * @return 返回该筛选器支持的会话类型。
     */

    @Override
    public Conversation.ConversationType[] supportedTypes() {
        return supportedConversationTypes;
    }

    @Override
    public boolean isGathered(Conversation.ConversationType conversationType) {
        // No conversation type is gathered into a combined entry, so each conversation is listed
        // on its own.
        return false;
    }

    @Override
    public boolean isGathered(ConversationIdentifier uiConversationIdentifier) {
        return b.a(this, uiConversationIdentifier);
    }

    /**
     * @param list 原始会话列表。
     * @return 过滤后的会话列表。
     */
    @Override
    public List<Conversation> filtered(List<Conversation> list) {
        //根据 filterType 筛选自己需要的类型，不需要的会话请忽略。
        List<Conversation> filterList = new ArrayList<>();
        // Builds a new list and leaves the input unchanged. Example: with filterType TYPE_PRIVATE,
        // [PRIVATE a, SYSTEM b, PRIVATE c] yields [a, c].
        for (Conversation conversation : list) {
            if (filterType == TYPE_ALL) {
                filterList.add(conversation);
            } else if (filterType == TYPE_PRIVATE && conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                filterList.add(conversation);
            } else if (filterType == TYPE_SYSTEM && conversation.getConversationType() == Conversation.ConversationType.SYSTEM) {
                filterList.add(conversation);
            }
        }
        return filterList;
    }

}
