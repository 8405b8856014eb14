/*
 * An event type whose implementers expose one string. AccountBlockedMessage implements it.
 */
package com.zenromex.cskz.busi.net.message;

import com.zenromex.cskz.ui.event.Event;

/**
 * The server refused the account; getValue is its message.
 */
public interface StatusEvent extends Event {
	String getValue();
}
