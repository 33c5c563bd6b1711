/*
 * Carries no data, so only its class sets it apart.
 */
package cn.telveza.recruit.event;

public class JobChangedEvent {
}
