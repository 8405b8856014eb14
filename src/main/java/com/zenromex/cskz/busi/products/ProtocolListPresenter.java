/*
 * Builds the protocol list screen inside ProtocolListActivity and is also its loading dialog. It
 * sets the layout, wires the back icon and list item clicks to the activity, and hands each list
 * given to setProducts to a ProtocolListAdapter owned by this presenter.
 */
package com.zenromex.cskz.busi.products;

import android.view.View;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.busi.view.pulllist.PullListView;
import com.zenromex.cskz.ui.base.LoadingDialog;

import java.util.List;

public class ProtocolListPresenter extends LoadingDialog {
	private ProtocolListActivity activity = null;
	private NavigationBar navigationBar = null;
	private View backView = null;
	private PullListView listView = null;
	private ProtocolListAdapter adapter = null;

	public ProtocolListPresenter(ProtocolListActivity activity) {
		super(activity);
		this.activity = activity;
		initViews();
	}

	private void initViews() {
		this.activity.setContentView(R.layout.protocol_list);
		this.navigationBar = (NavigationBar) this.activity
				.findViewById(R.id.note_bar);
		this.navigationBar.setTitle(R.string.project_protocol);

		this.backView = this.navigationBar.addBackIcon();
		this.backView.setOnClickListener(this.activity);

		this.listView = (PullListView) this.activity.findViewById(R.id.list);
		// Both pull gestures are off, so the list neither refreshes nor loads more by pulling.
		this.listView.setPullLoadEnable(false);
		this.listView.setPullRefreshEnable(false);
		this.adapter = new ProtocolListAdapter(this.activity);
		this.listView.setAdapter(this.adapter);
		listView.setOnItemClickListener(this.activity);
		
	}

	public void setProducts(List list) {
		this.adapter.setProducts(list);
	}
	
	public View getBackView()
	{
		return this.backView;
	}
}
