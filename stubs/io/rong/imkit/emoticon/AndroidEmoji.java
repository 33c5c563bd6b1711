// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.emoticon;

import android.text.SpannableStringBuilder;

/** Emoji in message text; the system font draws them, so the text is kept as it is. */
public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return new SpannableStringBuilder(input == null ? "" : input);
    }
}
