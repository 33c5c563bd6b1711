package cn.telveza.recruit.event;

/**
 * to open vip page ,...etc
 */
public class CompanySmartMatchEvent {
}
