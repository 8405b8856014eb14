/*
 * A bus event naming where an update of the logged-in side panel comes from.
 * LoginedSideHeadView.refreshAccount sends a fresh login only for UpdateFromServer.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.ui.event.Event;

/**
 * 通知已登录侧边栏刷新账户数据（充值、提现、投资成功之后）
 */
public class NotifyLoginedSideViewUpdateMsg implements Event {

	public enum UpdateFrom {
		UpdateFromServer
	}

	private UpdateFrom updateFrom = null;

	public NotifyLoginedSideViewUpdateMsg(UpdateFrom updateFrom) {
		this.updateFrom = updateFrom;
	}

	public UpdateFrom getUpdateFrom() {
		return updateFrom;
	}
}
