/*
 * Bridges scanning and routing: it decrypts the code, rejects an empty result and wraps the path
 * in a RouteRequest for Router. Exceptions thrown by DesDecryptor reach the caller unchanged.
 */
package com.zenromex.cskz.busi.utils;

import com.zenromex.cskz.busi.route.RouteRequest;

/**
 * Turns a scanned code into a route request. The code carries the route path DES-encrypted
 * (DesDecryptor); a code that does not decrypt, or decrypts to nothing, throws.
 */
public class RouteParser {

	public static RouteRequest parse(String code) throws Exception {
		String path = DesDecryptor.decrypt(code);
		if (StringUtil.isEmpty(path)) {
			throw new IllegalArgumentException("Not a route: " + code);
		}
		return new RouteRequest(path);
	}
}
