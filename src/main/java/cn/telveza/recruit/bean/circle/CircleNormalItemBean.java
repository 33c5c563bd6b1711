/*
 * Declares an empty Serializable type with no fields or methods.
 */
package cn.telveza.recruit.bean.circle;

import java.io.Serializable;

public class CircleNormalItemBean implements Serializable{
}
