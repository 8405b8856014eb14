/*
 * Adapts an Android Bitmap to ZXing's LuminanceSource by copying its pixels once into a row-major
 * byte array of width times height entries.
 */
package com.zenromex.cskz.decode;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {

	private byte[] pixels;

	public BitmapLuminanceSource(Bitmap image) {
		super(image.getWidth(), image.getHeight());
		int[] argb = new int[image.getWidth() * image.getHeight()];
		pixels = new byte[image.getWidth() * image.getHeight()];
		image.getPixels(argb, 0, getWidth(), 0, 0, getWidth(), getHeight());
		for (int i = 0; i < argb.length; i++) {
			// The cast keeps the low-order byte of each packed ARGB int.
			pixels[i] = (byte) argb[i];
		}
	}

	@Override
	public byte[] getMatrix() {
		return pixels;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		System.arraycopy(pixels, y * getWidth(), row, 0, getWidth());
		return row;
	}
}
