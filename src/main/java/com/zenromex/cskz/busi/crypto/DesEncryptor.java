/*
 * Encrypts a string with DES in CBC mode with PKCS5 padding, using the UTF-8 bytes of the secret
 * as the key. It returns the cipher bytes as text from Base64Encoder, including its group spaces.
 */
package com.zenromex.cskz.busi.crypto;

import com.zenromex.cskz.busi.utils.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密密码
 * 
 */
public class DesEncryptor {
	/**
	 * Every call uses this same IV, so the same plain text and secret always give the same output.
	 */
	private static byte[] iv = { (byte) 0x01, (byte) 0x02, (byte) 0x03,
			(byte) 0x04, (byte) 0x05, (byte) 0x06, (byte) 0x07, (byte) 0x08 };

	public static String encrypt(String plainText, String secret) {
		String encryptedText = null;
		try {
			IvParameterSpec ivParams = new IvParameterSpec(iv);
			// The key bytes come straight from the secret. If the cipher rejects their length,
			// init throws and the method returns null.
			SecretKeySpec key = new SecretKeySpec(secret.getBytes("UTF-8"), "DES");
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key, ivParams);
			byte[] desCryptov = cipher.doFinal(plainText.getBytes("UTF-8"));
			// 用Base64将二进制编码
			encryptedText = Base64Encoder.encode(desCryptov);
		} catch (Exception e) {
			// Any failure, including a null argument, is logged and turned into a null return, so
			// callers must check for null.
			Logger.info("加密des异常",  e.getMessage());
			e.printStackTrace();
			encryptedText = null;
		}
		return encryptedText;
	}
}
