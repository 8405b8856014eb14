/*
 * Carries a recharge card's details from the server and between screens. parseFromJson fills it
 * from a JSON object, pushToIntent writes every field into an Intent, and pullFromIntent builds a
 * fresh instance from the same keys, so the two intent methods must keep matching key strings. The
 * amount limits are held both as doubles for checks and as strings for display.
 */
package com.zenromex.cskz.busi.data;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChargeInfo 充值卡信息
 */
public class ChargeInfo {

	public static ChargeInfo pullFromIntent(Intent intent) {
		ChargeInfo info = new ChargeInfo();
		// Missing string extras come back as null, so phone can end up null here even though its
		// field defaults to "".
		info.bankCode = intent.getStringExtra("INTENT_KEY_bankCode");
		info.bankName = intent.getStringExtra("INTENT_KEY_bankName");
		info.cardNo = intent.getStringExtra("INTENT_KEY_cardNo");
		// The key "INTENT_KEY_cach" must stay identical to the one in pushToIntent, or cash is
		// lost on the round trip.
		info.cash = intent.getStringExtra("INTENT_KEY_cach");
		// Absent numeric extras default to 0.0 for the limits and 0 for protocol, which
		// isProtocolSigned reads as unsigned.
		info.maxInterval = intent.getDoubleExtra("INTENT_KEY_maxInterval", 0.0);
		info.maxIntervalShow = intent.getStringExtra("INTENT_KEY_maxIntervalShow");
		info.minInterval = intent.getDoubleExtra("INTENT_KEY_minInterval", 0.0);
		info.minIntervalShow = intent.getStringExtra("INTENT_KEY_minIntervalShow");
		info.protocol = intent.getIntExtra("INTENT_KEY_protocol", 0);

		info.phone = intent.getStringExtra("INTENT_KEY_phone");
		return info;

	}

	/**
	 * 描述：金额
	 */
	private String cash = null;

	/**
	 * 描述：银行名
	 */
	private String bankName = null;

	/**
	 * 描述：银行代码
	 */
	private String bankCode = null;

	/**
	 * 描述：银行卡号
	 */
	private String cardNo = null;

	/**
	 * 描述：是否已经签署了协议
	 */
	private int protocol = 0;

	/**
	 * 描述：充值最小显示金额
	 */
	private String minIntervalShow = null;
	/**
	 * 描述：充值最大显示金额
	 */
	private String maxIntervalShow = null;

	/**
	 * 描述：充值金额最小值
	 */
	private double minInterval = 0d;
	/**
	 * 描述：充值金额最大值
	 */
	private double maxInterval = 0d;

	private String phone = "";

	/**
	 * 获取：金额
	 * 
	 * @return 金额
	 */
	public String getCash() {
		return cash;
	}

	public void pushToIntent(Intent intent) {
		intent.putExtra("INTENT_KEY_bankCode", bankCode);
		intent.putExtra("INTENT_KEY_bankName", bankName);
		intent.putExtra("INTENT_KEY_cach", cash);
		intent.putExtra("INTENT_KEY_cardNo", cardNo);
		intent.putExtra("INTENT_KEY_maxInterval", maxInterval);
		intent.putExtra("INTENT_KEY_maxIntervalShow", maxIntervalShow);
		intent.putExtra("INTENT_KEY_minInterval", minInterval);
		intent.putExtra("INTENT_KEY_minIntervalShow", minIntervalShow);
		intent.putExtra("INTENT_KEY_protocol", protocol);
		intent.putExtra("INTENT_KEY_phone", phone);
	}

	/**
	 * Json 数据转换为一条
	 * 
	 * @param object
	 * @throws JSONException
	 */
	public void parseFromJson(JSONObject object) throws JSONException {
		// A null object leaves every field unchanged, and each field is overwritten only when its
		// key is present, so earlier values survive missing keys.
		if (object != null) {
			if (object.has("cash")) {
				this.cash = object.getString("cash");
			}
			if (object.has("bankName")) {
				this.bankName = object.getString("bankName");
			}

			if (object.has("bankCode")) {
				this.bankCode = object.getString("bankCode");
			}

			if (object.has("cardNo")) {
				this.cardNo = object.getString("cardNo");
			}

			if (object.has("protocol")) {
				// getInt and getDouble throw JSONException when the value cannot be read as a
				// number, which stops parsing with the earlier fields already set.
				this.protocol = object.getInt("protocol");
			}

			if (object.has("minIntervalShow")) {
				this.minIntervalShow = object.getString("minIntervalShow");
			}

			if (object.has("maxIntervalShow")) {
				this.maxIntervalShow = object.getString("maxIntervalShow");
			}
			if (object.has("minInterval")) {
				this.minInterval = object.getDouble("minInterval");
			}

			if (object.has("maxInterval")) {
				this.maxInterval = object.getDouble("maxInterval");
			}

			if (object.has("phone")) {
				this.phone = object.getString("phone");
			}

		}

	}

	/**
	 * 获取：银行名
	 * 
	 * @return 银行名
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * 获取：银行编码
	 * 
	 * @return 银行编码
	 */
	public String getBankCode() {
		return bankCode;
	}

	/**
	 * 获取：银行卡号
	 * 
	 * @return 银行卡号
	 */
	public String getCardNo() {
		return cardNo;
	}

	/**
	 * 描述：是否已经签署了协议
	 */
	public boolean isProtocolSigned() {
		// Only 1 counts as signed; 0, which is the default, or any other value returns false.
		return protocol == 1;
	}

	public String getMinIntervalShow() {
		return minIntervalShow;
	}

	public String getMaxIntervalShow() {
		return maxIntervalShow;
	}

	public double getMinInterval() {
		return minInterval;
	}

	public double getMaxInterval() {
		return maxInterval;
	}

}
