/*
 * Wraps the new-phone check reply; only the base status applies.
 */
package com.zenromex.cskz.busi.request;

/**
 * 检查更改的新手机号响应
 *
 */
public class CheckNewMobileResponse extends BaseResponse {

	public CheckNewMobileResponse(String jsonData) {
		super(jsonData);
	}
}
