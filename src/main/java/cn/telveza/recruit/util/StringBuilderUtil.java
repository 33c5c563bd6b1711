/*
 * Joins non-empty text pieces, each followed by a separator, and cutTail then removes the last
 * dangling separator. For example, appending "A", "" and "B" with " | ", then calling cutTail(" |
 * "), yields "A | B".
 */
package cn.telveza.recruit.util;

import android.text.TextUtils;

/**
 * 用来拼接、追加字符串
 */
public class StringBuilderUtil {

    public static final String TAIL_VERTICAL_BAR = " | ";
    public static final String TAIL_MIDDLE_DOT = " · ";

    private final StringBuilder content;

    public StringBuilderUtil() {
        content = new StringBuilder();
    }

    /**
     * 追加文本到字符串尾部。当content为空的时候不追加
     *
     * @param content 大于空的时候会追加
     * @param tail    追加到末尾的字符串，可以为空
     */
    public StringBuilderUtil appendWithTail(String content, String tail) {
        // An empty piece skips its tail too, so empty fields never produce doubled separators.
        if (!TextUtils.isEmpty(content)) {
            this.content.append(content);
            if (!TextUtils.isEmpty(tail)) {
                this.content.append(tail);
            }
        }
        return this;
    }

    public void clearContent() {
        // Empties the text while keeping the builder's allocated capacity for reuse.
        content.delete(0, content.length());
    }

    /**
     * 裁剪字符串，删除字符串结尾的指定字符
     *
     * @param tail 要删除的字符串结尾
     */
    public void cutTail(String tail) {
        String content = this.content.toString();
        // tail must be non-null because endsWith rejects null. Only one trailing occurrence is
        // removed, and an empty tail deletes nothing.
        if (!TextUtils.isEmpty(content) && content.endsWith(tail)) {
            this.content.delete(this.content.length() - tail.length(), this.content.length());
        }
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
