/*
 * Turns a byte array into standard Base64 text. Each whole three-byte group is packed into a
 * 24-bit int and split into four 6-bit indexes into the alphabet, and a one- or two-byte tail is
 * padded with '='. Unlike plain Base64 output, a space is inserted after every 15 four-character
 * groups.
 */
package com.zenromex.cskz.busi.crypto;

public class Base64Encoder {
	// Mapping table from 6-bit nibbles to Base64 characters.
	private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	public static String encode(byte[] data) {
		int len = data.length;

		// The capacity is only a starting size; the buffer grows as needed. A null array fails
		// here with a NullPointerException.
		StringBuffer ret = new StringBuffer(data.length * 3 / 2);
		int end = len - 3;
		int linepos = 0;
		int i = 0;
		// Runs while at least three bytes remain. For empty input end is -3, so the loop is
		// skipped, neither tail branch matches, and the result is an empty string.
		while (i <= end) {
			int a = i + 0;
			int b = i + 1;
			int c = i + 2;
			// Masking with 0xFF stops sign extension of negative bytes. For example, 0x4D 0x61
			// 0x6E packs to 0x4D616E, which gives indexes 19, 22, 5, 46 and the text "TWFu".
			int threeBytes = (data[a] & 0xFF) << 16 | (data[b] & 0xFF) << 8
					| (data[c] & 0xFF);
			ret.append(alphabet[(threeBytes >> 18) & 0x3F] + "");
			ret.append(alphabet[(threeBytes >> 12) & 0x3F] + "");
			ret.append(alphabet[(threeBytes >> 6) & 0x3F] + "");
			ret.append(alphabet[(threeBytes >> 0) & 0x3F] + "");
			i += 3;
			// a space after every 15 groups of four characters
			if (linepos++ >= 14) {
				linepos = 0;
				ret.append(' ' + "");
			}
		}

		// Two leftover bytes give 16 bits, which fill three characters plus one '='. With 5 input
		// bytes, i is 3 here.
		if (i == (0 + data.length - 2)) {
			int a = i + 0;
			int b = i + 1;
			int threeBytes = (data[a] & 0xFF) << 16
					| (data[b] & 0xFF) << 8;
			ret.append(alphabet[(threeBytes >> 18) & 0x3F] + "");
			ret.append(alphabet[(threeBytes >> 12) & 0x3F] + "");
			ret.append(alphabet[(threeBytes >> 6) & 0x3F] + "");
			ret.append('=' + "");
		} else if (i == (0 - 1 + data.length)) {
			int a = i + 0;
			int threeBytes = (data[a] & 0xFF) << 16;
			ret.append(alphabet[(threeBytes >> 18) & 0x3F] + "");
			ret.append(alphabet[(threeBytes >> 12) & 0x3F] + "");
			ret.append('=' + "");
			ret.append('=' + "");
		}

		return ret.toString();
	}
}
