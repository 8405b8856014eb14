/*
 * Turns numbers into display text. Money and quantity strings use format patterns from Android
 * string resources, with String.valueOf as the fallback. The other methods build text directly
 * with DecimalFormat, SimpleDateFormat and Html. The parse helpers swallow bad input and return a
 * fixed default instead of throwing.
 */
package com.zenromex.cskz.busi.utils;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.Spanned;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 单位格式化工具类
 */

public class AmountFormatter {

	/**
	 * 格式化显示
	 * 
	 * @return
	 */

	public static String formatMoneyShort(double amount, boolean isModify) {
		String data = null;
		try {
			int id = 2131427351;

			if (isModify)
				id = 2131427349;

			// ResourceUtil.getString2 returns null while no context is set, and String.format then
			// throws on the null pattern. The finally block catches that case and falls back to
			// String.valueOf(amount).
			data = String.format(ResourceUtil.getString2(id), amount);

			if (data != null)
				return data;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (data == null) {
				data = String.valueOf(amount);
			}
		}
		return data;
	}

	/**
	 * 天数单位显示
	 * 
	 * @param unit
	 *            1,原值; 3,乘以30; 其他返回0
	 * @return
	 */

	public static int applyUnitMultiplier(int amount, int unit) {
		int data = 0;
		// Example: amount 2 with unit 3 gives 60, and any unit other than 1 or 3 falls through to
		// 0.
		switch (unit) {
		case 1:
			data = amount;
			break;
		case 3:
			data = amount * 30;
			break;
		}
		return data;
	}

	/**
	 * 格式化金额
	 * 
	 * @return
	 */

	public static String formatMoney(double amount, boolean isModify) {
		String data = null;
		try {
			int id = 2131427352;

			if (isModify)
				id = 2131427350;

			// Same fallback path as formatMoneyShort, only with a different pair of resource ids.
			data = String.format(ResourceUtil.getString2(id), amount);

			if (data != null)
				return data;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (data == null) {
				data = String.valueOf(amount);
			}
		}

		return data;
	}

	/**
	 * 格式化天数
	 * 
	 * @param unit
	 *            1,3
	 * @param isModify
	 * @return
	 */

	public static String formatQuantity(int amount, int unit, boolean isModify) {
		String data = null;

		try {
			// Units other than 1 and 3 leave data null, so the result is just the plain number,
			// e.g. 5 becomes "5".
			switch (unit) {
			case 1:
				if (isModify) {
					data = String.format(ResourceUtil.getString2(2131427357), amount);
				} else {
					data = String.format(ResourceUtil.getString2(2131427355), amount);
				}
				break;
			case 3:
				if (isModify) {
					data = String.format(ResourceUtil.getString2(2131427358), amount);
				} else {
					data = String.format(ResourceUtil.getString2(2131427356), amount);
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (data == null) {
				data = String.valueOf(amount);
			}
		}

		return data;
	}

	/**
	 * 输入格式化数值
	 * 
	 * @param text
	 * @param formatSU
	 * @return
	 */

	public static String formatAmountText(String text, boolean formatSU) {
		String data = null;
		if (text == null || text.equals("")) {
			return null;
		}

		// 去掉单位“元”
		if (text.indexOf("元") > 0) {
			// indexOf greater than 0 means a 元 at position 0 is left in place.
			text = text.substring(0, text.indexOf("元"));
		}

		// 去掉末尾两个及以上的零 123.0000=123
		if (text.indexOf(".") > 0) {
			// Only runs of two or more trailing zeros are cut, then a bare trailing dot. So
			// 123.0000 gives 123 and 12.500 gives 12.5, but 12.50 stays 12.50 and 120.0 stays
			// 120.0.
			data = text.replaceAll("[0]{2,}$", "");
			data = data.replaceAll("[.]$", "");
		} else {
			data = text;
		}

		// 加上单位
		if (formatSU) {
			data += "元";
		}

		return data;
	}

	/**
	 * 当前时间文本（MM-dd HH:mm）
	 * 
	 * @return
	 */

	@SuppressLint("SimpleDateFormat")
	public static String currentTimeText() {
		String date = null;

		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		date = sdf.format(new Date(System.currentTimeMillis()));

		return date;
	}

	/**
	 * 两个日期（yyyy-MM-dd）之间的天数，无法解析时为0
	 */
	@SuppressLint("SimpleDateFormat")
	public static int daysBetween(String start, String end) {
		int days = 0;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// The millisecond difference is divided by one day and rounded, so a day made longer
			// or shorter by a clock change still counts as one. An end before the start gives a
			// negative count, and any parse failure leaves 0.
			days = (int) Math.round((sdf.parse(end).getTime() - sdf.parse(start).getTime()) / 86400000d);
		} catch (Exception e) {
		}
		return days;
	}

	public static double parseDouble(String value) {
		// Null, empty and unparsable text all return 0, so a real zero and bad input look the same
		// to the caller.
		double data = 0;

		if (value == null || value.equals("")) {
			return data;
		}

		try {
			data = Double.parseDouble(value);
		} catch (NumberFormatException e) {
		}

		return data;
	}

	public static int parseInt(String value) {
		// Unlike parseDouble and parseLong, the fallback here is -1.
		int data = -1;

		if (value == null || value.equals("")) {
			return data;
		}

		try {
			data = Integer.parseInt(value);
		} catch (NumberFormatException e) {
		}

		return data;
	}

	public static long parseLong(String value) {
		long data = 0;

		if (value == null || value.equals("")) {
			return data;
		}

		try {
			data = Long.parseLong(value);
		} catch (NumberFormatException e) {
		}

		return data;
	}

	/**
	 * 格式化显示倒计时格式
	 * 
	 * @return
	 */

	@SuppressLint("DefaultLocale")
	public static Spanned formatDuration(long remaining) {
		String data = null;
		// remaining is in milliseconds. Example: 90061000 gives day 1, hour 1, minute 1 and second
		// 1, shown as 1天 01:01:01 with the separators coloured through font tags.
		int day = (int) (remaining / 86400000);
		int hour = (int) ((remaining / 3600000) % 24);
		int minute = (int) ((remaining / 60000) % 60);
		int second = (int) ((remaining / 1000) % 60);

		// Under one full day the day part is dropped, e.g. 3661000 shows 01:01:01.
		if (day > 0) {
			data = String
					.format("%01d<font color=\"#2E3031\">天 </font>%02d<font color=\"#2E3031\">:</font>%02d<font color=\"#2E3031\">:</font>%02d",
							day, hour, minute, second);
		} else {
			data = String
					.format("%02d<font color=\"#2E3031\">:</font>%02d<font color=\"#2E3031\">:</font>%02d",
							hour, minute, second);
		}

		return Html.fromHtml(data);
	}

	/**
	 * 格式化显示，返回 ###,##0.00
	 * 
	 * @return
	 */

	public static String formatDecimal(double amount, boolean formatSU) {
		String data = null;

		// 保留小数点两位,向下取整
		BigDecimal b = BigDecimal.valueOf(amount);
		DecimalFormat df = new DecimalFormat("###,##0.00");
		// BigDecimal.valueOf goes through the double's shortest decimal text, so 0.29 is not
		// truncated to 0.28 by binary error. DOWN truncates toward zero, so 1234.567 shows
		// 1,234.56.
		df.setRoundingMode(RoundingMode.DOWN);
		data = df.format(b);

		// 加上单位
		if (formatSU) {
			data += "元";
		}

		return data;
	}
}
