/*
 * String checks and bank-card helpers. isEmpty also counts the text null as empty, and
 * isPhoneNumber accepts 11 digits that begin with 1. Card numbers can be grouped into blocks of
 * four, and a Luhn check digit is computed and used by the card validator.
 */
package com.zenromex.cskz.busi.utils;

import android.annotation.SuppressLint;

/**
 * 字符串工具类
 * 
 */

public class StringUtil {

	/**
	 * 判断是否为空
	 * 
	 */

	@SuppressLint("DefaultLocale")
	public static boolean isEmpty(String data) {

		// Case is ignored when matching the text null, so "NULL" and "Null" also count as empty.
		return data == null || data.equals("")
				|| data.toLowerCase().equals("null");
	}

	/**
	 * 是否为合法字符串（当前总是返回 true）
	 * 
	 */

	public static boolean isValid(String data) {
		return true;
	}

	/**
	 * 是否为手机号：1开头的11位数字
	 */
	public static boolean isPhoneNumber(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	// 使银行卡显示更直观
	public static String formatCardNumber(String cardNum) {
		if (cardNum == null || cardNum.length() == 0) {
			return null;
		}
		int len = cardNum.length();
		// Example: 19 digits give 4 full groups and 3 left over, so 6222021234567890123 becomes
		// 6222 0212 3456 7890 123.
		int part = len / 4;// 前几组
		int remider = len % 4;// 剩余几位
		StringBuffer result = new StringBuffer();

		for (int i = 0; i < part; i++) {
			result.append(cardNum.substring(i * 4, (i + 1) * 4)).append(" ");
		}
		// 最后一组
		result.append(cardNum.substring(len - remider));
		return result.toString();
	}

	/**
	 * 判断一个数字型的银行卡串是否通过了校验码。
	 * 
	 * @param cardNum
	 * @return
	 */
	public static boolean isValidCardNumber(String cardNum) {

		if ((cardNum == null) || (cardNum.length() == 0)
				|| !cardNum.matches("\\d+")) {
			return false;
		}

		// The last digit is the check digit, compared against the one computed from all the digits
		// before it. A one-digit input leaves an empty prefix, so the computed value is N and
		// validation fails.
		char last = computeCheckDigit(cardNum.substring(0, cardNum.length() - 1));
		if (last == 'N' || cardNum.charAt(cardNum.length() - 1) != last) {
			return false;
		}

		return true;
	}

	/**
	 * 得到银行卡串的校验码。该串不应该包括校验码位。
	 * 
	 * @param cardNum
	 * @return
	 */
	public static char computeCheckDigit(String cardNum) {
		if ((cardNum == null) || (cardNum.trim().length() == 0)
				|| !(cardNum.matches("\\d+"))) {
			return 'N';
		}

		cardNum = cardNum.trim();

		char[] cards = cardNum.toCharArray();
		int sum = 0;
		int temp = 0;

		// Counting from the rightmost payload digit, positions where t is even are doubled, and a
		// two-digit product is replaced by its digit sum, e.g. 7 becomes 14 and then 5. Example:
		// payload 7992739871 sums to 67, giving check digit 10 - 7 = 3.
		for (int i = cards.length - 1, t = 0; i >= 0; i--, t++) {
			// 从缺校验位开始, 自右向左
			temp = (char) cards[i] - '0';
			// 偶数位乘以2
			if (t % 2 == 0) {
				temp *= 2;
				// *2后的个位+*2后代的十位数
				temp = temp / 10 + temp % 10;
			}
			sum += temp;
		}

		// 所有数位累加的和的个位+个位不为0的话，用10减去个位
		return sum % 10 == 0 ? '0'
				: (char) (10 - sum % 10 + '0');
	}
}
