/*
 * Handles a tap in the province dialog, the first step of choosing province then city. It stores
 * the picked Provinceinfo on the activity and posts a CityInfoRequest with that province's code.
 * The loading indicator it shows is left for the city result handler to cancel.
 */
package com.zenromex.cskz.busi.bindcard;

import android.content.DialogInterface;

import com.zenromex.cskz.busi.request.CityInfoRequest;
import com.zenromex.cskz.busi.request.ProvinceResponse;

class QuickBandCardProvinceClickListener implements DialogInterface.OnClickListener {
	final QuickBandCardActivity activity;
	private final ProvinceResponse response;

	QuickBandCardProvinceClickListener(QuickBandCardActivity quickbandcardActivity, ProvinceResponse result) {
		activity = quickbandcardActivity;
		response = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.getUiHelper().show();
		activity.province = (Provinceinfo) response.getProvinces().get(which);
		activity.postBusEvent(new CityInfoRequest(((Provinceinfo) response.getProvinces().get(which)).getPifCode()));
	}
}
