/*
 * Static helpers that restyle a TextView: three methods set a linear gradient shader on the view's
 * paint and call invalidate so it redraws, and one writes a clamped count into a counter view,
 * coloring the part before the slash. The shader stays on the paint until something replaces it.
 */
package cn.telveza.recruit.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.telveza.recruit.R;

import java.util.Locale;

public class TextViewUtil {
    public static void setGradient(TextView textView) {
        if (textView != null) {
            // The gradient length is estimated rather than measured, e.g. text size 40 px with 5
            // characters gives 0 to 200 px; CLAMP repeats the end colors beyond that span.
            float width = textView.getPaint().getTextSize() * textView.getText().length();
            int[] colors = new int[]{Color.RED, Color.GREEN, Color.BLUE};
            // Red starts at 0, green sits at 70% of the width and blue at the end.
            float[] position = new float[]{0f, 0.7f, 1f};
            LinearGradient linearGradient = new LinearGradient(
                    0f, 0f,
                    width, 0,
                    colors, position,
                    Shader.TileMode.CLAMP);
            textView.getPaint().setShader(linearGradient);
            textView.invalidate();
        }
    }

    public static void setGradientX(TextView textView, int startColor, int endColor) {
        if (textView != null) {
            float width = textView.getPaint().getTextSize() * textView.getText().length();
            LinearGradient linearGradient = new LinearGradient(
                    0f, 0f,
                    width, 0,
                    startColor, endColor,
                    Shader.TileMode.CLAMP);
            textView.getPaint().setShader(linearGradient);
            textView.invalidate();
        }
    }

    public static void setGradientY(TextView textView, int startColor, int endColor) {
        if (textView != null) {
            // The vertical gradient spans one text size from y = 0, so lines below the first get
            // the clamped end color.
            float width = textView.getPaint().getTextSize();
            LinearGradient linearGradient = new LinearGradient(
                    0f, 0f,
                    0, width,
                    startColor, endColor,
                    Shader.TileMode.CLAMP);
            textView.getPaint().setShader(linearGradient);
            textView.invalidate();
        }
    }

    public static void updateLetterCount(Context context, TextView targetTextView, int letterCount, int maxEnterCount) {
        String s;
        // The count is capped at the maximum, e.g. 130 with a maximum of 100 shows 100.
        letterCount = letterCount > maxEnterCount ? maxEnterCount : letterCount;
        s = String.format(Locale.getDefault(), context.getString(R.string.int_slash_int),
                letterCount, maxEnterCount);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0062FF"));
        SpannableString spannableString = new SpannableString(s);
        // The formatted string must contain a slash, because the span ends just before the first
        // one.
        spannableString.setSpan(span, 0, s.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        targetTextView.setText(spannableString);
    }

}
