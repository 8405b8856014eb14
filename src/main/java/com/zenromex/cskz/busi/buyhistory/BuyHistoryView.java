/*
 * Builds and owns the history screen's widgets. It sets the activity's content view, wires a
 * pull-to-refresh list with a user-info header and a tab bar, and exposes small methods the
 * activity calls as results arrive. It extends LoadingDialog, and the activity stores it in its
 * loadingDialog field. Load-more starts disabled and is switched on or off with each response.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.view.View;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.busi.view.pulllist.PullListView;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.util.List;

public class BuyHistoryView extends LoadingDialog {
	
	/**
	 * Package-visible so ItemClickListener can start activities from it.
	 */
	BuyHistoryActivity buyHistoryActivity=null;
	
	private NavigationBar navigationBar = null;
	
	private View backView = null; 
	
	private PullListView listView = null;
	
	private BuyHistoryAdapter adapter = null;
	
	private UserInfoHeaderView headerView = null;
	
	private TabBarView tabBarView = null;

	public BuyHistoryView(BuyHistoryActivity activity) {
		super(activity);
		this.buyHistoryActivity = activity;
		
		initViews();
	}
	
	 private void initViews(){
		// Must come before the findView calls below, which search this layout.
		buyHistoryActivity.setContentView(R.layout.activity_transfer_bid_list);
		
		navigationBar = (NavigationBar)findView(R.id.navigation);
		navigationBar.setTitle(R.string.mybid);
		
		backView = navigationBar.addBackIcon();
		// The activity's onClick recognises this view by comparing it with getBackView.
		backView.setOnClickListener(buyHistoryActivity);
		
		
		listView = (PullListView)findView(R.id.listview);
		
		adapter = new BuyHistoryAdapter(buyHistoryActivity);
		
		listView.setAdapter(adapter);
		
		// Off until a response reports more pages.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		
		// Pull gestures call the activity's onRefresh and onLoadMore.
		listView.setXListViewListener(buyHistoryActivity);
		
		
		headerView = new UserInfoHeaderView(buyHistoryActivity);
		tabBarView = new TabBarView(buyHistoryActivity);
		
		listView.setOnItemClickListener(new ItemClickListener(this));
		
		// ItemClickListener treats the first three positions as PullListView's header and these two.
		listView.addHeaderView(headerView.getView());
		listView.addHeaderView(tabBarView.getView());
		
	}
	
	void clearItems(){
		adapter.clear();
	}
	
	/**
	 * Only appends; clearing on page 1 is left to the caller. The header is updated with every
	 * page.
	 */
	void showData(List intros, InvestUserInfo uinfo){
		adapter.addItems(intros);
		headerView.updateInfo(uinfo);
	}
	
	void setRefreshTime(String refreshTime){
		listView.setRefreshTime(refreshTime);
	}
	
	/**
	 * Takes an adapter position, as stored in the button tag, not a list row position that would
	 * include headers.
	 */
	public void markItemWaiting(int position){
		adapter.markRepaymentWaiting(position);
	}
	
	View getBackView(){
		return backView;
	}
	
	
	public String getLoanId(int position){
		return adapter.getLoanIdAt(position);
	}
	
	
	void stopRefresh(){
		listView.stopRefresh();
    }
	
	void enableLoadMore(){
		listView.setPullLoadEnable(true);
	}
	
	 void disableLoadMore(){
		 listView.setPullLoadEnable(false);
	 }

}
