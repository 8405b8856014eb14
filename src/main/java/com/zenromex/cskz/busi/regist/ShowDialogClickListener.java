/*
 * Click handler that shows the owning BindCardView's bankDialog; it keeps no state apart from the
 * owner.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener{


	ShowDialogClickListener(BindCardView owner){
		this.owner = owner;
	}

	final BindCardView owner;

	@Override
	public void onClick(View v) {
		owner.bankDialog.show();
	}

}
