/*
 * Declares an empty package-private class with no members or behavior.
 */
package cn.telveza.recruit.share;

class Placeholder {
}
