package cn.telveza.recruit.event;

/**
 * 简历解析成功通知事件
 */
public class ResumeParsingSucEvent {
}
