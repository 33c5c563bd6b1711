/*
 * Holds no fields; the type itself is the whole message.
 */
package cn.telveza.recruit.event;

public class JobFairOpenJobFairEvent {
}
