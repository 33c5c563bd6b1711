/*
 * Empty event type with no fields; only its class carries meaning.
 */
package cn.telveza.recruit.event;

public class CompanyCityCodeSelectedEvent {
}
