/*
 * Holds the signed-in user's onboarding state in one shared instance. updateFromJson fills in the
 * status, invest flag, verify code and risk level from server JSON. checkStatus maps the status to
 * the next step: a builder for registration, real-name binding, card verification or pay password
 * setup, or null for Ready. While the status is unknown it registers a UserStatusHandler holding
 * the callback and asks AccountManager to fetch from the server, instead of calling the callback
 * now.
 */
package com.zenromex.cskz.busi.utils;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.bindcard.SetPayPasswordActivity;
import com.zenromex.cskz.busi.main.CskzApp;
import com.zenromex.cskz.busi.regist.BankCardIntentBuilder;
import com.zenromex.cskz.busi.regist.RealNameIntentBuilder;
import com.zenromex.cskz.busi.regist.RegPayPwdIntentBuilder;
import com.zenromex.cskz.busi.regist.SimpleIntentBuilder;
import com.zenromex.cskz.ui.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStatusUtil {
	private boolean isInvest = false;
	/**
	 * Starts unknown so the first checkStatus fetches from the server.
	 */
	private Status status = Status.NeedToUpdateFromServer;
	private int verifyCode = 0;
	private int riskLevel = 0;
	private String riskLevelValue = null;
	
	public enum Status {
		NeedToUpdateFromServer(-1), 
		NeedToRegist(0), 
		NeedToBindCard(1), 
		NeedToVerifyBindedCard(2), 
		NeedToSetPayPwd(3), 
		Ready(4);
		
		int code = -1;
		Status(int code) {
			this.code = code;
		}
		
		/**
		 * Maps codes -1 to 4 to their constants. Any other code returns null, so a status of 7
		 * makes checkStatus call onNotLoggedIn.
		 */
		public static Status create(int code) {
			Status object = null;
			switch (code) {
			case 0:
				object = NeedToRegist;
				break;
			case 1:
				object = NeedToBindCard;
				break;
			case 2: 
				object = NeedToVerifyBindedCard;
				break;
			case 3:
				object = NeedToSetPayPwd;
				break;
			case 4:
				object = Ready;
				break;
			case -1:
				object = NeedToUpdateFromServer;
				break;
			default:
				break;
			}
			
			return object;
		}
	}
	
	UserStatusUtil() {
	}
	
	public static UserStatusUtil getInstance() {
		return UserStatusUtilHolder.instance;
	}
	
	public Status getStatus() {
		return status;
	}
	
	public void checkStatus(Activity activity, UserStatusCallback callback) {
		// A null status, which an unknown server code can produce through updateFromJson, is
		// reported as not logged in.
		if (getStatus() == null) {
			callback.onNotLoggedIn();
			return;
		}
		
		switch (getStatus()) {
		case NeedToUpdateFromServer:
			// The handler is registered before the request is sent so it is in place to receive
			// the answer.
			EventBus.getInstance().register(new UserStatusHandler(this, activity, callback));
			AccountManager.send("UserStatusUtil", true);
			break;
		case NeedToRegist:
			callback.startAction(new SimpleIntentBuilder(activity));
			break;
		case NeedToBindCard:
			callback.startAction(new RealNameIntentBuilder(activity, 0));
			break;
		case NeedToVerifyBindedCard:
			callback.startAction(new BankCardIntentBuilder(activity, 0));
			break;
		case NeedToSetPayPwd:
			callback.startAction(new RegPayPwdIntentBuilder(activity));
			break;
		case Ready:
			// Ready passes a null builder, the same as the default branch.
			callback.startAction(null);
			break;
		default:
			callback.startAction(null);
			break;
		}
	}
	
	public void setStatus(Status status) {
		this.status = status;
	}
	
	/**
	 * Only keys present in the object are applied; absent keys keep their values, and a null
	 * object changes nothing. A wrong type throws JSONException after earlier fields have already
	 * been set.
	 */
	public void updateFromJson(JSONObject object) throws JSONException {
		if (object != null) {
			if (object.has("isInvest")) {
				isInvest = object.getBoolean("isInvest");
			}
			if (object.has("status")) {
				this.status = Status.create(object.getInt("status"));
			}
			if (object.has("isVerfyCode")) {
				verifyCode = object.getInt("isVerfyCode");
			}
			if (object.has("riskLevel")) {
				riskLevel = object.getInt("riskLevel");
			}
			if (object.has("riskLevelValue")) {
				riskLevelValue = object.getString("riskLevelValue");
			}
		}
	}
	
	public boolean hasRiskLevel() {
		// Any positive riskLevel counts, while 0 (the default) and negatives mean none.
		return this.riskLevel > 0;
	}
	
	public String getRiskLevelValue() {
		return riskLevelValue;
	}
	
	public int getVerifyCode() {
		return verifyCode;
	}
	
	/**
	 * Returns title and content string ids for the four incomplete steps; Ready and
	 * NeedToUpdateFromServer give null.
	 */
	public int[] getStatusTextIds() {
		int[] ids = null;
		switch (getStatus()) {
		case NeedToRegist:
			ids = new int[] {R.string.cskz_tips_need_regist_title,
					R.string.cskz_tips_need_regist_content};
			break;
		case NeedToBindCard:
			ids = new int[] {R.string.cskz_tips_need_bindcard_title,
					R.string.cskz_tips_need_bindcard_content};
			break;
		case NeedToVerifyBindedCard:
			ids = new int[] {R.string.cskz_tips_need_verify_bindcard_title,
					R.string.cskz_tips_need_verify_bindcard_content};
			break;
		case NeedToSetPayPwd:
			ids = new int[] {R.string.cskz_tips_need_set_paypwd_title,
					R.string.cskz_tips_need_set_paypwd_content};
			break;
		default:
			break;
		}
		
		return ids;
	}
}
