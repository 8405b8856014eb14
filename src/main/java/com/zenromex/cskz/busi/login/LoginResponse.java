/*
 * Parsed login reply whose constructor has side effects: it stores the account and credentials and
 * refreshes UserStatusUtil. The captcha checks read that shared state afterwards, so their answers
 * depend on the most recent update.
 */
package com.zenromex.cskz.busi.login;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.Account;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.utils.UserStatusUtil;

import org.json.JSONException;

public class LoginResponse extends BaseResponse {
	public LoginResponse(String responseText, String userName, String password) {
		super(responseText);
		// Without data JSON nothing is stored and UserStatusUtil keeps its previous values.
		if (dataJson != null) {
			try {
				Account account = Account.fromJson(dataJson);
				if (account != null) {
					AccountManager.getInstance().setData(account);
					LoginInfoUtil.saveCredentials(userName, password);
				}
				UserStatusUtil.getInstance().updateFromJson(dataJson);
			} catch (JSONException e) {
				code = "L103";
				message = ResourceUtil.getString2(R.string.light_up_server_error);
				e.printStackTrace();
			}
		}

	}

	public boolean isRequireVerifyCode() {
		if (StringUtil.isEmpty(code)) {
			return false;
		}
		return code.equals("P00012");
	}

	public boolean isCaptchaFlagSet() {
		return UserStatusUtil.getInstance().getVerifyCode() == 1;
	}

	/**
	 * An empty code returns false before the flag is consulted; any other code counts when it is
	 * W00003 or when the UserStatusUtil verify flag equals 1.
	 */
	public boolean needsCaptcha() {
		if (StringUtil.isEmpty(code)) {
			return false;
		}
		return code.equals("W00003") || isCaptchaFlagSet();
	}
}
