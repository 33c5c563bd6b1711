package cn.telveza.recruit.event;

/**
 * js回调通知event
 */
public class JsCallbackEvent {
}
