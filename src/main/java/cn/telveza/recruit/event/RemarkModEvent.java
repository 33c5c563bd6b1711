/*
 * Stateless marker class; any instance is interchangeable, since none holds data.
 */
package cn.telveza.recruit.event;

public class RemarkModEvent {
}
