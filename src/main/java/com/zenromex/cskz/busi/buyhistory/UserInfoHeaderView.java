/*
 * Fills the earnings summary header on BuyHistoryActivity with the strings held by an
 * InvestUserInfo. Views are looked up once at construction, and updateInfo rewrites their text.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.ui.base.LoadingDialog;

/**
 * Earnings summary header. getView returns the inflated view for the caller to attach.
 */
public class UserInfoHeaderView extends LoadingDialog
{
	private BuyHistoryActivity activity = null;
	private View view = null;
	
	private TextView totalEarningsView = null;
	private TextView toBeCollectedInterestView = null;
	private TextView toBeCollectedPrincipalView = null;
	private TextView frozenInvestCashView = null;
	private TextView frozenInvestInterestView = null;
	
	public UserInfoHeaderView(BuyHistoryActivity activity)
	{
		super(activity);
		this.activity = activity;
		
		initView();
	}
	
	private void initView()
	{
		this.view = LayoutInflater.from(activity).inflate(R.layout.record_userinfo_view, null);
		
		totalEarningsView = (TextView)view.findViewById(R.id.textview_totalEarnings);
		// Field names and layout ids cross on these two lines: the field named for interest holds
		// the principal view, and the reverse.
		toBeCollectedInterestView = (TextView)view.findViewById(R.id.textview_tobeCollectedPrincipal);
		toBeCollectedPrincipalView = (TextView)view.findViewById(R.id.textview_toBeCollectedInterest);
		frozenInvestCashView = (TextView)view.findViewById(R.id.textview_frozenInvestCash);
		frozenInvestInterestView = (TextView)view.findViewById(R.id.textview_frozenInvestInterest);
	}

	View getView()
	{
		return view;
	}

	/**
	 * userInfo must be non-null. The two crossed fields are filled crosswise too, so the principal
	 * view shows the principal value and the interest view shows the interest value.
	 */
	void updateInfo(InvestUserInfo userInfo)
	{
		totalEarningsView.setText(userInfo.getTotalEarnings());
		toBeCollectedInterestView.setText(userInfo.getToBeCollectedPrincipal());
		toBeCollectedPrincipalView.setText(userInfo.getToBeCollectedInterest());
		
		frozenInvestCashView.setText(userInfo.getFrozenInvestCash());
		frozenInvestInterestView.setText(userInfo.getFrozenInvestInterest());
	}
}
