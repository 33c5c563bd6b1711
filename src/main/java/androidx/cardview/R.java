package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 0x7f0400d5;
    public static final int cardCornerRadius = 0x7f0400d6;
    public static final int cardElevation = 0x7f0400d7;
    public static final int cardMaxElevation = 0x7f0400d9;
    public static final int cardPreventCornerOverlap = 0x7f0400da;
    public static final int cardUseCompatPadding = 0x7f0400db;
    public static final int cardViewStyle = 0x7f0400dc;
    public static final int contentPadding = 0x7f040180;
    public static final int contentPaddingBottom = 0x7f040181;
    public static final int contentPaddingLeft = 0x7f040183;
    public static final int contentPaddingRight = 0x7f040184;
    public static final int contentPaddingTop = 0x7f040186;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 0x7f06005b;
    public static final int cardview_light_background = 0x7f06005c;
    public static final int cardview_shadow_end_color = 0x7f06005d;
    public static final int cardview_shadow_start_color = 0x7f06005e;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 0x7f070060;
    public static final int cardview_default_elevation = 0x7f070061;
    public static final int cardview_default_radius = 0x7f070062;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 0x7f13001d;
    public static final int CardView = 0x7f13012b;
    public static final int CardView_Dark = 0x7f13012c;
    public static final int CardView_Light = 0x7f13012d;

    private style() {}
  }

  public static final class styleable {
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_android_minHeight = 1;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardMaxElevation = 5;
    public static final int CardView_cardPreventCornerOverlap = 6;
    public static final int CardView_cardUseCompatPadding = 7;
    public static final int CardView_contentPadding = 8;
    public static final int CardView_contentPaddingBottom = 9;
    public static final int CardView_contentPaddingLeft = 10;
    public static final int CardView_contentPaddingRight = 11;
    public static final int CardView_contentPaddingTop = 12;

    public static final int[] CardView;

    private styleable() {}

    static {
      CardView = new int[] {
          0x0101013f, 0x01010140, 0x7f0400d5, 0x7f0400d6, 0x7f0400d7,
          0x7f0400d9, 0x7f0400da, 0x7f0400db, 0x7f040180, 0x7f040181,
          0x7f040183, 0x7f040184, 0x7f040186
      };
    }
  }
}
