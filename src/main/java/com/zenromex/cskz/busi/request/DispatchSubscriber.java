/*
 * Bridges the event bus to RequestDispatcher: every BaseRequest delivered to this subscriber is
 * passed to dispatch.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.ui.event.EventSubscriber;

class DispatchSubscriber implements EventSubscriber {
    public void handleRequest(BaseRequest request) {
        RequestDispatcher.dispatch(request);
    }

    public final void onEventBackgroundThread(BaseRequest request) {
        handleRequest(request);
    }
}
