package com.zenromex.cskz.busi.net.message;

import com.zenromex.cskz.ui.event.Event;

/**
 * The automatic login again failed.
 */
public interface KickEvent extends Event {
}
