// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib.model;

/** The @-mention part of a message: the text shown for it. */
public class MentionedInfo {
    private final String mentionedContent;

    public MentionedInfo(String mentionedContent) {
        this.mentionedContent = mentionedContent;
    }

    public String getMentionedContent() {
        return mentionedContent;
    }
}
