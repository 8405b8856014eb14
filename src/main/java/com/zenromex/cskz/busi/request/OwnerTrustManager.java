/*
 * X509 trust manager that hands server certificate checks to
 * SystemTrustManager.systemTrustManager(). It holds the SystemTrustSslSocketFactory it was given.
 */
package com.zenromex.cskz.busi.request;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class OwnerTrustManager implements X509TrustManager {
    final SystemTrustSslSocketFactory owner;
    OwnerTrustManager(SystemTrustSslSocketFactory owner) {
        this.owner = owner;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] cert, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cert, String authType) throws CertificateException {
        // A CertificateException from the delegate propagates and makes the TLS handshake fail.
        SystemTrustManager.systemTrustManager().checkServerTrusted(cert, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
