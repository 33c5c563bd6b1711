package androidx.ijk.enums;

/** 屏幕方向 */
public enum Orientation {
  /** 处于 横屏状态 */
  LANDSCAPE,

  /** 处于 竖屏状态 */
  PORTRAIT
}
