package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.ui.event.Event;

/**
 *已经登录 刷新Head View 
 * */
public class LoginedSideHeadEvent implements Event{
}
