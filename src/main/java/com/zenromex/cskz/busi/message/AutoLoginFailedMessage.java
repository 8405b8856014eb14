/*
 * Carries no data. AutoLoginFailedSubscriber only shows a toast when one is posted.
 */
package com.zenromex.cskz.busi.message;

import com.zenromex.cskz.busi.net.message.KickEvent;

public class AutoLoginFailedMessage implements KickEvent{

}
