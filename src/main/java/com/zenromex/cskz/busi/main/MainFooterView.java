/*
 * Footer strip inflated from view_mainfooter that holds two TextViews used as buttons, found by
 * the ids currentaccount and yesterdayrate. Both share one click listener, which must tell them
 * apart by the clicked view's id.
 */
package com.zenromex.cskz.busi.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenromex.cskz.R;

public class MainFooterView extends LinearLayout {
	private Context context = null;
	private TextView firstButton = null;
	private TextView secondButton = null;
	
	public MainFooterView(Context context) {
		super(context);
		this.context = context;
		initView(null);
	}
	
	private void initView(AttributeSet attrs) {
	    inflate(context, R.layout.view_mainfooter, this);
	    this.firstButton = (TextView) this.findViewById(R.id.currentaccount);
	    this.secondButton = (TextView) this.findViewById(R.id.yesterdayrate);
	}
	
	void setButtonsOnClickListener(View.OnClickListener l) {
		this.firstButton.setOnClickListener(l);
		this.secondButton.setOnClickListener(l);
	}
}
