/*
 * Declares an empty package-private class that holds no state or behavior.
 */
package cn.telveza.recruit.wigt;

class Placeholder {
}
