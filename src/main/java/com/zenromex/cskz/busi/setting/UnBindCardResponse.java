/*
 * Wraps the unbind reply. If a JSON exception is raised during validation, it sets code L103 with
 * the server data-error message instead of throwing.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.ResourceUtil;

import org.json.JSONException;

public class UnBindCardResponse extends BaseResponse {
	public UnBindCardResponse(String responseText) {
		super(responseText);
		try {
			if (dataJson != null) {
				validate();
			}
		} catch (JSONException e) {
			code = "L103";
			message = ResourceUtil.getString2(R.string.server_error_data);
			e.printStackTrace();
		}
	}
	private void validate() throws JSONException {
		if (dataJson == null) {
			return;
		}
	}
}
