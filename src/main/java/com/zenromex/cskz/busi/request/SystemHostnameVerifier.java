/*
 * Hostname check that defers to HttpsURLConnection's default verifier, fetched anew on every call
 * so that a replaced default is picked up.
 */
package com.zenromex.cskz.busi.request;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SystemHostnameVerifier implements HostnameVerifier {

    // 使用系统默认的主机名校验
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
