package cn.telveza.recruit.wigt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Selected-item chip: the text followed by a "×", on a rounded light-blue background. The whole
 * chip is the click target for removing it.
 */
public class DeletableLabelLayout extends AppCompatTextView {

    public DeletableLabelLayout(Context context) {
        this(context, null);
    }

    public DeletableLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#EBF1FF"));
        bg.setCornerRadius(4 * density);
        setBackground(bg);
        setTextColor(Color.parseColor("#3476FE"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int h = (int) (10 * density);
        int v = (int) (5 * density);
        setPadding(h, v, h, v);
    }

    public void setText(String text) {
        super.setText(text + "  ×", TextView.BufferType.NORMAL);
    }
}
