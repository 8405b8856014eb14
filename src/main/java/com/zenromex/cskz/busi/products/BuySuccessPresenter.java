/*
 * Builds the post-purchase screen inside BuySuccessActivity and doubles as its loading dialog.
 * Construction sets the layout, titles the navigation bar, and routes clicks on the back icon and
 * both buttons to the activity, which tells them apart through the three view getters. setDetails
 * fills the amount and detail texts.
 */
package com.zenromex.cskz.busi.products;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class BuySuccessPresenter extends LoadingDialog {
	private BuySuccessActivity activity = null;
	private NavigationBar navigationBar = null;
	private View backView = null;
	
	private TextView amountText = null;
	private TextView detailText = null;
	private Button leftButton = null;
	private Button rightButton = null;

	public BuySuccessPresenter(BuySuccessActivity activity) {
		super(activity);
		this.activity = activity;
		initViews();
	}

	private void initViews() {
		// Replaces the activity's layout, so the lookups below must follow it.
		this.activity.setContentView(R.layout.buy_success);
		this.navigationBar = (NavigationBar) this.activity
				.findViewById(R.id.buy_success_navigationbar);
		this.navigationBar.setTitle(R.string.invest_detail);

		this.backView = this.navigationBar.addBackIcon();
		this.backView.setOnClickListener(this.activity);
		
		this.amountText =(TextView)activity.findViewById(R.id.buy_success_amount);
		this.detailText =(TextView)activity.findViewById(R.id.buy_success_details);
		
		this.leftButton =(Button)activity.findViewById(R.id.buy_success_left_button);
		leftButton.setOnClickListener(activity);
		this.rightButton =(Button)activity.findViewById(R.id.buy_success_right_button);
		rightButton.setOnClickListener(activity);
		
	}
	
	View getLeftButton()
	{
		return this.leftButton;
	}
	
	/**
	 * Both strings are shown as given; no formatting or unit is added here.
	 */
	public void setDetails(String amount,String details)
	{
		this.amountText.setText(amount);
		this.detailText.setText(details);
	}

	View getRightButton() {
		return rightButton;
	}

	View getBackView() {
		return backView;
	}
}
