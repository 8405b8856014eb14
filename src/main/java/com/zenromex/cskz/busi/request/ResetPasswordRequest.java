/*
 * Builds one of three password reset or recovery requests, chosen by the flag. It carries the
 * phone verification code plus whatever the setters add.
 */
package com.zenromex.cskz.busi.request;

import org.apache.http.message.BasicNameValuePair;

import com.zenromex.cskz.busi.config.ServerConfig;

public class ResetPasswordRequest extends BaseRequest {

	private String newPassword = null;
	private String confirmPassword = null;
	private String phone;
	private String idCardNo = null;
	private int resetType = 0;

	public ResetPasswordRequest(int flag, String code) {
		super();
		this.resetType = flag;
		paramList.add(new BasicNameValuePair("phoneVerify", code));
	}

	public NewPasswordResponse createResponse(String data) {
		return new NewPasswordResponse(data, newPassword);
	}

	@Override
	public String getUrl() {
		// Flags 1, 2 and 3 each select a different endpoint. Any other flag returns null, which
		// makes HttpUtil fail to build a URI, and the dispatcher then reports an empty reply.
		if (resetType == 1) {
          return ServerConfig.getInstance().getBaseUrl() + "/updatePassword/reSetLoginPassword";
		} else if (resetType == 2) {
          return ServerConfig.getInstance().getBaseUrl() + "/updatePayPassword/resetPayPwdPhone";
		} else if (resetType == 3) {
          return ServerConfig.getInstance().getBaseUrl() + "/findPassword/findLoginPwdByPhone";
		} else {
			return null;
		}
	}

	@Override
	public BaseResponse parseResponse(String data) {
		return createResponse(data);
	}

	/**
	 * The value is also kept so createResponse can hand it to NewPasswordResponse. Each setter
	 * call appends another pair, and only the last value for a name is sent.
	 */
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
		paramList.add(new BasicNameValuePair("newPwd", this.newPassword));
	}

	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
		paramList.add(new BasicNameValuePair("newPwd", this.confirmPassword));
	}
	public void setPhone(String phone){
		this.phone = phone;
		paramList.add(new BasicNameValuePair("phone", this.phone));
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
		paramList.add(new BasicNameValuePair("idCardNo", this.idCardNo));
	}
}
