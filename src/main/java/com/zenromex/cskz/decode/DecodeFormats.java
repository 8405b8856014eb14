/*
 * Groups zxing barcode formats by family into three constant sets: eight 1D symbologies, QR Code
 * alone and Data Matrix alone. Each is an EnumSet, so callers can join families with addAll.
 */
package com.zenromex.cskz.decode;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

/**
 * The barcode formats the scanner looks for: the 1D product and industrial codes, QR Code and
 * Data Matrix.
 */
public final class DecodeFormats {

	public static final Collection<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(BarcodeFormat.UPC_A,
			BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.CODE_39,
			BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF);
	public static final Collection<BarcodeFormat> QR_CODE_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
	public static final Collection<BarcodeFormat> DATA_MATRIX_FORMATS = EnumSet.of(BarcodeFormat.DATA_MATRIX);

	/**
	 * The class holds only constants and is never instantiated.
	 */
	private DecodeFormats() {
	}
}
