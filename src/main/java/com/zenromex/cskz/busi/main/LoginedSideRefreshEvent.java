package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.ui.event.Event;

/**
 * 已经登录 刷新 List 事件
 * */
public class LoginedSideRefreshEvent implements Event{

}
