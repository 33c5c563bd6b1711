// Stand-in for the Tencent live SDK's TXBeautyManager (not served here): holds the chosen style and level; no filter runs.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int style;
    private float level;

    public void setBeautyStyle(int style) {
        this.style = style;
    }

    public void setBeautyLevel(float level) {
        this.level = level;
    }
}
