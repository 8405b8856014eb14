/*
 * Hashes text with MD5 over its UTF-8 bytes and returns 32 lowercase hex characters, two for each
 * of the 16 digest bytes, or null when hashing fails.
 */
package com.zenromex.cskz.busi.crypto;

import java.security.MessageDigest;

/**
 * 签名：小写十六进制 MD5
 */
public class SignUtil {

	// 请求签名：MD5(json + key)
	public static String sign(String text, String key) {
		return sign(text + key);
	}

	// MD5 摘要，也用作图片缓存文件名
	public static String sign(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// Byte 0x0A gives 0x10A, then "10a", then "0a", so the leading zero is kept. Byte
				// 0xFF gives 0x1FF, then "ff".
				sb.append(Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
