/*
 * Base type for route targets; Router calls handle with the request's params already filled in.
 */
package com.zenromex.cskz.busi.route;

/**
 * Receives the requests whose path matches the pattern it was registered under.
 */
public abstract class RouteHandler {

	public abstract void handle(RouteRequest request);
}
