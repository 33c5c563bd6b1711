/*
 * Empty package-private class with no fields or methods.
 */
package cn.telveza.recruit.im.custom;

class PlaceholderHolder {
}
