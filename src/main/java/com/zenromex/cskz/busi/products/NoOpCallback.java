package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.ui.event.Event;

/**
 * Event type with no fields or methods of its own.
 */
public class NoOpCallback implements Event {

}
