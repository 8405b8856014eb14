/*
 * Builds the main content area from an inflated layout. It holds a pull list of fixed menu rows, a
 * static header above them and a footer with two buttons below. Pull-to-refresh and load-more are
 * both switched off, so the list acts as a plain menu. Callers add behaviour afterwards through
 * the two package-private setters, which only forward listeners to the list and the footer.
 */
package com.zenromex.cskz.busi.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.item.ItemAdapter;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.pulllist.PullListView;

import java.util.ArrayList;
import java.util.List;

public class MainContentView extends LinearLayout {
	private Context context = null;

	private MainHeaderView headerView = null;
	private MainFooterView footerView = null;
	private PullListView listView = null;
	private ItemAdapter itemAdapter = null;
	
	public MainContentView(Context context) {
		super(context);
		this.context = context;
		initView(null);
	}
	
	private void initView(AttributeSet attrs) {
	    inflate(context, R.layout.view_maincontent, this);
	    
	    this.listView = (PullListView) this.findViewById(R.id.mainContentList);
		this.listView.setPullLoadEnable(false);
		this.listView.setVerticalScrollBarEnabled(false);
		
		this.itemAdapter = new ItemAdapter(context);
		// The capacity of 4 matches the four entries added next, and the rows show in the order
		// they are added.
		List<ItemDefine> items = new ArrayList<ItemDefine>(4);
    	items.add(ItemDefine.BUYRECORD);
    	items.add(ItemDefine.FLOW);
    	items.add(ItemDefine.SETTING);
    	items.add(ItemDefine.ABOUTUS);
    	this.itemAdapter.setItems(items);
		this.listView.setAdapter(this.itemAdapter);
		
		this.listView.setPullRefreshEnable(false);
		
		// The header is added after the adapter is set, and it takes list position 0 ahead of the
		// menu rows.
		this.headerView = new MainHeaderView(context);
		this.listView.addHeaderView(this.headerView);

		this.footerView = new MainFooterView(context);
		this.listView.addFooterView(this.footerView);
	}
	
	void setButtonsOnClickListener(View.OnClickListener l) {
		this.footerView.setButtonsOnClickListener(l);
	}
	
	/**
	 * Positions given to the listener include header views, so they are offset from the adapter's
	 * item indices; the first menu row is not position 0.
	 */
	void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		this.listView.setOnItemClickListener(l);
	}
}
