/*
 * Shared separator strings: ASCII comma, space and bar, a full-width bar, and a middle dot.
 */
package cn.telveza.recruit.util;

public class SymbolConstant {
    public static final String COMMA = ",";
    public static final String SPACE = " ";
    public static final String VERTICAL_BAR = "|";
    public static final String VERTICAL_BAR_SHORT_FAT = "｜";
    public static final String DOT = "·";
}
