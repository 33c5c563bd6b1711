/*
 * Immutable event carrying one wpId string in a public final field.
 */
package cn.telveza.recruit.event;

/**
 * notify index fragment filtered
 */
public class CompanyIndexFilteredEvent {

    public final String wpId;

    public CompanyIndexFilteredEvent(String wpId) {
        this.wpId = wpId;
    }
}
