/*
 * Keeps the logged-in Account in memory and mirrors it to storage through Account.save,
 * Account.load and a background clear task. send reads the saved credentials from LoginInfoUtil.
 * It then either posts a LoginRequest on the EventBus or, when the session was logged in, clears
 * it and posts LoginExpiredMessage.
 */
package com.zenromex.cskz.busi.utils;

import com.zenromex.cskz.busi.data.Account;
import com.zenromex.cskz.busi.message.LoginExpiredMessage;
import com.zenromex.cskz.busi.request.LoginRequest;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.ui.event.EventBus;

/**
 * 登录数据管理器（登录数据的内存管理、登录事件的发送）
 */

public class AccountManager {

	/**
	 * 当前登录数据对象（内存中的数据）
	 */

	private Account data = null;

	/**
	 * 有保存的账号时发送登录请求，否则按需清除会话
	 */

	public static void send(String toState, boolean isLoggedIn) {
		String[] account = LoginInfoUtil.getCredentials();
		// getCredentials returns either null or a decrypted name/password pair, so the length
		// check guards the read of index 1.
		if (account != null && account.length > 1) {
			EventBus.getInstance().post(
					new LoginRequest(toState, account[0], account[1]));
		} else {
			// With no usable credentials and isLoggedIn false, nothing is cleared or posted.
			if (isLoggedIn) {
				SessionHelper.clearSession();
				EventBus.getInstance().post(new LoginExpiredMessage());
			}
		}
	}

	/**
	 * 单例对象
	 */

	AccountManager() {
	}

	public static AccountManager getInstance() {
		return AccountManagerHolder.instance;
	}

	/**
	 * 清空内存中的登录数据，并在后台交给 Account.clearStored 处理
	 */

	public void clearAsync() {
		Account entry = null;
		// The field is nulled before the task starts, so getData returns null at once while the
		// task still receives the previous entry.
		entry = data;
		data = null;
		new ClearStoredAccountTask(this, entry).execute();
	}

	/**
	 * 赋值后台登录数据
	 * 
	 * @param data
	 */

	public void setData(Account data) {
		this.data = data;
		Account.save(this.data);
	}

	/**
	 * 从本地读取登录数据到内存
	 */

	public void loadData() {
		data = Account.load();
	}

	/**
	 * 取出内存中的数据
	 * 
	 */

	public Account getData() {
		return data;
	}
}
