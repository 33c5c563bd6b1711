/*
 * Declares an empty package-private class with no members.
 */
package cn.telveza.recruit.util.location;

class LocationPlaceholder {
}
