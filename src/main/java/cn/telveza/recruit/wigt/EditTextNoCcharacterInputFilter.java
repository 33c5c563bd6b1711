/*
 * Rejects an inserted chunk of text if it contains any of the listed punctuation symbols.
 */
package cn.telveza.recruit.wigt;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextNoCcharacterInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String speChat = "[`~#$%^&*+=|{}';\\[\\]<>/¥…—【】‘；”“’]";
        // The pattern is recompiled on every keystroke or paste.
        Pattern pattern = Pattern.compile(speChat);
        Matcher matcher = pattern.matcher(source.toString());
        // One match drops the whole chunk, including a paste. Returning null keeps it.
        if (matcher.find())
            return "";
        return null;
    }
}
