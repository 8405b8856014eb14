/*
 * Returns the fixed production base address and builds URLs by appending a query, logging each
 * built URL.
 */
package com.zenromex.cskz.busi.config;

import com.zenromex.cskz.busi.utils.Logger;

/**
 * <p>生产环境</p>
 *
 **/
public class ReleaseServerUrls implements ServerUrls {

    @Override
    public String getBaseUrl() {
        return "https://cs.app.example/";
    }

    @Override
    public String buildUrl(String baseUrl, String param) {
        // param is inserted as given. For example, base B and param p give
        // "B/?param=p&im_type=171&v=2.0".
        String url = baseUrl + "/?param=" + param + "&im_type=171&v=2.0";
        Logger.info("客服", url);
        return url;
    }
}
