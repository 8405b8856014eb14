/*
 * Background thread that builds the captcha URL from the server base URL and the URL-encoded user
 * name. It fetches the bitmap through the login view and hands it to a BitmapUpdater posted on the
 * login activity's UI thread.
 */
package com.zenromex.cskz.busi.login;

import android.graphics.Bitmap;

import com.zenromex.cskz.busi.config.ServerConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Downloads the captcha image for a user name and shows it on the UI thread.
 */
class VerifyCodeLoader extends Thread {
	private String userName;
	final LoginView activity;

	public VerifyCodeLoader(LoginView loginView, String userName) {
		super();
		this.activity = loginView;
		try {
			this.userName = URLEncoder.encode(userName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// If UTF-8 encoding is unsupported, the raw name goes into the URL unencoded.
			this.userName = userName;
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		String verifyCodeUrl = new StringBuilder(
				String.valueOf(ServerConfig.getInstance().getBaseUrl())).append(
				"/login/getVerfyCode?userName=").append(this.userName)
				.toString();
		Bitmap bitmap = activity.loadBitmap(verifyCodeUrl);
		activity.loginActivity.runOnUiThread(new BitmapUpdater(this, bitmap));
	}
}
