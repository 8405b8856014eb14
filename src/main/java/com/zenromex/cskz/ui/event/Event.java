package com.zenromex.cskz.ui.event;

/**
 * Marker for objects posted on the EventBus.
 */
public interface Event {
}
