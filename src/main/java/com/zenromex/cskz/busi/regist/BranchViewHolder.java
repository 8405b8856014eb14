/*
 * Caches the name text and check button of one recycled BranchAdapter row, kept in the row's tag.
 */
package com.zenromex.cskz.busi.regist;

import android.widget.Button;
import android.widget.TextView;

class BranchViewHolder
{
	final BranchAdapter adapter;
	
	TextView nameText;
	Button checkButton;
	
	BranchViewHolder(BranchAdapter adapter)
	{
		this.adapter = adapter;
	}
}
