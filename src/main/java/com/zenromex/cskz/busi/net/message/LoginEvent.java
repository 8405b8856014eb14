package com.zenromex.cskz.busi.net.message;

import com.zenromex.cskz.ui.event.Event;

/**
 * The session is gone and the user must log in again.
 */
public interface LoginEvent extends Event {
}
