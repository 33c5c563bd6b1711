package cn.telveza.recruit.event;

/**
 * 招聘会更换宣讲会
 */
public class JobFairChangePreachMeetEvent {
}
