/*
 * Decodes Base64 text without line wrapping and decrypts it with DES in CBC mode with PKCS5
 * padding, returning the plaintext as a String. The key and IV are fixed, built from string
 * constants. Every crypto failure reaches the caller as one of the declared checked exceptions.
 */
package com.zenromex.cskz.busi.utils;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES解密类
 */
public class DesDecryptor {

	/**
	 * 解密
	 * 
	 * @param str
	 * @return
	 * @throws InvalidAlgorithmParameterException
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 */

	public static String decrypt(String str)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] encrypted = Base64.decode(str, Base64.NO_WRAP);
		String initSubkey = "74652849";
		String keyName = "YOUR_KEY";
		// DES/CBC needs an IV of exactly 8 bytes, otherwise cipher.init throws
		// InvalidAlgorithmParameterException.
		IvParameterSpec iv = new IvParameterSpec(initSubkey.getBytes());// 向量
		SecretKeySpec key = new SecretKeySpec(keyName.getBytes(), "DES");
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key, iv);
		byte[] doFinal = cipher.doFinal(encrypted);// 要解密的数据
		// new String without a charset decodes the bytes with the platform default charset.
		return new String(doFinal);
	}

}
