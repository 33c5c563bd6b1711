/*
 * Empty class with no fields or methods.
 */
package cn.telveza.recruit.net.noahhttp;

public class LcHttpClientWrapper {
}
