package com.zenromex.cskz.ui.event;

/**
 * Marker for objects registered on the EventBus; their onEvent* methods receive the events.
 */
public interface EventSubscriber {
}
