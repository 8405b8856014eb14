/*
 * Sends server certificate checks to the platform's default X509 trust manager. That manager is
 * built on first use and cached in a static field shared by every instance. The static accessor is
 * synchronized, so concurrent first handshakes build it only once.
 */
package com.zenromex.cskz.busi.request;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class SystemTrustManager implements X509TrustManager {

    private static X509TrustManager systemTrustManager;

    // 系统默认的证书校验（第一次用到时取得，之后每次握手共用）
    static synchronized X509TrustManager systemTrustManager() throws CertificateException {
        if (systemTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default set of trusted
                // certificates.
                factory.init((KeyStore) null);
                systemTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
            } catch (GeneralSecurityException e) {
                // Setup failures surface as CertificateException so the handshake fails; the field
                // stays null, so the next check tries again.
                throw new CertificateException(e);
            }
        }
        return systemTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

}
