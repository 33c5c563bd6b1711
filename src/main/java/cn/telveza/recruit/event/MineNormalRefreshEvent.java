/*
 * Has no fields or methods; an instance signals by its type alone.
 */
package cn.telveza.recruit.event;

public class MineNormalRefreshEvent {
}
