package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.ui.event.Event;

/**
 * Posted when the user logs in or out, so the product list refreshes its account label.
 */
public class AccountChangedEvent implements Event {

}
