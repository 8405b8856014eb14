/*
 * Sends a URL-encoded POST and returns the whole reply body as one string, or null on any failure.
 * Each call builds a fresh Apache HttpClient through createHttpClient, so no connections or
 * cookies are shared between requests. RequestDispatcher is the caller, and it treats a null or
 * empty result as a failed request.
 */
package com.zenromex.cskz.busi.request;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpUtil {
	static TrustManager[] trustManagers = new SystemTrustManager[] { new SystemTrustManager() };
	static HostnameVerifier hostnameVerifier = new SystemHostnameVerifier();
	public static String postForm(String url, List paramList) {
		String response = null;
		try {
			HttpClient client = createHttpClient();
			HttpPost httpPost = new HttpPost();
			httpPost.setHeader("user-agent", "android");
			URI uri = new URI(url);
			httpPost.setURI(uri);
			// The parameters are form-encoded as UTF-8. By this point the dispatcher has already
			// reduced them to the param, sign and os fields.
			httpPost.setEntity(new UrlEncodedFormEntity(paramList, "utf-8"));
			HttpResponse httpResponse = client.execute(httpPost);
			BufferedReader in = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");
			String line = "";
			// readLine strips line breaks, so a multi-line body is joined without them. JSON
			// replies are not affected.
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
			response = sb.toString();
		} catch (Throwable t) {
			t.printStackTrace();
			// response is assigned only after the full body has been read, so any exception
			// returns null rather than a partial body.
			return response;
		}
		return response;
	}

    public static HttpClient createHttpClient(){
        HttpClient client = null;
        try {
            // 使用系统默认的证书及主机名校验
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

            BasicHttpParams params = new BasicHttpParams();
            // Connection and socket read timeouts are both 60000 ms, that is 60 seconds.
            HttpConnectionParams.setConnectionTimeout(params, 60000);
            HttpConnectionParams.setSoTimeout(params, 60000);
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, registry);
            client = new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            // If building the scheme registry or connection manager fails, a client with library
            // defaults is used instead, without the timeouts above.
            client = new DefaultHttpClient();
        }

        return client;
    }

}
