// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.event.actionevent;

/** Progress of a media download. Media bodies here are local files, so none is reported. */
public class DownloadEvent {
}
