/*
 * Relays a bank-codes response from the event bus to OpenAccountBankDialog.showBankList, which
 * hides the spinner and either fills the list or toasts the error.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.BankCodesResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BankListSubscriber implements EventSubscriber
{
	final OpenAccountBankDialog owner;
	
	BankListSubscriber(OpenAccountBankDialog owner)
	{
		this.owner = owner;
	}
	
	public void handleResponse(BankCodesResponse response)
	{
		owner.showBankList(response);
	}
	
	public void onEventMainThread(BankCodesResponse response)
	{
		handleResponse(response);
	}
}
