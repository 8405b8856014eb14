/*
 * Handles a tap in OpenAccountBankDialog's bank list. The tapped row becomes the only active bank,
 * or, for the "-1" more-banks row, that row is swapped for the other banks.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;
import android.widget.AdapterView;

import com.zenromex.cskz.busi.data.BankOption;

import java.util.List;

class BankItemClickListener implements AdapterView.OnItemClickListener
{
	final OpenAccountBankDialog owner;
	
	BankItemClickListener(OpenAccountBankDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Clearing every flag first keeps at most one bank highlighted.
		for(BankOption bank : (List<BankOption>) owner.banks)
		{
			bank.setActive(false);
		}
		
		// Set even for the "-1" row; the dialog's confirm check rejects that code.
		owner.selectedBank = (BankOption) owner.banks.get(position);
		
		// "-1"为更多银行项，换成其余银行列表
		if("-1".equals(owner.selectedBank.getCode()))
		{
			owner.adapter.replaceItem(owner.selectedBank, owner.otherBanks);
		}
		else 
		{
			owner.selectedBank.setActive(true);
		}
		
		owner.adapter.notifyDataSetChanged();
	}
}
