/*
 * Starts a branch search when clicked. The keyword comes from the owner's mobileEdit field and the
 * bank code from selectedBank, and together they are posted as a BankListRequest on the event bus.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;
import android.widget.Toast;

import com.zenromex.cskz.busi.request.BankListRequest;
import com.zenromex.cskz.ui.event.EventBus;

class BankSearchClickListener implements View.OnClickListener{

	BankSearchClickListener(BindCardView owner){
		this.owner = owner;
	}
	final BindCardView owner;
	@Override
	public void onClick(View v) {
		String branchName = owner.mobileEdit.getText().toString();
		// An empty keyword, or a selected bank whose code is null or empty, ends with a toast and
		// posts nothing.
		if(branchName==null||branchName.length()==0){
			Toast.makeText(owner.activity20,"请输入支行关键字", Toast.LENGTH_LONG).show();
			return;
		}
		if(owner.selectedBank.getCode()==null||"".equals(owner.selectedBank.getCode())){
			Toast.makeText(owner.activity20,"请选择开户行", Toast.LENGTH_LONG).show();
			return;
		}
		// Loading is raised as not cancelable before the request is posted.
		owner.activity20.setLoadingCancelable(null,false);
		EventBus.getInstance().post(new BankListRequest(owner.selectedBank.getCode(),branchName));
	}

}
