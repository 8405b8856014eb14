/*
 * Navigator that carries the action code, phone, verification code and ID card number to the
 * launched activity as four extras under KEY_ names.
 */
package com.zenromex.cskz.busi.setting;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class VerifyIntent extends ActivityNavigator {
	private int action = 0;
	private String phone = null;
	private String idCard = null;
	private String vc = null;
	public VerifyIntent(Activity who ,int placeToGo, String vc ,String phone ,String  idCard) {
		super(who);
		action = placeToGo;
		this.vc = vc;
		this.phone = phone ;
		this.idCard = idCard;
	}

	@Override
	protected void prepareIntent(Intent intent) {
		// The receiving activity must read these same key names. Null strings are still put as
		// extras.
		intent.putExtra("KEY_ACTION", action);
		intent.putExtra("KEY_PHONE", phone);
		intent.putExtra("KEY_VC", vc);
		intent.putExtra("KEY_IDCARD", idCard);
	}

}
