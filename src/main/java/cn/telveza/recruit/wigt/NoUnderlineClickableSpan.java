/*
 * A clickable span that draws its text without an underline and, since it skips super, keeps the
 * text's own colour; subclasses supply onClick.
 */
package cn.telveza.recruit.wigt;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false); //去掉下划线
    }
}
