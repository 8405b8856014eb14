package com.zenromex.cskz.common.callback;

import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * A bus subscriber that receives a request's result.
 */
public interface ResultCallback extends EventSubscriber {
}
