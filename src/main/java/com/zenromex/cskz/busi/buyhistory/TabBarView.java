/*
 * Builds the four-tab bar for BuyHistoryActivity from an inflated layout and keeps its highlight
 * state. A shared TabClickListener routes taps to selectTab and then to the activity, which serves
 * as the TabSelectionListener. selectTab dims every tab and hides every indicator before
 * highlighting one, so at most one tab is highlighted. getView hands the inflated view to the
 * caller.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class TabBarView extends LoadingDialog
{
	private BuyHistoryActivity activity = null;
	private View view = null;
	
	private TextView tabFour = null;
	private TextView tabTwo = null;
	private TextView tabOne = null;
	private TextView tabThree = null;
	
	private View indicatorFour = null;
	private View indicatorTwo = null;
	private View indicatorOne = null;
	private View indicatorThree = null;
	
	/**
	 * Receives tab ids after the highlight changes; the constructor sets it to the activity.
	 */
	TabSelectionListener callback = null;
	
	private View.OnClickListener tabClickListener = new TabClickListener(this);
	
	public TabBarView(BuyHistoryActivity activity)
	{
		super(activity);
		this.activity = activity;
		this.callback = activity;
		
		// Views must exist before selectTab runs. Selecting tab one here only changes its look and
		// does not notify the callback.
		initView();
		selectTab(R.id.tab_text_one);
	}
	
	private void initView()
	{
		this.view = LayoutInflater.from(activity).inflate(R.layout.tab_bar_view, null);
		
		tabFour = (TextView)view.findViewById(R.id.tab_text_four);
		tabTwo = (TextView)view.findViewById(R.id.tab_text_two);
		tabOne = (TextView)view.findViewById(R.id.tab_text_one);
		tabThree = (TextView)view.findViewById(R.id.tab_text_three);
		
		indicatorFour = view.findViewById(R.id.tab_indicator_four);
		indicatorTwo = view.findViewById(R.id.tab_indicator_two);
		indicatorOne = view.findViewById(R.id.tab_indicator_one);
		indicatorThree = view.findViewById(R.id.tab_indicator_three);
		
		tabFour.setOnClickListener(tabClickListener);
		tabTwo.setOnClickListener(tabClickListener);
		tabOne.setOnClickListener(tabClickListener);
		tabThree.setOnClickListener(tabClickListener);
		
	}
	
	private void resetTabs()
	{
		tabFour.setTextColor(activity.getResources().getColor(R.color.menu_text_unselected));
		// INVISIBLE rather than GONE keeps each indicator's space, so the layout does not shift
		// when the highlight moves.
		indicatorFour.setVisibility(View.INVISIBLE);
		
		tabTwo.setTextColor(activity.getResources().getColor(R.color.menu_text_unselected));
		indicatorTwo.setVisibility(View.INVISIBLE);
		
		tabOne.setTextColor(activity.getResources().getColor(R.color.menu_text_unselected));
		indicatorOne.setVisibility(View.INVISIBLE);
		
		tabThree.setTextColor(activity.getResources().getColor(R.color.menu_text_unselected));
		indicatorThree.setVisibility(View.INVISIBLE);
	}
	
	void selectTab(int tabId)
	{
		// An id that matches no tab changes nothing and leaves the current highlight.
		switch(tabId)
		{
			case R.id.tab_text_one:
				resetTabs();
				highlightTab(tabOne, indicatorOne);
				break;
				
			case R.id.tab_text_two:
				resetTabs();
				highlightTab(tabTwo, indicatorTwo);
				break;
				
			case R.id.tab_text_three:
				resetTabs();
				highlightTab(tabThree, indicatorThree);
				break;
				
			case R.id.tab_text_four:
				resetTabs();
				highlightTab(tabFour, indicatorFour);
				break;
		}
	}
	
	/**
	 * Applies the selected colour and shows the given indicator; callers reset the other tabs
	 * first.
	 */
	private void highlightTab(TextView textView, View view)
	{
		textView.setTextColor(activity.getResources().getColor(R.color.textview_text_color));
		view.setVisibility(View.VISIBLE);
	}
	
	View getView()
	{
		return view;
	}
}
