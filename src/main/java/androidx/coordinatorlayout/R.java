package androidx.coordinatorlayout;

public final class R {
  private R() {}

  public static final class attr {
    public static final int coordinatorLayoutStyle = 0x7f04018c;
    public static final int keylines = 0x7f040313;
    public static final int layout_anchor = 0x7f04039b;
    public static final int layout_anchorGravity = 0x7f04039c;
    public static final int layout_behavior = 0x7f04039d;
    public static final int layout_dodgeInsetEdges = 0x7f0403ca;
    public static final int layout_insetEdge = 0x7f0403d6;
    public static final int layout_keyline = 0x7f0403dc;
    public static final int statusBarBackground = 0x7f040741;

    private attr() {}
  }

  public static final class id {
    public static final int bottom = 0x7f0a01a4;
    public static final int end = 0x7f0a045a;
    public static final int left = 0x7f0a0a3e;
    public static final int none = 0x7f0a0c55;
    public static final int right = 0x7f0a0f25;
    public static final int start = 0x7f0a10ab;
    public static final int top = 0x7f0a12ca;

    private id() {}
  }

  public static final class style {
    public static final int Widget_Support_CoordinatorLayout = 0x7f1304f0;

    private style() {}
  }

  public static final class styleable {
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;

    public static final int[] CoordinatorLayout;

    public static final int[] CoordinatorLayout_Layout;

    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;

    private styleable() {}

    static {
      CoordinatorLayout = new int[] {
          0x7f040313, 0x7f040741
      };
      CoordinatorLayout_Layout = new int[] {
          0x010100b3, 0x7f04039b, 0x7f04039c, 0x7f04039d, 0x7f0403ca,
          0x7f0403d6, 0x7f0403dc
      };
    }
  }
}
