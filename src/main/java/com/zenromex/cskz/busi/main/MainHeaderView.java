/*
 * Static header view that only inflates view_mainheader into itself and has no state or behaviour
 * beyond that layout.
 */
package com.zenromex.cskz.busi.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenromex.cskz.R;

public class MainHeaderView extends LinearLayout {
	private Context context = null;
	
	public MainHeaderView(Context context) {
		super(context);
		this.context = context;
		initView(null);
	}
	
	private void initView(AttributeSet attrs) {
	    inflate(context, R.layout.view_mainheader, this);
	}
}
