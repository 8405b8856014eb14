/*
 * Makes the tapped branch the single selected one in BranchSelectDialog. It clears enabled on
 * every branch, stores the tapped entry as selectedBranch, enables it and redraws the list.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;
import android.widget.AdapterView;

import com.zenromex.cskz.busi.data.BranchInfo;

import java.util.List;

class BranchItemClickListener implements AdapterView.OnItemClickListener
{
	final BranchSelectDialog dialog;
	
	BranchItemClickListener(BranchSelectDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The reset comes first so that only the tapped row shows as checked.
		for(BranchInfo branch : (List<BranchInfo>) dialog.branches)
		{
			branch.setEnabled(false);
		}
		
		dialog.selectedBranch = (BranchInfo) dialog.branches.get(position);
		dialog.selectedBranch.setEnabled(true);
		dialog.adapter.notifyDataSetChanged();
	}
}
