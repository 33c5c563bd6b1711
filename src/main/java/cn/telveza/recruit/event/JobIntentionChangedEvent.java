/*
 * An empty marker type with no state or behaviour of its own.
 */
package cn.telveza.recruit.event;

public class JobIntentionChangedEvent {
}
