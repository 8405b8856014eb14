/*
 * Caches the name text and check button of one recycled ProvinceAdapter row, kept in the row's
 * tag.
 */
package com.zenromex.cskz.busi.regist;

import android.widget.Button;
import android.widget.TextView;

class ProvinceViewHolder
{
	final ProvinceAdapter adapter;
	
	TextView nameText;
	Button checkButton;
	
	ProvinceViewHolder(ProvinceAdapter adapter)
	{
		this.adapter = adapter;
	}
}
