package cn.telveza.recruit.event;

/**
 * @Description：JefChatActivity里面打开新聊天页面时，关闭旧的聊天页
 */
public class CloseOldConversationPageEvent {
}
