/*
 * Centers a TextView's text together with its left compound drawable. After the first global
 * layout, it sets equal left and right padding from the widest text line. The listener removes
 * itself after that one pass, so later text changes are not re-centered.
 */
package cn.telveza.recruit.viewslib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图文居中TextView
 */

public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerLayoutListener();
    }

    /**
     * 首次布局完成后计算居中内边距，并移除监听
     */
    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                centerContent();
                // Removed inside the callback so the padding is computed only once; setPadding
                // would otherwise trigger layout and this callback again.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * textview内容 居中
     */
    private void centerContent() {
        // centering by the longest line
        setGravity(Gravity.CENTER_VERTICAL);

        float sumOfText;// 宽度总和

        // 可用宽度
        float layoutWidth = getWidth();
        Layout charSequence = getLayout();
        float maxLineOfText = 0;
        if (charSequence != null) {
            int count = charSequence.getLineCount();
            for (int i = 0; i < count; i++) {
                // getLineRight gives each line's right edge, so the largest value is the widest
                // line; the loop is skipped when there is no layout yet.
                float j = charSequence.getLineRight(i);
                if (j > maxLineOfText) {
                    maxLineOfText = j;
                }
            }
        }
        sumOfText = maxLineOfText;

        // 最长文本宽度与drawableleft图片宽度之和
        Drawable leftDrawable = getCompoundDrawables()[0];
        if (leftDrawable != null) {
            sumOfText += leftDrawable.getIntrinsicWidth();
        }

        // The drawable padding counts only when there is both text and a left drawable.
        if (maxLineOfText > 0 && leftDrawable != null) {
            sumOfText += getCompoundDrawablePadding();// drawablePadding
        }

        // 可用宽度的一半减去内容宽度之和的一半
        int remainingWidth = (int) (layoutWidth - sumOfText);
        int padding = remainingWidth / 2;
        if (remainingWidth != 0) {
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }

    }
}
