// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.event.actionevent;

/** Progress of a media upload. Media bodies here are local files with nothing to upload, so none is reported. */
public class SendMediaEvent {
}
