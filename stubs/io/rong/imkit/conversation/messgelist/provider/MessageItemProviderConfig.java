// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversation.messgelist.provider;

/** How a provider's message rows look: portrait, bubble, centring, read state, resend and progress marks. */
public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean showContentBubble = true;
    public boolean centerInHorizontal = false;
    public boolean showReadState = false;
    public boolean showWarning = true;
    public boolean showProgress = true;
    /** In the conversation list, put the sender's name before the summary. */
    public boolean showSummaryWithName = true;
}
