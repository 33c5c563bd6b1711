/*
 * Empty marker event with no data, annotated as deprecated.
 */
package cn.telveza.recruit.event;

@Deprecated
public class ChangeToUserEvent {
}
