/*
 * Enumerates the ways a video can be sized within its view.
 */
package androidx.ijk.enums;

/** 屏幕显示方式 */
public enum Display {
  RATIO_WIDTH,
  RATIO_HEIGHT,

  ORIGINAL,

  AUTO,

  MATCH_WIDTH,
  MATCH_HEIGHT,

  MATCH_PARENT
}
