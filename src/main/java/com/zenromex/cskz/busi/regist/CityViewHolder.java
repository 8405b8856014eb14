/*
 * Caches the name text and check button of one recycled CityAdapter row, kept in the row's tag.
 */
package com.zenromex.cskz.busi.regist;

import android.widget.Button;
import android.widget.TextView;

class CityViewHolder
{
	final CityAdapter adapter;
	
	TextView nameText;
	Button checkButton;
	
	CityViewHolder(CityAdapter adapter)
	{
		this.adapter = adapter;
	}
}
