// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.config;

import io.rong.imlib.model.ConversationIdentifier;

/** The default answer of DataProcessor.isGathered(ConversationIdentifier), callable from an override. */
public final class b {
    private b() {
    }

    /** Gathered as its conversation type is. */
    public static boolean a(DataProcessor<?> processor, ConversationIdentifier identifier) {
        return processor.isGathered(identifier.getType());
    }
}
