// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the table of message types by object name and turns encoded bytes back into message bodies. */
public class RongCoreClient {
    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();

    static {
        registerMessageType(Arrays.asList(TextMessage.class, ImageMessage.class, VoiceMessage.class,
                HQVoiceMessage.class, FileMessage.class, GIFMessage.class, SightMessage.class,
                LocationMessage.class, InformationNotificationMessage.class, RecallNotificationMessage.class));
    }

    /** Each class must carry {@link MessageTag} and a public constructor taking the encoded bytes. */
    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> cls : types) {
            MessageTag tag = cls.getAnnotation(MessageTag.class);
            if (tag == null) {
                throw new IllegalArgumentException(cls.getName() + " has no @MessageTag");
            }
            TYPES.put(tag.value(), cls);
        }
    }

    /** The flag of a registered or annotated type; unknown types count as stored and counted. */
    public static int flagOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    /**
     * Decodes bytes by the registered class for the object name; a class name is the fallback for
     * a type that was sent without being registered. Returns null when neither can decode them.
     */
    public static MessageContent decode(String objectName, String className, byte[] data) {
        Class<? extends MessageContent> cls = objectName == null ? null : TYPES.get(objectName);
        try {
            if (cls == null && className != null) {
                cls = Class.forName(className).asSubclass(MessageContent.class);
            }
            return cls == null ? null : cls.getConstructor(byte[].class).newInstance((Object) data);
        } catch (Exception e) {
            return null;
        }
    }
}
