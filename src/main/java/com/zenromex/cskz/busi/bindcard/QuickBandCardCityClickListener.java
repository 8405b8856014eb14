/*
 * Handles a tap in the city dialog. The index picks a CityInfo from the response behind the
 * dialog, stores it as the activity's city and relabels pickBankButton.
 */
package com.zenromex.cskz.busi.bindcard;

import android.content.DialogInterface;

import com.zenromex.cskz.busi.request.CityInfoResponse;

class QuickBandCardCityClickListener implements DialogInterface.OnClickListener {
	QuickBandCardCityClickListener(QuickBandCardActivity quickbandcardActivity, CityInfoResponse cityinforesponse) {
		activity = quickbandcardActivity;
		response = cityinforesponse;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.city = (CityInfo) response.getCities().get(which);
		// Needs activity.province already set by the province dialog; the two names are joined
		// with no separator.
		activity.pickBankButton.setText((new StringBuilder(String.valueOf(activity.province.getPifName()))).append(activity.city.getCitName()).toString());
	}

	final QuickBandCardActivity activity;
	private final CityInfoResponse response;
}
