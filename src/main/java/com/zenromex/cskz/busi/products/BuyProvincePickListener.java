/*
 * Handles a tap in the province sheet: shows the loading helper, stores the province at index
 * which on BuyActivity, and posts a CityInfoRequest for its code. BuyCityListListener later
 * cancels the loading helper, and BuyCityPickListener reads the stored province when a city is
 * picked.
 */
package com.zenromex.cskz.busi.products;

import android.content.DialogInterface;

import com.zenromex.cskz.busi.bindcard.Provinceinfo;
import com.zenromex.cskz.busi.request.CityInfoRequest;
import com.zenromex.cskz.busi.request.ProvinceResponse;

class BuyProvincePickListener implements DialogInterface.OnClickListener {
	final BuyActivity activity;
	private final ProvinceResponse provinceList;

	BuyProvincePickListener(BuyActivity outer, ProvinceResponse provinceList) {

		this.activity = outer;
		this.provinceList = provinceList;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.getUiHelper().show();
		activity.selectedProvince = ((Provinceinfo) this.provinceList
				.getProvinces().get(which));
		activity.postBusEvent(new CityInfoRequest(((Provinceinfo) this.provinceList
				.getProvinces().get(which)).getPifCode()));
	}
}
