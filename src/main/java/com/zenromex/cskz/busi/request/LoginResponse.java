/*
 * When the reply has data, builds an Account from it and stores it in the AccountManager
 * singleton, then updates UserStatusUtil from the same data. A JSON error sets code L103 and a
 * resource message.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.data.Account;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.UserStatusUtil;

import org.json.JSONException;

/**
 * 登录响应
 *
 */
public class LoginResponse extends BaseResponse {

	public LoginResponse(String jsonData, String req_url) {
		super(jsonData, req_url);
		
		if (dataJson != null) {
			try {
				Account account = Account.fromJson(dataJson);
				if (account != null) {
					// 保存Account对象到单例对象
					AccountManager.getInstance().setData(account);
				}
				
				// 更新用户状态
				UserStatusUtil.getInstance().updateFromJson(dataJson);				
			} catch (JSONException e) {
				code = "L103";
				message = ResourceUtil.getString2(2131427410);
				e.printStackTrace();
			}
		}
	}
}
