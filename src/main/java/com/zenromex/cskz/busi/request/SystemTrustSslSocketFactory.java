/*
 * Apache HttpClient socket factory whose sockets come from its own TLS SSLContext, which is
 * initialised with one OwnerTrustManager and null key managers and random source. Both
 * createSocket overrides go to that context's socket factory instead of the one super builds from
 * the truststore.
 */
package com.zenromex.cskz.busi.request;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SystemTrustSslSocketFactory extends SSLSocketFactory {

    SSLContext sslContext = SSLContext.getInstance("TLS");

    public SystemTrustSslSocketFactory(KeyStore truststore) throws KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);

        TrustManager tm = new OwnerTrustManager(this);
        // sslContext is a field initialiser and so already exists here; init has to finish before
        // any createSocket call uses it.
        sslContext.init(null, new TrustManager[] { tm }, null);

    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }
}
