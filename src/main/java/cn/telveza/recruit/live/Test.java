/*
 * An empty public class with no fields or methods.
 */
package cn.telveza.recruit.live;

public class Test {

}
