package cn.telveza.recruit.event;

/**
 * notify message index fragment filtered
 */
public class CompanyMessageIndexFilteredEvent {
}
