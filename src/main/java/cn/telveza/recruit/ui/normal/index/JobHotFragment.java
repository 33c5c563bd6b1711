/*
 * Empty deprecated placeholder class with no members or behavior.
 */
package cn.telveza.recruit.ui.normal.index;

@Deprecated
public class JobHotFragment {}
