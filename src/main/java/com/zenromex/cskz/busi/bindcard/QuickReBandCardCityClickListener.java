/*
 * Handles a tap in the rebind screen's city dialog. It stores the picked CityInfo as the
 * activity's city and relabels pickBankButton.
 */
package com.zenromex.cskz.busi.bindcard;

import android.content.DialogInterface;

import com.zenromex.cskz.busi.request.CityInfoResponse;

class QuickReBandCardCityClickListener implements DialogInterface.OnClickListener {
	final QuickReBandCardActivity activity;
	private final CityInfoResponse response;

	QuickReBandCardCityClickListener(QuickReBandCardActivity quickreBandcardActivity, CityInfoResponse cityinforesponse) {
		activity = quickreBandcardActivity;
		response = cityinforesponse;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.city = (CityInfo) response.getCities().get(which);
		// Needs activity.province set by an earlier province pick; the province and city names are
		// concatenated with no separator.
		activity.pickBankButton.setText((new StringBuilder(String.valueOf(activity.province.getPifName()))).append(activity.city.getCitName()).toString());
	}
}
