/*
 * Full-size layout that combines a pull list of menu rows, a logged-in side head view added as the
 * list header, and a loading progress bar. Unlike MainContentView, pull-to-refresh is on and an
 * extra PINGGU row is shown. The refresh callback is supplied by the caller through
 * setXListViewListener. setLoading switches the bar and the header's own loading state together,
 * while the other setters and unregister only forward to the list or the header.
 */
package com.zenromex.cskz.busi.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.item.ItemAdapter;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.pulllist.PullListView;
import com.zenromex.cskz.busi.view.pulllist.PullListener;

import java.util.ArrayList;
import java.util.List;

public class MainListLayoutView extends LinearLayout {
	private Context context = null;
	private LoginedSideHeadView headerView = null;
	
	private PullListView listView = null;
	private ItemAdapter itemAdapter = null;
	private ProgressBar progressBar = null;
	
	public MainListLayoutView(Context context) {
		super(context);
		this.context = context;
		initView(null);
	}
	
	private void initView(AttributeSet attrs) {
	    inflate(context, R.layout.view_mainlistlayout, this);
		// The layout fills its container in both directions unless the parent later gives it other
		// params.
		LayoutParams flp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.setLayoutParams(flp);
		this.listView = (PullListView) this.findViewById(R.id.mainContentList);
		listView.setPullLoadEnable(false);
		listView.setVerticalScrollBarEnabled(false);
		
		itemAdapter = new ItemAdapter(context);
		// Five rows, one more than MainContentView's menu, shown in the order they are added.
		List<ItemDefine> items = new ArrayList<ItemDefine>(5);
    	items.add(ItemDefine.BUYRECORD);
    	items.add(ItemDefine.FLOW);
    	items.add(ItemDefine.PINGGU);
    	items.add(ItemDefine.SETTING);
    	items.add(ItemDefine.ABOUTUS);
		itemAdapter.setItems(items);
		listView.setAdapter(itemAdapter);
		
		// Refresh is enabled, but nothing happens on a pull until a listener is set through
		// setXListViewListener.
		listView.setPullRefreshEnable(true);
		
		headerView = new LoginedSideHeadView(context);
		headerView.setListOfThisHeadView(listView);
		listView.addHeaderView(headerView);
		
		// setLoading dereferences this bar, so the inflated layout must contain mainloading_pb.
		progressBar = (ProgressBar)findViewById(R.id.mainloading_pb);
	}
	
	void setLoading(boolean bool){
		// GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
		progressBar.setVisibility(bool?View.VISIBLE:View.GONE);
		headerView.setLoading(bool);
	}
	
	void setButtonsOnClickListener(View.OnClickListener l) {
		headerView.setButtonsOnClickListener(l);
	}
	
	void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		listView.setOnItemClickListener(l);
	}
	
	void setXListViewListener(PullListener listener){
		this.listView.setXListViewListener(listener);
	}

	void unregister(){
		headerView.unregister();
	}
	
}
