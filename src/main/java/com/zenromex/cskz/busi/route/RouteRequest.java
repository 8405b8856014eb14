/*
 * Carries a path, created by RouteParser from a decrypted code, into Router; the params map is
 * returned directly, so Router and the handlers share and can change it.
 */
package com.zenromex.cskz.busi.route;

import java.util.HashMap;
import java.util.Map;

/**
 * A route path such as "invite/AB12". Router fills the params from the :name segments of the
 * matching pattern.
 */
public class RouteRequest {

	private final String path;

	private final Map<String, String> params = new HashMap<String, String>();

	public RouteRequest(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public Map<String, String> getParams() {
		return params;
	}
}
