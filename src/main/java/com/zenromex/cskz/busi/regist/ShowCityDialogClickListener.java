/*
 * Click handler that shows the owning BindCardView's areaDialog, where the province and city are
 * picked.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;

class ShowCityDialogClickListener implements View.OnClickListener{


	ShowCityDialogClickListener(BindCardView owner){
		this.owner = owner;
	}

	final BindCardView owner;

	@Override
	public void onClick(View v) {
		owner.areaDialog.show();
	}

}
