package cn.telveza.recruit.event;

/**
 * @Description：CreateResume  从聊天列表记录进去完成简历后要跳转到聊天列表
 * <p>
 */
public class ChatByRecordhistoryRefreshStatusAfterEvent {
}
