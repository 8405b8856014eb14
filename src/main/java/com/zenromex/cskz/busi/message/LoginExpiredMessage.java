/*
 * Carries no data. LoginExpiredSubscriber answers it with MainActivity's notice dialog.
 */
package com.zenromex.cskz.busi.message;

import com.zenromex.cskz.busi.net.message.LoginEvent;

public class LoginExpiredMessage implements LoginEvent{

}
