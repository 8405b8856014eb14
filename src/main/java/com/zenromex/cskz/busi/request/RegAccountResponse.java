/*
 * Saves the nickname and password through LoginInfoUtil only when the reply is a success and
 * carries a non-empty token. Any error while reading, including a missing token key, is logged and
 * not thrown.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.busi.utils.StringUtil;

import android.util.Log;

/**
 * 注册账号响应
 *
 */
public class RegAccountResponse extends BaseResponse {
	private String token = null;

	public RegAccountResponse(String jsonData, String nickname, String password) {
		super(jsonData);

		try {
			if (dataJson != null) {
				token = dataJson.getString("token");
				if (isSuccess() && !StringUtil.isEmpty(token)) {
					// 保存帐号和密码
					LoginInfoUtil.saveCredentials(nickname, password);
				}
			}
		} catch (Throwable e) {
			Log.e("RegistAccountResponse", e.getMessage());
		}
	}
}
