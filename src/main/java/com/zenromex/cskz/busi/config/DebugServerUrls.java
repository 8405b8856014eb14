/*
 * Supplies the test base address from the cskz.server system property, falling back to a fixed
 * default, and builds URLs with a fixed query suffix.
 */
package com.zenromex.cskz.busi.config;

public class DebugServerUrls implements ServerUrls {

    @Override
    public String getBaseUrl() {
        return System.getProperty("cskz.server", "http://203.0.113.124:48480");
    }

    @Override
    public String buildUrl(String baseUrl, String param) {
        return baseUrl + "/?param=" + param + "&im_type=171&v=2.0";
    }
}
