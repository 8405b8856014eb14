/*
 * Runnable posted to the UI thread that puts a downloaded captcha bitmap into the login view's
 * captcha image.
 */
package com.zenromex.cskz.busi.login;

import android.graphics.Bitmap;

class BitmapUpdater implements Runnable {
	private final Bitmap bitmap;
	final VerifyCodeLoader loader;

	BitmapUpdater(VerifyCodeLoader loader, Bitmap bitmap) {

		this.loader = loader;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		loader.activity.captchaImage.setImageBitmap(this.bitmap);
	}
}
