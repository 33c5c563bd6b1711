/*
 * Declares an empty public class with no fields, methods or supertype.
 */
package cn.telveza.recruit.im;

public class CustomCallActivity
{
}
