/*
 * Completes a branch choice on the UI thread, reaching the BindCardView through the
 * BankSelectRunnable that created it.
 */
package com.zenromex.cskz.busi.regist;

import android.widget.Toast;

class BankSelectedRunnable implements Runnable {
	BankSelectedRunnable(BankSelectRunnable owner) {
		this.owner = owner;
	}

	final BankSelectRunnable owner;

	@Override
	public void run() {
		// The dialog is closed first. A null selection is still stored and gives a toast;
		// otherwise the branch subtitle is written into mobileEdit.
		owner.owner.branchDialog.dismiss();
		owner.owner.selectedBranch = owner.owner.branchDialog.getSelectedBranch();
		if (owner.owner.selectedBranch == null) {
			Toast.makeText(owner.owner.activity20, "请选择支行", Toast.LENGTH_LONG).show();
			return;
		}		
			
		owner.owner.mobileEdit.setText(owner.owner.selectedBranch.getSubtitle());
	}

}
