/*
 * Handles the login reply in the same way as LoginResponse, storing the account and the user
 * status. It also holds the request that was passed in to follow the login, and isP00012Error lets
 * the caller pick out that one code.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.data.Account;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.utils.UserStatusUtil;

import org.json.JSONException;

/**
 * 登录响应并保存后续请求
 *
 */
public class LoginWithNextResponse extends BaseResponse {
	private BaseRequest nextRequest = null;

	public LoginWithNextResponse(String jsonData, BaseRequest nextRequest) {
		// Uses the one-argument base constructor, so no request url is passed, unlike
		// LoginResponse.
		super(jsonData);
		
		this.nextRequest = nextRequest;
		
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
	
	/**
	 * 返回后续请求
	 */
	public BaseRequest getNextRequest() {
		return nextRequest;
	}
	
	public boolean isP00012Error() {
		// An empty or null code returns false before equals is called, so a missing code never
		// counts as P00012.
		if (StringUtil.isEmpty(code))
			return false;
		
		return code.equals("P00012");
	}
}
