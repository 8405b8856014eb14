/*
 * Handles a tap in the city sheet: which indexes the response's city list, the city is stored on
 * BuyActivity, and the submit button shows the province name followed by the city name.
 * selectedProvince must already be set, and loadingDialog must be a BuyPresenter.
 */
package com.zenromex.cskz.busi.products;

import android.content.DialogInterface;

import com.zenromex.cskz.busi.bindcard.CityInfo;
import com.zenromex.cskz.busi.request.CityInfoResponse;

class BuyCityPickListener implements DialogInterface.OnClickListener {
	final BuyActivity activity;
	private final CityInfoResponse cityList;

	BuyCityPickListener(BuyActivity outer, CityInfoResponse cityList) {
		this.activity = outer;
		this.cityList = cityList;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.selectedCity = ((CityInfo) this.cityList.getCities().get(
				which));
		((BuyPresenter)activity.loadingDialog).getSubmitButton().setText(
				activity.selectedProvince.getPifName()
						+ activity.selectedCity.getCitName());
	}
}
