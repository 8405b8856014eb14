/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding; encrypt returns uppercase hex and
 * decrypt takes that hex back to text. Both build a 16-byte key from the given string, using
 * defaultKey when it is null or empty. Both also use the same IV bytes, so text from encrypt
 * decrypts with decrypt under the same key.
 */
package com.zenromex.cskz.busi.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
	private static final byte[] zeroBytes = new byte[16];
	/**
	 * Public and not final, so changing it changes the key for every call made with a null or
	 * empty key.
	 */
	public static String defaultKey = "REPLACE_WITH_AES_KEY";
	
	public static String encrypt(String key, String content) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = buildKey(key);
		Cipher cipher;
		cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec("0102030405060708".getBytes()));
		// Both getBytes here and new String in decrypt use the platform default charset, so a
		// round trip on one platform gives back the same text.
		byte[] encrypted = cipher.doFinal(content.getBytes());
		return toHexString(encrypted);
	}
	
	public static String decrypt(String key, String content) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// Expects two hex characters per byte, so "0AFF" gives 0x0A and 0xFF. An odd trailing
		// character is ignored, and non-hex text throws NumberFormatException.
		byte[] encrypted = new byte[content.length() / 2];
		for (int i = 0; i < encrypted.length; ++i) {
			encrypted[i] = (byte) Integer.parseInt(content.substring(i * 2, i * 2 + 2), 16);
		}
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, buildKey(key), new IvParameterSpec("0102030405060708".getBytes()));
		return new String(cipher.doFinal(encrypted));
	}
	
	public static String toHexString(byte[] b) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < b.length; ++i) {
			// Masking with 0xFF makes a negative byte print as two digits: -1 gives "ff", not
			// "ffffffff". A single digit gets a leading zero, so each byte is exactly two
			// characters.
			String plainText = Integer.toHexString(0xFF & b[i]);
			if (plainText.length() == 1) {
				plainText = '0' + plainText;
			}
			buffer.append(plainText.toUpperCase());
		}

		return buffer.toString();
	}
	
	private static SecretKeySpec buildKey(String key) {
		key = (key==null||"".equals(key)) ? defaultKey : key;
		byte[] keyBytes = key.getBytes();
		byte[] raw = new byte[16];

		int i = 0;
		// Copies at most 16 key bytes. Longer keys are cut to 16, and shorter ones keep the zeros
		// the new array already holds, so "abc" gives 3 key bytes followed by 13 zeros.
		for (; i < keyBytes.length && i < raw.length; ++i) {
			raw[i] = keyBytes[i];
		}
		return new SecretKeySpec(raw, "AES");
	}
}
