/*
 * An input filter that rejects a whole inserted chunk when it contains any one of a fixed set of
 * punctuation and symbol characters.
 */
package cn.telveza.recruit.wigt.clearedittext;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextNoCcharacterInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart, int dEnd) {
        String regEx = "[`~#$%^&*+=|{}';\\[\\]<>/¥…—【】‘；”“’]";
        Matcher matcher = Pattern.compile(regEx).matcher(source.toString());
        boolean result = matcher.find();
        // Returning an empty string drops the entire insertion, not only the matched character;
        // null keeps the input as typed.
        if (result) {
            return "";
        }
        return null;
    }
}
