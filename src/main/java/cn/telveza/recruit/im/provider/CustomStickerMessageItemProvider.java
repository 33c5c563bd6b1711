/*
 * Declares a class with no fields or methods, extending only Object.
 */
package cn.telveza.recruit.im.provider;

public class CustomStickerMessageItemProvider {
}
