/*
 * Rewrites system window insets before passing them to the default FrameLayout handling. On the
 * fitSystemWindows path it zeroes left and right and replaces top with a fixed dp amount chosen
 * from the screen's height-to-width ratio. On the WindowInsets path it keeps only the bottom
 * inset, such as a soft keyboard's height. The ratio is read once per construction from the
 * application's static screen size.
 */
package cn.telveza.recruit.ui.wigt;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.util.ConvertUtils;

public class KeyboardCompatNestedScrollView extends FrameLayout {
    //屏幕比例（高/宽）

    private float screenRatio;
    public KeyboardCompatNestedScrollView(@NonNull Context context) {
        super(context);
        // The constructors don't chain, so each one computes the ratio itself.
        updateScreenRatio();
    }

    public KeyboardCompatNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        updateScreenRatio();
    }

    public KeyboardCompatNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateScreenRatio();
    }

    private void updateScreenRatio(){
        // Multiplying by 1.0f forces float division; for example, 2340 by 1080 gives about 2.17. A
        // zero width yields infinity or NaN, and both fall through to the last branch below.
        screenRatio=NZPApplication.SCREEN_HEIGHT*1.0f/NZPApplication.SCREEN_WIDTH;
    }

    /**
     * 左、右 inset 置 0，顶部 inset 按屏幕比例取固定的 dp 值
     * @param insets
     */
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { // 19
            insets.left = 0;

            // Branches are checked in ascending order, so each threshold is an inclusive upper
            // bound. A ratio of 2.17 exceeds 2.1 and gets 200dp, while 1920 by 1080 (about 1.78)
            // gets 120dp.
            if (screenRatio<=1.5f){
                insets.top = ConvertUtils.dp2px(80);
            }else if (screenRatio<=1.8f){
                insets.top = ConvertUtils.dp2px(120);
            }else if (screenRatio<=2.0f){
                insets.top = ConvertUtils.dp2px(135);
            }else if (screenRatio<=2.1f){
                insets.top = ConvertUtils.dp2px(150);
            }else{
                insets.top = ConvertUtils.dp2px(200);
            }

            insets.right = 0;
        }
        // The incoming bottom inset is left unchanged and passed on with the rewritten sides.
        return super.fitSystemWindows(insets);
    }

    /**
     * 只保留底部 inset（如键盘高度），左、顶、右置 0
     * @param insets
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { // 19
            // 仅保留底部的系统窗口 inset
            return super.onApplyWindowInsets(
                    insets.replaceSystemWindowInsets(
                            0,
                            0,
                            0,
                            insets.getSystemWindowInsetBottom()
                    )
            );
        } else {
            return insets;
        }
    }
}
