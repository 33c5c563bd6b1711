// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.event.actionevent;

/** Messages deleted one by one. The kit here deletes only whole histories (see ClearEvent), so none is reported. */
public class DeleteEvent {
}
