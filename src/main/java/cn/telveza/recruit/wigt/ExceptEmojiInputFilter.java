/*
 * Replaces inserted text with the result of StringUtil.parseUtf8Over4Byte. If the input is
 * Spanned, it rebuilds the result as a SpannableString that keeps the source spans. Any exception
 * is printed and null is returned, which accepts the input unchanged.
 */
package cn.telveza.recruit.wigt;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import cn.telveza.recruit.util.StringUtil;

import java.io.UnsupportedEncodingException;

/**
 * 屏蔽emoji
 */
public class ExceptEmojiInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {

        try {
            // Converts the whole source sequence, not only the start-to-end range.
            String destText = charSequence.toString();
            destText = StringUtil.parseUtf8Over4Byte(destText);
            if (charSequence instanceof Spanned) {
                SpannableString spannableString = new SpannableString(destText);
                // Span copying stops at the converted text's length, so no copied span reaches
                // past it. Spans are placed starting at offset 0.
                TextUtils.copySpansFrom((Spanned) charSequence, start, Math.min(end, destText.length()), null, spannableString, 0);
                return spannableString;
            } else {
                return destText;
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception. Null tells the EditText to keep the original input.
        return null;
    }
}
