/*
 * Declares an empty class with no members and no supertype.
 */
package cn.telveza.recruit.base;

public class PhoneShutdownReceiver { }
