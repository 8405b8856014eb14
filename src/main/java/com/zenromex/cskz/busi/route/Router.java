/*
 * Process-wide registry of route patterns. register keeps handlers in insertion order. route
 * splits the path on '/' and tries the patterns in that order. It copies the ':' values of the
 * first match into the request, then calls that handler outside the lock.
 */
package com.zenromex.cskz.busi.route;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps patterns such as "invite/:recommendCode" to handlers. A segment starting with ':' matches
 * any one segment and becomes a param under the rest of its name; other segments must be equal.
 */
public class Router {

	private static final Router instance = new Router();

	private final Map<String, RouteHandler> handlers = new LinkedHashMap<String, RouteHandler>();

	private Context context = null;

	public static Router getInstance() {
		return instance;
	}

	public void start(Context context) {
		this.context = context;
	}

	/**
	 * A later register of the same pattern replaces the earlier handler.
	 */
	public synchronized void register(String pattern, RouteHandler handler) {
		// LinkedHashMap keeps a replaced pattern in its first position, so replacing does not
		// change the matching order.
		handlers.put(pattern, handler);
	}

	/**
	 * Hands the request to the first handler whose pattern matches its path. Throws
	 * IllegalArgumentException when none matches.
	 */
	public void route(RouteRequest request) {
		// For example, "invite/AB12" matches "invite/:recommendCode" and sets recommendCode to
		// "AB12"; "invite/AB12/x" differs in length. split drops trailing empty parts, so
		// "invite/AB12/" matches too.
		String[] segments = request.getPath().split("/");
		RouteHandler handler = null;
		synchronized (this) {
			for (Map.Entry<String, RouteHandler> entry : handlers.entrySet()) {
				String[] pattern = entry.getKey().split("/");
				if (matches(pattern, segments)) {
					for (int i = 0; i < pattern.length; i++) {
						if (pattern[i].startsWith(":")) {
							request.getParams().put(pattern[i].substring(1), segments[i]);
						}
					}
					handler = entry.getValue();
					break;
				}
			}
		}
		if (handler == null) {
			throw new IllegalArgumentException("No route for " + request.getPath());
		}
		// Runs outside the synchronized block, so other threads can register or route while a
		// handler works.
		handler.handle(request);
	}

	private static boolean matches(String[] pattern, String[] segments) {
		if (pattern.length != segments.length) {
			return false;
		}
		for (int i = 0; i < pattern.length; i++) {
			// An empty segment, as from a leading or doubled '/', never matches, not even a ':'
			// segment.
			if (segments[i].length() == 0 || !pattern[i].startsWith(":") && !pattern[i].equals(segments[i])) {
				return false;
			}
		}
		return true;
	}
}
